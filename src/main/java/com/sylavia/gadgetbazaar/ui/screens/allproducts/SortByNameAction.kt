/*
 * Click handler for the sort dialog that asks the view model to sort by name in ascending order
 * and then closes the dialog.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import androidx.compose.runtime.MutableState
import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel

internal class SortByNameAction(
    private val viewModel: AllProductsViewModel,
    private val showSortingDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.setSortOption(AllProductsViewModel.SortOption.NAME_ASC)
        // Setting the shared flag to false is what removes the dialog.
        showSortingDialog.value = false
    }
}
