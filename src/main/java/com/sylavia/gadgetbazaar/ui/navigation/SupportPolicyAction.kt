/*
 * Maps a policy key string to one of four policy routes and pushes that route on the
 * NavController.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavController

class SupportPolicyAction(private val navController: NavController) : (String) -> Unit {
  override fun invoke(policyType: String) {
    // Matching is exact and case-sensitive. For example, "Privacy" or any key not listed matches
    // no branch, so nothing is pushed.
    when (policyType) {
      "privacy" -> navController.navigate(Screen.PrivacyPolicy.route)
      "terms" -> navController.navigate(Screen.TermsAndConditions.route)
      "shipping" -> navController.navigate(Screen.ShippingPolicy.route)
      "return_refund" -> navController.navigate(Screen.ReturnRefundPolicy.route)
    }
  }
}
