/*
 * Wraps the view model's loadAllProducts call as a no-argument function value for callbacks.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel

internal class LoadAllProductsAction(
    private val viewModel: AllProductsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadAllProducts()
    }
}
