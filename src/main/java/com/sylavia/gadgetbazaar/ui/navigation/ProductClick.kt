/*
 * Builds the product detail route from the tapped productId and navigates to it, which pushes a
 * new entry onto the current back stack.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavController

internal class ProductClick(
    private val navController: NavController
) : (String) -> Unit {
    override fun invoke(productId: String) {
        navController.navigate(
            Screen.ProductDetail.createRoute(productId)
        )
    }
}
