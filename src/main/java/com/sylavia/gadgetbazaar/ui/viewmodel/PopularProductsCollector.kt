package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.data.model.Product

/**
 * Collects popular products and updates the UI state.
 */
internal class PopularProductsCollector(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(products: List<Product>) {
        // Any list, even an empty one, replaces popularProducts; isLoading is left unchanged.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            popularProducts = products
        )
    }
}
