/*
 * Renders app settings for its route. Back is handled locally by popping the stack through
 * AppSettingsBack. The support link reuses the navigateToSupport callback held by the shared
 * NavigationActions.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.sylavia.gadgetbazaar.ui.screens.settings.AppSettingsScreen

internal class AppSettingsDestination(
    private val actions: NavigationActions,
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        AppSettingsScreen(
            onNavigateBack = AppSettingsBack(navController),
            onNavigateToSupport = actions.navigateToSupport
        )
    }
}
