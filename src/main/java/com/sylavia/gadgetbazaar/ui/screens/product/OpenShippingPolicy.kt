package com.sylavia.gadgetbazaar.ui.screens.product

import kotlin.jvm.internal.Lambda

class OpenShippingPolicy(
    private val onNavigate: (PolicyType) -> Unit,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Always sends SHIPPING, whatever page the caller is on.
        onNavigate(PolicyType.SHIPPING)
    }
}
