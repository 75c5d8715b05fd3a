/*
 * Navigation options that pop back to Splash, including Splash because of PopUpToInclusive.
 * launchSingleTop keeps the destination from being stacked twice if it is already on top.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavOptionsBuilder

internal object PopUpToSplash : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(Screen.Splash.route, PopUpToInclusive)
        navOptionsBuilder.launchSingleTop = true
    }
}
