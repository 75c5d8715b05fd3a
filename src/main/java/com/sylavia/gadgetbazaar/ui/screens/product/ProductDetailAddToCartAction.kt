package com.sylavia.gadgetbazaar.ui.screens.product

import com.sylavia.gadgetbazaar.ui.viewmodel.ProductViewModel

import kotlin.jvm.internal.Lambda

/**
 * Takes no arguments; what is added is decided inside viewModel.
 */
class ProductDetailAddToCartAction(
    private val viewModel: ProductViewModel,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.addToCart()
    }
}
