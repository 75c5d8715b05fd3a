/*
 * Renders the auth screen and reads an optional mode argument from the back stack entry. Both a
 * successful sign-in and the explicit go-home action call the same actions.navigateToHome value,
 * and back pops the stack.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.sylavia.gadgetbazaar.ui.screens.auth.AuthScreen

internal class AuthDestination(
    private val actions: NavigationActions,
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {

        // A null arguments bundle and a missing mode key both fall back to login, so the screen
        // always gets a non-null mode.
        val mode =
            backStackEntry.arguments
                ?.getString("mode")
                ?: "login"

        AuthScreen(
            initialMode = mode,
            onAuthSuccess = actions.navigateToHome,
            onNavigateToHome = actions.navigateToHome,
            onNavigateBack = AuthBack(navController)
        )
    }
}
