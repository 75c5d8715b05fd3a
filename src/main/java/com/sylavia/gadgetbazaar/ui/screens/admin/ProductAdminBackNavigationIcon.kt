/*
 * Draws the admin screen's back-arrow icon button; tapping it only runs the supplied callback,
 * leaving the actual navigation to the caller.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun ProductAdminBackNavigationIcon(
    onBackClick: () -> Unit
) {
    IconButton(onClick = onBackClick) {
        // "Back" is the icon's accessibility description, since the button has no visible text.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
    }
}
