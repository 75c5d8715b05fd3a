/*
 * Shows the favorites screen for this destination, sending its up action to navigateUp and opening
 * product detail for a selected favorite.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sylavia.gadgetbazaar.ui.screens.profile.FavoritesScreen

/**
 * Holds only the NavHostController; each invoke builds fresh callbacks around it, so the class
 * keeps no other state.
 */
internal class FavoritesRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Each selected productId becomes a ProductDetail route via createRoute before going to
        // navigate.
        FavoritesScreen(NavigateUpAction(navController), { productId ->
            navController.navigate(Screen.ProductDetail.createRoute(productId))
        })
    }
}
