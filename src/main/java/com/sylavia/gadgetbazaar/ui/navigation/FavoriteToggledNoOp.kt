/*
 * A shared callback that takes a product id and does nothing.
 */
package com.sylavia.gadgetbazaar.ui.navigation

internal object FavoriteToggledNoOp : (String) -> Unit {
  override fun invoke(productId: String) = Unit
}
