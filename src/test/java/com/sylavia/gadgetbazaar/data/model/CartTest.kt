/*
 * Checks that each Cart operation returns a cart with a recomputed total. It covers adding, which
 * merges lines by id, plus quantity changes, removal, clearing, and the map toMap writes for
 * storage.
 */
package com.sylavia.gadgetbazaar.data.model

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartTest {
    private val phone = CartItem(id = "p1", productName = "Phone", price = 250.0, quantity = 2)
    /**
     * cable takes the default quantity, which the totals below count as 1.
     */
    private val cable = CartItem(id = "p2", productName = "Cable", price = 100.0)

    @Test
    fun addingSumsQuantitiesOfOneIdAndTotalsEveryLine() {
        val cart = Cart(userId = "u1").addItem(phone).addItem(cable).addItem(phone.copy(quantity = 3))
        // The two phone adds merge into one p1 line with 2 + 3 = 5, so the 1350 total is 5 × 250 +
        // 1 × 100.
        assertEquals(listOf("p1" to 5, "p2" to 1), cart.items.map { it.id to it.quantity })
        assertEquals(1350.0, cart.totalAmount, 0.0)
    }

    @Test
    fun quantityChangeRemoveAndClearRecomputeTheTotal() {
        var cart = Cart().addItem(phone).addItem(cable)
        cart = cart.updateQuantity("p2", 4)
        // 2 × 250 + 4 × 100 = 900.
        assertEquals(900.0, cart.totalAmount, 0.0)
        // An unknown id leaves the items and total as they were.
        cart = cart.updateQuantity("missing", 9)
        assertEquals(900.0, cart.totalAmount, 0.0)
        cart = cart.removeItem("p1")
        assertEquals(listOf("p2"), cart.items.map { it.id })
        // Once p1 is gone, only 4 × 100 = 400 remains.
        assertEquals(400.0, cart.totalAmount, 0.0)
        assertEquals(0.0, cart.clear().totalAmount, 0.0)
    }

    @Test
    fun toMapWritesTheStoredFields() {
        val map = Cart(userId = "u1").addItem(cable).toMap()
        assertEquals("u1", map["userId"])
        assertEquals(100.0, map["totalAmount"])
        // Each item map also carries the imageUrl and reviews defaults, "" and 0.
        assertEquals(listOf(mapOf("id" to "p2", "productName" to "Cable", "price" to 100.0, "quantity" to 1,
            "imageUrl" to "", "reviews" to 0)), map["items"])
    }
}
