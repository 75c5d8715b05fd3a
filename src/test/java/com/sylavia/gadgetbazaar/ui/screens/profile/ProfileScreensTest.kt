/*
 * Robolectric UI tests for the profile, edit-profile, photo, logout, address and favourites
 * screens. Each test signs in a user through signedInUser, which also stores a users document with
 * the given name, wallet and referral code. It then opens MainActivity on a route through showApp,
 * or on a small NavHost it builds itself. Finally it drives the screen and checks both the
 * rendered text and the users document. The menu and favourites tests replace the activity's
 * content with their own NavHost, so the destinations they reach are empty composables and only
 * the resulting route or argument is checked.
 */
package com.sylavia.gadgetbazaar.ui.screens.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.MainActivity
import com.sylavia.gadgetbazaar.currentRoute
import com.sylavia.gadgetbazaar.data.model.User
import com.sylavia.gadgetbazaar.data.repository.FirebaseUserRepository
import com.sylavia.gadgetbazaar.storeSetUp
import com.sylavia.gadgetbazaar.showApp
import com.sylavia.gadgetbazaar.signUp
import com.sylavia.gadgetbazaar.ui.navigation.FavoritesRoute
import com.sylavia.gadgetbazaar.ui.navigation.NavigationActions
import com.sylavia.gadgetbazaar.ui.navigation.ProfileRouteContent
import com.sylavia.gadgetbazaar.ui.navigation.Screen
import com.sylavia.gadgetbazaar.ui.viewmodel.CartViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Signs up [email] and stores the profile that sign-up writes; returns the uid. */
internal fun signedInUser(email: String, name: String, wallet: Double = 0.0, referralCode: String = ""): String {
    val uid = signUp(email)
    FirebaseFirestore.getInstance().collection("users").document(uid)
        .set(User(id = uid, name = name, email = email, walletBalance = wallet, referralCode = referralCode))
    return uid
}

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    /**
     * Order 0 makes this rule wrap the compose rule, so its set-up runs before MainActivity
     * launches.
     */
    @get:Rule(order = 0)
    val emptyStore = storeSetUp()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * The users collection, read back after UI actions to check what was stored.
     */
    private val users = FirebaseFirestore.getInstance().collection("users")

    /**
     * Matches a text field by its label or text; hasSetTextAction excludes plain text nodes that
     * carry the same words.
     */
    private fun field(label: String) = compose.onNode(hasText(label) and hasSetTextAction())

    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    @Test
    fun profileShowsTheUserAndTheEditedNameAndPhone() {
        signedInUser("asha@example.com", "Asha", wallet = 120.0, referralCode = "GB-ASHA01")
        val nav = compose.showApp(Screen.Profile.route)
        // The wallet of 120.0 is shown with the rupee sign and two decimals.
        listOf("Asha", "asha@example.com", "₹120.00", "GB-ASHA01").forEach { compose.onNodeWithText(it).assertExists() }

        // Editing starts from the top-bar icon; after Save Changes the app is expected back on the
        // profile route.
        compose.onNodeWithContentDescription("Edit Profile").performClick()
        field("Full Name").performTextReplacement("Asha Rao")
        field("Phone Number").performTextReplacement("9876543210")
        compose.onNodeWithText("Save Changes").performClick()
        compose.waitForIdle()

        assertEquals(Screen.Profile.route, nav.currentRoute())
        compose.onNodeWithText("Asha Rao").assertExists()
        compose.onNodeWithText("9876543210").assertExists()
    }

    @Test
    fun changePhotoUploadsThePickedImage() {
        val uid = signedInUser("photo@example.com", "Meera")
        compose.showApp(Screen.Profile.route)
        // Creates a three-byte file in the cache directory, which is returned below as the
        // picker's result.
        val picked = File(compose.activity.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        click("Change Photo")
        // Robolectric holds the picker request instead of starting it; its intent must be a
        // GET_CONTENT request.
        val request = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Answers the request with RESULT_OK and the file's URI, as a picker would.
        shadowOf(compose.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        compose.waitForIdle()

        val photoUrl = users.document(uid).get().result.getString("photoUrl")!!
        // The stored photoUrl is a URI whose path holds the same bytes as the picked file.
        assertArrayEquals(byteArrayOf(1, 2, 3), File(Uri.parse(photoUrl).path!!).readBytes())
    }

    @Test
    fun logoutSignsOutAndReturnsToSignIn() {
        signedInUser("logout@example.com", "Kiran")
        val nav = compose.showApp(Screen.Profile.route)
        click("Logout")
        compose.waitForIdle()

        // Logout clears the Firebase user and lands on the sign-in route, which shows its welcome
        // text.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(Screen.Auth.route, nav.currentRoute())
        compose.onNodeWithText("Welcome Back").assertExists()
    }

    @Test
    fun menuEntriesOpenTheirRoutes() {
        signedInUser("menu@example.com", "Dev")
        // Pairs each menu label with the route it must open.
        val entries = listOf(
            "My Orders" to "orders", "My Addresses" to "addresses", "My Favorites" to "favorites",
            "Refer & Earn" to "referral", "Privacy Policy" to "privacy_policy",
            "Terms & Conditions" to "terms_and_conditions", "Privacy Settings" to "consent_management",
            "App Settings" to "app_settings", "About Us" to "about_us", "Help & Support" to "support"
        )
        // Assigned inside setContent, so it is only read after waitForIdle has composed the
        // content.
        lateinit var nav: NavHostController
        // The profile route as the graph builds it; the other screens' routes are empty here.
        compose.activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = Screen.Profile.route) {
                composable(Screen.Profile.route) { ProfileRouteContent(nav, NavigationActions(nav)) }
                (entries.map { it.second } + "edit_profile").forEach { composable(it) {} }
            }
        }
        compose.waitForIdle()
        entries.forEach { (label, expected) ->
            click(label)
            // The label is the assertion message, naming the entry that opened the wrong route.
            assertEquals(label, expected, nav.currentRoute())
            // Pops back to the profile screen before the next label is clicked.
            compose.runOnIdle { nav.popBackStack() }
        }
        compose.onNodeWithContentDescription("Edit Profile").performClick()
        assertEquals("edit_profile", nav.currentRoute())
    }

    @Test
    fun addressesAreAddedEditedAndDeleted() {
        val uid = signedInUser("address@example.com", "Ravi")
        val nav = compose.showApp(Screen.Addresses.route)
        compose.onNodeWithText("No saved addresses yet").assertExists()

        // The street names the address on the edit route: a "#" in it reaches the form whole.
        addAddress("#12, MG Road", "Bengaluru", "Karnataka", "560001")
        assertEquals(Screen.Addresses.route, nav.currentRoute())
        compose.onNodeWithText("#12, MG Road").assertExists()
        compose.onNodeWithText("Bengaluru, Karnataka - 560001").assertExists()

        compose.onNodeWithContentDescription("Edit").performClick()
        // The form opens prefilled with the stored street.
        field("Street Address*").assertTextContains("#12, MG Road")
        field("City*").performTextReplacement("Mysuru")
        click("Save Address")
        compose.onNodeWithText("Mysuru, Karnataka - 560001").assertExists()
        // The dotted path reads city from the nested address map in the users document.
        assertEquals("Mysuru", users.document(uid).get().result.getString("address.city"))

        compose.onNodeWithContentDescription("Delete").performClick()
        compose.onNodeWithText("No saved addresses yet").assertExists()
        // After deletion, the street is stored as an empty string.
        assertEquals("", users.document(uid).get().result.getString("address.street"))
    }

    @Test
    fun addressFormNeedsTheMarkedFieldsAndOneAddressIsKept() {
        signedInUser("rules@example.com", "Lata")
        compose.showApp(Screen.Addresses.route)
        addAddress("12 MG Road", "Bengaluru", "Karnataka", "560001")

        click("Add New Address")
        field("Street Address*").performTextInput("7 Park Street")
        field("City*").performTextInput("Kolkata")
        field("State*").performTextInput("West Bengal")
        // Save stays disabled until all four required fields have text; the PIN code is the last
        // one filled.
        compose.onNodeWithText("Save Address").assertIsNotEnabled()
        field("PIN Code*").performTextInput("700016")
        compose.onNodeWithText("Save Address").assertIsEnabled()
        click("Save Address")

        // One address is stored per user: the new one takes the old one's place.
        compose.onNodeWithText("7 Park Street").assertExists()
        compose.onNodeWithText("12 MG Road").assertDoesNotExist()
    }

    @Test
    fun favoritesAreShownRemovedOpenedAndAddedToCart() {
        val uid = signedInUser("fav@example.com", "Nila")
        val products = FirebaseFirestore.getInstance().collection("products")
        // Waits up to 10 seconds for the products collection to hold ten documents, so the
        // favourites can resolve to products.
        compose.waitUntil(10_000) { products.get().result.size() == 10 }
        runBlocking {
            // Adds two favourites for the signed-in user before the screen is composed.
            FirebaseUserRepository().addToFavorites("p1")
            FirebaseUserRepository().addToFavorites("p2")
        }
        lateinit var nav: NavHostController
        // The favourites route as the graph builds it; product detail is an empty route here.
        compose.activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = Screen.Favorites.route) {
                // FavoritesRoute(nav) returns the destination's content lambda, which is called
                // here with the composable scope and the back stack entry.
                composable(Screen.Favorites.route) { FavoritesRoute(nav)(this, it) }
                composable(Screen.ProductDetail.route) {}
            }
        }
        compose.waitForIdle()
        compose.onNodeWithText("iPhone 14 Pro").assertExists()

        // The first remove button belongs to the first listed favourite, whose title then
        // disappears.
        compose.onAllNodesWithContentDescription("Remove from favorites")[0].performClick()
        compose.onNodeWithText("iPhone 14 Pro").assertDoesNotExist()
        // The stored favourites array keeps only p2.
        assertEquals(listOf("p2"), users.document(uid).get().result.get("favorites"))

        compose.onNodeWithContentDescription("Add to Cart").performClick()
        compose.waitForIdle()
        // Reads the current cart state of the activity-scoped CartViewModel to see what the button
        // added.
        val cart = ViewModelProvider(compose.activity)[CartViewModel::class.java].uiState.value.cart
        assertEquals(listOf("p2"), cart.items.map { it.id })

        click("Samsung Galaxy S23 Ultra")
        // Clicking the product title navigates with p2 as the productId argument.
        assertEquals("p2", nav.currentBackStackEntry?.arguments?.getString("productId"))
    }

    /**
     * Opens the form, fills the four required fields, saves, and waits for the list to recompose.
     */
    private fun addAddress(street: String, city: String, state: String, pinCode: String) {
        click("Add New Address")
        field("Street Address*").performTextInput(street)
        field("City*").performTextInput(city)
        field("State*").performTextInput(state)
        field("PIN Code*").performTextInput(pinCode)
        click("Save Address")
        compose.waitForIdle()
    }
}
