/*
 * Single shared argument-builder block that sets a navigation argument's type to String, for use
 * wherever a NavArgumentBuilder block is expected.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NavArgumentDefaults : (NavArgumentBuilder) -> Unit {
  override fun invoke(navArgument: NavArgumentBuilder) {
    navArgument.type = NavType.StringType
  }
}
