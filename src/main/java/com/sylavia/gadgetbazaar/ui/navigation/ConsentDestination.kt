/*
 * Composable content for the consent management route. It only wires the back action, which pops
 * the stack through ConsentBack. The scope and entry parameters are not read, so this route takes
 * no arguments.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.sylavia.gadgetbazaar.ui.screens.settings.ConsentManagementScreen

internal class ConsentDestination(
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        ConsentManagementScreen(
            onNavigateBack = ConsentBack(navController)
        )
    }
}
