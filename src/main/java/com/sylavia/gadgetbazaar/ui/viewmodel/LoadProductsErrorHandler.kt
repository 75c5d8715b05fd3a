/*
 * Records a failed full-catalogue load: loading stops and the exception message, or "Unknown
 * error" when it is null, becomes the error, while the product lists are left unchanged.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import com.sylavia.gadgetbazaar.data.model.Product

/**
 * Lambda class for error handling in loadProducts() function
 */
class LoadProductsErrorHandler(private val viewModel: HomeViewModel) {
    
    suspend fun handle(collector: FlowCollector<List<Product>>, e: Throwable) {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isLoading = false, 
            error = e.message ?: "Unknown error"
        )
    }
}
