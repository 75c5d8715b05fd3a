/*
 * Click handler for the "Newest First" row. It sets NEWEST as the view model's sort option, then
 * hides the sorting dialog through its shared flag.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import androidx.compose.runtime.MutableState
import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel

internal class SortNewestAction(
    private val viewModel: AllProductsViewModel,
    private val showSortingDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.setSortOption(
            AllProductsViewModel.SortOption.NEWEST
        )
        showSortingDialog.value = false
    }
}
