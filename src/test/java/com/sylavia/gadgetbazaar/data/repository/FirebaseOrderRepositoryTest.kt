/*
 * Exercises the order repository against the store. An order is created and read back field for
 * field, then its status is changed and it is cancelled. A user's orders are listed newest first,
 * both once and as a live flow that emits again on a status change. Each test starts from a reset
 * store, and its orders come from a helper that varies only the user and creation time.
 */
package com.sylavia.gadgetbazaar.data.repository

import com.sylavia.gadgetbazaar.data.model.Address
import com.sylavia.gadgetbazaar.data.model.CartItem
import com.sylavia.gadgetbazaar.data.model.Order
import com.sylavia.gadgetbazaar.data.model.OrderStatus
import com.sylavia.gadgetbazaar.resetStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirebaseOrderRepositoryTest {
    private val repository = FirebaseOrderRepository()

    @Before
    fun setUp() = resetStore()

    /**
     * Every field except userId and createdAt is fixed, so two orders built here compare equal
     * when those two values match.
     */
    private fun order(userId: String, createdAt: Long) = Order(
        userId = userId,
        items = listOf(CartItem(id = "p1", productName = "Phone", price = 250.0, quantity = 2)),
        totalAmount = 500.0,
        address = Address(street = "1 MG Road", city = "Pune", state = "MH", zipCode = "411001"),
        status = OrderStatus.CONFIRMED,
        paymentMethod = "COD",
        createdAt = createdAt
    )

    @Test
    fun orderIsCreatedReadChangedAndCancelled() = runBlocking {
        val id = repository.createOrder(order("u1", 1_000))
        // The order read back must equal the one written, with only the generated id filled in, so
        // every field survives the store round trip.
        assertEquals(order("u1", 1_000).copy(id = id), repository.getOrderById(id))

        repository.updateOrderStatus(id, OrderStatus.SHIPPED)
        assertEquals(OrderStatus.SHIPPED, repository.getOrderById(id)?.status)
        repository.cancelOrder(id)
        // The first value of the update flow already carries the cancellation made before
        // collection began.
        assertEquals(OrderStatus.CANCELLED, repository.getOrderUpdates(id).first()?.status)
    }

    @Test
    fun usersOrdersComeNewestFirstAndLive() = runBlocking {
        val older = repository.createOrder(order("u1", 1_000))
        val newer = repository.createOrder(order("u1", 2_000))
        repository.createOrder(order("u2", 3_000))
        // Ordered by createdAt descending, 2,000 before 1,000, and u2's order at 3,000 is left
        // out.
        assertEquals(listOf(newer, older), repository.getUserOrders("u1").map { it.id })

        // The first list shows the order as placed; a status change made then arrives as the next.
        val seen = repository.getOrdersForUser("u1").map { it.first().status }
            .onEach { if (it == OrderStatus.CONFIRMED) repository.updateOrderStatus(newer, OrderStatus.DELIVERED) }
            .take(2).toList()
        // take(2) stops collection after the second list; the update is made only on the CONFIRMED
        // list, so the second list has to show DELIVERED.
        assertEquals(listOf(OrderStatus.CONFIRMED, OrderStatus.DELIVERED), seen)
    }
}
