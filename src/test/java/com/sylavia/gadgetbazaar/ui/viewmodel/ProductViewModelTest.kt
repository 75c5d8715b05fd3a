/*
 * Checks that ProductViewModel.addProductToCart prices a cart line from an active flash sale when
 * the product has one, and from the discounted price otherwise. Three products at 1,000 with 20 %
 * off are written. "onSale" gets a sale through FlashSaleRepository, and "saleEnded" gets a sale
 * document whose end time passed a minute ago. Each product is added with quantity 2, and the test
 * then reads the cart repository's current value.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import android.os.Looper
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.data.repository.FirebaseCartRepository
import com.sylavia.gadgetbazaar.data.repository.FirebaseProductRepository
import com.sylavia.gadgetbazaar.data.repository.FirebaseUserRepository
import com.sylavia.gadgetbazaar.data.repository.FlashSaleRepository
import com.sylavia.gadgetbazaar.resetStore
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductViewModelTest {
    @Before
    fun setUp() = resetStore()

    @Test
    fun cartGetsTheActiveFlashSalePriceElseTheDiscountedPrice() {
        val firestore = FirebaseFirestore.getInstance()
        listOf("onSale", "discounted", "saleEnded").forEach { id ->
            firestore.collection("products").document(id)
                .set(mapOf("name" to id, "price" to 1_000.0, "discountPercent" to 20))
        }
        val flashSales = FlashSaleRepository()
        // Puts "onSale" on sale at 700 against its original 1,000.
        runBlocking { flashSales.addProductToFlashSale("onSale", 1_000.0, 700.0) }
        // This sale has already ended, so its 500 must not be charged.
        firestore.collection("flashSales").add(
            mapOf("productId" to "saleEnded", "originalPrice" to 1_000.0, "salePrice" to 500.0,
                "discount" to 50, "endTime" to Timestamp(Date(System.currentTimeMillis() - 60_000)))
        )
        val products = FirebaseProductRepository()
        val cart = FirebaseCartRepository()
        val viewModel = ProductViewModel(products, cart, FirebaseUserRepository(), flashSales)

        listOf("onSale", "discounted", "saleEnded").forEach { id ->
            viewModel.addProductToCart(runBlocking { products.getProductByIdSync(id)!! }, quantity = 2)
            // Drains the looper after each add, so each write lands before the next add.
            shadowOf(Looper.getMainLooper()).idle()
        }

        val items = cart.getCart().value.items.associateBy { it.id }
        assertEquals(700.0 to true, items.getValue("onSale").let { it.price to it.isFlashSale })
        // 1,000 less 20 % = 800, and the line is not marked as a flash sale.
        assertEquals(800.0 to false, items.getValue("discounted").let { it.price to it.isFlashSale })
        assertEquals(800.0 to false, items.getValue("saleEnded").let { it.price to it.isFlashSale })
        // 2 × (700 + 800 + 800) = 4,600.
        assertEquals(2 * (700.0 + 800.0 + 800.0), cart.getCart().value.totalAmount, 0.001)
    }
}
