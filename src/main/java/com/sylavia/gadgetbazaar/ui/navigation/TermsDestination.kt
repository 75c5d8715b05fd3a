/*
 * Composable content for the terms and conditions route. Its only callback is navigate back, which
 * pops the stack through TermsBack. The scope and entry parameters go unused, so this route reads
 * no arguments.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.sylavia.gadgetbazaar.ui.screens.settings.TermsAndConditionsScreen

internal class TermsDestination(
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        TermsAndConditionsScreen(
            onNavigateBack = TermsBack(navController)
        )
    }
}
