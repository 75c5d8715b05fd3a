package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.data.model.Product

/**
 * Lambda class for collecting results from loadProductsByCategory() function
 */
class LoadProductsByCategoryCollector(private val viewModel: HomeViewModel, 
    private val category: String) {
    
    /**
     * Each emission overwrites the last one; a non-empty list clears any earlier error, while
     * filteredProducts keeps its old value.
     */
    suspend fun emit(products: List<Product>) {
        println("DEBUG: Received ${products.size} products for category: '$category'")
        
        // Update UI state with the products; an empty result gets a message
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isLoading = false,
            products = products,
            error = if (products.isEmpty()) "No products found in this category" else null
        )
        
        println("DEBUG: Updated UI state with ${products.size} products for category: '$category'")
    }
}
