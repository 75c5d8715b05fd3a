package com.sylavia.gadgetbazaar

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as Android does (GadgetBazaarApp, then MainActivity from the manifest) and prints
 * what each screen shows, from the splash to the screen it lands on. README's start command runs
 * this class.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule(order = 0)
    val emptyStore = storeSetUp()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    private fun shownTexts(): List<String> =
        app.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes()
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    private fun printScreen(name: String) = println("[$name] " + shownTexts().joinToString(" | "))

    @Test
    fun startShowsTheSplashSeedsTheStoreAndMovesOnToSignIn() {
        app.mainClock.autoAdvance = false
        app.mainClock.advanceTimeByFrame()
        app.onNodeWithText("Gadget Bazaar").assertIsDisplayed()
        printScreen("splash")

        val products = FirebaseFirestore.getInstance().collection("products")
        app.waitUntil(10_000) { products.get().result.size() == 10 }
        assertEquals("iPhone 14 Pro", products.document("p1").get().result.getString("name"))

        // Nobody is signed in, so the splash moves on to sign-in.
        app.mainClock.advanceTimeBy(3_000)
        app.waitForIdle()
        printScreen("landed")
        assertTrue(shownTexts().containsAll(listOf("Welcome Back", "Login", "Continue as Guest")))
    }
}
