/*
 * Reads the brand name from the back stack entry and shows the brand screen, whose product
 * selections push a product detail route.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.screens.brand.BrandScreen
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

internal class BrandRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing arguments bundle or an absent "brandName" key yields an empty string, never
        // null.
        val brandName = backStackEntry.arguments?.getString("brandName") ?: ""
        BrandScreen(brandName, NavigateUpAction(navController), { productId ->
            navController.navigate(Screen.ProductDetail.createRoute(productId))
        })
    }
}
