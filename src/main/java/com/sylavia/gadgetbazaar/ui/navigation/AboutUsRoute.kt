/*
 * Shows the About Us destination and gives the screen its back handler. A new AboutUsBackAction is
 * built over the route's NavController on each composition. The back stack entry is not read.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.sylavia.gadgetbazaar.ui.screens.about.AboutUsScreen

class AboutUsRoute(private val navController: NavController) {
  @Composable
  fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
    AboutUsScreen(onBack = AboutUsBackAction(navController))
  }
}
