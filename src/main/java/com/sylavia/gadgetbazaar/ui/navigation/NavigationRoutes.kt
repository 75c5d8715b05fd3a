package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.sylavia.gadgetbazaar.ui.screens.product.PolicyType
import android.content.Context
import androidx.compose.runtime.State
import com.sylavia.gadgetbazaar.ui.viewmodel.AdminViewModel
import com.sylavia.gadgetbazaar.ui.screens.splash.SplashScreen

/*
 * The destinations that AppNavigationGraph registers, each built from its route class in this
 * package, and the builders of their arguments and actions.
 */

@Composable
internal fun splashScreen(actions: NavigationActions) {
    SplashScreen(
        onNavigateToAuth = actions.navigateToAuth,
        onNavigateToHome = actions.navigateToHome,
        onNavigateToAdmin = actions.navigateToAdmin
    )
}

internal fun NavArgumentBuilder.authModeArgument() = AuthModeNavArgument(this)

/**
 * Called inside the destination's content, whose receiver is the AnimatedContentScope; there the
 * NavHost provides the destination's back-stack entry as the ViewModelStoreOwner.
 */
@Composable
internal fun AnimatedContentScope.authScreen(actions: NavigationActions, navController: NavController) {
    AuthDestination(actions, navController)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)
}

internal fun NavArgumentBuilder.encodedUrlArgument() = PlainNavArgument(this)

@Composable
internal fun AnimatedContentScope.webViewScreen(navController: NavController) {
    WebViewDestination(navController)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)
}

@Composable
internal fun AnimatedContentScope.privacyPolicyScreen(navController: NavController) {
    PrivacyPolicyDestination(navController)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)
}

@Composable
internal fun AnimatedContentScope.termsScreen(navController: NavController) {
    TermsDestination(navController)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)
}

@Composable
internal fun AnimatedContentScope.consentManagementScreen(navController: NavController) {
    ConsentDestination(navController)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)
}

@Composable
internal fun AnimatedContentScope.returnRefundPolicyScreen(navController: NavController) {
    ReturnRefundDestination(navController)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)
}

@Composable
internal fun AnimatedContentScope.shippingPolicyScreen(navController: NavController) {
    ShippingDestination(navController)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)
}

@Composable
internal fun AnimatedContentScope.appSettingsScreen(actions: NavigationActions, navController: NavController) {
    AppSettingsDestination(actions, navController)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)
}

@Composable
internal fun AnimatedContentScope.aboutUsScreen(navController: NavController) {
    with(AboutUsRoute(navController)) { Content(LocalViewModelStoreOwner.current as NavBackStackEntry) }
}

@Composable
internal fun AnimatedContentScope.supportScreen(navController: NavController) {
    with(SupportRoute(navController)) { Content(LocalViewModelStoreOwner.current as NavBackStackEntry) }
}

@Composable
internal fun AnimatedContentScope.helpCenterScreen(navController: NavController) {
    with(HelpCenterRoute(navController)) { Content(LocalViewModelStoreOwner.current as NavBackStackEntry) }
}

@Composable
internal fun AnimatedContentScope.feedbackScreen(navController: NavController) {
    with(FeedbackRoute(navController)) { Content(LocalViewModelStoreOwner.current as NavBackStackEntry) }
}

@Composable
internal fun referralScreen(navController: NavHostController) = ReferralRouteContent(navController)

@Composable
internal fun profileScreen(actions: NavigationActions, navController: NavHostController) =
    ProfileRouteContent(navController, actions)

@Composable
internal fun editProfileScreen(navController: NavHostController) = EditProfileRouteContent(navController)

@Composable
internal fun AnimatedContentScope.addressesScreen(navController: NavHostController) =
    AddressesRoute(navController)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)

@Composable
internal fun AnimatedContentScope.favoritesScreen(navController: NavHostController) =
    FavoritesRoute(navController)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)
@Composable
internal fun AnimatedContentScope.categoriesScreen(navController: NavHostController) {
    CategoryRoute(navController)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)
}

internal fun NavArgumentBuilder.categoryNameArgument() = CategoryNameNavArgument(this)

@Composable
internal fun AnimatedContentScope.categoryDetailScreen(navController: NavHostController) {
    CategoryDetailRoute(navController)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)
}

internal fun NavArgumentBuilder.brandNameArgument() = BrandNameNavArgument(this)

@Composable
internal fun AnimatedContentScope.brandScreen(navController: NavHostController) {
    BrandRoute(navController)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)
}

@Composable
internal fun AnimatedContentScope.allProductsScreen(navController: NavController) {
    AllProductsDestination(navController)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)
}

@Composable
internal fun AnimatedContentScope.homeScreen(actions: NavigationActions) {
    with(HomeRoute(actions)) { Content(LocalViewModelStoreOwner.current as NavBackStackEntry) }
}
internal fun NavArgumentBuilder.productIdArgument() = PlainNavArgument(this)

/*
 * The product screen's callbacks. Some of the screen's labels do not say what their callback does,
 * so each helper is named for its job and hands on the route class that does it.
 */

/** Kept for a product the screen hands on; it opens checkout with that product's id. */
internal fun addToCartAction(actions: NavigationActions) = CheckoutFromProductAction(actions)

/** Buy Now: checkout with the product's id (the quantity is already in the cart). */
internal fun buyNowAction(actions: NavigationActions) = CheckoutIdAction(actions)

/** Told the product id after a share; the screen shares through the system chooser itself. */
internal fun productSharedAction() = ProductSharedNoOp

/** Told the product id after a wishlist toggle; the screen's view model does the toggling. */
internal fun wishlistToggledAction() = WishlistToggledNoOp

/** Told the product id after a favourite toggle as well. */
internal fun favoriteToggledAction() = FavoriteToggledNoOp

/** The return and shipping policy links. */
internal fun policyLinkAction(navController: NavController, policyType: PolicyType) =
    PolicyTypeNavigation(navController)(policyType)

/** A related product: opens its detail screen. */
internal fun relatedProductAction(actions: NavigationActions, productId: String) =
    RelatedProductAction(actions)(productId)
internal fun NavArgumentBuilder.orderIdArgument() = OrderIdNavArgument(this)

@Composable
internal fun ordersScreen(navController: NavHostController) = OrdersRouteContent(navController)

@Composable
internal fun AnimatedContentScope.orderDetailScreen(navController: NavHostController) {
    OrderDetailRoute(navController)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)
}

@Composable
internal fun AnimatedContentScope.orderSuccessScreen(navController: NavController) {
    OrderSuccessDestination(navController)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)
}

internal fun NavArgumentBuilder.cartIdArgument() = PlainNavArgument(this)

@Composable
internal fun ordersAdminScreen(
    context: Context,
    adminViewModel: AdminViewModel,
    isCheckingAdminState: State<Boolean>,
    isAdminState: State<Boolean>,
    navController: NavHostController,
) = OrdersAdminRouteContent(adminViewModel, isAdminState, isCheckingAdminState, navController, context)

@Composable
internal fun adminScreen(
    actions: NavigationActions,
    context: Context,
    adminViewModel: AdminViewModel,
    isCheckingAdminState: State<Boolean>,
    isAdminState: State<Boolean>,
    navController: NavHostController,
) = AdminRouteContent(adminViewModel, isAdminState, isCheckingAdminState, navController, actions, context)
