/*
 * Drives the checkout flow inside MainActivity under Robolectric. Before launch, each test signs
 * up its own uid. The test then fills the cart through the repository the app also gets from
 * AppModule, or names a product in the route, and walks through the address, summary, payment and
 * Place Order steps. showApp opens a checkout route over Orders, and the route's argument decides
 * what is bought: cart-1 for the cart, or a product id for buy-now. The assertions read the orders
 * collection, the cart repository and toasts.
 */
package com.sylavia.gadgetbazaar.ui.screens.checkout

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.MainActivity
import com.sylavia.gadgetbazaar.data.model.Address
import com.sylavia.gadgetbazaar.data.model.CartItem
import com.sylavia.gadgetbazaar.data.model.Order
import com.sylavia.gadgetbazaar.data.model.OrderStatus
import com.sylavia.gadgetbazaar.data.model.User
import com.sylavia.gadgetbazaar.di.AppModule
import com.sylavia.gadgetbazaar.resetStore
import com.sylavia.gadgetbazaar.showApp
import com.sylavia.gadgetbazaar.signUp
import com.sylavia.gadgetbazaar.storeSetUp
import com.sylavia.gadgetbazaar.ui.navigation.Screen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CheckoutScreenTest {
    private lateinit var uid: String

    @get:Rule(order = 0)
    val shopper = storeSetUp {
        resetStore()
        // nanoTime gives every test its own email address for signUp.
        uid = signUp("checkout-${System.nanoTime()}@example.com")
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()
    private val firestore get() = FirebaseFirestore.getInstance()
    // The cart screen and the checkout share the cart that AppModule hands out.
    private val cart get() = AppModule.INSTANCE.provideCartRepository()
    /**
     * Profile address used to prefill the form, and later compared with the stored order's
     * address.
     */
    private val saved = Address("1 MG Road", "Pune", "MH", "411001")

    /**
     * Writes the profile that the checkout form's fields are prefilled from.
     */
    private fun saveProfile(address: Address) =
        firestore.collection("users").document(uid).set(User(id = uid, name = "Asha Rao", address = address))

    private fun field(label: String) = compose.onNode(hasText(label) and hasSetTextAction())

    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    /**
     * Finishes checkout with Cash on Delivery and returns the stored order. single() fails if
     * there are zero orders or several.
     */
    private fun placeOrder(): Order {
        click("Continue to Summary")
        click("Continue to Payment")
        click("Cash on Delivery")
        click("Place Order")
        compose.waitForIdle()
        compose.onNodeWithText("Order Confirmed!").assertExists()
        return firestore.collection("orders").get().result.toObjects(Order::class.java).single()
    }

    @Test
    fun cashOnDeliveryOrderWithTheSavedAddressIsStoredAndEmptiesTheCart() {
        saveProfile(saved)
        runBlocking {
            cart.addToCart(CartItem(id = "p1", productName = "Phone", price = 250.0, quantity = 2))
            cart.addToCart(CartItem(id = "p2", productName = "Case", price = 100.0, quantity = 1))
        }
        // The argument cart-1 makes the cart the source of the order's items.
        compose.showApp("checkout/cart-1", over = Screen.Orders.route)
        // These values come from the saved profile, not from typing.
        field("Full Name").assertTextContains("Asha Rao")
        field("Street Address").assertTextContains("1 MG Road")
        field("Zip Code").assertTextContains("411001")

        val order = placeOrder()
        assertEquals(listOf(uid, "COD", OrderStatus.CONFIRMED), listOf(order.userId, order.paymentMethod, order.status))
        assertEquals(saved, order.address)
        assertEquals(listOf("p1" to 2, "p2" to 1), order.items.map { it.id to it.quantity })
        // Worked total: 250.0 × 2 + 100.0 × 1 = 600.0.
        assertEquals(600.0, order.totalAmount, 0.0)
        // A placed order must leave the cart with no items.
        assertTrue(runBlocking { cart.getCart().first().items.isEmpty() })
        compose.onNodeWithText("Order ID: ${order.id}").assertExists()

        click("View Order Details")
        compose.waitForIdle()
        compose.onNodeWithText("Order #${order.id}").assertExists()
    }

    @Test
    fun aMissingAddressFieldIsRefused() {
        // quantity is left at CartItem's default.
        runBlocking { cart.addToCart(CartItem(id = "p1", productName = "Phone", price = 250.0)) }
        compose.showApp("checkout/cart-1", over = Screen.Orders.route)
        field("Full Name").performTextInput("Ravi")
        field("Street Address").performTextInput("2 Park Street")
        field("State").performTextInput("WB")
        field("Zip Code").performTextInput("700016")
        // With only City left empty, the button stays disabled; filling City enables it.
        compose.onNodeWithText("Continue to Summary").assertIsNotEnabled()

        field("City").performTextInput("Kolkata")
        compose.onNodeWithText("Continue to Summary").assertIsEnabled()
    }

    @Test
    fun buyNowChecksOutThatProductAlone() {
        saveProfile(saved)
        // Only name, price and discountPercent are stored; the other product fields are absent.
        firestore.collection("products").document("watch")
            .set(mapOf("name" to "Smart Watch", "price" to 2000.0, "discountPercent" to 10))
        compose.showApp("checkout/watch", over = Screen.Orders.route)

        val order = placeOrder()
        // The price is discounted: 2000.0 less 10% = 1800.0. The item also carries an imageUrl
        // that the stored document lacks.
        assertEquals(listOf(CartItem(id = "watch", productName = "Smart Watch", price = 1800.0, imageUrl = "https://example.com/product.jpg")), order.items)
        assertEquals(1800.0, order.totalAmount, 0.0)
    }

    @Test
    fun buyNowOfAProductThatCannotBeReadPlacesNoOrderAndSaysSo() {
        saveProfile(saved)
        // No product document named gone exists, so the order cannot be built from it.
        compose.showApp("checkout/gone", over = Screen.Orders.route)
        click("Continue to Summary")
        click("Continue to Payment")
        click("Cash on Delivery")
        click("Place Order")
        compose.waitForIdle()

        compose.onNodeWithText("Order Confirmed!").assertDoesNotExist()
        // The screen stays on the payment step with Place Order still shown.
        compose.onNodeWithText("Place Order").assertExists()
        assertEquals("Your order could not be placed. Please try again.", ShadowToast.getTextOfLatestToast())
        assertTrue(firestore.collection("orders").get().result.isEmpty)
    }
}
