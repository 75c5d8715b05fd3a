package com.sylavia.gadgetbazaar.ui.navigation

import android.os.BaseBundle
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.screens.brand.BrandScreen
import l4.c0_2
import l4.l_2
import l4.q_2
import t.s_2

internal class BrandRoute(private val navController: c0_2) {
    @Composable
    operator fun invoke(scope: s_2, backStackEntry: l_2) {
        val bundle: BaseBundle? = backStackEntry.a()
        // A null bundle and a missing "brandName" key both give an empty string, so BrandScreen
        // never receives null.
        var brandName: String? = if (bundle != null) bundle.getString("brandName") else null
        if (brandName == null) {
            brandName = ""
        }
        // Product taps reuse the ProductDetail route builder.
        BrandScreen(brandName, NavigateUpAction(navController), { productId ->
            q_2.k(navController, Screen.ProductDetail.createRoute(productId), null, 6)
        })
    }
}
