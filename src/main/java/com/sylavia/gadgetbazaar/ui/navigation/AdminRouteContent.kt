/*
 * Gates the product admin screen behind an admin check. Entering the route starts a check on the
 * view model, and the two states passed in then choose between a centred spinner, the product
 * admin screen and an access-denied screen. Reading their values here makes the composable
 * recompose whenever they change, so the screen follows the check as it runs.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.sylavia.gadgetbazaar.ui.screens.admin.AccessDeniedScreen
import com.sylavia.gadgetbazaar.ui.screens.admin.ProductAdminScreen
import com.sylavia.gadgetbazaar.ui.viewmodel.AdminViewModel

@Composable
internal fun AdminRouteContent(
    adminViewModel: AdminViewModel,
    isAdminState: State<Boolean>,
    isCheckingAdminState: State<Boolean>,
    navController: NavHostController,
    actions: NavigationActions,
    context: Context,
) {
    // This sits in the composable body, so it logs on every recomposition and not only once per
    // navigation.
    Log.d("AppNavigation", "Navigated to Admin route")
    // Re-check admin access whenever this route is entered
    LaunchedEffect(Unit) { adminViewModel.checkAdminAccess() }

    when {
        // Branch order matters because a running check wins over any earlier admin result. For
        // example, checking=true with admin=true still shows the spinner, and only checking=false
        // with admin=false reaches the denied branch.
        isCheckingAdminState.value -> {
            Log.d("AppNavigation", "Admin screen - checking admin status")
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }

        isAdminState.value -> {
            Log.d("AppNavigation", "Admin screen - user confirmed as admin")
            // Back pops this route. The orders link goes through the shared navigation actions
            // rather than the controller.
            ProductAdminScreen(
                onBackClick = { navController.popBackStack() },
                onNavigateToOrdersAdmin = {
                    Log.d(
                        "AppNavigation",
                        "Admin screen - navigate to orders admin"
                    )
                    actions.navigateToOrdersAdmin()
                }
            )
        }

        else -> {
            Log.d(
                "AppNavigation",
                "Admin screen - access denied, user is not admin"
            )
            // Shown once each time this denied branch enters the composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                Toast.makeText(
                    context,
                    "Admin access denied",
                    Toast.LENGTH_SHORT
                ).show()
            }
            AccessDeniedScreen(onBackClick = { navController.popBackStack() })
        }
    }
}
