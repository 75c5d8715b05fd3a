/*
 * Sends only the id to checkout navigation; the quantity argument is not passed on.
 */
package com.sylavia.gadgetbazaar.ui.navigation

internal class CheckoutIdAction(private val actions: NavigationActions) : (String, Int) -> Unit {
  override fun invoke(id: String, quantity: Int) = actions.navigateToCheckout(id)
}
