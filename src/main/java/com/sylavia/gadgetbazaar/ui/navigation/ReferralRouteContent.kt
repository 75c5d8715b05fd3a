/*
 * Hosts the referral screen for its route, and back pops the navigation stack.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.sylavia.gadgetbazaar.ui.screens.referral.ReferralScreen

@Composable
internal fun ReferralRouteContent(navController: NavHostController) {
    ReferralScreen(onBackClick = { navController.popBackStack() })
}
