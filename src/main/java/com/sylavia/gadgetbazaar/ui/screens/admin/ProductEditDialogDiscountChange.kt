/*
 * Stores the raw discount text. ProductEditDialogSave parses it with toIntOrNull on save, so "15"
 * gives 15 and "abc" gives 0.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState

internal class ProductEditDialogDiscountChange(
    private val discountPercentState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        discountPercentState.value = value
    }
}
