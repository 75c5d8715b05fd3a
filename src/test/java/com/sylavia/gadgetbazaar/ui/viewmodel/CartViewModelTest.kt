/*
 * Checks CartViewModel over a FirebaseCartRepository and a FirebaseProductRepository, with sample
 * products written by SampleDataGenerator before each test. The first test adds a discounted
 * phone, changes its quantity, applies the reward discount and removes it. It reads uiState after
 * the main looper is drained. The second test wraps the cart repository and counts the active
 * getCart collectors across repeated loads.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import android.os.Looper
import com.sylavia.gadgetbazaar.data.repository.CartRepository
import com.sylavia.gadgetbazaar.data.repository.FirebaseCartRepository
import com.sylavia.gadgetbazaar.data.repository.FirebaseProductRepository
import com.sylavia.gadgetbazaar.resetStore
import com.sylavia.gadgetbazaar.util.SampleDataGenerator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CartViewModelTest {
    @Before
    fun setUp() = runBlocking {
        resetStore()
        SampleDataGenerator.addSampleProductsIfNeeded()
    }

    @Test
    fun cartTakesDiscountedPricesRecommendsOtherProductsAndKeepsTheRewardDiscount() {
        val products = FirebaseProductRepository()
        val viewModel = CartViewModel(FirebaseCartRepository(), products)
        // The copy gives p1 a 10 % discount, so the cart has to price it below its list price of
        // 999.99.
        val phone = runBlocking { products.getProductByIdSync("p1")!! }.copy(discountPercent = 10)

        viewModel.addToCart(phone)
        viewModel.addToCart(phone)
        // A quantity of zero leaves the line at 2, as the next assertion shows.
        viewModel.updateQuantity("p1", 0)
        shadowOf(Looper.getMainLooper()).idle()

        var state = viewModel.uiState.value
        assertEquals(listOf(2), state.cart.items.map { it.quantity })
        // 2 × 999.99 × 0.9 = 1,799.982, so the total uses the discounted price.
        assertEquals(2 * 999.99 * 0.9, state.cart.totalAmount, 0.001)
        // Counts cart lines, not units: one line holding 2 units gives 1.
        assertEquals(1, runBlocking { viewModel.cartItemCount.first() })
        // Popular products, less what the cart holds.
        assertEquals(listOf("p10", "p2", "p3"), state.recommendedProducts.map { it.id })

        viewModel.applyRewardDiscount()
        viewModel.reloadCart()
        viewModel.removeItem("p1")
        shadowOf(Looper.getMainLooper()).idle()
        state = viewModel.uiState.value
        assertTrue(state.isCartEmpty)
        // The reward flag survives reloadCart and the removal of the last item.
        assertTrue(state.rewardApplied)
        assertFalse(state.isUpdating)
    }

    @Test
    fun repeatedLoadsKeepOneCollectorOfTheCart() {
        val products = FirebaseProductRepository()
        val real = FirebaseCartRepository()
        var collectors = 0
        // Delegates every call to the real repository. getCart adds one when a collection starts
        // and takes one away when it completes or is cancelled.
        val counted = object : CartRepository by real {
            override fun getCart() = real.getCart().onStart { collectors++ }.onCompletion { collectors-- }
        }
        val viewModel = CartViewModel(counted, products)
        viewModel.reloadCart()
        viewModel.addToCart(runBlocking { products.getProductByIdSync("p2")!! })
        viewModel.reloadCart()
        shadowOf(Looper.getMainLooper()).idle()

        // Two reloads and an add leave one live collector, so each new load ends the earlier
        // collection.
        assertEquals(1, collectors)
        assertEquals(listOf("p2"), viewModel.uiState.value.cart.items.map { it.id })
    }
}
