package com.sylavia.gadgetbazaar.ui.screens.category

/**
 * Data class, so equality and hashing compare name, imageUrl and icon together.
 */
data class CategoryItem(
    val name: String,
    val imageUrl: String, // Đường dẫn file ảnh
    val icon: String = ""
)
