/*
 * Draws the stock toggle's icon from inStockState. In stock shows a check tinted with the theme's
 * inStock color, and out of stock shows a red close icon. The state is read inside invoke, so the
 * icon recomposes whenever the toggle flips the flag.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.sylavia.gadgetbazaar.ui.theme.inStock
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.Color

internal class ProductEditDialogStockToggleIcon(
    private val inStockState: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            imageVector = if (inStockState.value) Icons.Filled.CheckCircle else Icons.Filled.Close,
            contentDescription = "Toggle Stock",
            tint = if (inStockState.value) inStock else Color.Red
        )
    }
}
