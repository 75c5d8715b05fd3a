/*
 * Keeps warranty text in state that ProductEditDialogSave copies unchanged into the product's
 * warrantyInfo.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState

internal class ProductEditDialogWarrantyChange(
    private val warrantyState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        warrantyState.value = value
    }
}
