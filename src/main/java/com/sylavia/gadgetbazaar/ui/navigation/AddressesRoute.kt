/*
 * Renders the addresses screen for a navigation destination, wiring back navigation to
 * navController.navigateUp() through NavigateUpAction.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sylavia.gadgetbazaar.ui.screens.profile.AddressesScreen

internal class AddressesRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Both trailing callbacks are empty lambdas, so those screen events trigger no navigation
        // here.
        AddressesScreen(NavigateUpAction(navController), { }, { })
    }
}
