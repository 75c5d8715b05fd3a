/*
 * Applies the pending filters through the view model, then closes the filtering dialog by setting
 * its shared visibility flag to false.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import androidx.compose.runtime.MutableState
import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel

internal class ApplyFiltersAction(
    private val viewModel: AllProductsViewModel,
    private val showFilteringDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.applyFilters()
        showFilteringDialog.value = false
    }
}
