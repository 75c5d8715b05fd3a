package com.sylavia.gadgetbazaar.ui.navigation

import l4.c0_2

/**
 * Wraps navController.l() as a () -> Unit so screens accept it as a callback.
 */
internal class NavigateUpAction(private val navController: c0_2) : () -> Unit {
    override fun invoke() {
        navController.l()
    }
}
