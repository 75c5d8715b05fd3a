/*
 * Dismisses the filtering dialog by clearing its shared flag and leaves the view model untouched.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import androidx.compose.runtime.MutableState

internal class CloseFilterDialogAction(
    private val showFilteringDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showFilteringDialog.value = false
    }
}
