/*
 * Guards the orders admin screen the same way as the product admin route. A check starts once on
 * entry, then the checking and admin states choose between a spinner, the orders screen and an
 * access-denied screen with a short toast. This route offers no onward navigation, so it takes no
 * navigation actions.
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
import com.sylavia.gadgetbazaar.ui.screens.admin.OrdersAdminScreen
import com.sylavia.gadgetbazaar.ui.viewmodel.AdminViewModel

@Composable
internal fun OrdersAdminRouteContent(
    adminViewModel: AdminViewModel,
    isAdminState: State<Boolean>,
    isCheckingAdminState: State<Boolean>,
    navController: NavHostController,
    context: Context,
) {
    // This runs in the body, so it logs on each recomposition and can appear several times per
    // visit.
    Log.d("AppNavigation", "Navigated to Orders Admin route")
    // The effect is keyed on Unit, so the check runs once each time the route enters the
    // composition and not again on recomposition.
    LaunchedEffect(Unit) {
        Log.d(
            "AppNavigation",
            "Forcing admin check on orders admin screen navigation"
        )
        adminViewModel.checkAdminAccess()
    }

    when {
        // Checking is tested before admin, so a stale true admin value still shows the spinner
        // while a new check is in progress.
        isCheckingAdminState.value -> {
            Log.d("AppNavigation", "Orders Admin screen - checking admin status")
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }

        isAdminState.value -> {
            Log.d("AppNavigation", "Orders Admin screen - user confirmed as admin")
            OrdersAdminScreen(onBackClick = {
                Log.d("AppNavigation", "Orders Admin screen - back button clicked")
                navController.popBackStack()
            })
        }

        else -> {
            Log.d(
                "AppNavigation",
                "Orders Admin screen - access denied, user is not admin"
            )
            // Shown once each time the denied branch enters the composition, not on every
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
