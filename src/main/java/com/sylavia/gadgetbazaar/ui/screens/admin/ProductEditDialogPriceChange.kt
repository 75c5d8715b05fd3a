/*
 * Keeps the price as raw text. On save it becomes a Double, with 0.0 when the text does not parse.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState

internal class ProductEditDialogPriceChange(
    private val priceState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        priceState.value = value
    }
}
