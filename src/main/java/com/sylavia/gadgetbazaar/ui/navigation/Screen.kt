package com.sylavia.gadgetbazaar.ui.navigation

import android.net.Uri

/**
 * Every destination of the app's navigation graph. A route with an argument has createRoute, which
 * encodes the value into the route; the graph declares each argument by the name in braces.
 */
sealed class Screen(val route: String) {
    object Splash : Screen("splash")
    // "mode" (login or signup) is an optional argument that defaults to "login"
    object Auth : Screen("auth")
    object Home : Screen("home")
    object ProductDetail : Screen("product_detail/{productId}") {
        fun createRoute(productId: String) = "product_detail/${Uri.encode(productId)}"
    }
    object Cart : Screen("cart")
    object Checkout : Screen("checkout/{cart_id}") {
        fun createRoute(cartId: String) = "checkout/${Uri.encode(cartId)}"
    }
    object Referral : Screen("referral")
    object Profile : Screen("profile")
    object Orders : Screen("orders")
    object OrderDetail : Screen("order_detail/{orderId}") {
        fun createRoute(orderId: String) = "order_detail/${Uri.encode(orderId)}"
    }
    object Addresses : Screen("addresses")
    object Favorites : Screen("favorites")
    object CategoryDetail : Screen("category_detail/{categoryName}") {
        fun createRoute(categoryName: String) = "category_detail/${Uri.encode(categoryName)}"
    }
    object Brand : Screen("brand/{brandName}") {
        fun createRoute(brandName: String) = "brand/${Uri.encode(brandName)}"
    }
    object WebView : Screen("webview/{encodedUrl}")
    object PrivacyPolicy : Screen("privacy_policy")
    object TermsAndConditions : Screen("terms_and_conditions")
    object ConsentManagement : Screen("consent_management")
    object ReturnRefundPolicy : Screen("return_refund_policy")
    object ShippingPolicy : Screen("shipping_policy")
    object AllProducts : Screen("all_products")
    object AppSettings : Screen("app_settings")
    object AboutUs : Screen("about_us")
    object Support : Screen("support")
    object HelpCenter : Screen("help_center")
    object Feedback : Screen("feedback")
}
