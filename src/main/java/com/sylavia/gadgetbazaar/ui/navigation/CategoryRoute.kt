/*
 * Shows the category list; createRoute turns a chosen category into a CategoryDetail route that is
 * pushed onto the back stack.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.screens.category.CategoryScreen
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

internal class CategoryRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A new NavigateUpAction is built on each recomposition, wrapping the same navController.
        CategoryScreen(NavigateUpAction(navController), { category ->
            navController.navigate(Screen.CategoryDetail.createRoute(category))
        })
    }
}
