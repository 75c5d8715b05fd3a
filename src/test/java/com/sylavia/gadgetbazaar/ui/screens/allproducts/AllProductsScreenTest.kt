/*
 * Tests the All Products screen against the seeded catalogue. It covers sorting in five orders,
 * filtering by category, price band and discount, searching, opening a product, the letter bar
 * with the scroll-to-top button, and switching between grid and list. Each test waits for the
 * seeded products and changes stored fields where a case needs particular values. It then opens
 * the screen and reads the visible product names in display order.
 */
package com.sylavia.gadgetbazaar.ui.screens.allproducts

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.MainActivity
import com.sylavia.gadgetbazaar.awaitSeededProducts
import com.sylavia.gadgetbazaar.routeAfter
import com.sylavia.gadgetbazaar.showApp
import com.sylavia.gadgetbazaar.storeSetUp
import com.sylavia.gadgetbazaar.ui.navigation.Screen
import com.sylavia.gadgetbazaar.ui.screens.productNames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AllProductsScreenTest {
    /**
     * Order 0 runs the store set-up before the activity rule launches the app.
     */
    @get:Rule(order = 0)
    val emptyStore = storeSetUp()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    private val products get() = FirebaseFirestore.getInstance().collection("products")

    private fun click(text: String) = app.onNodeWithText(text).performClick()

    /** Ticks a box of the filter dialog, scrolling it into view first. */
    private fun tick(text: String) = app.onNodeWithText(text).performScrollTo().performClick()

    /**
     * The first two products of the grid. When the list changes, the grid keeps in view the product
     * that was first in view, so this scrolls back to the top.
     */
    private fun firstTwo(): List<String> {
        app.onNode(hasScrollToIndexAction()).performScrollToIndex(0)
        return app.productNames().take(2)
    }

    @Test
    fun sortsByPriceBothWaysByNameBothWaysAndByNewest() {
        app.awaitSeededProducts()
        // p8 gets the latest createdAt and p3 the next, so Newest First shows those two at the
        // top.
        products.document("p8").update("createdAt", 2_000_000_000_000)
        products.document("p3").update("createdAt", 1_990_000_000_000)
        app.showApp(Screen.AllProducts.route)
        // Before any sort is chosen, the grid starts in name order, A to Z.
        assertEquals(listOf("AirPods Pro 2", "Apple Watch Series 8"), firstTwo())

        // mapOf keeps insertion order, so the sorts run in this sequence and end back at A to Z.
        val orders = mapOf(
            "Price (Low to High)" to listOf("AirPods Pro 2", "Samsung Galaxy Watch 6"),
            "Price (High to Low)" to listOf("MacBook Pro 16\"", "Dell XPS 15"),
            "Name (Z to A)" to listOf("iPhone 14 Pro", "iPad Pro 12.9\""),
            "Newest First" to listOf("Sony WH-1000XM5", "MacBook Pro 16\""),
            "Name (A to Z)" to listOf("AirPods Pro 2", "Apple Watch Series 8")
        )
        orders.forEach { (order, first) ->
            click("Sort")
            click(order)
            // The sort name is the failure message.
            assertEquals(order, first, firstTwo())
        }
    }

    @Test
    fun filtersByCategoryPriceBandAndDiscountThenResets() {
        app.awaitSeededProducts()
        // 40 % off 52,000 sells at 31,200; 10 % off 249.99 stays under 10,000.
        products.document("p3").update(mapOf("price" to 52_000.0, "discountPercent" to 40))
        // The second laptop, at 60,000, falls outside the 30,000–50,000 band.
        products.document("p4").update("price", 60_000.0)
        products.document("p7").update("discountPercent", 10)
        app.showApp(Screen.AllProducts.route)

        click("Filter")
        tick("Laptops")
        click("Apply Filters")
        // Ticking Laptops leaves the two laptops, in name order.
        assertEquals(listOf("Dell XPS 15", "MacBook Pro 16\""), app.productNames())
        click("Filter")
        // The band is added to the category filter, and only the laptop discounted to 31,200 fits,
        // so the band is matched on the discounted price.
        tick("\u20b930,000 - \u20b950,000")
        click("Apply Filters")
        assertEquals(listOf("MacBook Pro 16\""), app.productNames())

        click("Filter")
        click("Reset")
        // Reset clears both filters, and the grid shows the full list from the top again.
        assertEquals(listOf("AirPods Pro 2", "Apple Watch Series 8"), firstTwo())
        click("Filter")
        tick("Show Discounted Items Only")
        click("Apply Filters")
        // Only the two discounted products remain.
        assertEquals(listOf("AirPods Pro 2", "MacBook Pro 16\""), app.productNames())
        click("Filter")
        click("Reset")
        assertEquals(listOf("AirPods Pro 2", "Apple Watch Series 8"), firstTwo())
    }

    @Test
    fun searchesByAWordAndATapOpensTheProductRoute() {
        app.awaitSeededProducts()
        val nav = app.showApp(Screen.AllProducts.route)
        app.onNodeWithContentDescription("Search").performClick()
        // "tab" also finds the iPad, whose name does not contain it, so the search reaches beyond
        // the product name.
        app.onNode(hasSetTextAction()).performTextInput("tab")
        click("Search")
        assertEquals(listOf("Samsung Galaxy Tab S9+", "iPad Pro 12.9\""), app.productNames())

        // The route recorded after the tap is the detail route for p5.
        assertEquals(Screen.ProductDetail.createRoute("p5"), app.routeAfter(nav) { app.onNodeWithText("iPad Pro 12.9\"").performClick() })
    }

    @Test
    fun theLetterBarJumpsToALetterAndTheTopButtonBack() {
        app.awaitSeededProducts()
        app.showApp(Screen.AllProducts.route)
        assertEquals("AirPods Pro 2", app.productNames().first())
        // The letter bar brings the first name starting with S to the top.
        click("S")
        assertEquals("Samsung Galaxy S23 Ultra", app.productNames().first())

        // The scroll-to-top button, the one button without a label, takes the grid back up.
        app.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)
            and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)).performClick()
        assertEquals("AirPods Pro 2", app.productNames().first())
    }

    @Test
    fun switchesFromTheGridToAListAndBack() {
        app.awaitSeededProducts()
        app.showApp(Screen.AllProducts.route)
        // True when the second product sits wholly below the first, as in a list; side by side in
        // the grid it is false.
        fun secondIsBelowFirst() =
            app.onNodeWithText("Apple Watch Series 8").getBoundsInRoot().top >= app.onNodeWithText("AirPods Pro 2").getBoundsInRoot().bottom
        assertFalse(secondIsBelowFirst())

        app.onNodeWithContentDescription("List view").performClick()
        // Switching to the list keeps the same order.
        assertEquals(listOf("AirPods Pro 2", "Apple Watch Series 8"), app.productNames().take(2))
        assertTrue(secondIsBelowFirst())
        app.onNodeWithContentDescription("Grid view").performClick()
        assertFalse(secondIsBelowFirst())
    }
}
