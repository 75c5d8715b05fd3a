/*
 * Product describes one catalogue item read from Firestore, with @DocumentId filling id from the
 * document's own id. Every constructor parameter has a default, so Kotlin also generates a
 * no-argument constructor, and any field missing from a document keeps its default. The
 * discountedPrice and hasDiscount getters work together: they compute the sale price from price
 * and discountPercent each time they are read.
 */
package com.sylavia.gadgetbazaar.data.model

import com.google.firebase.firestore.DocumentId

data class Product(
    @DocumentId
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val price: Double = 0.0,
    val imageUrl: String = "",
    val category: String = "",
    val categoryId: String = "",
    val brand: String = "",
    val rating: Float = 0f,
    val reviewCount: Int = 0,
    val inStock: Boolean = true,
    val isFeatured: Boolean = false,
    val discountPercent: Int = 0,
    val additionalImages: List<String> = emptyList(),
    val stockCount: Int = 0,
    // Detailed specifications
    val features: List<String> = emptyList(),
    val specifications: Map<String, String> = mapOf(
        "Condition" to "New",
        "Warranty" to "1 Year",
        "In Box" to "Device, Charger, User Manual",
        "Return Policy" to "7 Days",
        "Physical Condition" to "No physical damage"
    ),
    val tags: List<String> = emptyList(),
    // Warranty and shipping details
    val warrantyInfo: String = "1 Year Manufacturer Warranty",
    val returnPolicy: String = "7 Days Easy Return & Replacement",
    val returnConditions: List<String> = listOf(
        "Products must be unused and in original packaging",
        "All accessories must be present",
        "No physical damage"
    ),
    val isCODAvailable: Boolean = true,
    val stockStatus: String = "In Stock",
    val isPreOrderAvailable: Boolean = false,
    // Available color options
    val availableColors: List<String> = emptyList(),
    // Color-specific images
    val colorImageMap: Map<String, String> = emptyMap(),
    // Timestamps
    val createdAt: Long = System.currentTimeMillis(),
    val isDisplayOnly: Boolean = false
) {
    // Dividing by 100.0 keeps the whole-number percent from being truncated to zero. For example,
    // price 200.0 with discountPercent 15 gives 200.0 * 0.85 = 170.0.
    val discountedPrice: Double
        get() = if (hasDiscount) {
            price * (1 - discountPercent / 100.0)
        } else {
            price
        }

    // Only a positive percent counts as a discount. With zero or a negative value, discountedPrice
    // returns price unchanged.
    val hasDiscount: Boolean
        get() = discountPercent > 0
}
