/*
 * Turns a failure while loading products by brand into UI state: loading ends and the exception
 * message becomes the error.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import com.sylavia.gadgetbazaar.data.model.Product

/**
 * Lambda class for error handling in loadProductsByBrand() function
 */
class LoadProductsByBrandErrorHandler(private val viewModel: HomeViewModel) {
    
    suspend fun handle(collector: FlowCollector<List<Product>>, e: Throwable) {
        println("DEBUG: Error loading products by brand: ${e.message}")
        
        // Products stay as they were; a null message becomes "Unknown error".
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isLoading = false,
            error = e.message ?: "Unknown error"
        )
    }
}
