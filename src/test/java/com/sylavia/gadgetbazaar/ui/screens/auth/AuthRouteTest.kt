package com.sylavia.gadgetbazaar.ui.screens.auth

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.sylavia.gadgetbazaar.MainActivity
import com.sylavia.gadgetbazaar.resetStore
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthRouteTest {
    @get:Rule(order = 0)
    val signedOut = object : ExternalResource() {
        override fun before() = resetStore()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startMovesOnToLoginWhenNobodyIsSignedIn() {
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText("Login") and hasClickAction()).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
