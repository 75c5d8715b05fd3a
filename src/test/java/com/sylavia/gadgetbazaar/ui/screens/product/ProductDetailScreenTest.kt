/*
 * Robolectric UI tests for the product detail screen on MainActivity. The order-0 rule signs in a
 * shopper and adds the sample products before the compose rule launches the activity. Each test
 * opens a product route through open, clicks, and checks the screen together with what was stored:
 * the cart document read synchronously, favourites through FirebaseUserRepository, routes through
 * routeAfter, and the share chooser through Robolectric's activity shadow. addProduct writes a
 * product and a matching flash-sale document, so the pricing tests can compare a running sale, an
 * ended sale and a plain discount.
 */
package com.sylavia.gadgetbazaar.ui.screens.product

import android.content.Intent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.MainActivity
import com.sylavia.gadgetbazaar.go
import com.sylavia.gadgetbazaar.routeAfter
import com.sylavia.gadgetbazaar.showApp
import com.sylavia.gadgetbazaar.storeSetUp
import com.sylavia.gadgetbazaar.data.repository.FirebaseUserRepository
import com.sylavia.gadgetbazaar.ui.navigation.Screen
import com.sylavia.gadgetbazaar.util.formatPrice
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductDetailScreenTest {
    private lateinit var uid: String
    /**
     * This is a getter, so each use fetches FirebaseFirestore.getInstance() again instead of
     * holding one instance from construction.
     */
    private val firestore get() = FirebaseFirestore.getInstance()

    /**
     * Order 0 makes this rule wrap the compose rule, so uid is set and the store is filled before
     * MainActivity starts.
     */
    @get:Rule(order = 0)
    val shopper = storeSetUp { uid = signedInShopper() }

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    /**
     * Returns the NavHostController from showApp, which the tests pass to routeAfter and go.
     */
    private fun open(productId: String) = app.showApp(Screen.ProductDetail.createRoute(productId), over = Screen.Cart.route)

    @Suppress("UNCHECKED_CAST")
    private fun cartItems() =
        firestore.collection("carts").document(uid).get().result.get("items") as List<Map<String, Any>>

    @Test
    fun addsTheChosenQuantityToTheCartAndShowsTheBadge() {
        open("p1")
        // Starting from 1, two increases and one decrease leave the quantity at 2.
        app.clickIcon("Increase", scroll = true)
        app.clickIcon("Increase", scroll = true)
        app.clickIcon("Decrease quantity", scroll = true)
        app.onNodeWithText("2").assertExists()
        app.click("Add to Cart")

        // Firestore returns whole numbers as Long, so the quantity is compared as 2L, while the
        // price stays a Double.
        assertEquals(listOf(listOf("p1", 2L, 999.99)), cartItems().map { listOf(it["id"], it["quantity"], it["price"]) })
        // The top bar's cart badge counts the cart's lines.
        app.onNodeWithText("1").assertExists()
    }

    @Test
    fun buyNowAddsTheProductAndOpensCheckoutWithIt() {
        val nav = open("p7")
        assertEquals(Screen.Checkout.createRoute("p7"), app.routeAfter(nav) { app.click("Buy Now") })
        assertEquals(listOf("p7"), cartItems().map { it["id"] })
    }

    @Test
    fun theFavouriteToggleShowsInFavourites() {
        val nav = open("p2")
        app.clickIcon("Add to favorites")
        app.onNodeWithContentDescription("Remove from favorites").assertExists()
        // Checks the stored favourite through the repository, not only the toggled icon.
        assertTrue(runBlocking { FirebaseUserRepository().isProductInFavorites("p2") })
        app.go(nav, Screen.Favorites.route)
        app.onNodeWithText("Samsung Galaxy S23 Ultra").assertExists()
    }

    @Test
    fun policyLinksOpenTheirPages() {
        val nav = open("p1")
        assertEquals(Screen.ReturnRefundPolicy.route, app.routeAfter(nav) { app.click("View Return Policy") })
        // Returns to the product page so the second link is clicked from the same screen.
        app.go(nav, Screen.ProductDetail.createRoute("p1"))
        assertEquals(Screen.ShippingPolicy.route, app.routeAfter(nav) { app.click("View Shipping Policy") })
    }

    @Test
    fun aRelatedProductOpensItsOwnPage() {
        val nav = open("p1")
        val related = app.onNodeWithText("Samsung Galaxy S23 Ultra")
        // Runs the node's click action directly, without scrolling it into view or injecting a
        // touch.
        assertEquals(Screen.ProductDetail.createRoute("p2"), app.routeAfter(nav) { related.performSemanticsAction(SemanticsActions.OnClick) })
    }

    @Test
    fun shareSendsTheProductThroughTheChooser() {
        open("p8")
        app.clickIcon("Share")
        // Robolectric records started activities instead of launching them; the next one recorded
        // is the share chooser.
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra with only a key is deprecated from API 33, hence the suppression.
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Check out this amazing product: Sony WH-1000XM5", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * Writes a product document and a flashSales document named sale-<id>. Its endTime is saleEnds
     * in epoch milliseconds.
     */
    private fun addProduct(id: String, price: Double, discountPercent: Int, inStock: Boolean, saleEnds: Long, salePrice: Double) {
        firestore.collection("products").document(id).set(
            mapOf("name" to "Test $id", "price" to price, "discountPercent" to discountPercent, "inStock" to inStock, "category" to "Test")
        )
        firestore.collection("flashSales").document("sale-$id").set(
            mapOf("productId" to id, "originalPrice" to price, "salePrice" to salePrice, "endTime" to Timestamp(Date(saleEnds)))
        )
    }

    @Test
    fun aRunningFlashSaleShowsAndChargesTheSalePriceWithATruncatedPercent() {
        // The sale ends 3,600,000 ms (one hour) after now, so it is running when the page opens.
        addProduct("t1", 90.0, 0, true, System.currentTimeMillis() + 3_600_000, 60.0)
        open("t1")
        app.onNodeWithText(formatPrice(60.0)).assertExists()
        app.onNodeWithText(formatPrice(90.0)).assertExists()
        // (90 - 60) / 90 is 33.3%, shown as 33.
        app.onNodeWithText("FLASH SALE! 33% OFF").assertExists()
        app.click("Add to Cart")
        // The cart line takes the 60.0 sale price, not the 90.0 list price.
        assertEquals(listOf(60.0), cartItems().map { it["price"] })
    }

    @Test
    fun withoutASaleAddToCartChargesTheDiscountedPrice() {
        // Neither an inStock field nor a flash sale is written for t3.
        firestore.collection("products").document("t3")
            .set(mapOf("name" to "Test t3", "price" to 50.0, "discountPercent" to 10, "category" to "Test"))
        open("t3")
        // With no sale, the shown price is the price less the discount: 50 × (1 − 10/100) = 45.
        app.onNodeWithText(formatPrice(45.0)).assertExists()
        app.click("Add to Cart")
        assertEquals(listOf(45.0), cartItems().map { it["price"] })
    }

    @Test
    fun anEndedSaleFallsBackToTheDiscountAndOutOfStockDisablesBuying() {
        // The sale ended 60,000 ms ago and the product is out of stock, so its 20.0 sale price
        // must not show.
        addProduct("t2", 50.0, 10, false, System.currentTimeMillis() - 60_000, 20.0)
        open("t2")
        app.onNodeWithText(formatPrice(45.0)).assertExists()
        app.onNodeWithText("10% OFF").assertExists()
        app.onNodeWithText("Out of Stock").assertExists()
        app.onNodeWithText("This product is currently out of stock").performScrollTo().assertExists()
        app.onNodeWithText("Add to Cart").assertIsNotEnabled()
        app.onNodeWithText("Buy Now").assertIsNotEnabled()
    }
}
