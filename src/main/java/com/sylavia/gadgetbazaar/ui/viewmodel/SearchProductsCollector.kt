package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.data.model.Product

/**
 * Lambda class for collecting results from searchProducts() function
 */
class SearchProductsCollector(private val viewModel: HomeViewModel) {
    
    /**
     * filteredProducts and error keep their old values; an empty result sets no message.
     */
    suspend fun emit(searchResults: List<Product>) {
        // Replace the products list with the search results
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isLoading = false, 
            products = searchResults
        )
    }
}
