package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.data.model.Brand
import com.sylavia.gadgetbazaar.data.model.Category
import com.sylavia.gadgetbazaar.data.model.FlashSaleProduct
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.ui.components.BannerItem

/**
 * The home screen. products is what the product sections show (all products, or the chosen
 * category's, brand's or search's); allProducts keeps the last full load.
 */
data class HomeUiState(
    val banners: List<BannerItem> = emptyList(),
    val brands: List<Brand> = emptyList(),
    val categories: List<Category> = emptyList(),
    val categoriesLoaded: Boolean = false,
    val flashSaleProducts: List<FlashSaleProduct> = emptyList(),
    val isFlashSaleLoading: Boolean = false,
    val popularProducts: List<Product> = emptyList(),
    val products: List<Product> = emptyList(),
    val filteredProducts: List<Product> = emptyList(),
    val allProducts: List<Product> = emptyList(),
    val selectedCategory: String = "all",
    val selectedBrand: String = "",
    val searchQuery: String = "",
    val isLoading: Boolean = false,
    val error: String? = null
)
