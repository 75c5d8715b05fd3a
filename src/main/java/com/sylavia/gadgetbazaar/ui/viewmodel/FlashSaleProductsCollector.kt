package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.data.model.FlashSaleProduct

/**
 * Collects flash sale products and updates the UI state.
 */
internal class FlashSaleProductsCollector(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(products: List<FlashSaleProduct>) {
        // Only this collector and its error handler clear isFlashSaleLoading; an empty list is
        // applied too.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isFlashSaleLoading = false,
            flashSaleProducts = products
        )
    }
}
