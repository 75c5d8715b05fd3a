/*
 * Writes each brand edit into the shared state that ProductEditDialogSave copies into the product.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState

internal class ProductEditDialogBrandChange(
    private val brandState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        brandState.value = value
    }
}
