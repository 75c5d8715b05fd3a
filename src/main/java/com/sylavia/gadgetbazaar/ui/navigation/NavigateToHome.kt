/*
 * Navigates to the Home route using the PopUpToSplash options, so Splash and every entry above it
 * are removed first.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavController

internal class NavigateToHome(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.Home.route, PopUpToSplash)
    }
}
