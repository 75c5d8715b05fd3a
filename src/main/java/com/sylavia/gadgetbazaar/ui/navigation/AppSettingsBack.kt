/*
 * Back action for app settings. It pops the top back stack entry, and the popBackStack result is
 * not checked.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavController

internal class AppSettingsBack(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
