package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.screens.category.CategoryScreen
import l4.c0_2
import l4.l_2
import l4.q_2
import t.s_2

internal class CategoryRoute(private val navController: c0_2) {
    @Composable
    operator fun invoke(scope: s_2, backStackEntry: l_2) {
        // The route string for a category comes from Screen.CategoryDetail.createRoute, not this
        // class.
        CategoryScreen(NavigateUpAction(navController), { category ->
            q_2.k(navController, Screen.CategoryDetail.createRoute(category), null, 6)
        })
    }
}
