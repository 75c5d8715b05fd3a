/*
 * A buy-now handler that does nothing with the product id and quantity.
 */
package com.sylavia.gadgetbazaar.ui.screens.product

object NoOpBuyNow : (String, Int) -> Unit {
    override fun invoke(
        productId: String,
        productQuantity: Int
    ) {
        // Empty implementation
    }
}
