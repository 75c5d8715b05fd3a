package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.screens.profile.FavoritesScreen
import l4.c0_2
import l4.l_2
import l4.q_2
import t.s_2

internal class FavoritesRoute(private val navController: c0_2) {
    @Composable
    operator fun invoke(scope: s_2, backStackEntry: l_2) {
        // Each selected productId becomes a ProductDetail route via createRoute before going to
        // q_2.k.
        FavoritesScreen(NavigateUpAction(navController), { productId ->
            q_2.k(navController, Screen.ProductDetail.createRoute(productId), null, 6)
        })
    }
}
