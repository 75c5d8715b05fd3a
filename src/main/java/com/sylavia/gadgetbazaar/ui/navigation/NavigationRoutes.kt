package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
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

internal fun NavArgumentBuilder.authModeArgument() = LoginNavArgument(this)

/**
 * Called inside the destination's content, whose receiver is the AnimatedContentScope; there the
 * NavHost provides the destination's back-stack entry as the ViewModelStoreOwner.
 */
@Composable
internal fun AnimatedContentScope.authScreen(actions: NavigationActions, navController: NavController) {
    AuthDestination(actions, navController)(this, LocalViewModelStoreOwner.current as NavBackStackEntry)
}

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
