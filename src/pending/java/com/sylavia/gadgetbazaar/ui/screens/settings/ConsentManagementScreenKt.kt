package com.sylavia.gadgetbazaar.ui.screens.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The color is fixed white and stays the same whether the theme is light or dark.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val consentManagementTitle: @Composable () -> Unit = {
    Text("Privacy Settings", color = Color.White)
}

/**
 * The arrow mirrors for right-to-left layouts. "Back" is read aloud by accessibility services.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val consentManagementBackButton: @Composable () -> Unit = {
    Icon(
        imageVector = androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        tint = Color.White
    )
}
