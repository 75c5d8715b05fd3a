/*
 * Wires the profile screen's callbacks to the shared navigation actions, and back pops the
 * navigation stack.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.google.firebase.auth.FirebaseAuth

import com.sylavia.gadgetbazaar.ui.screens.profile.ProfileScreen

@Composable
internal fun ProfileRouteContent(navController: NavHostController, actions: NavigationActions) {
    // The action properties are passed as function values and are not called here, so each
    // navigation happens only when the screen invokes its callback. onNavigateToAuth keeps the
    // current session, while onNavigateToLogin ends it first.
    ProfileScreen(
        onBackClick = { navController.popBackStack() },
        onNavigateToEditProfile = actions.navigateToEditProfile,
        onNavigateToAddresses = actions.navigateToAddresses,
        onNavigateToOrders = actions.navigateToOrders,
        onNavigateToFavorites = actions.navigateToFavorites,
        onNavigateToReferral = actions.navigateToReferral,
        onNavigateToAuth = actions.navigateToAuth,
        // Signs the user out before returning to the auth flow
        onNavigateToLogin = {
            FirebaseAuth.getInstance().signOut()
            actions.navigateToAuth()
        },
        onNavigateToPrivacyPolicy = actions.navigateToPrivacyPolicy,
        onNavigateToTermsAndConditions = actions.navigateToTermsAndConditions,
        onNavigateToConsentManagement = actions.navigateToConsentManagement,
        onNavigateToAppSettings = actions.navigateToAppSettings,
        onNavigateToAboutUs = actions.navigateToAboutUs,
        onNavigateToSupport = actions.navigateToSupport,
    )
}
