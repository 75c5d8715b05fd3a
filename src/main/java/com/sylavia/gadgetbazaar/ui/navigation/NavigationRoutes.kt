package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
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

@Composable
internal fun AnimatedContentScope.categoriesScreen(navController: androidx.navigation.NavHostController) {
    CategoryRoute(navController)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)
}

internal fun NavArgumentBuilder.categoryNameArgument() = CategoryNameNavArgument(this)

@Composable
internal fun AnimatedContentScope.categoryDetailScreen(navController: androidx.navigation.NavHostController) {
    CategoryDetailRoute(navController)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)
}

internal fun NavArgumentBuilder.brandNameArgument() = BrandNameNavArgument(this)

@Composable
internal fun AnimatedContentScope.brandScreen(navController: androidx.navigation.NavHostController) {
    BrandRoute(navController)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)
}

@Composable
internal fun AnimatedContentScope.allProductsScreen(navController: NavController) {
    AllProductsDestination(navController)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)
}
