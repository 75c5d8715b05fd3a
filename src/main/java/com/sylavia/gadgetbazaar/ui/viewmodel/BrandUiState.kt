/*
 * Immutable UI snapshot of brands, the current brand, products, search text and an optional error;
 * a new instance starts with isLoading true and empty lists.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.data.model.Brand
import com.sylavia.gadgetbazaar.data.model.Product

data class BrandUiState(
    val isLoading: Boolean = true,
    val brands: List<Brand> = emptyList(),
    val currentBrand: String = "",
    val products: List<Product> = emptyList(),
    val error: String? = null,
    val searchQuery: String = ""
)
