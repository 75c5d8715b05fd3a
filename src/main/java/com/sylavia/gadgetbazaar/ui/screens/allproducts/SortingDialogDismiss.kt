/*
 * Closes the sort dialog by setting its shared visibility flag to false.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import androidx.compose.runtime.MutableState

internal class SortingDialogDismiss(private val showSortingDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { showSortingDialog.value = false }
}
