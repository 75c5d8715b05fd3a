package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavHostController

/**
 * Wraps navController.navigateUp() as a () -> Unit so screens accept it as a callback.
 */
internal class NavigateUpAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
