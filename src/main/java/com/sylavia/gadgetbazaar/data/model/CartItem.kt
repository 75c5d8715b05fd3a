/*
 * Holds one cart line; every property has a default, and quantity starts at 1.
 */
package com.sylavia.gadgetbazaar.data.model

data class CartItem(
    val id: String = "",
    val productName: String = "",
    val price: Double = 0.0,
    val quantity: Int = 1,
    val imageUrl: String = "",
    val reviews: Int = 0,
    val isFlashSale: Boolean = false
)
