/*
 * Holds composable lambdas for an address form, a white back arrow and five field labels, each
 * built once as an object property so every read returns the same lambda instance.
 */
package com.sylavia.gadgetbazaar.ui.screens.profile

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.Color

internal object AddressFormScreenSingletons {
    val backArrowIcon: @Composable (() -> Unit) = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White) }
    /**
     * This label and the next three end with an asterisk; the country label does not.
     */
    val streetAddressLabel: @Composable (() -> Unit) = { Text("Street Address*") }
    val cityLabel: @Composable (() -> Unit) = { Text("City*") }
    val stateLabel: @Composable (() -> Unit) = { Text("State*") }
    val pinCodeLabel: @Composable (() -> Unit) = { Text("PIN Code*") }
    val countryLabel: @Composable (() -> Unit) = { Text("Country") }
}
