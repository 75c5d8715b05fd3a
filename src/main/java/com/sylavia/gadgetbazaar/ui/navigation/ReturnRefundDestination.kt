/*
 * Composable content for the return and refund policy route. Its only wiring is the back click,
 * which pops the stack through ReturnRefundBack. Neither the scope nor the back stack entry is
 * read, so the route takes no arguments.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.sylavia.gadgetbazaar.ui.screens.settings.ReturnRefundPolicyScreen

internal class ReturnRefundDestination(
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        ReturnRefundPolicyScreen(
            onBackClick = ReturnRefundBack(navController)
        )
    }
}
