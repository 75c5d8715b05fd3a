package com.sylavia.gadgetbazaar.ui.navigation

import t1.f_2

/**
 * Generated equality and hashing compare all four properties, both icons included.
 */
data class BottomNavItem(
    val name:String,
    val route:String,
    val selectedIcon: f_2,
    val unselectedIcon: f_2
)
