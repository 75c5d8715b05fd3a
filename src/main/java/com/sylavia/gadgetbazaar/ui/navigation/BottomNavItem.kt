/*
 * Holds one bottom-bar entry: label, route string, and icons for selected and unselected states.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomNavItem(
    val name:String,
    val route:String,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector
)
