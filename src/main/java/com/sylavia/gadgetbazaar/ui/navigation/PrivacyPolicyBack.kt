/*
 * Back action for the privacy policy screen. It pops one back stack entry and ignores the returned
 * Boolean.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavController

internal class PrivacyPolicyBack(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
