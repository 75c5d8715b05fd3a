/*
 * Shows the products of one category named by the "categoryName" argument; going back moves up the
 * stack, and choosing a product navigates to its detail route.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.screens.category.CategoryDetailScreen
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

internal class CategoryDetailRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // With no arguments bundle or no such key, the screen receives "" rather than null.
        val categoryName = backStackEntry.arguments?.getString("categoryName") ?: ""
        CategoryDetailScreen(categoryName, NavigateUpAction(navController), { productId ->
            navController.navigate(Screen.ProductDetail.createRoute(productId))
        })
    }
}
