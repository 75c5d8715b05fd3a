/*
 * Hosts the edit-profile screen for its route, and back pops the navigation stack.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.sylavia.gadgetbazaar.ui.screens.profile.EditProfileScreen

@Composable
internal fun EditProfileRouteContent(navController: NavHostController) {
    EditProfileScreen(onBackClick = { navController.popBackStack() })
}
