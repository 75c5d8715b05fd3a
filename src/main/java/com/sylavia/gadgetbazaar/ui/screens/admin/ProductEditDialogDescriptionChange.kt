/*
 * Stores each description edit in the state that ProductEditDialogSave later copies into the
 * product unchanged.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState

internal class ProductEditDialogDescriptionChange(
    private val descriptionState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        descriptionState.value = value
    }
}
