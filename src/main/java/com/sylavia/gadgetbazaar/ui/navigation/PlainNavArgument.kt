package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object PlainNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        // Its only effect is making the argument a String.
        navArgument.type = NavType.StringType
    }
}
