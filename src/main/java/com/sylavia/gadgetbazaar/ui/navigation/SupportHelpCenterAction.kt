/*
 * Callback from the Support screen that pushes the Help Center destination by its route string.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavController

class SupportHelpCenterAction(private val navController: NavController) : () -> Unit {
  override fun invoke() {
    navController.navigate(Screen.HelpCenter.route)
  }
}
