package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.screens.splash.SplashScreen

/*
 * The destinations that AppNavigationGraph registers, each built from its route class in this
 * package, and the builders of their arguments and actions.
 */

@Composable
internal fun splashScreen(actions: NavigationActions) {
    SplashScreen(
        onNavigateToAuth = actions.navigateToAuth,
        onNavigateToHome = actions.navigateToHome,
        onNavigateToAdmin = actions.navigateToAdmin
    )
}
