/*
 * Registers the address list and address form destinations on a navigation graph; editing passes
 * the address's street, URI-encoded, as the optional addressId query argument, and each back or
 * save action pops the back stack.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import android.net.Uri
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.sylavia.gadgetbazaar.ui.screens.profile.AddressFormScreen
import com.sylavia.gadgetbazaar.ui.screens.profile.AddressesScreen

fun NavGraphBuilder.addressesRoutes(navController: NavHostController) {
    composable("addresses") {
        AddressesScreen(
            onBack = { navController.popBackStack() },
            onAddAddress = { navController.navigate("address_form") },
            onEditAddress = { navController.navigate("address_form?addressId=${Uri.encode(it.street)}") }
        )
    }
    
    composable(
        "address_form?addressId={addressId}",
        arguments = listOf(navArgument("addressId") { 
            // Nullable with a null default so the bare "address_form" route used for adding still
            // matches here, and the form then receives a null addressId.
            nullable = true
            defaultValue = null
        }),
    ) { backStackEntry ->
        AddressFormScreen(
            addressId = backStackEntry.arguments?.getString("addressId"),
            onSaved = { navController.popBackStack() },
            onBack = { navController.popBackStack() }
        )
    }
}
