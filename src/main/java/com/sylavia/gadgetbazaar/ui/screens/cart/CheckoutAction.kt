/*
 * Starts checkout with an id made of "cart-" plus the current epoch milliseconds.
 */
package com.sylavia.gadgetbazaar.ui.screens.cart

internal class CheckoutAction(
    private val onCheckoutClick: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val cartId = "cart-${System.currentTimeMillis()}"
        onCheckoutClick(cartId)
    }
}
