package com.sylavia.gadgetbazaar.ui.screens.profile

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import i8.d0_2
import n1.w_2

/**
 * Kept in an object so every composition shares these lambda instances.
 */
internal object ProfileScreenSingletons {
    val lambda1: @Composable (() -> Unit) = { Text("My Profile", color = w_2.f) }
    val lambda2: @Composable (() -> Unit) = { Icon(d0_2.R0(), "Back", tint = w_2.f) }
    val lambda3: @Composable (() -> Unit) = { Icon(d0_2.V0(), "Edit Profile", tint = w_2.f) }
}
