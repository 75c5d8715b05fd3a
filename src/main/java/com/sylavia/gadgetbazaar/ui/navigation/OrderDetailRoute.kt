/*
 * Shows one order's details from the "orderId" argument, with back wired to navigateUp.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.screens.order.OrderDetailScreen
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

internal class OrderDetailRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // If the entry has no arguments or no "orderId" string, the screen gets "" as the id.
        val orderId = backStackEntry.arguments?.getString("orderId") ?: ""
        OrderDetailScreen(orderId, NavigateUpAction(navController))
    }
}
