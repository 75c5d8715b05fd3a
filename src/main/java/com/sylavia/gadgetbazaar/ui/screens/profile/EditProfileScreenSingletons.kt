package com.sylavia.gadgetbazaar.ui.screens.profile

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.Color

/**
 * Kept in an object so each composition reuses these same lambda instances rather than allocating
 * new ones.
 */
internal object EditProfileScreenSingletons {
    val lambda1: @Composable (() -> Unit) = { Text("Edit Profile", color = Color.White) }
    val lambda2: @Composable (() -> Unit) = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White) }
    val lambda3: @Composable (() -> Unit) = { Text("Full Name") }
    val lambda4: @Composable (() -> Unit) = { Text("Phone Number") }
    val lambda5: @Composable (() -> Unit) = { Text("Email") }
}
