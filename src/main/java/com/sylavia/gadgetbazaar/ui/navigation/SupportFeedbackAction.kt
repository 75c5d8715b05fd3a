/*
 * Callback from the Support screen that pushes the Feedback destination by its route string.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavController

class SupportFeedbackAction(private val navController: NavController) : () -> Unit {
  override fun invoke() {
    navController.navigate(Screen.Feedback.route)
  }
}
