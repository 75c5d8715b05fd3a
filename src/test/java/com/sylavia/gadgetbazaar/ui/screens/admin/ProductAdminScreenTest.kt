/*
 * Drives the admin product screen through a product's whole life. A product is added with a main
 * and an extra image, its price and main image are edited, and it is deleted. The default warranty
 * policy is then applied to an older product. Image picking is answered through Robolectric's
 * shadow activity with small files in the cache directory, and every check reads the stored
 * documents or files directly. Admin access is granted in setUp from a stored passcode and reset
 * afterwards.
 */
package com.sylavia.gadgetbazaar.ui.screens.admin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.MainActivity
import com.sylavia.gadgetbazaar.resetStore
import com.sylavia.gadgetbazaar.showApp
import com.sylavia.gadgetbazaar.ui.navigation.Screen
import com.sylavia.gadgetbazaar.util.AdminGuard
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductAdminScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * A getter, so each use asks the current store instance for the collection.
     */
    private val products get() = FirebaseFirestore.getInstance().collection("products")

    @Before
    fun setUp() {
        resetStore()
        FirebaseFirestore.getInstance().collection("settings").document("app_settings").set(mapOf("adminPasscode" to "4321"))
        compose.waitForIdle()
        // Grants admin access for the test, and fails here if the stored passcode is not picked
        // up.
        assertTrue(AdminGuard.verifyPasscode("4321"))
    }

    @After
    fun tearDown() = AdminGuard.resetAdminStatus()

    /**
     * Matches the input with this label rather than a button or text with the same words, and
     * scrolls it into view.
     */
    private fun field(label: String) = compose.onNode(hasText(label) and hasSetTextAction()).performScrollTo()

    /**
     * Requiring a click action keeps this from matching plain text with the same words.
     */
    private fun button(text: String) = compose.onNode(hasText(text) and hasClickAction()).performClick()

    /** Answers the image picker that the button opens with a picture file. */
    private fun pickImage(button: String, name: String) {
        compose.onNode(hasText(button) and hasClickAction()).performScrollTo().performClick()
        // Three arbitrary bytes are enough; only the file's existence and URI are checked.
        val file = File(compose.activity.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Takes the intent the screen started for a result, so the reply goes to the picker that
        // the click opened.
        val picker = shadowOf(compose.activity).peekNextStartedActivityForResult().intent
        shadowOf(compose.activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        compose.waitForIdle()
    }

    private fun settle() {
        // Advances the main looper by a second so posted work runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        compose.waitForIdle()
    }

    /**
     * The added product is found by name, as its id is generated.
     */
    private fun testPhone() = products.whereEqualTo("name", "Test Phone").get().result.documents

    @Test
    fun productAdminAddsEditsDeletesAndSetsTheDefaultPolicy() {
        compose.showApp("admin", over = Screen.Orders.route)

        compose.onNodeWithContentDescription("Add Product").performClick()
        field("Product Name").performTextInput("Test Phone")
        // Replaces the field's existing text rather than appending to it.
        field("Price").performTextReplacement("999")
        pickImage("Select Main Image", "one.jpg")
        // The button's label shows no extra images yet.
        pickImage("Add Images (0)", "extra.jpg")
        button("Add Product")
        settle()
        // single() fails if the save produced anything but one document.
        val added = testPhone().single()
        val firstImage = added.getString("imageUrl")!!
        // The stored main image URL points to a file that exists.
        assertTrue(File(Uri.parse(firstImage).path!!).exists())
        compose.onNodeWithText("Test Phone").assertExists()

        // Editing the price and the main image changes that one product and keeps its other images.
        compose.onNodeWithContentDescription("Edit").performClick()
        field("Price").performTextReplacement("899")
        pickImage("Select Main Image", "two.jpg")
        button("Update Product")
        settle()
        val edited = testPhone().single()
        // The edit updates the same document instead of adding one.
        assertEquals(added.id, edited.id)
        assertEquals(899.0, edited.getDouble("price")!!, 0.0)
        val newImage = edited.getString("imageUrl")!!
        assertNotEquals(firstImage, newImage)
        assertEquals(added.get("additionalImages"), edited.get("additionalImages"))
        // The extra image picked at creation is kept as the one entry.
        assertEquals(1, (edited.get("additionalImages") as List<*>).size)

        compose.onNodeWithContentDescription("Delete").performClick()
        settle()
        assertTrue(testPhone().isEmpty())
        // Deleting the product also removes its main image file.
        assertFalse(File(Uri.parse(newImage).path!!).exists())

        // A product stored with a warranty of "None", outside the screen.
        products.document("old").set(mapOf("name" to "Old Radio", "price" to 10.0, "warranty" to "None"))
        compose.onNodeWithContentDescription("Update Policies").performClick()
        settle()
        // Update Policies replaces that warranty with the default one.
        assertEquals("1 Year Manufacturer Warranty", products.document("old").get().result.getString("warranty"))
    }
}
