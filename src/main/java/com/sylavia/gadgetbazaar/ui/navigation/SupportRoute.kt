/*
 * Shows the Support destination and builds four callbacks over the same NavController. Back pops
 * the stack. Help Center and Feedback push their routes. The policy callback turns a key string
 * into one of four policy screens. The back stack entry is not read.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.sylavia.gadgetbazaar.ui.screens.support.SupportScreen

class SupportRoute(private val navController: NavController) {
  @Composable
  fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
    // Each callback is built anew on every composition.
    SupportScreen(
        onBack = SupportBackAction(navController),
        onHelpCenter = SupportHelpCenterAction(navController),
        onFeedback = SupportFeedbackAction(navController),
        onNavigateToPolicy = SupportPolicyAction(navController),
    )
  }
}
