/*
 * Keeps the return policy text, which ProductEditDialogSave copies unchanged into returnPolicy.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.runtime.MutableState

internal class ProductEditDialogReturnPolicyChange(
    private val returnPolicyState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        returnPolicyState.value = value
    }
}
