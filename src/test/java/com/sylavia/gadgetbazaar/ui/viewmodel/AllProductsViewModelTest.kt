/*
 * Checks how AllProductsViewModel filters, searches and sorts four products that setUp writes to
 * the Firestore "products" collection. Each test loads them through a FirebaseProductRepository
 * and drains the main looper so the result reaches uiState. It then changes filters or the sort
 * and reads the names through shown(). A filter setter shows up in the list only after
 * applyFilters, or searchProducts for the query, and resetFilters and setSortOption change the
 * list at once. Price bands and price sorts go by the price after discount.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import android.os.Looper
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.data.repository.FirebaseProductRepository
import com.sylavia.gadgetbazaar.resetStore
import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel.PriceRange
import com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel.SortOption
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AllProductsViewModelTest {
    private lateinit var viewModel: AllProductsViewModel

    /**
     * Returns names in the order shown, so each assertion checks the order as well as which
     * products appear.
     */
    private fun shown() = viewModel.uiState.value.products.map { it.name }

    @Before
    fun setUp() {
        resetStore()
        val products = FirebaseFirestore.getInstance().collection("products")
        // Writes one product document under a fixed id, with the fields that the category, brand,
        // price, discount and search checks read.
        fun add(id: String, name: String, category: String, brand: String, price: Double, discount: Int) =
            products.document(id).set(
                mapOf("name" to name, "category" to category, "brand" to brand, "price" to price, "discountPercent" to discount)
            )
        // Priced at 8,000 with no discount, so it is the only product under 10,000.
        add("a", "Alpha Phone", "Phones", "Acme", 8_000.0, 0)
        // 40 % off 52,000 gives 31,200: above 50,000 by its list price, between 30,000 and 50,000 as sold.
        add("b", "Beta Laptop", "Laptops", "Bolt", 52_000.0, 40)
        // 10 % off 12,000 gives 10,800, which falls in the 10,000 to 30,000 band and counts as
        // discounted.
        add("c", "Gamma Tab", "Tablets", "Acme", 12_000.0, 10)
        add("d", "Delta Laptop", "Laptops", "Bolt", 60_000.0, 0)
        viewModel = AllProductsViewModel(FirebaseProductRepository())
        viewModel.loadAllProducts()
        // Runs the queued main-looper work, so the loaded products are in uiState before any test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun filtersCombineOnCategoryPriceAsSoldDiscountAndSearch() {
        viewModel.addCategoryFilter("Laptops")
        viewModel.applyFilters()
        assertEquals(listOf("Beta Laptop", "Delta Laptop"), shown())
        viewModel.setPriceRange(PriceRange.BETWEEN_30K_50K)
        viewModel.applyFilters()
        // The price band narrows the category filter rather than replacing it: Beta at 31,200
        // stays and Delta at 60,000 drops.
        assertEquals(listOf("Beta Laptop"), shown())

        viewModel.resetFilters()
        // resetFilters brings all four back without a call to applyFilters.
        assertEquals(4, shown().size)
        viewModel.setDiscountFilter(true)
        viewModel.applyFilters()
        // Only Beta (40 %) and Gamma (10 %) carry a discount above zero.
        assertEquals(listOf("Beta Laptop", "Gamma Tab"), shown())

        // Search matches name, brand, category or description, ignoring case.
        viewModel.resetFilters()
        viewModel.updateSearchQuery("ACME")
        viewModel.searchProducts()
        // "ACME" matches the brand "Acme" of Alpha and Gamma, though the case differs.
        assertEquals(listOf("Alpha Phone", "Gamma Tab"), shown())
    }

    @Test
    fun sortingUsesThePriceAsSoldAndKeepsTheFilter() {
        viewModel.setSortOption(SortOption.PRICE_ASC)
        // Prices as sold are 8,000, 10,800, 31,200 and 60,000.
        assertEquals(listOf("Alpha Phone", "Gamma Tab", "Beta Laptop", "Delta Laptop"), shown())
        viewModel.setSortOption(SortOption.NAME_DESC)
        assertEquals(listOf("Gamma Tab", "Delta Laptop", "Beta Laptop", "Alpha Phone"), shown())

        viewModel.addCategoryFilter("Laptops")
        viewModel.applyFilters()
        viewModel.setSortOption(SortOption.PRICE_DESC)
        // The category filter survives the sort: only the two laptops appear, Delta at 60,000
        // before Beta at 31,200.
        assertEquals(listOf("Delta Laptop", "Beta Laptop"), shown())
    }

    @Test
    fun priceBandsTakeTheirLowerBoundAndRefreshKeepsTheFiltersAndTheSort() {
        val products = FirebaseFirestore.getInstance().collection("products")
        // These products have no discount, so each sells at its list price and sits exactly on a
        // band's bound.
        fun add(id: String, name: String, price: Double) = products.document(id).set(mapOf("name" to name, "price" to price))
        add("e", "Epsilon Phone", 10_000.0)
        add("f", "Zeta Phone", 30_000.0)
        add("g", "Eta Phone", 50_000.0)
        // Loads again so the three new documents join the list.
        viewModel.loadAllProducts()
        shadowOf(Looper.getMainLooper()).idle()
        fun band(range: PriceRange): List<String> {
            viewModel.setPriceRange(range)
            viewModel.applyFilters()
            return shown()
        }
        assertEquals(listOf("Alpha Phone"), band(PriceRange.UNDER_10K))
        // 10,000 is in this band and not under 10,000, so each band includes its lower bound.
        assertEquals(listOf("Epsilon Phone", "Gamma Tab"), band(PriceRange.BETWEEN_10K_30K))
        assertEquals(listOf("Beta Laptop", "Zeta Phone"), band(PriceRange.BETWEEN_30K_50K))
        assertEquals(listOf("Delta Laptop", "Eta Phone"), band(PriceRange.ABOVE_50K))

        viewModel.setSortOption(SortOption.PRICE_DESC)
        add("h", "Theta Phone", 70_000.0)
        viewModel.refreshProducts()
        shadowOf(Looper.getMainLooper()).idle()
        // The ABOVE_50K band and PRICE_DESC both survive refreshProducts: 70,000, then 60,000,
        // then 50,000.
        assertEquals(listOf("Theta Phone", "Delta Laptop", "Eta Phone"), shown())
    }
}
