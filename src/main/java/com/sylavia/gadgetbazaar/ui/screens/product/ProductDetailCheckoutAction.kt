/*
 * Checkout click handler that adds the product to the cart, then passes its id and current
 * quantity to the checkout callback.
 */
package com.sylavia.gadgetbazaar.ui.screens.product

import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.ui.viewmodel.ProductUiState
import com.sylavia.gadgetbazaar.ui.viewmodel.ProductViewModel

import androidx.compose.runtime.State

class ProductDetailCheckoutAction(
    private val viewModel: ProductViewModel,
    private val onCheckoutClick: (String, Int) -> Unit,
    private val product: Product,
    private val uiState: State<ProductUiState>,
) : () -> Unit {
    override fun invoke() {
        viewModel.addToCart()
        // Quantity is read after addToCart returns, from whatever state uiState holds at that
        // point.
        onCheckoutClick(product.id, productDetailUiState(uiState).quantity)
    }
}
