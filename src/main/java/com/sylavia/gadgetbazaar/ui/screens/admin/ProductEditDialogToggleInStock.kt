/*
 * Flips the shared inStock flag, which the stock icon displays and ProductEditDialogSave copies
 * into the product.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState

internal class ProductEditDialogToggleInStock(
    private val inStockState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        inStockState.value = !inStockState.value
    }
}
