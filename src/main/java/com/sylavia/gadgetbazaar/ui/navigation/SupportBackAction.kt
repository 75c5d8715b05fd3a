/*
 * Callback that moves the NavController up one destination, used as the Support back action.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavController

class SupportBackAction(private val navController: NavController) : () -> Unit {
  override fun invoke() {
    navController.navigateUp()
  }
}
