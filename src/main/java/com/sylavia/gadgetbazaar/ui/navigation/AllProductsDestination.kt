/*
 * Supplies the composable content for the all-products route. Each composition builds new callback
 * objects around the same NavController: back pops the stack, and a product tap pushes the product
 * detail route. The animation scope and back stack entry are not used.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.sylavia.gadgetbazaar.ui.screens.allproducts.AllProductsScreen

internal class AllProductsDestination(
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        AllProductsScreen(
            onNavigateBack = AllProductsBack(navController),
            onProductClick = ProductClick(navController)
        )
    }
}
