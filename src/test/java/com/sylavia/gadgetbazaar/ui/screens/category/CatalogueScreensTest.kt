/*
 * Checks the categories screen, the category detail screen and the brand screen inside
 * MainActivity under Robolectric. Before launch, the order-0 rule writes three categories whose
 * priority is their list index. Each test waits on awaitSeededProducts before opening a route, so
 * the product lists have data to show. Results are read through productNames and through the
 * NavController that showApp returns or that routeAfter inspects.
 */
package com.sylavia.gadgetbazaar.ui.screens.category

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.MainActivity
import com.sylavia.gadgetbazaar.awaitSeededProducts
import com.sylavia.gadgetbazaar.resetStore
import com.sylavia.gadgetbazaar.routeAfter
import com.sylavia.gadgetbazaar.showApp
import com.sylavia.gadgetbazaar.storeSetUp
import com.sylavia.gadgetbazaar.ui.navigation.Screen
import com.sylavia.gadgetbazaar.ui.screens.productNames
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CatalogueScreensTest {
    @get:Rule(order = 0)
    val store = storeSetUp {
        resetStore()
        // forEachIndexed gives Phones priority 0, Laptops 1 and Wearables 2. Document ids are the
        // lowercased names, for example laptops.
        listOf("Phones", "Laptops", "Wearables").forEachIndexed { priority, name ->
            FirebaseFirestore.getInstance().collection("categories").document(name.lowercase())
                .set(mapOf("name" to name, "priority" to priority))
        }
    }

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun categoriesShowAndTheSearchNarrowsThem() {
        app.awaitSeededProducts()
        app.showApp("categories")
        listOf("Phones", "Laptops", "Wearables").forEach { app.onNodeWithText(it).assertIsDisplayed() }

        // Typing "LAP" in capitals still keeps Laptops, so the filter ignores case.
        app.onNode(hasSetTextAction()).performTextInput("LAP")
        app.onNodeWithText("Laptops").assertIsDisplayed()
        app.onNodeWithText("Phones").assertDoesNotExist()
    }

    @Test
    fun aCategoryOpensItsProductsAndItsTabsSwitchCategory() {
        app.awaitSeededProducts()
        val nav = app.showApp("categories")
        app.onNodeWithText("Laptops").performClick()
        // The Laptops tap also places Laptops in the route's categoryName argument, which is
        // checked next.
        assertEquals(listOf("MacBook Pro 16\"", "Dell XPS 15"), app.productNames())
        assertEquals("Laptops", nav.currentBackStackEntry?.arguments?.getString("categoryName"))

        // A category's products come highest rated first.
        app.onNodeWithText("Wearables").performClick()
        assertEquals(listOf("Apple Watch Series 8", "Samsung Galaxy Watch 6"), app.productNames())

        // The "All" tab ends the row and lists every product, which the grid scrolls through.
        app.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("All"))
        app.onNodeWithText("All").performClick()
        app.waitForIdle()
        // The last scrollable node is taken as the product grid; the first one was the category
        // tab row.
        val grid = app.onAllNodes(hasScrollToNodeAction()).onLast()
        // Scrolling to each stored product's name fails if any product is missing from the All
        // grid.
        FirebaseFirestore.getInstance().collection("products").get().result.documents
            .forEach { grid.performScrollToNode(hasText(it.getString("name")!!)) }
    }

    @Test
    fun aBrandOpensItsProductsAndATapOpensTheProductRoute() {
        val products = FirebaseFirestore.getInstance().collection("products")
        app.awaitSeededProducts()
        val nav = app.showApp("categories")
        // The brand is changed after the screen is shown but before navigating, so the brand route
        // reads the updated documents.
        listOf("p7", "p9").forEach { products.document(it).update("brand", "Apple") }
        nav.navigate(Screen.Brand.createRoute("Apple"))
        assertEquals(listOf("AirPods Pro 2", "Apple Watch Series 8"), app.productNames())

        // Tapping a product must open product_detail for that product's id, here p9.
        assertEquals(Screen.ProductDetail.createRoute("p9"), app.routeAfter(nav) { app.onNodeWithText("Apple Watch Series 8").performClick() })
    }
}
