package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The default "login" is set before the String type.
 */
internal object AuthModeNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.defaultValue = "login"
        navArgument.type = NavType.StringType
    }
}
