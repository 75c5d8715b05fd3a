/*
 * Records a failed category load in UI state: loading stops, products are emptied and the
 * exception message is shown.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import com.sylavia.gadgetbazaar.data.model.Product

/**
 * Lambda class for error handling in loadProductsByCategory() function
 */
class LoadProductsByCategoryErrorHandler(private val viewModel: HomeViewModel) {
    
    suspend fun handle(collector: FlowCollector<List<Product>>, e: Throwable) {
        println("DEBUG: Error loading products by category: ${e.message}")
        
        // Emptying the list keeps earlier results from sitting beside the error.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isLoading = false,
            products = emptyList(),
            error = e.message ?: "Unknown error"
        )
    }
}
