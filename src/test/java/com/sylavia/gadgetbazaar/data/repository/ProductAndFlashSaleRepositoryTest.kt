/*
 * Seeds the sample catalogue before each test and checks the product queries and flash sales built
 * on it. The product tests cover category, search and related lookups, the fallback to featured
 * products, and category matching ahead of any limit. They also check that list flows end cleanly
 * when only their first value is taken. The flash-sale tests check that a slow product lookup for
 * an older snapshot cannot emit after a newer snapshot, and that default sales are seeded once, at
 * 30 % off, for an hour.
 */
package com.sylavia.gadgetbazaar.data.repository

import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.resetStore
import com.sylavia.gadgetbazaar.util.Resource
import com.sylavia.gadgetbazaar.util.SampleDataGenerator
import java.util.Collections
import java.util.Date
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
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
        // The lower-case query matches the "Galaxy" products; the expected order is the ids sorted
        // as strings, which puts p10 before p2.
        assertEquals(listOf("p10", "p2", "p6"), products.searchProducts("galaxy").first().map { it.id })
        val iphone = products.getProductByIdSync("p1")!!
        assertEquals("Phones" to 4.8f, iphone.category to iphone.rating)
        assertTrue(iphone.isFeatured)

        // toList().single() requires the flow to emit one list and then complete; p1 is left out
        // of its own related products.
        assertEquals(listOf("p2"), products.getRelatedProductsByCategory("Phones", "p1", 4).toList().single().map { it.id })
        // With nothing else in the category, related products come from the featured ones.
        val related = products.getRelatedProductsByCategory("Cameras", "p1", 10).toList().single().map { it.id }
        // p1 is featured but is not returned, so the excluded product is dropped from the fallback
        // too; only membership is compared.
        assertEquals(setOf("p2", "p3", "p5", "p7", "p9"), related.toSet())
    }

    @Test
    fun categoryQueriesMatchOnlyTheirCategory() = runBlocking {
        // A product with no category field must not match any category query.
        FirebaseFirestore.getInstance().collection("products").document("loose")
            .set(mapOf("name" to "Loose cable", "price" to 5.0))
        // No "Laptops" document names the category, and an uncategorised product still does not match.
        assertEquals(setOf("p3", "p4"), GetProductsByCategory(products, "Laptops")().toList().single().map { it.id }.toSet())
        // The category is matched before the limit, whatever comes first in the collection.
        assertEquals(setOf("p3", "p4"), products.getComplementaryProducts(listOf("Laptops"), emptyList(), 2).first().map { it.id }.toSet())
    }

    @Test
    fun listFlowsEndCleanlyWhenTheCollectorTakesOnlyTheFirstList() = runBlocking {
        // Each first() cancels its flow after one value, and the test passes only if that ends the
        // flow without hanging or throwing; brands are empty because setUp seeds none.
        assertTrue(FirebaseBrandRepository().getBrands().first().isEmpty())
        assertEquals(4, products.getPopularProducts(4).first().size)
        assertEquals(listOf("p2"), products.getRelatedProductsByCategory("Phones", "p1", 4).first().map { it.id })
        assertTrue(products.getComplementaryProducts(listOf("Phones"), 4, listOf("p1")).first().isNotEmpty())
        assertEquals(2, GetProductsByCategory(products, "Laptops")().first().size)
        val categories = CategoryRepository()
        // The first value from getAllCategories is the Loading state, before any data.
        assertTrue(categories.getAllCategories().first() is Resource.Loading)
        categories.getCategories().first()
        // Makes Unit the block's result, since the runBlocking value becomes the test's return
        // type and JUnit test methods must return void.
        Unit
    }

    @Test
    fun anOlderFlashSaleSnapshotIsNeverSentAfterANewerOne() = runBlocking {
        // Completed once the blocked lookup of p1 has begun.
        val slowLookupStarted = CompletableDeferred<Unit>()
        // Completing this lets the blocked lookup finish.
        val release = CompletableDeferred<Unit>()
        // Looking up p1 waits for the test, so the first snapshot's processing is still running
        // when the next snapshot arrives.
        val lookups = object : ProductRepository() {
            // Each lookup is passed on to the seeded repository, after a p1 lookup has waited for
            // the release.
            override suspend fun getProductByIdSync(productId: String): Product? {
                if (productId == "p1") { slowLookupStarted.complete(Unit); release.await() }
                return products.getProductByIdSync(productId)
            }
        }
        val sale = FirebaseFirestore.getInstance().collection("flashSales").document("sale")
        val endTime = Timestamp(Date(System.currentTimeMillis() + 3_600_000))
        sale.set(mapOf("productId" to "p1", "salePrice" to 10.0, "endTime" to endTime))
        // Synchronized because the collector appends on Dispatchers.Default while the test thread
        // reads.
        val sent = Collections.synchronizedList(mutableListOf<List<String>>())
        val collecting = launch(Dispatchers.Default) {
            FlashSaleRepository(productRepository = lookups).getActiveFlashSaleProducts().collect { list -> sent += list.map { it.productId } }
        }
        withTimeout(5_000) { slowLookupStarted.await() }
        // Replaces the sale's product while the p1 snapshot is still stuck in its lookup.
        sale.set(mapOf("productId" to "p2", "salePrice" to 20.0, "endTime" to endTime))
        // Polls every 10 ms until the p2 list has been sent, failing after 5 seconds.
        withTimeout(5_000) { while (listOf("p2") !in sent) delay(10) }
        release.complete(Unit)
        // Gives the released p1 processing half a second in which any stale list would be sent.
        delay(500)
        collecting.cancel()
        assertEquals(listOf("p2"), sent.last())
        // The p1 list must not appear at all, before or after the p2 one; the sent lists serve as
        // the failure message.
        assertTrue(sent.toString(), listOf("p1") !in sent)
    }

    @Test
    fun defaultFlashSalesTakeThirtyPercentOffForAnHourOnce() = runBlocking {
        val flashSales = FlashSaleRepository()
        flashSales.addDefaultFlashSaleProductsIfEmpty()
        // The second call finds sales present and adds nothing, so four documents remain.
        flashSales.addDefaultFlashSaleProductsIfEmpty()
        assertEquals(4, FirebaseFirestore.getInstance().collection("flashSales").get().result.size())

        val sale = flashSales.getFlashSaleForProduct("p1")!!
        // 30 % off 999.99 is 999.99 × 0.7 = 699.993, within 0.001.
        assertEquals(999.99 * 0.7, sale.salePrice, 0.001)
        assertEquals("iPhone 14 Pro", sale.product.name)
        // A one-hour sale read a moment after creation, with ten seconds' slack.
        assertTrue(sale.getRemainingTimeMillis() in 3_590_000..3_600_000)

        // Waits for the first non-empty list, since earlier emissions may be empty; fails after 5
        // seconds.
        val active = withTimeout(5_000) { flashSales.getActiveFlashSaleProducts().first { it.isNotEmpty() } }
        assertEquals(setOf("p1", "p10", "p2", "p3"), active.map { it.product.id }.toSet())
    }
}
