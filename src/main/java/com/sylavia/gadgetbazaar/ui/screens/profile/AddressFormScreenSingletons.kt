package com.sylavia.gadgetbazaar.ui.screens.profile

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.Color

/**
 * Kept in an object so every use shares one lambda instance instead of building a new one on each
 * composition.
 */
internal object AddressFormScreenSingletons {
    val lambda1: @Composable (() -> Unit) = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White) }
    val lambda2: @Composable (() -> Unit) = { Text("Street Address*") }
    val lambda3: @Composable (() -> Unit) = { Text("City*") }
    val lambda4: @Composable (() -> Unit) = { Text("State*") }
    val lambda5: @Composable (() -> Unit) = { Text("PIN Code*") }
    val lambda6: @Composable (() -> Unit) = { Text("Country") }
}
