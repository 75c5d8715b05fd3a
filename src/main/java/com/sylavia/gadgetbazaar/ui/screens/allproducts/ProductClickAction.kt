/*
 * Adapts a click to onProductClick, ignoring the String it receives and always passing this
 * product's id.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import com.sylavia.gadgetbazaar.data.model.Product

internal class ProductClickAction(
    private val onProductClick: (String) -> Unit,
    private val product: Product
) : (String) -> Unit {
    override fun invoke(it: String) {
        onProductClick(product.id)
    }
}
