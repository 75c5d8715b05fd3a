package com.sylavia.gadgetbazaar.ui.navigation

import l4.h_2

internal object PlainNavArgument : (h_2) -> Unit {
    override fun invoke(navArgument: h_2) {
        // Assigns no fields; its only effect is calling a().
        navArgument.a()
    }
}
