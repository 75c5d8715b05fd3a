package com.sylavia.gadgetbazaar.data.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.resetStore
import com.sylavia.gadgetbazaar.util.SampleDataGenerator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductAndFlashSaleRepositoryTest {
    private val products = FirebaseProductRepository()

    @Before
    fun setUp() = runBlocking {
        resetStore()
        SampleDataGenerator.addSampleProductsIfNeeded()
    }

    @Test
    fun productQueriesByCategorySearchAndRelated() = runBlocking {
        assertEquals(listOf("p3", "p4"), products.getProductsByCategory("Laptops").first().map { it.id })
        assertEquals(listOf("p10", "p2", "p6"), products.searchProducts("galaxy").first().map { it.id })
        val iphone = products.getProductByIdSync("p1")!!
        assertEquals("Phones" to 4.8f, iphone.category to iphone.rating)
        assertTrue(iphone.isFeatured)

        assertEquals(listOf("p2"), products.getRelatedProductsByCategory("Phones", "p1", 4).toList().single().map { it.id })
        // With nothing else in the category, related products come from the featured ones.
        val related = products.getRelatedProductsByCategory("Cameras", "p1", 10).toList().single().map { it.id }
        assertEquals(setOf("p2", "p3", "p5", "p7", "p9"), related.toSet())
    }

    @Test
    fun defaultFlashSalesTakeThirtyPercentOffForAnHourOnce() = runBlocking {
        val flashSales = FlashSaleRepository()
        flashSales.addDefaultFlashSaleProductsIfEmpty()
        flashSales.addDefaultFlashSaleProductsIfEmpty()
        assertEquals(4, FirebaseFirestore.getInstance().collection("flashSales").get().result.size())

        val sale = flashSales.getFlashSaleForProduct("p1")!!
        assertEquals(999.99 * 0.7, sale.salePrice, 0.001)
        assertEquals("iPhone 14 Pro", sale.product.name)
        assertTrue(sale.getRemainingTimeMillis() in 3_590_000..3_600_000)

        val active = withTimeout(5_000) { flashSales.getActiveFlashSaleProducts().first { it.isNotEmpty() } }
        assertEquals(setOf("p1", "p10", "p2", "p3"), active.map { it.product.id }.toSet())
    }
}
