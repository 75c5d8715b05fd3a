/*
 * Runs MainActivity with the compose clock paused, so the splash waits while the 10 seeded
 * products appear and a test writes its own data. The clock is then released and each test checks
 * what home shows or where a tap leads. start serves the signed-out tests that pass through the
 * auth screen. startOnHome signs a user up first and keeps the app's navigation under nav, which
 * routeAfter reads. Loads from Firestore can finish after an idle point, so awaitText repeats
 * waitForIdle until the text appears. Search, pull-to-refresh with its toast, and the
 * passcode-guarded admin entry are also covered.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.core.view.children
import androidx.navigation.NavHostController
import com.google.android.gms.ads.AdView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.MainActivity
import com.sylavia.gadgetbazaar.data.model.Order
import com.sylavia.gadgetbazaar.di.AppModule
import com.sylavia.gadgetbazaar.routeAfter
import com.sylavia.gadgetbazaar.showApp
import com.sylavia.gadgetbazaar.signUp
import com.sylavia.gadgetbazaar.storeSetUp
import com.sylavia.gadgetbazaar.ui.navigation.Screen
import com.sylavia.gadgetbazaar.util.formatPrice
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * The home screen, driven from MainActivity: signing in lands on it, it shows the store's data, its
 * taps lead to their routes, and search, refresh and the hidden admin entry work. A new user's cart
 * checks out from there.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * Order 0, so this rule runs before the activity launches.
     */
    @get:Rule(order = 0)
    val emptyStore = storeSetUp()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    private val firestore get() = FirebaseFirestore.getInstance()
    /**
     * Set only by startOnHome; tests that call start() alone must not read it.
     */
    private lateinit var nav: NavHostController

    /**
     * Holds the splash until the products are seeded and the test has added its data, then lets the
     * app run on its own clock.
     */
    private fun start(addData: () -> Unit = {}) {
        // Pausing the clock keeps the splash's delay from running while data is still being
        // written.
        app.mainClock.autoAdvance = false
        // Waits up to 10 seconds for exactly 10 products; any other count ends in a timeout.
        app.waitUntil(10_000) { firestore.collection("products").get().result.size() == 10 }
        addData()
        // 3 000 ms of test time passes the splash, and by then addData has already written its
        // documents.
        app.mainClock.advanceTimeBy(3_000)
        app.mainClock.autoAdvance = true
        app.waitForIdle()
    }

    /**
     * Starts a signed-in user on home, with the app's own AppNavigation set again on MainActivity
     * under a NavController the test holds, so that it can read the route a tap reaches.
     */
    private fun startOnHome(addData: () -> Unit = {}) {
        // Signs up a unique user before the app's navigation is installed.
        signUp("home-${System.nanoTime()}@example.com")
        // Paused again so the splash that showApp shows cannot advance before start() controls the
        // clock.
        app.mainClock.autoAdvance = false
        nav = app.showApp(Screen.Splash.route)
        start(addData)
        // Top Brands being shown marks that home has loaded.
        awaitText("Top Brands")
    }

    private fun settle() = app.waitForIdle()

    /**
     * Waits for idle after every tap, so the next lookup sees the recomposed screen.
     */
    private fun click(text: String) {
        app.onNodeWithText(text).performClick()
        settle()
    }

    /** A tap on the sign-in screen, which scrolls. */
    private fun clickOnAuth(text: String) {
        app.onNodeWithText(text).performScrollTo().performClick()
        settle()
    }

    /**
     * Scrolls to the labelled editable field first, because the auth and checkout forms scroll.
     */
    private fun type(label: String, text: String) =
        app.onNode(hasText(label) and hasSetTextAction()).performScrollTo().performTextInput(text)

    /**
     * Each attempt lets Compose settle before checking, so text from asynchronous loads is found
     * once it recomposes. It gives up after 10 seconds.
     */
    private fun awaitText(text: String) = app.waitUntil(10_000) {
        app.waitForIdle()
        shown(text)
    }

    /**
     * Checks for home plus the Refer & Earn button and the four bottom-bar labels.
     */
    private fun assertOnHomeWithTheBottomBar() {
        awaitText("Top Brands")
        app.onNodeWithContentDescription("Refer & Earn").assertExists()
        listOf("Home", "Categories", "Cart", "Profile").forEach { app.onNodeWithText(it).assertExists() }
    }

    /**
     * A category, and a brand with a product (home seeds its sample brands only after its first
     * load of them, and the seeded products have no brand).
     */
    private fun addCategoryAndBrand() {
        firestore.collection("categories").document("phones").set(mapOf("name" to "Phones", "priority" to 1))
        firestore.collection("brands").document("apple").set(mapOf("name" to "Apple", "priority" to 1))
        firestore.collection("products").document("p1").update("brand", "Apple")
    }

    /**
     * Uses the first scrollable node on screen to bring a matching node into composition.
     */
    private fun scrollTo(matcher: SemanticsMatcher) =
        app.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(matcher)

    /**
     * Returns true when any node has the text, and false instead of failing when none does.
     */
    private fun shown(text: String) = app.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Expects exactly one editable node on screen; onNode fails if there are several.
     */
    private fun field() = app.onNode(hasSetTextAction())

    @Test
    fun emailSignUpLandsOnHome() {
        start()
        clickOnAuth("Don't have an account? Sign Up")
        type("Name", "Ravi")
        type("Email", "home-signup@example.com")
        type("Password", "secret123")
        clickOnAuth("Sign Up")
        assertOnHomeWithTheBottomBar()
    }

    @Test
    fun aNewUsersCartChecksOutFromTheCartScreen() {
        start()
        clickOnAuth("Don't have an account? Sign Up")
        type("Name", "Ravi")
        type("Email", "home-checkout@example.com")
        type("Password", "secret123")
        clickOnAuth("Sign Up")
        awaitText("Top Brands")
        scrollTo(hasText("Popular Products"))
        awaitText("iPhone 14 Pro")
        app.onAllNodesWithText("iPhone 14 Pro").onFirst().performClick()
        settle()
        app.onNodeWithContentDescription("Increase").performScrollTo().performClick()
        clickOnAuth("Add to Cart")
        app.onNodeWithContentDescription("Cart").performClick()
        settle()
        // A recommended product is the cart's second line.
        scrollTo(hasText("Recommended for You"))
        app.onAllNodesWithText("Add to Cart").onFirst().performClick()
        settle()
        // The cart's lines, copied: clearing the cart empties its list in place.
        val held = runBlocking { AppModule.INSTANCE.provideCartRepository().getCart().first() }
        val items = held.items.toList()
        // The product added from its page plus one recommended product.
        assertEquals(2, items.size)
        scrollTo(hasText("Proceed to Checkout"))
        click("Proceed to Checkout")

        // Replacement overwrites anything the form prefilled.
        listOf("Full Name" to "Ravi", "Street Address" to "4 Lake Road", "City" to "Pune", "State" to "MH", "Zip Code" to "411001")
            .forEach { (label, text) -> app.onNode(hasText(label) and hasSetTextAction()).performScrollTo().performTextReplacement(text) }
        clickOnAuth("Continue to Summary")
        // The summary shows one "name × quantity" line for each held item.
        items.forEach { app.onNodeWithText("${it.productName} × ${it.quantity}").assertExists() }
        app.onNodeWithText(formatPrice(held.totalAmount)).assertExists()
        clickOnAuth("Continue to Payment")
        clickOnAuth("Cash on Delivery")
        clickOnAuth("Place Order")
        awaitText("Order Confirmed!")

        val order = firestore.collection("orders").get().result.toObjects(Order::class.java).single()
        // The order must keep the cart's lines and total unchanged.
        assertEquals(items, order.items)
        assertEquals(held.totalAmount, order.totalAmount, 0.0)
        clickOnAuth("Continue Shopping")
        awaitText("Top Brands")
        click("Cart")
        // After ordering, the cart screen shows the empty state.
        app.onNodeWithText("Your cart is empty").assertExists()
    }

    @Test
    fun emailSignInLandsOnHome() {
        signUp("home-signin@example.com")
        // Signing out makes the app open on the sign-in form after the splash.
        FirebaseAuth.getInstance().signOut()
        start()
        type("Email", "home-signin@example.com")
        type("Password", "secret123")
        clickOnAuth("Login")
        assertOnHomeWithTheBottomBar()
    }

    @Test
    fun phoneCodeSignInLandsOnHome() {
        start()
        clickOnAuth("Phone")
        type("Phone Number", "+919876500000")
        clickOnAuth("Send OTP")
        // The code is the text after the last ": " in the newest FirebaseAuth log entry.
        type("Enter OTP", ShadowLog.getLogsForTag("FirebaseAuth").last().msg.substringAfterLast(": "))
        clickOnAuth("Verify")
        assertOnHomeWithTheBottomBar()
    }

    @Test
    fun continueAsGuestLandsOnHome() {
        start()
        clickOnAuth("Continue as Guest")
        assertOnHomeWithTheBottomBar()
    }

    @Test
    fun homeShowsTheStoresBannersSalesCategoriesBrandsProductsAndTheAdBanner() {
        startOnHome {
            addCategoryAndBrand()
        }
        app.onNodeWithContentDescription("Banner 1").assertExists()

        scrollTo(hasText("Top Brands"))
        awaitText("Apple")
        // Only p1 has brand Apple, so the brand card reads 1 products.
        app.onNodeWithText("1 products").assertExists()

        scrollTo(hasText("Categories"))
        awaitText("Phones")

        scrollTo(hasText("Flash Sale"))
        // Waits for flash sales to exist before reading the first one.
        app.waitUntil(10_000) { !firestore.collection("flashSales").get().result.isEmpty }
        val sale = firestore.collection("flashSales").get().result.documents.first()
        val product = firestore.collection("products").document(sale.getString("productId")!!).get().result
        // The first sale's formatted salePrice and its product's name must both be on screen.
        awaitText(formatPrice(sale.getDouble("salePrice")!!))
        assertTrue(shown(product.getString("name")!!))

        scrollTo(hasText("Featured Products"))
        assertTrue(shown("Apple Watch Series 8"))

        // Walks the view tree recursively, because the AdView can sit inside nested ViewGroups
        // under the decor view.
        fun View.hasAdView(): Boolean = this is AdView || (this is ViewGroup && children.any { it.hasAdView() })
        assertTrue(app.activity.window.decorView.hasAdView())
    }

    @Test
    fun tappingABannerOpensItsUrlInTheBrowser() {
        startOnHome()
        app.onNodeWithContentDescription("Banner 1").performClick()
        settle()
        val urls = firestore.collection("banners").get().result.documents.map { it.getString("webUrl") }
        // The activity started by the tap must carry one of the banners' webUrl values as its
        // data.
        assertTrue(shadowOf(app.activity).nextStartedActivity.dataString in urls)
    }

    @Test
    fun tappingTheCartGoesToTheCart() {
        startOnHome()
        assertEquals("cart", app.routeAfter(nav) { app.onNodeWithContentDescription("Shopping Cart").performClick() })
    }

    @Test
    fun tappingTheReferralButtonGoesToReferral() {
        startOnHome()
        assertEquals("referral", app.routeAfter(nav) { app.onNodeWithContentDescription("Refer & Earn").performClick() })
    }

    @Test
    fun tappingABrandGoesToItsProducts() {
        startOnHome { addCategoryAndBrand() }
        scrollTo(hasText("Top Brands"))
        awaitText("Apple")
        scrollTo(hasText("Apple"))
        assertEquals("brand/Apple", app.routeAfter(nav) { app.onNodeWithText("Apple").performClick() })
    }

    @Test
    fun tappingACategoryGoesToItsDetail() {
        startOnHome { addCategoryAndBrand() }
        scrollTo(hasText("Categories"))
        awaitText("Phones")
        scrollTo(hasText("Phones"))
        assertEquals("category_detail/Phones", app.routeAfter(nav) { app.onNodeWithText("Phones").performClick() })
    }

    @Test
    fun tappingAProductGoesToItsDetail() {
        startOnHome()
        scrollTo(hasText("Popular Products"))
        awaitText("iPhone 14 Pro")
        assertEquals("product_detail/p1", app.routeAfter(nav) { app.onAllNodesWithText("iPhone 14 Pro").onFirst().performClick() })
    }

    @Test
    fun viewAllGoesToAllProducts() {
        startOnHome()
        scrollTo(hasText("VIEW ALL PRODUCTS"))
        assertEquals("all_products", app.routeAfter(nav) { app.onNodeWithText("VIEW ALL PRODUCTS").performClick() })
    }

    @Test
    fun searchListsTheMatchingProductsAndAClearedSearchListsAllAgain() {
        startOnHome()
        scrollTo(hasText("Featured Products"))
        assertTrue(shown("Apple Watch Series 8"))
        app.onNodeWithContentDescription("Search").performClick()
        settle()
        field().performTextInput("Galaxy")
        click("Search")

        scrollTo(hasText("Featured Products"))
        assertTrue(shown("Samsung Galaxy S23 Ultra"))
        // Apple Watch Series 8 does not match Galaxy, so it drops out of the list.
        assertTrue(!shown("Apple Watch Series 8"))

        // Clearing the field reloads every product; an empty query then searches nothing and closes.
        app.onNodeWithContentDescription("Search").performClick()
        settle()
        field().performTextClearance()
        click("Search")
        awaitText("Apple Watch Series 8")
        // The search field has closed, since its placeholder text is gone.
        assertTrue(!shown("Search Products"))
    }

    @Test
    fun pullingDownRefreshesWithAToastAndReloads() {
        startOnHome()
        // A featured product written after home has loaded stays hidden until a refresh.
        firestore.collection("products").document("n1").set(mapOf("name" to "Nimbus Drone", "price" to 499.0, "isFeatured" to true))
        scrollTo(hasText("Featured Products"))
        assertTrue(!shown("Nimbus Drone"))

        // Scrolls to index 0 first, so the downward swipe starts at the top where it triggers the
        // refresh.
        app.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToIndex(0).performTouchInput { swipeDown() }
        settle()
        assertEquals("Refreshing data...", ShadowToast.getTextOfLatestToast())
        scrollTo(hasText("Featured Products"))
        awaitText("Nimbus Drone")
    }

    @Test
    fun longPressOnTheTitleOpensAdminOnlyAfterTheRightPasscode() {
        startOnHome {
            // The passcode is stored before the splash ends, so home can read it.
            firestore.collection("settings").document("app_settings").set(mapOf("adminPasscode" to "2468"))
        }
        app.onNodeWithText("Gadget Bazaar").performTouchInput { longClick() }
        settle()
        // A long press before any passcode has been verified is refused with a toast.
        assertEquals("Admin access denied", ShadowToast.getTextOfLatestToast())

        app.onNodeWithContentDescription("Settings").performClick()
        settle()
        field().performTextInput("1111")
        click("Verify")
        // A wrong passcode is rejected with its own toast and leaves the dialog open for another
        // try.
        assertEquals("Invalid passcode", ShadowToast.getTextOfLatestToast())
        field().performTextClearance()
        field().performTextInput("2468")
        click("Verify")
        // After the right passcode, the dialog is no longer shown.
        assertTrue(!shown("Admin Access"))

        // Once verified, the same long press navigates to the admin route.
        assertEquals("admin", app.routeAfter(nav) { app.onNodeWithText("Gadget Bazaar").performTouchInput { longClick() } })
    }
}
