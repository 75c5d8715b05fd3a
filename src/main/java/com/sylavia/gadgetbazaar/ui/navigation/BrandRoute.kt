package com.sylavia.gadgetbazaar.ui.navigation

import android.os.BaseBundle
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.screens.brand.BrandScreen
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

internal class BrandRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val bundle: BaseBundle? = backStackEntry.arguments
        // A null bundle and a missing "brandName" key both give an empty string, so BrandScreen
        // never receives null.
        var brandName: String? = if (bundle != null) bundle.getString("brandName") else null
        if (brandName == null) {
            brandName = ""
        }
        // Product taps reuse the ProductDetail route builder.
        BrandScreen(brandName, NavigateUpAction(navController), { productId ->
            navController.navigate(Screen.ProductDetail.createRoute(productId))
        })
    }
}
