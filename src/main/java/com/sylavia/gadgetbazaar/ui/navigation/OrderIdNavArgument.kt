package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object OrderIdNavArgument : (NavArgumentBuilder) -> Unit {
    /**
     * Its only effect is making the argument a String.
     */
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
