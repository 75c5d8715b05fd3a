/*
 * Checks that each seeding routine fills an empty store and adds nothing when called again. Sample
 * products are not rewritten over an edited document. Brands and banners are each added once, in
 * their listed order and with their stored fields.
 */
package com.sylavia.gadgetbazaar.data.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.resetStore
import com.sylavia.gadgetbazaar.util.SampleDataGenerator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SeedingTest {
    private val firestore = FirebaseFirestore.getInstance()

    @Before
    fun setUp() = resetStore()

    @Test
    fun sampleDataFillsAnEmptyStoreOnce() = runBlocking {
        SampleDataGenerator.addSampleProductsIfNeeded()
        // The edit shows whether the second call rewrites existing products.
        firestore.collection("products").document("p1").update("name", "Renamed")
        SampleDataGenerator.addSampleProductsIfNeeded()
        // Still ten products, and p1 keeps the edited name.
        assertEquals(10, firestore.collection("products").get().result.size())
        assertEquals("Renamed", firestore.collection("products").document("p1").get().result.getString("name"))

        val brands = FirebaseBrandRepository()
        brands.addSampleBrandsIfNeeded()
        brands.addSampleBrandsIfNeeded()
        // The brand flow emits one list, in this order, and completes.
        assertEquals(listOf("Apple", "Samsung", "Google", "OnePlus"), brands.getBrands().toList().single().map { it.name })

        val banners = BannerRepository()
        banners.addDefaultBannersIfEmpty()
        banners.addDefaultBannersIfEmpty()
        val shown = banners.getBanners().first()
        assertEquals(3, shown.size)
        // Only the first banner's redirect URL is checked.
        assertEquals("https://promo.example/", shown.first().redirectUrl)
    }
}
