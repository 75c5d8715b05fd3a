/*
 * Robolectric UI tests for the settings, consent, policy, about, support, help-centre, feedback
 * and web view screens. Each test starts MainActivity on a route through showApp and keeps the
 * returned NavHostController in nav. It then moves on with go or by clicking, and checks the
 * current route, the rendered text, the latest toast, a stored feedback document or a WebView's
 * loaded URL. The click and back helpers wait for idle after each action, so route checks see
 * settled navigation. idleMainLooper advances the paused main looper for timed work.
 */
package com.sylavia.gadgetbazaar.ui.screens.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.MainActivity
import com.sylavia.gadgetbazaar.currentRoute
import com.sylavia.gadgetbazaar.go
import com.sylavia.gadgetbazaar.showApp
import com.sylavia.gadgetbazaar.storeSetUp
import com.sylavia.gadgetbazaar.signUp
import com.sylavia.gadgetbazaar.ui.navigation.Screen
import java.net.URLEncoder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Settings, consent, policies, about us, support, help centre, feedback and the web view, driven
 * through MainActivity's AppNavigation on a NavController the test holds (the profile, product and
 * home screens that lead here are other screens' jobs).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsAndSupportTest {
    /**
     * Order 0 makes this rule wrap the compose rule, so its set-up runs before MainActivity
     * starts.
     */
    @get:Rule(order = 0)
    val emptyStore = storeSetUp()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    /**
     * Set at the start of each test from showApp; the route checks and go read it.
     */
    private lateinit var nav: NavHostController

    private fun click(text: String) = app.onNodeWithText(text).performScrollTo().performClick().also { app.waitForIdle() }

    private fun back() = app.onNodeWithContentDescription("Back").performClick().also { app.waitForIdle() }

    /**
     * Advances Robolectric's main looper clock by ms, running the posts that fall due in that
     * time, then waits for Compose to settle.
     */
    private fun idleMainLooper(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        app.waitForIdle()
    }

    @Test
    fun appSettingsLeadsToSupport() {
        nav = app.showApp(Screen.AppSettings.route)
        app.onNodeWithText("App Settings").assertExists()
        // Support is reached both from the icon and, after going back, from the Help & Support
        // entry.
        app.onNodeWithContentDescription("Navigate to Support").performClick()
        app.waitForIdle()
        assertEquals(Screen.Support.route, nav.currentRoute())
        back()
        app.onNodeWithText("Help & Support").performClick()
        app.waitForIdle()
        assertEquals(Screen.Support.route, nav.currentRoute())
    }

    @Test
    fun consentChoicesAreKeptAfterReopening() {
        nav = app.showApp(Screen.AppSettings.route)
        app.go(nav, Screen.ConsentManagement.route)
        app.onNodeWithText("Privacy Settings").assertExists()
        // The first three toggleable nodes, in on-screen order, start on, on, off and are each
        // flipped.
        val switches = app.onAllNodes(isToggleable())
        switches[0].assertIsOn().performClick()
        switches[1].assertIsOn().performClick()
        switches[2].assertIsOff().performClick()
        back()
        assertEquals(Screen.AppSettings.route, nav.currentRoute())

        // Reopening the screen shows the flipped values, so the choices outlive the screen.
        app.go(nav, Screen.ConsentManagement.route)
        app.onAllNodes(isToggleable()).apply {
            this[0].assertIsOff()
            this[1].assertIsOff()
            this[2].assertIsOn()
        }
    }

    @Test
    fun dataExportAndDeletionAreRequested() {
        nav = app.showApp(Screen.ConsentManagement.route)
        click("Request Data Export")
        // Deletion is disabled while the export request is in progress.
        app.onNodeWithText("Request Data Deletion").assertIsNotEnabled()
        // Advancing 1,500 ms lets the export request finish and its toast appear before the text
        // is checked.
        idleMainLooper(1_500)
        assertEquals("Data export request submitted. You will receive your data within 30 days.", ShadowToast.getTextOfLatestToast())
        app.onNodeWithText("Request Data Deletion").assertIsEnabled()
        click("Request Data Deletion")
        idleMainLooper(1_500)
        assertEquals("Data deletion request submitted. Your data will be deleted within 30 days.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun supportOpensEachPolicyAndTheTerms() {
        nav = app.showApp(Screen.Support.route)
        // Pairs each support entry with text that its page shows.
        listOf(
            "Privacy Policy" to "Gadget Bazaar Privacy Policy",
            "Terms & Conditions" to "Terms and Conditions",
            "Shipping Policy" to "Shipping and Payment Policy",
            "Return & Refund Policy" to "Return and Refund Policy",
        ).forEach { (item, shown) ->
            click(item)
            // All matching nodes are fetched because the text may appear more than once; the entry
            // name is the failure message.
            assertTrue(item, app.onAllNodesWithText(shown).fetchSemanticsNodes().isNotEmpty())
            back()
            assertEquals(Screen.Support.route, nav.currentRoute())
        }
        // The terms give the day they were last revised, not today.
        click("Terms & Conditions")
        app.onNodeWithText("Last updated: March 08, 2024").assertExists()
    }

    @Test
    fun aboutUsShowsTheShop() {
        nav = app.showApp(Screen.AppSettings.route)
        app.go(nav, Screen.AboutUs.route)
        app.onNodeWithText("Gadget Bazaar").assertExists()
        app.onNodeWithText("Who We Are").assertExists()
        back()
        assertEquals(Screen.AppSettings.route, nav.currentRoute())
    }

    @Test
    fun helpCenterListsItsFaqAndLeadsToFeedback() {
        nav = app.showApp(Screen.Support.route)
        click("Help Center")
        app.onNodeWithText("Orders & Delivery").assertExists()
        // onNode requires a single match, so the FAQ list is the only node offering
        // scroll-to-node, and its lazy items are reached by scrolling in order.
        val faq = app.onNode(hasScrollToNodeAction())
        faq.performScrollToNode(hasText("We currently accept Cash on Delivery only."))
        faq.performScrollToNode(hasText("Account & Referrals"))
        faq.performScrollToNode(hasText("Send Feedback"))
        app.onNodeWithText("Send Feedback").performClick()
        app.waitForIdle()
        assertEquals(Screen.Feedback.route, nav.currentRoute())
    }

    @Test
    fun feedbackIsStoredWithItsFields() {
        // Signs up first, so the feedback is stored with this uid and email.
        val uid = signUp("feedback@example.com")
        nav = app.showApp(Screen.Support.route)
        click("Send Feedback")
        app.onNode(hasText("Subject") and hasSetTextAction()).performTextInput("Checkout")
        app.onNode(hasText("Message") and hasSetTextAction()).performTextInput("Paying on delivery was easy.")
        // Clicking the fourth star sets a rating of 4.
        app.onNodeWithContentDescription("Star 4 of 5").performClick()
        click("Submit")

        val feedback = FirebaseFirestore.getInstance().collection("feedback")
        // Waits up to 5 seconds for the feedback collection to hold one document.
        app.waitUntil(5_000) { feedback.get().result.size() == 1 }
        app.onNodeWithText("Thank you! Your feedback has been sent.").assertExists()
        val stored = feedback.get().result.documents.single()
        assertEquals("Checkout", stored.getString("subject"))
        assertEquals("Paying on delivery was easy.", stored.getString("message"))
        // The rating is stored as a whole number, so it reads back as Long.
        assertEquals(4L, stored.getLong("rating"))
        assertEquals(uid, stored.getString("userId"))
        assertEquals("feedback@example.com", stored.getString("userEmail"))
        assertEquals("Pending", stored.getString("status"))
        // The only check on deviceInfo is that it mentions Android.
        assertTrue(stored.getString("deviceInfo")!!.contains("Android"))
    }

    @Test
    fun webViewRouteLoadsItsUrl() {
        val url = "https://shop.example/offers/summer?ref=banner"
        nav = app.showApp(Screen.AppSettings.route)
        // The URL is encoded so its slashes and query stay in one route segment.
        app.go(nav, "webview/" + URLEncoder.encode(url, "UTF-8"))
        // The WebView found in the activity's view tree last loaded the decoded URL.
        assertEquals(url, shadowOf(findWebView(app.activity.window.decorView)).lastLoadedUrl)
        back()
        assertEquals(Screen.AppSettings.route, nav.currentRoute())
    }

    /**
     * Searches the view tree depth-first and returns the first WebView in child order, or null
     * when there is none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
