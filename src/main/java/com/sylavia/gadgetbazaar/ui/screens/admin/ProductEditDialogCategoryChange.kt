/*
 * Copies each category edit into the state that ProductEditDialogSave reads when it builds the
 * product.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState

internal class ProductEditDialogCategoryChange(
    private val categoryState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        categoryState.value = value
    }
}
