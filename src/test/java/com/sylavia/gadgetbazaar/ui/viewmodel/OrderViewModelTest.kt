/*
 * Checks OrderViewModel over FirebaseOrderRepository. setUp signs up a fresh user and creates two
 * confirmed orders for them, plus one order for another user. A customer sees only their own
 * orders, newest first. Once an admin passcode is stored in settings and verified through
 * AdminGuard, the same load returns all three. Status changes and cancels must reach both the
 * repository and uiState. tearDown resets AdminGuard, so admin status does not carry over into the
 * next test.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import android.os.Looper
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.data.model.Order
import com.sylavia.gadgetbazaar.data.model.OrderStatus
import com.sylavia.gadgetbazaar.data.repository.FirebaseOrderRepository
import com.sylavia.gadgetbazaar.resetStore
import com.sylavia.gadgetbazaar.signUp
import com.sylavia.gadgetbazaar.util.AdminGuard
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderViewModelTest {
    private val repository = FirebaseOrderRepository()
    private val viewModel = OrderViewModel(repository)
    private lateinit var older: String
    private lateinit var newer: String

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        resetStore()
        // nanoTime gives each setUp a different email address.
        val uid = signUp("orders-${System.nanoTime()}@example.com")
        runBlocking {
            // createdAt 1,000 and 2,000 set the order in which the two appear.
            older = repository.createOrder(Order(userId = uid, status = OrderStatus.CONFIRMED, createdAt = 1_000))
            newer = repository.createOrder(Order(userId = uid, status = OrderStatus.CONFIRMED, createdAt = 2_000))
            // This order belongs to another user. A customer must not see it, and an admin counts
            // it.
            repository.createOrder(Order(userId = "someone-else", createdAt = 3_000))
        }
    }

    @After
    fun tearDown() = AdminGuard.resetAdminStatus()

    @Test
    fun customerSeesOwnOrdersAndAnAdminSeesAll() {
        viewModel.loadFirestoreOrders()
        idle()
        // Newest first: newer (2,000) before older (1,000).
        assertEquals(listOf(newer, older), viewModel.uiState.value.orders.map { it.id })

        FirebaseFirestore.getInstance().collection("settings").document("app_settings").set(mapOf("adminPasscode" to "4321"))
        // Lets the settings write settle before verifyPasscode checks "4321".
        idle()
        assertTrue(AdminGuard.verifyPasscode("4321"))
        viewModel.loadFirestoreOrders()
        idle()
        assertEquals(3, viewModel.uiState.value.orders.size)
    }

    @Test
    fun statusChangeAndCancelAreStoredAndShown() {
        viewModel.loadFirestoreOrders()
        // Makes newer the currentOrder, so its cancel must show there too.
        viewModel.getOrderById(newer)
        idle()
        viewModel.updateOrderStatus(older, OrderStatus.SHIPPED)
        viewModel.updateOrderStatus(newer, OrderStatus.CANCELLED)
        idle()

        val state = viewModel.uiState.value
        assertTrue(state.statusUpdateSuccess)
        // The list stays newest first: newer cancelled, then older shipped.
        assertEquals(listOf(OrderStatus.CANCELLED, OrderStatus.SHIPPED), state.orders.map { it.status })
        assertEquals(OrderStatus.CANCELLED, state.currentOrder?.status)
        assertEquals(OrderStatus.SHIPPED, runBlocking { repository.getOrderById(older) }?.status)
        assertEquals(OrderStatus.CANCELLED, runBlocking { repository.getOrderById(newer) }?.status)

        viewModel.getOrderById("missing")
        idle()
        // An unknown id sets this error message.
        assertEquals("Order not found", viewModel.uiState.value.error)
    }
}
