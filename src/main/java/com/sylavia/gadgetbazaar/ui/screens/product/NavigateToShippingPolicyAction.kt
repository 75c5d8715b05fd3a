/*
 * Binds the policy callback into a no-argument handler that always passes SHIPPING.
 */
package com.sylavia.gadgetbazaar.ui.screens.product

class NavigateToShippingPolicyAction(private val onNavigateToPolicy: (PolicyType) -> Unit) : () -> Unit {
    override fun invoke() {
        onNavigateToPolicy(PolicyType.SHIPPING)
    }
}
