/*
 * Argument builder callback that sets the navigation argument's type to string. It sets no default
 * value and no nullability.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NavArgumentSetup : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
