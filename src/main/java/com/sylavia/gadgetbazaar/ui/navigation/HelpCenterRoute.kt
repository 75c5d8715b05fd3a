/*
 * Shows the Help Center destination and connects two callbacks over one NavController. Back pops
 * the stack, and the feedback callback pushes the Feedback route. The back stack entry is not
 * read.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.sylavia.gadgetbazaar.ui.screens.support.HelpCenterScreen

class HelpCenterRoute(private val navController: NavController) {
  @Composable
  fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
    // Both actions share the same controller, so their navigation changes one back stack.
    HelpCenterScreen(
        onBack = HelpCenterBackAction(navController),
        onFeedback = HelpCenterFeedbackAction(navController),
    )
  }
}
