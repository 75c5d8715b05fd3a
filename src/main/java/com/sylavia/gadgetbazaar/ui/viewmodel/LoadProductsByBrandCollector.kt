/*
 * Writes each product list received for a brand into the view model's UI state, ending loading and
 * marking that brand selected.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.data.model.Product

/**
 * Lambda class for collecting results from loadProductsByBrand() function
 */
class LoadProductsByBrandCollector(private val viewModel: HomeViewModel, private val brand: String) {
    
    suspend fun emit(products: List<Product>) {
        println("DEBUG: Loaded ${products.size} products for brand: $brand")
        
        // copy keeps every other field, including any earlier error.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isLoading = false,
            products = products,
            selectedBrand = brand
        )
    }
}
