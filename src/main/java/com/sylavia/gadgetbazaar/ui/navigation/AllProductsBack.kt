/*
 * Pops one back stack entry for the all-products screen and ignores the Boolean that popBackStack
 * returns.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavController

internal class AllProductsBack(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
