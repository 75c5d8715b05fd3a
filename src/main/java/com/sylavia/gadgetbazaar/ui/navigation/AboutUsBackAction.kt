/*
 * Callback that moves the NavController up one destination, used as the About Us back action.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavController

class AboutUsBackAction(private val navController: NavController) : () -> Unit {
  override fun invoke() {
    navController.navigateUp()
  }
}
