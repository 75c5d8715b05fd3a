package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.screens.profile.AddressesScreen
import l4.c0_2
import l4.l_2
import t.s_2

internal class AddressesRoute(private val navController: c0_2) {
    @Composable
    operator fun invoke(scope: s_2, backStackEntry: l_2) {
        // Reads no back-stack arguments; only the first callback uses navController.
        AddressesScreen(NavigateUpAction(navController), { }, { })
    }
}
