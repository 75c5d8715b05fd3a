package com.sylavia.gadgetbazaar.ui.navigation

import android.os.BaseBundle
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.screens.category.CategoryDetailScreen
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

internal class CategoryDetailRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val bundle: BaseBundle? = backStackEntry.arguments
        // A null bundle and a missing "categoryName" key both give an empty string, so
        // CategoryDetailScreen never receives null.
        var categoryName: String? = if (bundle != null) bundle.getString("categoryName") else null
        if (categoryName == null) {
            categoryName = ""
        }
        // Product taps reuse the ProductDetail route builder.
        CategoryDetailScreen(categoryName, NavigateUpAction(navController), { productId ->
            navController.navigate(Screen.ProductDetail.createRoute(productId))
        })
    }
}
