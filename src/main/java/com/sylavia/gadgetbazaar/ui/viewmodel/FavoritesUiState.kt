package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.data.model.Product

/**
 * The signed-in user's favourite products.
 */
data class FavoritesUiState(
    val isLoading: Boolean = false,
    val favorites: List<Product> = emptyList(),
    val error: String? = null
)
