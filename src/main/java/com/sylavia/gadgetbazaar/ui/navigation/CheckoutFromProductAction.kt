/*
 * Turns a product callback into checkout navigation, passing only the product's id to
 * NavigationActions.navigateToCheckout.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import com.sylavia.gadgetbazaar.data.model.Product

internal class CheckoutFromProductAction(private val actions: NavigationActions) :
    (Product) -> Unit {
  override fun invoke(product: Product) = actions.navigateToCheckout(product.id)
}
