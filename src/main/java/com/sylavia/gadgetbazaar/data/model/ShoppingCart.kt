/*
 * Pairs cart items with a total that is passed in, not computed here.
 */
package com.sylavia.gadgetbazaar.data.model

data class ShoppingCart(
    val items: List<CartItem>,
    val totalAmount: Double
)
