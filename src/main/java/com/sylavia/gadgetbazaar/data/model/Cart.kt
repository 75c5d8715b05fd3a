/*
 * Tracks a user's cart lines and total. Each mutating method edits items in place, then
 * calculateTotal returns a copy with totalAmount recomputed; that copy shares the same list, so
 * the receiver's items change while its own total does not.
 */
package com.sylavia.gadgetbazaar.data.model

import android.util.Log

data class Cart(
    val userId: String = "",
    val items: MutableList<CartItem> = mutableListOf(),
    val totalAmount: Double = 0.0
) {
    fun toMap(): Map<String, Any> {
        return mapOf(
            "userId" to userId,
            "items" to items.map { item ->
                mapOf(
                    "id" to item.id,
                    "productName" to item.productName,
                    "price" to item.price,
                    "quantity" to item.quantity,
                    "imageUrl" to item.imageUrl,
                    "reviews" to item.reviews
                )
            },
            "totalAmount" to totalAmount
        )
    }

    fun addItem(item: CartItem): Cart {
        // Lines match by id: 2 held plus 3 added gives 5; no match appends.
        val existingItemIndex = items.indexOfFirst { it.id == item.id }
        if (existingItemIndex != -1) {
            val updatedQuantity = items[existingItemIndex].quantity + item.quantity
            items[existingItemIndex] = items[existingItemIndex].copy(quantity = updatedQuantity)
            Log.d("Cart", "Updated existing item: ${item.productName}, new quantity: $updatedQuantity")
        } else {
            items.add(item)
            Log.d("Cart", "Added new item to cart: ${item.productName}, quantity: ${item.quantity}")
        }
        return calculateTotal()
    }

    fun removeItem(productId: String): Cart {
        // Counted first so the log shows how many lines had that id.
        val removedCount = items.count { it.id == productId }
        items.removeAll { it.id == productId }
        Log.d("Cart", "Removed $removedCount items with id $productId from cart")
        return calculateTotal()
    }

    fun updateQuantity(productId: String, quantity: Int): Cart {
        val itemIndex = items.indexOfFirst { it.id == productId }
        if (itemIndex != -1) {
            val item = items[itemIndex]
            // Replaces the quantity as given; an unknown id still returns a recomputed copy.
            items[itemIndex] = item.copy(quantity = quantity)
            Log.d("Cart", "Updated quantity for ${item.productName} to $quantity")
        } else {
            Log.d("Cart", "Item with id $productId not found in cart")
        }
        return calculateTotal()
    }

    private fun calculateTotal(): Cart {
        // E.g. 100.0 x 2 plus 50.0 x 1 gives 250.0; no lines give 0.0.
        val total = items.sumOf { it.price * it.quantity }
        Log.d("Cart", "Calculated total: $total")
        return copy(totalAmount = total)
    }

    /**
     * Empties the shared list and returns a copy totalling 0.0.
     */
    fun clear(): Cart {
        val itemCount = items.size
        items.clear()
        Log.d("Cart", "Cleared cart, removed $itemCount items")
        return calculateTotal()
    }
}
