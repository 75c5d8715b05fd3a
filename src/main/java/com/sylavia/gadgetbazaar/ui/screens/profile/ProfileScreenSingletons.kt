/*
 * Holds composable lambdas for a profile screen's top bar: a white title, back arrow and edit
 * icon, each created once as an object property.
 */
package com.sylavia.gadgetbazaar.ui.screens.profile

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.Color

internal object ProfileScreenSingletons {
    val titleText: @Composable (() -> Unit) = { Text("My Profile", color = Color.White) }
    val backArrowIcon: @Composable (() -> Unit) = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White) }
    /**
     * Shares the Edit glyph with the addresses list but is tinted white and described as Edit
     * Profile.
     */
    val editIcon: @Composable (() -> Unit) = { Icon(Icons.Filled.Edit, "Edit Profile", tint = Color.White) }
}
