/*
 * Wraps the view model's refreshProducts call as a no-argument function value for callbacks.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel

internal class RefreshProductsAction(
    private val viewModel: AllProductsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.refreshProducts()
    }
}
