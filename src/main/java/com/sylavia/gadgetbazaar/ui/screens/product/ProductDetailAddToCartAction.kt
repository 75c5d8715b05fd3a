/*
 * Click handler object that forwards a tap to the view model's addToCart call.
 */
package com.sylavia.gadgetbazaar.ui.screens.product

import com.sylavia.gadgetbazaar.ui.viewmodel.ProductViewModel

class ProductDetailAddToCartAction(
    private val viewModel: ProductViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.addToCart()
    }
}
