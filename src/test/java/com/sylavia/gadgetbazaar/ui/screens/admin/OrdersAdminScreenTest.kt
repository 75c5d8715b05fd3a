/*
 * Runs the app's admin orders screen under Robolectric. Without admin access the route shows a
 * denial message and a toast. Once the passcode stored in "settings/app_settings" is verified, the
 * screen lists every user's orders, filters them by status and searches them by user. It also
 * changes an order's status, and the new status is read back from the store and from the user's
 * order detail screen. Admin status is reset after each test so access does not carry into the
 * next.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.MainActivity
import com.sylavia.gadgetbazaar.data.model.Order
import com.sylavia.gadgetbazaar.data.model.OrderStatus
import com.sylavia.gadgetbazaar.data.repository.FirebaseOrderRepository
import com.sylavia.gadgetbazaar.resetStore
import com.sylavia.gadgetbazaar.showApp
import com.sylavia.gadgetbazaar.ui.navigation.Screen
import com.sylavia.gadgetbazaar.util.AdminGuard
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrdersAdminScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Used outside the UI to create orders and read their stored status.
     */
    private val repository = FirebaseOrderRepository()

    @Before
    fun setUp() = resetStore()

    /**
     * AdminGuard keeps its state across tests, so it is cleared after each one.
     */
    @After
    fun tearDown() = AdminGuard.resetAdminStatus()

    @Test
    fun withoutAccessTheAdminRouteShowsAccessDenied() {
        // Opens the admin route over the Orders route without having passed the passcode check.
        compose.showApp("orders_admin", over = Screen.Orders.route)
        compose.onNodeWithText("You don't have permission to access this area.").assertExists()
        assertEquals("Admin access denied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun adminListsFiltersSearchesAndChangesEveryUsersOrders() {
        FirebaseFirestore.getInstance().collection("settings").document("app_settings").set(mapOf("adminPasscode" to "4321"))
        // Lets the settings write settle before the passcode is checked against it.
        compose.waitForIdle()
        // A wrong passcode is refused before the right one grants access.
        assertFalse(AdminGuard.verifyPasscode("1234"))
        assertTrue(AdminGuard.verifyPasscode("4321"))
        val (first, second) = runBlocking {
            // Two orders for different users with different statuses, so the filter and the search
            // each hide one.
            repository.createOrder(Order(userId = "asha", status = OrderStatus.CONFIRMED)) to
                repository.createOrder(Order(userId = "ravi", status = OrderStatus.DELIVERED))
        }
        val nav = compose.showApp("orders_admin", over = Screen.Orders.route)
        compose.onNodeWithText("Order #$first").assertExists()
        compose.onNodeWithText("Order #$second").assertExists()

        compose.onNodeWithContentDescription("Filter").performClick()
        compose.onNodeWithText("Delivered").performClick()
        // The CONFIRMED order is hidden under the Delivered filter.
        compose.onNodeWithText("Order #$first").assertDoesNotExist()
        compose.onNodeWithContentDescription("Clear filter").performClick()

        // "ash" matches the user asha but not ravi.
        compose.onNode(hasSetTextAction()).performTextInput("ash")
        compose.onNodeWithText("Order #$second").assertDoesNotExist()
        // With only the first order shown, the status change applies to it.
        compose.onNodeWithText("Change Status").performClick()
        compose.onNodeWithText("Shipped").performClick()
        compose.waitForIdle()
        assertEquals(OrderStatus.SHIPPED, runBlocking { repository.getOrderById(first) }?.status)
        // The confirmation message appears after the stored status has changed.
        compose.onNodeWithText("Order status updated successfully").assertExists()

        // Navigation runs on the UI thread, where the navigation controller has to be used.
        compose.runOnUiThread { nav.navigate("order_detail/$first") }
        compose.waitForIdle()
        compose.onNodeWithText("Order #$first").assertExists()
        // The user's order detail shows it on its status button and in its timeline.
        compose.onAllNodesWithText("Shipped").assertCountEquals(2)
    }
}
