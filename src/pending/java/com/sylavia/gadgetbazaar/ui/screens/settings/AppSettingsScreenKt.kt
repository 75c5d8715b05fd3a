package com.sylavia.gadgetbazaar.ui.screens.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Support
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The white color is fixed and does not follow the theme's color scheme.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val appSettingsTitle: @Composable () -> Unit = { Text("App Settings", color = Color.White) }
/**
 * AutoMirrored flips the arrow in right-to-left layouts. "Back" is the label that screen readers
 * announce.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val appSettingsBackButton: @Composable () -> Unit = { Icon(
    imageVector = androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack,
    contentDescription = "Back",
    tint = Color.White
) }
/**
 * No tint is passed, so the icon takes the content color of whatever container hosts it.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val appSettingsSupportItem: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Support,
        contentDescription = "Navigate to Support"
    )
}
