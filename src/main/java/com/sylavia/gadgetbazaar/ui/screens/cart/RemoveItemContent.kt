package com.sylavia.gadgetbazaar.ui.screens.cart

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object RemoveItemContent : @Composable () -> Unit {
    /**
     * Stateless singleton that CartScreenSingletons shares.
     */
    @Composable
    override fun invoke(
    ) {
        // Uses the same 16dp size as the increase icon, with a plain red tint instead of a theme
        // colour.
        Icon(
            Icons.Filled.Delete,
            "Remove Item",
            Modifier.size(16.dp),
            Color.Red,
        )
    }
}
