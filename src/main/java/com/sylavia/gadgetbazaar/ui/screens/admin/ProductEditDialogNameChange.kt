/*
 * Stores each name edit in the shared state that ProductEditDialogSave reads on save.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState

internal class ProductEditDialogNameChange(
    private val nameState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        nameState.value = value
    }
}
