/*
 * Hosts the orders screen and hands it the controller, so that screen does its own navigation.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.sylavia.gadgetbazaar.ui.screens.profile.OrdersScreen

@Composable
internal fun OrdersRouteContent(navController: NavHostController) {
    OrdersScreen(navController)
}
