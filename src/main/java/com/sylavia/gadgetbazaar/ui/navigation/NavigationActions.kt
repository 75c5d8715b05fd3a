/*
 * Wraps one NavController in ready-made lambdas that screens can call to move through the app's
 * navigation graph. Most lambdas push a route taken from Screen or from a literal string. The ones
 * that take a String pass it to that screen's createRoute. Three of them also trim the back stack:
 * leaving splash for home, opening auth, and returning home after an order. All of them share the
 * constructor's NavController, so the routes must exist in the graph it hosts.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavController
import com.sylavia.gadgetbazaar.util.BrowserUtils.INSTANCE as BrowserUtils

/**
 * Navigation actions helper class
 */
class NavigationActions(navController: NavController) {
    val navigateToHome: () -> Unit = {
        navController.navigate(Screen.Home.route) {
            // Popping through Splash inclusively removes the splash entry, so pressing back from
            // Home does not show splash again.
            popUpTo(Screen.Splash.route) { 
                inclusive = true
            }
            // If Home is already on top, it is reused instead of a second copy being stacked.
            launchSingleTop = true
        }
    }
    
    val navigateToAuth: () -> Unit = {
        // Clear the whole back stack before showing the auth screen
        navController.navigate(Screen.Auth.route) {
            popUpTo(0) { inclusive = true }
        }
    }
    
    val navigateToProfile: () -> Unit = {
        navController.navigate(Screen.Profile.route)
    }
    
    /**
     * Literal routes here and in the admin, orders_admin and categories helpers must match the
     * strings registered in the graph, or navigate throws.
     */
    val navigateToEditProfile: () -> Unit = {
        navController.navigate("edit_profile")
    }
    
    val navigateToOrders: () -> Unit = {
        navController.navigate(Screen.Orders.route)
    }
    
    val navigateToAddresses: () -> Unit = {
        navController.navigate(Screen.Addresses.route)
    }
    
    val navigateToFavorites: () -> Unit = {
        navController.navigate(Screen.Favorites.route)
    }
    
    val navigateToReferral: () -> Unit = {
        navController.navigate(Screen.Referral.route)
    }
    
    val navigateToPrivacyPolicy: () -> Unit = {
        navController.navigate(Screen.PrivacyPolicy.route)
    }
    
    val navigateToTermsAndConditions: () -> Unit = {
        navController.navigate(Screen.TermsAndConditions.route)
    }
    
    val navigateToConsentManagement: () -> Unit = {
        navController.navigate(Screen.ConsentManagement.route)
    }
    
    val navigateToCart: () -> Unit = {
        navController.navigate(Screen.Cart.route)
    }
    
    /**
     * The route format comes from Screen.Brand.createRoute, so the brand name must fit whatever
     * that builder expects.
     */
    val navigateToBrand: (String) -> Unit = { brandName ->
        navController.navigate(Screen.Brand.createRoute(brandName))
    }
    
    val navigateToCategoryDetail: (String) -> Unit = { categoryName ->
        navController.navigate(Screen.CategoryDetail.createRoute(categoryName))
    }
    
    val navigateToAdmin: () -> Unit = {
        navController.navigate("admin") {
            launchSingleTop = true
        }
    }
    
    val navigateToCheckout: (String) -> Unit = { cartId ->
        navController.navigate(Screen.Checkout.createRoute(cartId))
    }
    
    val navigateToProductDetail: (String) -> Unit = { productId ->
        navController.navigate(Screen.ProductDetail.createRoute(productId))
    }
    
    val navigateHomeAfterOrder: (String) -> Unit = { orderId ->
        // Navigate to home screen after order success
        try {
            navController.navigate(Screen.Home.route) {
                // Popping up to the graph's own id, inclusive, removes every entry beneath Home,
                // so back from Home leaves the graph instead of returning to checkout.
                popUpTo(navController.graph.id) { inclusive = true }
                launchSingleTop = true
            }
        } catch (e: Exception) {
            // Fallback to simple home navigation
            navController.navigate(Screen.Home.route)
        }
    }
    
    val openInExternalBrowser: (String) -> Unit = { url ->
        val context = navController.context
        BrowserUtils.openUrlInExternalBrowser(context, url)
    }
    
    val navigateBack: () -> Unit = {
        navController.popBackStack()
    }
    
    val navigateToOrdersAdmin: () -> Unit = {
        navController.navigate("orders_admin")
    }
    
    val navigateToAllProducts: () -> Unit = {
        navController.navigate(Screen.AllProducts.route)
    }
    
    val navigateToCategories: () -> Unit = {
        navController.navigate("categories")
    }
    
    val navigateToAppSettings: () -> Unit = {
        navController.navigate(Screen.AppSettings.route)
    }
    
    val navigateToAboutUs: () -> Unit = {
        navController.navigate(Screen.AboutUs.route)
    }
    
    val navigateToReturnRefundPolicy: () -> Unit = {
        navController.navigate(Screen.ReturnRefundPolicy.route)
    }
    
    val navigateToShippingPolicy: () -> Unit = {
        navController.navigate(Screen.ShippingPolicy.route)
    }
    
    val navigateToSupport: () -> Unit = {
        navController.navigate(Screen.Support.route)
    }
    
    val navigateToHelpCenter: () -> Unit = {
        navController.navigate(Screen.HelpCenter.route)
    }
    
    val navigateToFeedback: () -> Unit = {
        navController.navigate(Screen.Feedback.route)
    }
}
