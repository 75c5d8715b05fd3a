/*
 * Sends a related product's id to the same product-detail navigation used elsewhere.
 */
package com.sylavia.gadgetbazaar.ui.navigation

internal class RelatedProductAction(private val actions: NavigationActions) : (String) -> Unit {
  override fun invoke(relatedProductId: String) = actions.navigateToProductDetail(relatedProductId)
}
