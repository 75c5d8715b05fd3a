/*
 * Immutable holder of one product's detail state; defaults give no product, quantity 1, no
 * flash-sale price, empty related products and every flag false.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.data.model.Product

data class ProductUiState(
    val isLoading: Boolean = false,
    val product: Product? = null,
    val error: String? = null,
    val quantity: Int = 1,
    val isAddingToCart: Boolean = false,
    val isAddedToCart: Boolean = false,
    val isFavorite: Boolean = false,
    val relatedProducts: List<Product> = emptyList(),
    val flashSalePrice: Double? = null,
    val isFlashSale: Boolean = false
)
