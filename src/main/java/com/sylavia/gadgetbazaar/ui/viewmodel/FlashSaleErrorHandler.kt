/*
 * On a failed flash sale flow, logs the message and clears isFlashSaleLoading so the flag doesn't
 * stay set, keeping any products already in state.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles errors related to flash sale products.
 */
internal class FlashSaleErrorHandler(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        println("DEBUG: Error loading flash sale products: ${e.message}")
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isFlashSaleLoading = false
        )
    }
}
