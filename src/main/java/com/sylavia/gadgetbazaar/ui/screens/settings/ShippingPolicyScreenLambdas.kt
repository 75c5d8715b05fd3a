/*
 * Supplies the title and back-arrow slots for the shipping and payment policy bar. Both use
 * textPrimary instead of the white used on the settings and terms bars, and both are internal so
 * other files in this module can place them in a bar.
 */
package com.sylavia.gadgetbazaar.ui.screens.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.theme.textPrimary

@OptIn(ExperimentalMaterial3Api::class)
internal val shippingPolicyTitle: @Composable () -> Unit = {
    Text(
        "Shipping and Payment Policy",
        color = textPrimary
    )
}

@OptIn(ExperimentalMaterial3Api::class)
internal val shippingPolicyBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        tint = textPrimary
    )
}
