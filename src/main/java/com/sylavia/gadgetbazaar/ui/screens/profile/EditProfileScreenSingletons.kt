/*
 * Holds composable lambdas for a profile edit form: a white title and back arrow plus labels for
 * name, phone and email, each created once as an object property.
 */
package com.sylavia.gadgetbazaar.ui.screens.profile

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.Color

internal object EditProfileScreenSingletons {
    /**
     * Unlike the Orders and Addresses titles, this one is not bold.
     */
    val titleText: @Composable (() -> Unit) = { Text("Edit Profile", color = Color.White) }
    val backArrowIcon: @Composable (() -> Unit) = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White) }
    val fullNameLabel: @Composable (() -> Unit) = { Text("Full Name") }
    val phoneNumberLabel: @Composable (() -> Unit) = { Text("Phone Number") }
    val emailLabel: @Composable (() -> Unit) = { Text("Email") }
}
