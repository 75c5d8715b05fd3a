package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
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

internal fun NavArgumentBuilder.authModeArgument() = LoginNavArgument(this)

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
