/*
 * Holds composable lambdas for a screen titled My Addresses: a bold white title, a back arrow,
 * add, retry and edit actions. Each is created once as an object property, so reads share one
 * instance.
 */
package com.sylavia.gadgetbazaar.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.theme.gradientStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object AddressesScreenSingletons {
    val titleText: @Composable (() -> Unit) = { Text("My Addresses", color = Color.White, fontWeight = FontWeight.Bold) }
    val backArrowIcon: @Composable (() -> Unit) = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White) }
    /**
     * No tint is given, so the icon takes the surrounding content color instead of the white used
     * by the back arrow.
     */
    val addIcon: @Composable (() -> Unit) = { Icon(Icons.Filled.Add, "Add Address") }
    /**
     * Receiver-scoped lambdas like this one and the next only run inside a RowScope.
     */
    val retryText: @Composable RowScope.() -> Unit = { Text("Retry") }
    /**
     * Emits the add icon, an 8dp spacer and the label in that order. Inside the RowScope they sit
     * side by side, with 8dp between the icon and the text.
     */
    val addNewAddressContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Add, "Add")
        Spacer(Modifier.width(8.dp))
        Text("Add New Address")
    }
    /**
     * Tinted with the theme's gradientStart color rather than white, and described as Edit for
     * accessibility.
     */
    val editIcon: @Composable (() -> Unit) = { Icon(Icons.Filled.Edit, "Edit", tint = gradientStart) }
}
