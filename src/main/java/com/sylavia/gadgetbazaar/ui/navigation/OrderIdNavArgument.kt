package com.sylavia.gadgetbazaar.ui.navigation

import l4.h_2

internal object OrderIdNavArgument : (h_2) -> Unit {
    /**
     * Assigns no fields; its only effect is calling a().
     */
    override fun invoke(navArgument: h_2) {
        navArgument.a()
    }
}
