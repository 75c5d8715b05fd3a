package com.sylavia.gadgetbazaar.ui.navigation

import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.util.Consumer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.sylavia.gadgetbazaar.ui.viewmodel.AdminViewModel
import com.sylavia.gadgetbazaar.ui.viewmodel.CartViewModel
import com.sylavia.gadgetbazaar.util.PrefManager.INSTANCE as PrefManager
import kotlinx.coroutines.flow.first

@Composable
fun AppNavigation(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    startDestination: String = Screen.Splash.route
) {
    // A link sent to the running activity (onNewIntent) is counted here. The code is read again at
    // the next recomposition, after MainActivity.handleDeepLink has stored it.
    var newIntents by remember { mutableIntStateOf(0) }
    val activity = LocalContext.current as? ComponentActivity
    DisposableEffect(activity) {
        val listener = Consumer<Intent> { newIntents++ }
        activity?.addOnNewIntentListener(listener)
        onDispose { activity?.removeOnNewIntentListener(listener) }
    }

    // Read the pending referral code at start and after each new intent, and remember it
    val pendingReferralCode = remember(newIntents) { PrefManager.getPendingReferralCode() }
    
    // Get current route for bottom navigation state
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // This is the route pattern as registered, not the filled-in path, so argument routes compare
    // in template form such as "order_success/{orderId}". It is null until the first destination
    // is on the back stack, and null falls to the else branch below.
    val currentRoute = navBackStackEntry?.destination?.route
    
    // Shared ViewModels for the app
    val cartViewModel: CartViewModel = viewModel()
    
    // Create navigation actions
    val navigationActions = remember(navController) {
        NavigationActions(navController)
    }
    
    // Local context
    val context = LocalContext.current
    
    // Setup admin access check
    val adminViewModel: AdminViewModel = hiltViewModel()
    val isAdminState = adminViewModel.isAdmin.collectAsState()
    val isCheckingAdminState = adminViewModel.isCheckingAdmin.collectAsState()
    val isAdmin by isAdminState
    val isCheckingAdmin by isCheckingAdminState
    
    // Log admin status for debugging
    LaunchedEffect(isCheckingAdmin, isAdmin) {
        Log.d("AppNavigation", "Admin status: isCheckingAdmin=$isCheckingAdmin, isAdmin=$isAdmin")
    }
    
    // Check admin access when navigating to admin-related screens
    LaunchedEffect(currentRoute) {
        // These literals must match the route strings registered in the graph. A mismatch silently
        // skips the check.
        if (currentRoute == "admin" || currentRoute == "orders_admin") {
            adminViewModel.checkAdminAccess()
        }
    }
    
    // Handle pending referral code - navigate to ReferralScreen if available
    LaunchedEffect(pendingReferralCode, newIntents) {
        // The code is cleared before navigating, so a later launch won't reopen the referral
        // screen. The remembered value and the intent count key this effect, so it runs again only
        // when a new intent arrives.
        if (!pendingReferralCode.isNullOrEmpty()) {
            // At a cold start the NavHost sets its graph only when the Scaffold lays out its
            // content, which may come after this effect starts.
            snapshotFlow { navBackStackEntry }.first { it != null }
            // Remove the pending code after processing
            PrefManager.clearPendingReferralCode()
            // Navigate to Referral screen
            navController.navigate(Screen.Referral.route)
        }
    }
    
    // Determine if bottom navigation should be shown based on current route
    val showBottomBar = when (currentRoute) {
        // Every route that hides the bar must be listed here. Any unlisted route, including null,
        // shows it.
        Screen.Splash.route,
        Screen.Auth.route,
        Screen.ProductDetail.route,
        Screen.Checkout.route,
        "order_success/{orderId}" -> false
        "admin" -> false  // Hide bottom nav bar on Admin screen
        else -> true
    }
    
    Scaffold(
        bottomBar = {
            if (showBottomBar) {
                BottomNavigationBar(
                    currentRoute = currentRoute,
                    onNavigate = { route ->
                        navController.navigate(route) {
                            // Pop up to the graph's start destination, saving state
                            popUpTo(navController.graph.startDestinationId) {
                                // Saving state on pop and restoring it on navigate lets each
                                // bottom tab keep its own back stack when switching tabs.
                                saveState = true
                            }
                            // Avoid multiple copies of the same destination
                            launchSingleTop = true
                            // Restore state
                            restoreState = true
                        }
                    },
                    cartViewModel = cartViewModel
                )
            }
        }
    ) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = modifier.padding(innerPadding),
            // The full graph; its "admin" route re-runs the access check on each visit.
            builder = AppNavigationGraph(
                navController, navigationActions, cartViewModel, context, adminViewModel,
                isCheckingAdminState, isAdminState
            )
        )
    }
}
