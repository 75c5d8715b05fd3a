/*
 * Runs MainActivity under Robolectric with a shopper set up by the order-0 rule before the order-1
 * rule launches the activity. The tests build the cart in one of two ways: by tapping Add to Cart
 * on product routes, or by writing the carts document for uid directly. They then check line and
 * total amounts, quantity changes and removal, the reward-ad discount, where checkout leads
 * depending on sign-in state, the empty cart's button, and recommended products. The cart is a
 * lazily composed list, so the helpers scroll it to a node before asserting on it or tapping it.
 */
package com.sylavia.gadgetbazaar.ui.screens.cart

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.MainActivity
import com.sylavia.gadgetbazaar.go
import com.sylavia.gadgetbazaar.routeAfter
import com.sylavia.gadgetbazaar.showApp
import com.sylavia.gadgetbazaar.storeSetUp
import com.sylavia.gadgetbazaar.data.model.Cart
import com.sylavia.gadgetbazaar.data.model.CartItem
import com.sylavia.gadgetbazaar.ui.navigation.Screen
import com.sylavia.gadgetbazaar.ui.screens.product.click
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import com.sylavia.gadgetbazaar.ui.screens.product.clickIcon
import com.sylavia.gadgetbazaar.ui.screens.product.signedInShopper
import com.sylavia.gadgetbazaar.util.formatPrice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartScreenTest {
    /**
     * Set by the order-0 rule's block from signedInShopper(). holdAirPods uses it as the carts
     * document id.
     */
    private lateinit var uid: String
    private val firestore get() = FirebaseFirestore.getInstance()

    /**
     * Order 0 makes this rule run before the compose rule starts MainActivity, so the shopper
     * exists when the app launches.
     */
    @get:Rule(order = 0)
    val shopper = storeSetUp { uid = signedInShopper() }

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    /**
     * Writes a one-line cart (p7 at 249.99 × 1) straight to Firestore, without going through a
     * product screen.
     */
    private fun holdAirPods() {
        firestore.collection("carts").document(uid)
            .set(Cart(uid).addItem(CartItem("p7", "AirPods Pro 2", 249.99, 1)).toMap())
    }

    /** The cart's list, which composes only the items in view. */
    private fun cartList() = app.onAllNodes(hasScrollToNodeAction()).onFirst()

    /**
     * Each text is scrolled into composition first, because items outside the view are not
     * composed and assertExists would fail on them.
     */
    private fun shows(vararg texts: String) = texts.forEach {
        cartList().performScrollToNode(hasText(it))
        app.onNodeWithText(it).assertExists()
    }

    private fun press(text: String) {
        cartList().performScrollToNode(hasText(text))
        // Takes the first match, because a label such as Add to Cart can appear on several nodes.
        app.onAllNodesWithText(text).onFirst().performClick()
    }

    @Test
    fun theCartListsWhatWasAddedWithLineAndTotalAmountsAndChangesIt() {
        val nav = app.showApp(Screen.Cart.route)
        app.go(nav, Screen.ProductDetail.createRoute("p1"))
        app.clickIcon("Increase", scroll = true)
        app.click("Add to Cart")
        app.go(nav, Screen.ProductDetail.createRoute("p7"))
        app.click("Add to Cart")
        app.clickIcon("Cart")

        // Worked amounts: 999.99 × 2 = 1999.98 for the iPhone line, and adding 249.99 gives a
        // total of 2249.97 for 3 items.
        shows("${formatPrice(999.99)} × 2", formatPrice(999.99 * 2), "${formatPrice(249.99)} × 1", "Total (3 items)", formatPrice(999.99 * 2 + 249.99))
        shows("AirPods Pro 2")
        // The last Increase belongs to the AirPods line, which goes from 1 to 2.
        app.onAllNodesWithContentDescription("Increase").onLast().performClick()
        shows("iPhone 14 Pro")
        // The first Decrease belongs to the iPhone line, which goes from 2 to 1.
        app.onAllNodesWithContentDescription("Decrease").onFirst().performClick()
        // The view model ignores a quantity below 1, so the line stays at 1.
        app.onAllNodesWithContentDescription("Decrease").onFirst().performClick()
        // After both changes the total is 999.99 + 249.99 × 2 = 1499.97.
        shows("${formatPrice(999.99)} × 1", "${formatPrice(249.99)} × 2", formatPrice(999.99 + 249.99 * 2))

        shows("iPhone 14 Pro")
        app.onAllNodesWithContentDescription("Remove Item").onFirst().performClick()
        // After removal, no node carries the product's name at all.
        assertEquals(0, app.onAllNodesWithText("iPhone 14 Pro").fetchSemanticsNodes().size)
        shows("Total (2 items)")
        // The one line's amount and the total.
        assertEquals(2, app.onAllNodesWithText(formatPrice(249.99 * 2)).fetchSemanticsNodes().size)
    }

    @Test
    fun aRewardedAdAppliesTheRewardDiscount() {
        holdAirPods()
        app.showApp(Screen.Cart.route)
        press("Watch an Ad for a Reward Discount")
        shows("Reward discount applied")
        // The offer button disappears once the discount has been applied.
        assertEquals(0, app.onAllNodesWithText("Watch an Ad for a Reward Discount").fetchSemanticsNodes().size)
    }

    @Test
    fun checkoutNeedsASignedInShopper() {
        holdAirPods()
        val nav = app.showApp(Screen.Cart.route)
        // A signed-in shopper lands on a checkout route whose argument starts with cart-.
        assertTrue(app.routeAfter(nav) { press("Proceed to Checkout") }.startsWith("checkout/cart-"))

        app.go(nav, Screen.Cart.route)
        // Once signed out, the same tap must lead to the auth route instead.
        FirebaseAuth.getInstance().signOut()
        assertEquals(Screen.Auth.route, app.routeAfter(nav) { press("Proceed to Checkout") })
    }

    @Test
    fun anEmptyCartOffersToContinueShopping() {
        val nav = app.showApp(Screen.Cart.route)
        // An empty cart shows Continue Shopping, and tapping it must reach the home route.
        assertEquals(Screen.Home.route, app.routeAfter(nav) { app.onNodeWithText("Continue Shopping").performClick() })
    }

    @Test
    fun recommendedProductsGoIntoTheCart() {
        holdAirPods()
        app.showApp(Screen.Cart.route)
        shows("Recommended for You")
        // After scrolling to the recommendations, the first Add to Cart is on a recommended
        // product. It adds a second line next to the AirPods.
        press("Add to Cart")
        shows("Total (2 items)")
    }
}
