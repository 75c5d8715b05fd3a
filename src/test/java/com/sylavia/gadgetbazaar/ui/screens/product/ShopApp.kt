/*
 * Helpers shared by the product tests. signedInShopper prepares the store and a signed-in user
 * with a stored profile, so rules can call it before the activity starts. Two extensions on the
 * MainActivity compose rule click a node found by its text, scrolled into view first, or by its
 * content description, scrolled only when asked.
 */
package com.sylavia.gadgetbazaar.ui.screens.product

import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.MainActivity
import com.sylavia.gadgetbazaar.data.model.User
import com.sylavia.gadgetbazaar.resetStore
import com.sylavia.gadgetbazaar.signUp
import com.sylavia.gadgetbazaar.util.SampleDataGenerator
import kotlinx.coroutines.runBlocking

/** An empty store with the sample products and a new signed-in shopper with a profile; returns the uid. */
fun signedInShopper(): String {
    resetStore()
    val uid = signUp("shopper-${System.nanoTime()}@example.com")
    FirebaseFirestore.getInstance().collection("users").document(uid).set(User(id = uid, name = "Meera"))
    runBlocking { SampleDataGenerator.addSampleProductsIfNeeded() }
    return uid
}

fun AndroidComposeTestRule<*, MainActivity>.click(text: String) = onNodeWithText(text).performScrollTo().performClick()

/**
 * apply returns the same node, so performClick acts on it whether or not it was scrolled.
 */
fun AndroidComposeTestRule<*, MainActivity>.clickIcon(description: String, scroll: Boolean = false) =
    onNodeWithContentDescription(description).apply { if (scroll) performScrollTo() }.performClick()
