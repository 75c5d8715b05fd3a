/*
 * Shows the order confirmation for the orderId argument. Continue shopping runs NavigateToHome,
 * which goes to Home and pops up to and including Splash instead of popping back into the previous
 * screens one at a time.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.sylavia.gadgetbazaar.ui.screens.checkout.OrderSuccessScreen

internal class OrderSuccessDestination(
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {

        // When the bundle or the key is absent, the id becomes an empty string and is passed to
        // the screen unchanged.
        val orderId =
            backStackEntry.arguments
                ?.getString("orderId")
                ?: ""

        OrderSuccessScreen(
            orderId = orderId,
            onContinueShopping = NavigateToHome(navController)
        )
    }
}
