package com.sylavia.gadgetbazaar.ui.navigation

/**
 * Callback that accepts a seller id and does nothing.
 */
internal object SellerIdNoOp : (String) -> Unit {
  override fun invoke(sellerId: String) = Unit
}
