package com.sylavia.gadgetbazaar.data.repository

import com.sylavia.gadgetbazaar.data.model.Order
import com.sylavia.gadgetbazaar.data.model.OrderStatus

import kotlinx.coroutines.flow.Flow

interface OrderRepository {
    suspend fun cancelOrder(orderId: String)

    suspend fun createOrder(order: Order): String

    suspend fun getOrderById(orderId: String): Order?

    /**
     * getOrderUpdates and getOrdersForUser are not suspending and return a Flow directly. Every
     * other method suspends.
     */
    fun getOrderUpdates(orderId: String): Flow<Order?>

    fun getOrdersForUser(userId: String): Flow<List<Order>>

    suspend fun getUserOrders(userId: String): List<Order>

    suspend fun updateOrderStatus(orderId: String, orderStatus: OrderStatus)
}
