/*
 * Callable click handler that requests navigation to the shipping policy.
 */
package com.sylavia.gadgetbazaar.ui.screens.product

class OpenShippingPolicy(
    private val onNavigate: (PolicyType) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigate(PolicyType.SHIPPING)
    }
}
