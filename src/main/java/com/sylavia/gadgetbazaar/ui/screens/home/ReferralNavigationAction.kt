/*
 * Zero-argument action that calls the referral navigation callback it holds.
 */
package com.sylavia.gadgetbazaar.ui.screens.home

internal class ReferralNavigationAction(
    private val onNavigateToReferral: () -> Unit,
) : Function0<Unit> {
    override fun invoke() = onNavigateToReferral()
}
