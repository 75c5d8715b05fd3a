package com.sylavia.gadgetbazaar.ui.viewmodel

import android.os.Looper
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

@RunWith(RobolectricTestRunner::class)
class CheckoutViewModelTest {
    // The checkout reads the cart that AppModule hands out.
    private val cart = AppModule.INSTANCE.provideCartRepository()
    private val orders = FirebaseFirestore.getInstance().collection("orders")

    @Before
    fun setUp() {
        resetStore()
        runBlocking {
            cart.clearCart()
            cart.addToCart(CartItem(id = "p1", productName = "Phone", price = 250.0, quantity = 2))
        }
    }

    private fun cartItems() = runBlocking { cart.getCart().first().items }

    /** Goes through address, summary and payment with cash on delivery, which places the order. */
    private fun checkOut(): CheckoutViewModel {
        val viewModel = CheckoutViewModel()
        viewModel.loadCartData("cart-1")
        viewModel.updateAddress("1 MG Road", "Pune", "MH", "411001")
        repeat(3) { viewModel.moveToNextStep() }
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun cashOnDeliveryOrderIsStoredConfirmedAndEmptiesTheCart() {
        val uid = signUp("buyer@example.com")
        val state = checkOut().uiState.value

        val order = orders.get().result.toObjects(Order::class.java).single()
        assertEquals(state.orderId, order.id)
        assertEquals(listOf(uid, "COD", "Pune"), listOf(order.userId, order.paymentMethod, order.address.city))
        assertEquals(OrderStatus.CONFIRMED, order.status)
        assertEquals(listOf(CartItem(id = "p1", productName = "Phone", price = 250.0, quantity = 2)), order.items)
        assertEquals(500.0, order.totalAmount, 0.0)
        assertTrue(cartItems().isEmpty())
    }

    @Test
    fun guestCannotPlaceAnOrder() {
        FirebaseAuth.getInstance().signOut()
        val state = checkOut().uiState.value

        assertTrue(orders.get().result.isEmpty)
        assertEquals(CheckoutStep.PROCESSING, state.currentStep)
        assertEquals(listOf("p1"), cartItems().map { it.id })
        assertEquals(Address("1 MG Road", "Pune", "MH", "411001"), state.address)
    }
}
