package com.sylavia.gadgetbazaar.ui.screens.profile

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import i8.d0_2
import n1.w_2

/**
 * Kept in an object so each composition reuses these same lambda instances rather than allocating
 * new ones.
 */
internal object EditProfileScreenSingletons {
    val lambda1: @Composable (() -> Unit) = { Text("Edit Profile", color = w_2.f) }
    val lambda2: @Composable (() -> Unit) = { Icon(d0_2.R0(), "Back", tint = w_2.f) }
    val lambda3: @Composable (() -> Unit) = { Text("Full Name") }
    val lambda4: @Composable (() -> Unit) = { Text("Phone Number") }
    val lambda5: @Composable (() -> Unit) = { Text("Email") }
}
