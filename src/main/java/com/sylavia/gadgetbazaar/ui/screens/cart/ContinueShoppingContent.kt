package com.sylavia.gadgetbazaar.ui.screens.cart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ContinueShoppingContent : @Composable (RowScope) -> Unit {
    /**
     * Stateless singleton, and buttonScope is never read.
     */
    @Composable
    override fun invoke(
        buttonScope: RowScope,
    ) {
        // Only the text and a 16dp/8dp padding are set; everything else keeps Text's defaults.
        Text(
            "Continue Shopping",
            Modifier.padding(16.dp, 8.dp),
        )
    }
}
