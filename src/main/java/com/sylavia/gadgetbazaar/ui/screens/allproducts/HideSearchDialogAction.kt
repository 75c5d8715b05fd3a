/*
 * Wraps the view model's hideSearchDialog call as a no-argument function value for callbacks.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel

internal class HideSearchDialogAction(
    private val viewModel: AllProductsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.hideSearchDialog()
    }
}
