package com.sylavia.gadgetbazaar.ui.navigation

import android.os.BaseBundle
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.screens.order.OrderDetailScreen
import l4.c0_2
import l4.l_2
import t.s_2

internal class OrderDetailRoute(private val navController: c0_2) {
    @Composable
    operator fun invoke(scope: s_2, backStackEntry: l_2) {
        val bundle: BaseBundle? = backStackEntry.a()
        // A null bundle and a missing "orderId" key both fall back to an empty string, so
        // OrderDetailScreen never receives null.
        var orderId: String? = if (bundle != null) bundle.getString("orderId") else null
        if (orderId == null) {
            orderId = ""
        }
        OrderDetailScreen(orderId, NavigateUpAction(navController))
    }
}
