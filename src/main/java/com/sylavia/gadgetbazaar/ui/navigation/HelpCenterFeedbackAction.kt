/*
 * Callback that pushes the Feedback destination onto the back stack by its route string.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavController

class HelpCenterFeedbackAction(private val navController: NavController) : () -> Unit {
  override fun invoke() {
    navController.navigate(Screen.Feedback.route)
  }
}
