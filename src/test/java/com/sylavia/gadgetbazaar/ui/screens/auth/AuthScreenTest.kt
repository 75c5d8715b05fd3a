/*
 * Drives AuthScreen on its own under Robolectric. Each test builds a fresh AuthViewModel over
 * FirebaseUserRepository and counts onAuthSuccess calls in successes. The tests cover email
 * sign-in with a wrong and then the right password, email sign-up with a referral code, phone
 * sign-in with a code read from the log, and guest entry. Each then checks the counter and what
 * was written to Firestore. resetStore runs before every test, so each test creates the users and
 * documents it needs itself.
 */
package com.sylavia.gadgetbazaar.ui.screens.auth

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.data.model.User
import com.sylavia.gadgetbazaar.data.repository.FirebaseUserRepository
import com.sylavia.gadgetbazaar.resetStore
import com.sylavia.gadgetbazaar.signUp
import com.sylavia.gadgetbazaar.ui.viewmodel.AuthViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AuthScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val firestore get() = FirebaseFirestore.getInstance()
    /**
     * Counts onAuthSuccess calls. JUnit creates a new test instance per method, so every test
     * starts this at 0, which the assertions rely on.
     */
    private var successes = 0

    @Before
    fun setUp() = resetStore()

    /**
     * mode goes straight to AuthScreen; these tests pass "login" or "signup". The navigation
     * callbacks do nothing, so successes is the only record of the outcome.
     */
    private fun showAuth(mode: String) {
        val viewModel = AuthViewModel(FirebaseUserRepository())
        compose.setContent {
            AuthScreen(mode, onAuthSuccess = { successes++ }, onNavigateToHome = {}, onNavigateBack = {}, viewModel = viewModel)
        }
    }

    /**
     * Matches only an editable node carrying the label, so a heading or button with the same words
     * is not picked.
     */
    private fun field(label: String) = compose.onNode(hasText(label) and hasSetTextAction())

    /**
     * Scrolls the node into view before tapping, because the form can extend past the visible
     * area.
     */
    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    /**
     * Reads the current user's profile document. The !! throws if nobody is signed in, and the
     * Task's result is read directly, so callers use it only after waitForIdle.
     */
    private fun profile() = firestore.collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid).get().result

    @Test
    fun emailSignInNeedsTheRightPassword() {
        signUp("signin@example.com")
        // Signs out so the login form is used by a signed-out user.
        FirebaseAuth.getInstance().signOut()
        showAuth("login")
        field("Email").performTextInput("signin@example.com")
        field("Password").performTextInput("wrong")
        click("Login")
        compose.onNodeWithText("Sign in failed: The email address or password is incorrect.").assertExists()
        // A failed sign-in must leave onAuthSuccess uncalled.
        assertEquals(0, successes)

        // Replaces the field's text instead of adding to it; typing again would leave "wrong" in
        // front of the new password.
        field("Password").performTextReplacement("secret123")
        click("Login")
        compose.waitForIdle()
        assertEquals(1, successes)
    }

    @Test
    fun emailSignUpSavesTheProfileAndAppliesTheReferralCode() {
        val referrer = signUp("signup-referrer@example.com")
        firestore.collection("users").document(referrer).set(User(id = referrer, name = "Asha"))
        // The referrer's own code, typed by the new user below, so the new profile's referredBy
        // should point back at referrer.
        val code = runBlocking { FirebaseUserRepository().generateReferralCode(referrer) }
        FirebaseAuth.getInstance().signOut()
        showAuth("signup")
        field("Name").performTextInput("Ravi")
        field("Email").performTextInput("signup@example.com")
        field("Password").performTextInput("secret123")
        field("Referral Code (optional)").performTextInput(code)
        click("Sign Up")
        compose.waitForIdle()

        assertEquals(1, successes)
        val profile = profile()
        assertEquals(listOf("Ravi", "signup@example.com", referrer), listOf("name", "email", "referredBy").map(profile::getString))
        // The new user's walletBalance must be exactly 50.0, since the delta is 0.
        assertEquals(50.0, profile.getDouble("walletBalance")!!, 0.0)
    }

    @Test
    fun phoneSignInVerifiesTheLoggedCode() {
        showAuth("login")
        click("Phone")
        field("Phone Number").performTextInput("+919876543210")
        click("Send OTP")
        // The code is the text after the last ": " in the newest log entry tagged FirebaseAuth.
        val code = ShadowLog.getLogsForTag("FirebaseAuth").last().msg.substringAfterLast(": ")
        field("Enter OTP").performTextInput(code)
        click("Verify")
        compose.waitForIdle()

        assertEquals(1, successes)
        assertEquals("+919876543210", profile().getString("phone"))
    }

    @Test
    fun continueAsGuestMovesOnAndRecordsTheGuest() {
        showAuth("login")
        click("Continue as Guest")
        compose.waitForIdle()

        assertEquals(1, successes)
        // One guest tap must create exactly one document in guests.
        assertEquals(1, firestore.collection("guests").get().result.size())
    }
}
