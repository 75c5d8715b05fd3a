/*
 * Drives the cart repository against the store under Robolectric. A signed-in user's cart is
 * written to the "carts" document named by the user id, with its total recomputed after each add,
 * quantity change and removal. A change written straight to that document flows back into
 * getCart(). A guest cart, made with no sign-up, is checked to stay out of the store. resetStore()
 * runs before each test so no cart carries over.
 */
package com.sylavia.gadgetbazaar.data.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.data.model.Cart
import com.sylavia.gadgetbazaar.data.model.CartItem
import com.sylavia.gadgetbazaar.resetStore
import com.sylavia.gadgetbazaar.signUp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirebaseCartRepositoryTest {
    /**
     * Collection handle used to read and write the stored cart documents directly, without going
     * through the repository.
     */
    private val carts = FirebaseFirestore.getInstance().collection("carts")

    @Before
    fun setUp() = resetStore()

    @Test
    fun signedInCartIsStoredWithItsTotalAndFollowsTheStoredDocument() = runBlocking {
        val uid = signUp("cart@example.com")
        val repository = FirebaseCartRepository()
        // The first item goes through the argument-list overload, the second through the CartItem
        // one.
        repository.addToCart("p1", "Phone", 250.0, "phone.png", 2, 10)
        repository.addToCart(CartItem(id = "p2", productName = "Cable", price = 100.0))
        repository.updateQuantity("p2", 3)
        repository.removeFromCart("p1")

        val stored = carts.document(uid).get().result
        // After p1 is removed only p2 is left, at 100.0 × 3 = 300.0.
        assertEquals(300.0, stored.getDouble("totalAmount")!!, 0.0)
        assertEquals(listOf("p2"), (stored.get("items") as List<*>).map { (it as Map<*, *>)["id"] })

        // A change made elsewhere, e.g. on another device, reaches the cart through its listener.
        carts.document(uid).set(Cart(uid).addItem(CartItem(id = "p9", productName = "Watch", price = 50.0, quantity = 2)).toMap())
        // The value is read right after the write, with no wait for the listener.
        val cart = repository.getCart().value
        assertEquals(listOf("p9" to 2), cart.items.map { it.id to it.quantity })
        // 50.0 × 2 = 100.0.
        assertEquals(100.0, cart.totalAmount, 0.0)

        repository.clearCart()
        // Clearing writes the emptied cart back, so the stored total drops to 0.0.
        assertEquals(0.0, carts.document(uid).get().result.getDouble("totalAmount")!!, 0.0)
    }

    @Test
    fun guestCartStaysInMemory() = runBlocking {
        val repository = FirebaseCartRepository()
        repository.addToCart(CartItem(id = "p1", productName = "Phone", price = 250.0, quantity = 2))
        // 250.0 × 2 = 500.0 is held in memory, while no document named "guest" is created.
        assertEquals(500.0, repository.getCart().value.totalAmount, 0.0)
        assertFalse(carts.document("guest").get().result.exists())
    }
}
