package com.sylavia.gadgetbazaar.ui.navigation

import l4.h_2

/**
 * Fields on the argument and its nested a are assigned before the final a() call.
 */
internal object LoginNavArgument : (h_2) -> Unit {
    override fun invoke(navArgument: h_2) {
        navArgument.b = "login"
        val navArgument2 = navArgument.a
        navArgument2.d = "login"
        navArgument2.b = true
        navArgument.a()
    }
}
