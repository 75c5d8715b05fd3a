/*
 * Maps a PolicyType to the matching policy route and pushes that route on the NavController.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavController
import com.sylavia.gadgetbazaar.ui.screens.product.PolicyType

internal class PolicyTypeNavigation(private val navController: NavController) : (PolicyType) -> Unit {
  override fun invoke(policyType: PolicyType) {
    // Only RETURN_REFUND and SHIPPING open a screen. Any other PolicyType reaches the empty else
    // branch and does nothing.
    when (policyType) {
      PolicyType.RETURN_REFUND -> navController.navigate(Screen.ReturnRefundPolicy.route)
      PolicyType.SHIPPING -> navController.navigate(Screen.ShippingPolicy.route)
      else -> {}
    }
  }
}
