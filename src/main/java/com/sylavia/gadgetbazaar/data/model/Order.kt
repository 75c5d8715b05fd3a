package com.sylavia.gadgetbazaar.data.model

import com.google.firebase.firestore.DocumentId

/**
 * An order as stored in the "orders" collection. Every field has a default, so Firestore can build
 * it with no arguments; the id comes from the document ID.
 */
data class Order(
    @DocumentId
    val id: String = "",
    val userId: String = "",
    val items: List<CartItem> = emptyList(),
    val totalAmount: Double = 0.0,
    val address: Address = Address(),
    val status: OrderStatus = OrderStatus.PENDING,
    val paymentMethod: String = "",
    val createdAt: Long = System.currentTimeMillis()
)
