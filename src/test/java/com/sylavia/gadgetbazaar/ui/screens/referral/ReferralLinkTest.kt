/*
 * Launches MainActivity with a referral link, either as the starting intent or as a new intent to
 * a running activity. It checks that the referral screen opens and that PrefManager holds no
 * pending referral code afterwards. The empty compose rule attaches to whatever activity
 * ActivityScenario launches.
 */
package com.sylavia.gadgetbazaar.ui.screens.referral

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.auth.FirebaseAuth
import com.sylavia.gadgetbazaar.MainActivity
import com.sylavia.gadgetbazaar.storeSetUp
import com.sylavia.gadgetbazaar.ui.screens.profile.signedInUser
import com.sylavia.gadgetbazaar.util.PrefManager
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A referral link (MainActivity.handleDeepLink, then AppNavigation) reaches the referral screen. */
@RunWith(RobolectricTestRunner::class)
class ReferralLinkTest {
    @get:Rule(order = 0)
    val emptyStore = storeSetUp()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Builds an ACTION_VIEW intent that carries the code as a query parameter and is aimed
     * explicitly at MainActivity.
     */
    private fun link(code: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/referral?code=$code"))
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)

    @Test
    fun linkAtColdStartOpensTheReferralScreenWithTheCodeApplied() {
        // The referrer is created and then signed out, so the friend is the signed-in user when
        // the link arrives.
        signedInUser("cold-referrer@example.com", "Asha", referralCode = "GB-COLD01")
        FirebaseAuth.getInstance().signOut()
        signedInUser("cold-friend@example.com", "Ravi")
        ActivityScenario.launch<MainActivity>(link("GB-COLD01")).use {
            compose.onNodeWithText("Refer & Earn").assertExists()
            // The code was applied on start: the screen shows the ₹50.00 reward.
            compose.onNodeWithText("Rewards earned: ₹50.00").assertExists()
            assertNull(PrefManager.INSTANCE.pendingReferralCode)
        }
    }

    @Test
    fun linkToTheRunningAppOpensTheReferralScreen() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // The running app has moved on from the splash to sign-in.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Welcome Back").fetchSemanticsNodes().isNotEmpty() }
            // Delivers the link through onNewIntent, as the system does for an activity that is
            // already running.
            scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, link("GB-WARM01")) }
            compose.onNodeWithText("Refer & Earn").assertExists()
            assertNull(PrefManager.INSTANCE.pendingReferralCode)
        }
    }
}
