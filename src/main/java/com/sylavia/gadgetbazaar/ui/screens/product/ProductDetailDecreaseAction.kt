/*
 * Click handler that asks the view model to lower the product quantity by one.
 */
package com.sylavia.gadgetbazaar.ui.screens.product

import com.sylavia.gadgetbazaar.ui.viewmodel.ProductUiState
import com.sylavia.gadgetbazaar.ui.viewmodel.ProductViewModel

import androidx.compose.runtime.State

class ProductDetailDecreaseAction(
    private val viewModel: ProductViewModel,
    private val uiState: State<ProductUiState>,
) : () -> Unit {
    override fun invoke() {
        // Example: quantity 3 requests 2; no lower bound is applied here.
        viewModel.updateQuantity(productDetailUiState(uiState).quantity - 1)
    }
}
