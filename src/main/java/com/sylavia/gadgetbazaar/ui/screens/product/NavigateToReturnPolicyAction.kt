/*
 * Turns the policy callback into a no-argument handler fixed to RETURN_REFUND.
 */
package com.sylavia.gadgetbazaar.ui.screens.product

class NavigateToReturnPolicyAction(private val onNavigateToPolicy: (PolicyType) -> Unit) : () -> Unit {
    override fun invoke() {
        onNavigateToPolicy(PolicyType.RETURN_REFUND)
    }
}
