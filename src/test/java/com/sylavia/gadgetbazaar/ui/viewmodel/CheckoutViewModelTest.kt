/*
 * Checks how CheckoutViewModel places orders from the cart that AppModule provides and reads the
 * results back from the Firestore "orders" collection. setUp leaves that cart with two units of p1
 * at 250.0. checkOut() loads the cart, fills in the address and steps through to payment, and cash
 * on delivery places the order there. signUp or signOut decides whether a user is signed in. A
 * load by product id instead prices one product from its Firestore document and any flash sale.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import android.os.Looper
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.data.model.Address
import com.sylavia.gadgetbazaar.data.model.CartItem
import com.sylavia.gadgetbazaar.data.model.Order
import com.sylavia.gadgetbazaar.data.model.OrderStatus
import com.sylavia.gadgetbazaar.di.AppModule
import com.sylavia.gadgetbazaar.resetStore
import com.sylavia.gadgetbazaar.signUp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CheckoutViewModelTest {
    // The checkout reads the cart that AppModule hands out.
    private val cart = AppModule.INSTANCE.provideCartRepository()
    /**
     * Read directly, to see what checkout wrote.
     */
    private val orders = FirebaseFirestore.getInstance().collection("orders")

    @Before
    fun setUp() {
        resetStore()
        runBlocking {
            // Clears first, so the cart holds exactly this one line at the start of each test.
            cart.clearCart()
            cart.addToCart(CartItem(id = "p1", productName = "Phone", price = 250.0, quantity = 2))
        }
    }

    /**
     * Takes the cart's first emission and returns its items.
     */
    private fun cartItems() = runBlocking { cart.getCart().first().items }

    /** Goes through address, summary and payment with cash on delivery, which places the order. */
    private fun checkOut(): CheckoutViewModel {
        val viewModel = CheckoutViewModel()
        viewModel.loadCartData("cart-1")
        viewModel.updateAddress("1 MG Road", "Pune", "MH", "411001")
        repeat(3) { viewModel.moveToNextStep() }
        // Drains the main looper, so the order write and any cart change finish before the test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun cashOnDeliveryOrderIsStoredConfirmedAndEmptiesTheCart() {
        val uid = signUp("buyer@example.com")
        val state = checkOut().uiState.value

        // single() fails when no order or more than one order was stored.
        val order = orders.get().result.toObjects(Order::class.java).single()
        assertEquals(state.orderId, order.id)
        assertEquals(listOf(uid, "COD", "Pune"), listOf(order.userId, order.paymentMethod, order.address.city))
        assertEquals(OrderStatus.CONFIRMED, order.status)
        assertEquals(listOf(CartItem(id = "p1", productName = "Phone", price = 250.0, quantity = 2)), order.items)
        // 2 units × 250.0 = 500.0.
        assertEquals(500.0, order.totalAmount, 0.0)
        assertTrue(cartItems().isEmpty())
    }

    @Test
    fun guestCannotPlaceAnOrder() {
        // With no user, checkout still reaches PROCESSING. It writes no order and leaves both the
        // cart and the entered address as they were.
        FirebaseAuth.getInstance().signOut()
        val state = checkOut().uiState.value

        assertTrue(orders.get().result.isEmpty)
        assertEquals(CheckoutStep.PROCESSING, state.currentStep)
        assertEquals(listOf("p1"), cartItems().map { it.id })
        assertEquals(Address("1 MG Road", "Pune", "MH", "411001"), state.address)
    }

    @Test
    fun buyNowPaysAnActiveFlashSalePriceElseTheDiscountedPrice() {
        signUp("buy-now@example.com")
        // Empties the cart so that only the loaded product counts toward the total.
        runBlocking { cart.clearCart() }
        val firestore = FirebaseFirestore.getInstance()
        firestore.collection("products").document("w").set(mapOf("name" to "Watch", "price" to 2000.0, "discountPercent" to 10))
        val sale = firestore.collection("flashSales").document("sale")
        // Each call rewrites the same sale document, so only one sale exists, and its end time is
        // measured from now.
        fun buyNowTotal(saleEndsIn: Long): Double {
            sale.set(mapOf("productId" to "w", "salePrice" to 1500.0, "endTime" to Timestamp(Date(System.currentTimeMillis() + saleEndsIn))))
            val viewModel = CheckoutViewModel()
            viewModel.loadCartData("w")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("w"), viewModel.uiState.value.cart.items.map { it.id })
            return viewModel.uiState.value.cart.totalAmount
        }

        // A sale that ends in an hour charges its 1,500. A sale that ended a second ago falls back
        // to 2,000 less 10 % = 1,800.
        assertEquals(1500.0, buyNowTotal(saleEndsIn = 3_600_000), 0.0)
        assertEquals(1800.0, buyNowTotal(saleEndsIn = -1_000), 0.0)
    }
}
