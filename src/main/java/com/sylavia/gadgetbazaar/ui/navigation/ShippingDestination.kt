/*
 * Composable content for the shipping policy route. Each composition hands a new ShippingBack to
 * the screen's back click, which pops the stack. The animation scope and back stack entry are
 * ignored, so no route arguments are used.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.sylavia.gadgetbazaar.ui.screens.settings.ShippingPolicyScreen

internal class ShippingDestination(
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        ShippingPolicyScreen(
            onBackClick = ShippingBack(navController)
        )
    }
}
