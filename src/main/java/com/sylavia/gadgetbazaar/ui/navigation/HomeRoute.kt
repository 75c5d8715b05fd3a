/*
 * Shows the home destination by passing the callbacks held in NavigationActions straight to
 * HomeScreen. These cover cart, product detail, admin, external links, brand, category, referral
 * and the all-products list. The route itself keeps no navigation state.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.sylavia.gadgetbazaar.ui.screens.home.HomeScreen
import com.sylavia.gadgetbazaar.ui.viewmodel.HomeViewModel

/** Home route. */
class HomeRoute(private val actions: NavigationActions) {
  @Composable
  fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
    // hiltViewModel takes its default ViewModelStoreOwner from the composition, which inside a
    // NavHost is the current back stack entry. The HomeViewModel therefore lives as long as this
    // destination stays on the stack.
    HomeScreen(
        onNavigateToCart = actions.navigateToCart,
        onNavigateToProductDetail = actions.navigateToProductDetail,
        onNavigateToAdmin = actions.navigateToAdmin,
        onOpenExternalUrl = actions.openInExternalBrowser,
        onNavigateToBrand = actions.navigateToBrand,
        onNavigateToCategoryDetail = actions.navigateToCategoryDetail,
        onNavigateToReferral = actions.navigateToReferral,
        onNavigateToAllProducts = actions.navigateToAllProducts,
        viewModel = hiltViewModel<HomeViewModel>(),
    )
  }
}
