/*
 * Composable content for the privacy policy route. It passes a new PrivacyPolicyBack on each
 * composition as the screen's back click. The animation scope and back stack entry go unused, so
 * no route arguments are read here.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.sylavia.gadgetbazaar.ui.screens.settings.PrivacyPolicyScreen

internal class PrivacyPolicyDestination(
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        PrivacyPolicyScreen(
            onBackClick = PrivacyPolicyBack(navController)
        )
    }
}
