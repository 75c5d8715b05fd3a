/*
 * Robolectric UI tests for the referral screen. In the first test, one user's generated code is
 * checked, copied, shared and then applied by a second user, with wallet balances read from the
 * users collection. The second test applies a code after the session has ended. Accounts switch by
 * signing out, signing up again and reopening the referral route.
 */
package com.sylavia.gadgetbazaar.ui.screens.referral

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.MainActivity
import com.sylavia.gadgetbazaar.showApp
import com.sylavia.gadgetbazaar.storeSetUp
import com.sylavia.gadgetbazaar.ui.navigation.Screen
import com.sylavia.gadgetbazaar.ui.screens.profile.signedInUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReferralScreenTest {
    @get:Rule(order = 0)
    val emptyStore = storeSetUp()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()
    private val users = FirebaseFirestore.getInstance().collection("users")

    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    /**
     * Reads walletBalance from the users document; !! fails the test if the field is absent.
     */
    private fun wallet(uid: String) = users.document(uid).get().result.getDouble("walletBalance")!!

    @Test
    fun codeIsGeneratedSharedAndAppliedOnceByAFriend() {
        // This user is signed up with no referral code; opening the screen leaves one stored in
        // the users document.
        val referrer = signedInUser("code.owner@example.com", "Asha")
        compose.showApp(Screen.Referral.route)
        val code = users.document(referrer).get().result.getString("referralCode")!!
        // The code is GB- followed by six capital letters or digits, and the code itself is the
        // failure message.
        assertTrue(code, code.matches(Regex("GB-[A-Z0-9]{6}")))
        compose.onNodeWithText(code).assertExists()

        click("Copy Link")
        compose.waitForIdle()
        val clipboard = compose.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val link = clipboard.primaryClip!!.getItemAt(0).text.toString()
        // The copied link carries "code=<code>" percent-encoded, so "=" appears as %3D.
        assertTrue(link, link.contains("code%3D$code"))
        click("Share")
        compose.waitForIdle()
        val chooser = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text ends with the same link that was copied.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link))

        FirebaseAuth.getInstance().signOut()
        val friend = signedInUser("code.user@example.com", "Ravi")
        compose.showApp(Screen.Referral.route)
        compose.onNode(hasText("Enter Referral Code") and hasSetTextAction()).performTextInput(code)
        click("Apply")
        compose.onNodeWithText("Rewards earned: ₹50.00").assertExists()
        // Applying the code credits 50.0 to the referrer's wallet.
        assertEquals(50.0, wallet(referrer), 0.0)

        // A user is referred only once.
        click("Apply")
        compose.onNodeWithText("Invalid referral code").assertExists()
        // The second Apply changes neither wallet: both stay at 50.0.
        assertEquals(listOf(50.0, 50.0), listOf(wallet(referrer), wallet(friend)))
    }

    @Test
    fun applyingAfterTheSessionEndedSaysSoInsteadOfSpinning() {
        signedInUser("ended.session@example.com", "Mira")
        compose.showApp(Screen.Referral.route)
        // Signing out after the screen is shown leaves it open with no current user.
        FirebaseAuth.getInstance().signOut()
        compose.onNode(hasText("Enter Referral Code") and hasSetTextAction()).performTextInput("GB-AAAAAA")
        click("Apply")
        compose.onNodeWithText("User not logged in").assertExists()
        // The Apply button is back instead of a progress state.
        compose.onNodeWithText("Apply").assertExists()
    }
}
