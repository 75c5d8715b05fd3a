package com.sylavia.gadgetbazaar.ui.navigation

import android.os.BaseBundle
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.screens.category.CategoryDetailScreen
import l4.c0_2
import l4.l_2
import l4.q_2
import t.s_2

internal class CategoryDetailRoute(private val navController: c0_2) {
    @Composable
    operator fun invoke(scope: s_2, backStackEntry: l_2) {
        val bundle: BaseBundle? = backStackEntry.a()
        // A null bundle and a missing "categoryName" key both give an empty string, so
        // CategoryDetailScreen never receives null.
        var categoryName: String? = if (bundle != null) bundle.getString("categoryName") else null
        if (categoryName == null) {
            categoryName = ""
        }
        // Product taps reuse the ProductDetail route builder.
        CategoryDetailScreen(categoryName, NavigateUpAction(navController), { productId ->
            q_2.k(navController, Screen.ProductDetail.createRoute(productId), null, 6)
        })
    }
}
