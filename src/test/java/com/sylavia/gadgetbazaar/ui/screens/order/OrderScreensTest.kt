/*
 * Robolectric UI tests for the order screens of MainActivity, backed by FirebaseOrderRepository.
 * setUp signs up a new user and stores two orders: one for that user and one for another user id.
 * It keeps the ids createOrder returns in mine and others. Each test then opens a route through
 * showApp and checks the rendered text, and the cancel test also reads the stored order back from
 * the repository.
 */
package com.sylavia.gadgetbazaar.ui.screens.order

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.sylavia.gadgetbazaar.MainActivity
import com.sylavia.gadgetbazaar.data.model.Address
import com.sylavia.gadgetbazaar.data.model.CartItem
import com.sylavia.gadgetbazaar.data.model.Order
import com.sylavia.gadgetbazaar.data.model.OrderStatus
import com.sylavia.gadgetbazaar.data.repository.FirebaseOrderRepository
import com.sylavia.gadgetbazaar.resetStore
import com.sylavia.gadgetbazaar.showApp
import com.sylavia.gadgetbazaar.ui.navigation.Screen
import com.sylavia.gadgetbazaar.signUp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderScreensTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val repository = FirebaseOrderRepository()
    /**
     * These hold the ids returned by createOrder in setUp; tests build the expected "Order #id"
     * labels and detail routes from them.
     */
    private lateinit var mine: String
    private lateinit var others: String

    @Before
    fun setUp() {
        resetStore()
        // The nanoTime suffix makes the email differ on every run.
        val uid = signUp("my-orders-${System.nanoTime()}@example.com")
        runBlocking {
            mine = repository.createOrder(
                Order(
                    userId = uid,
                    items = listOf(CartItem(id = "p1", productName = "Phone", price = 250.0, quantity = 2)),
                    totalAmount = 500.0,
                    address = Address("1 MG Road", "Pune", "MH", "411001"),
                    status = OrderStatus.CONFIRMED,
                    paymentMethod = "COD"
                )
            )
            // This is an order with default fields for a different user id; the list test expects
            // it not to appear.
            others = repository.createOrder(Order(userId = "someone-else"))
        }
    }

    /**
     * Scrolls the matched node into view before clicking, so a node below the visible area can
     * still be clicked.
     */
    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    @Test
    fun myOrdersListsTheUsersOrdersAndOpensTheDetail() {
        compose.showApp(Screen.Orders.route)
        compose.onNodeWithText("Order #$others").assertDoesNotExist()

        click("Order #$mine")
        compose.waitForIdle()
        // The item line joins product name and quantity: "Phone" with quantity 2 renders as "Phone
        // × 2".
        compose.onNodeWithText("Phone × 2").assertExists()
        compose.onNodeWithText("1 MG Road, Pune, MH 411001, India").assertExists()
        compose.onNodeWithText("Payment: COD").assertExists()
    }

    @Test
    fun cancellingAnOrderStoresAndShowsCancelled() {
        compose.showApp("order_detail/$mine", over = Screen.Orders.route)
        click("Cancel Order")
        compose.waitForIdle()

        // Reads the stored order back, so the check covers what was saved and not only what is
        // shown.
        assertEquals(OrderStatus.CANCELLED, runBlocking { repository.getOrderById(mine) }?.status)
        // The status shows cancelled on its menu button and in place of the timeline.
        compose.onAllNodesWithText("Cancelled").assertCountEquals(2)
        compose.onNodeWithText("Order status updated successfully").assertExists()
        // Once the order is cancelled, the cancel button is no longer offered.
        compose.onNodeWithText("Cancel Order").assertDoesNotExist()
    }

    @Test
    fun orderSuccessShowsTheOrderNumber() {
        compose.showApp("order_success/$mine", over = Screen.Orders.route)
        compose.onNodeWithText("Order #$mine").assertExists()
        compose.onNodeWithText("Continue Shopping").assertExists()
    }
}
