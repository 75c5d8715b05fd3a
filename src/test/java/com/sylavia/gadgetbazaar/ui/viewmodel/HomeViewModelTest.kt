/*
 * Checks HomeViewModel built from the product, banner, flash sale, category and brand
 * repositories. FlashSaleRepository is given the same product repository. setUp writes the sample
 * products and sets p7's brand to Apple. The tests drain the main looper and read uiState. A
 * category, brand or search load replaces the products shown, and sorting by name still covers
 * every product. A later category request wins over an earlier one, and repeated refreshes leave
 * one flash sale listener, counted through product lookups.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import android.os.Looper
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.data.repository.BannerRepository
import com.sylavia.gadgetbazaar.data.repository.CategoryRepository
import com.sylavia.gadgetbazaar.data.repository.FirebaseBrandRepository
import com.sylavia.gadgetbazaar.data.repository.FirebaseProductRepository
import com.sylavia.gadgetbazaar.data.repository.FlashSaleRepository
import com.sylavia.gadgetbazaar.data.repository.ProductRepository
import com.sylavia.gadgetbazaar.resetStore
import com.sylavia.gadgetbazaar.util.SampleDataGenerator
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    @Before
    fun setUp() {
        resetStore()
        runBlocking { SampleDataGenerator.addSampleProductsIfNeeded() }
        // Gives the brand filter a known match: only p7 comes back for "Apple".
        FirebaseFirestore.getInstance().collection("products").document("p7").update("brand", "Apple")
    }

    /**
     * The same products object goes to the view model and to FlashSaleRepository, so the counting
     * override in the third test also sees the flash sale lookups.
     */
    private fun homeViewModel(products: ProductRepository) = HomeViewModel(
        products, BannerRepository(), FlashSaleRepository(productRepository = products), CategoryRepository(),
        FirebaseBrandRepository()
    )

    @Test
    fun categoryBrandAndSearchReplaceTheProductsShownAndSortingUsesThemAll() {
        val viewModel = homeViewModel(FirebaseProductRepository())
        // Drains the main looper before reading the ids, so each check sees the load that was just
        // asked for.
        fun shown(): List<String> {
            shadowOf(Looper.getMainLooper()).idle()
            return viewModel.uiState.value.products.map { it.id }
        }
        // All ten sample products show before any filter.
        assertEquals(10, shown().size)

        viewModel.loadProductsByCategory("Laptops")
        assertEquals(listOf("p3", "p4"), shown())
        assertEquals("Laptops", viewModel.uiState.value.selectedCategory)
        viewModel.loadProductsByCategory("Cameras")
        assertEquals(emptyList<String>(), shown())
        // An empty category shows no products and sets this error message.
        assertEquals("No products found in this category", viewModel.uiState.value.error)

        viewModel.loadProductsByBrand("Apple")
        assertEquals(listOf("p7"), shown())
        viewModel.searchProducts("galaxy")
        // "galaxy" matches these three ids, in this order.
        assertEquals(listOf("p10", "p2", "p6"), shown())

        // "View all" sorts every product, not the last search's.
        viewModel.loadAllProductsSortedByName()
        shown()
        assertEquals("AirPods Pro 2", viewModel.uiState.value.filteredProducts.first().name)
        // The search had narrowed the list to three, yet the sorted list holds all ten.
        assertEquals(10, viewModel.uiState.value.filteredProducts.size)
    }

    @Test
    fun anEarlierCategorysResultDoesNotReplaceTheLaterOne() {
        val viewModel = homeViewModel(FirebaseProductRepository())
        viewModel.loadProductsByCategory("Laptops")
        // Both requests are queued before the looper runs, so the two loads race.
        viewModel.loadProductsByCategory("Cameras")
        shadowOf(Looper.getMainLooper()).idle()

        // Cameras has no products, so its placeholders stay; the Laptops query must not land.
        assertEquals("Cameras", viewModel.uiState.value.selectedCategory)
        assertEquals(listOf("cat1", "cat2", "cat3", "cat4"), viewModel.uiState.value.filteredProducts.map { it.id })
    }

    @Test
    fun refreshingKeepsOneFlashSaleListener() {
        // Atomic because the lookups run on IO dispatcher threads, not the test thread.
        val lookups = AtomicInteger()
        // The listeners process their snapshots on the IO dispatcher: wait until no lookup comes.
        fun settle() {
            // Sleeps 200 ms at a time and stops once the count stays the same over one sleep.
            do { val seen = lookups.get(); Thread.sleep(200) } while (lookups.get() != seen)
        }
        val store = FirebaseProductRepository()
        val products = object : ProductRepository() {
            // Delegates to the real repository and counts each call.
            override suspend fun getProductByIdSync(productId: String): Product? =
                store.getProductByIdSync(productId).also { lookups.incrementAndGet() }
        }
        val viewModel = homeViewModel(products)
        viewModel.refreshAllData()
        // If each refresh added a listener, every sale would be looked up once per listener.
        viewModel.refreshAllData()
        shadowOf(Looper.getMainLooper()).idle()
        settle()

        // One more sale: each flash sale listener looks up every sale's product once.
        lookups.set(0)
        FirebaseFirestore.getInstance().collection("flashSales")
            .add(mapOf("productId" to "p5", "salePrice" to 10.0, "endTime" to Timestamp(Date(System.currentTimeMillis() + 60_000))))
        settle()
        // One listener looks up each sale document once: N sales give N lookups, and two listeners
        // would give 2N.
        assertEquals(FirebaseFirestore.getInstance().collection("flashSales").get().result.size(), lookups.get())
    }
}
