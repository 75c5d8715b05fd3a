package com.sylavia.gadgetbazaar.data.model

import com.google.firebase.Timestamp

/**
 * FlashSaleProduct model class to represent a product in a flash sale
 */
data class FlashSaleProduct(
    val id: String = "",
    val productId: String = "",  // Reference to actual product
    val originalPrice: Double = 0.0,
    val salePrice: Double = 0.0,
    val discount: Int = 0,
    val endTime: Timestamp? = null,
    val product: Product = Product()
) {
    // Helper method to calculate remaining time if end time exists
    fun getRemainingTimeMillis(): Long {
        val now = System.currentTimeMillis()
        return endTime?.let {
            // Converts the Timestamp to epoch milliseconds: 10 s plus 500,000,000 ns gives 10,500
            // ms.
            val endTimeMillis = it.seconds * 1000 + it.nanoseconds / 1000000
            // Clamped so an end time already passed yields 0, never a negative value.
            maxOf(0L, endTimeMillis - now)
        } ?: 3600000 // Default to 1 hour if no end time specified
    }

    // Flash sales are always treated as active
    fun isActive(): Boolean {
        return true
    }
}
