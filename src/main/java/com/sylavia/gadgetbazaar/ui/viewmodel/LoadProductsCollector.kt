/*
 * Stores one product list as the shown list, the complete catalogue and the filtered list, and
 * resets the selected category to "all".
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.data.model.Product

/**
 * Lambda class for collecting results from loadProducts() function
 */
class LoadProductsCollector(private val viewModel: HomeViewModel) {
    
    suspend fun emit(products: List<Product>) {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isLoading = false, 
            products = products,
            allProducts = products,
            selectedCategory = "all",
            filteredProducts = products
        )
    }
}
