package com.sylavia.gadgetbazaar.data.repository

import com.sylavia.gadgetbazaar.data.model.Cart
import com.sylavia.gadgetbazaar.data.model.CartItem

import kotlinx.coroutines.flow.Flow

interface CartRepository {
    suspend fun addToCart(cartItem: CartItem)

    /**
     * This overload takes the item's fields one by one. reviews is the product's review count,
     * which the cart item carries.
     */
    suspend fun addToCart(productId: String, productName: String, price: Double, imageUrl: String, quantity: Int, reviews: Int)

    suspend fun clearCart()

    fun getCart(): Flow<Cart>

    suspend fun removeFromCart(productId: String)

    suspend fun updateQuantity(productId: String, quantity: Int)
}
