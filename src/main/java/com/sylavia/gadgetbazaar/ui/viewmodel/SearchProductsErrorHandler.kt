/*
 * Records a failed search: loading ends and the exception message, or "Unknown error" if there is
 * none, becomes the error, while the previous products stay in state.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import com.sylavia.gadgetbazaar.data.model.Product

/**
 * Lambda class for error handling in searchProducts() function
 */
class SearchProductsErrorHandler(private val viewModel: HomeViewModel) {
    
    suspend fun handle(collector: FlowCollector<List<Product>>, e: Throwable) {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isLoading = false, 
            error = e.message ?: "Unknown error"
        )
    }
}
