/*
 * Builds the app's navigation graph as a function object: an instance is a (NavGraphBuilder) ->
 * Unit, so it can be handed to a navigation host as its graph builder, and when invoked it
 * registers each destination on that builder. Each destination maps a route, taken from Screen or
 * given as a plain string, to a screen function. It passes down the shared NavigationActions,
 * NavHostController, view models and admin State objects that the constructor keeps as fields.
 * Routes with path arguments declare them with navArgument plus a helper; the two destinations
 * that read their argument here fall back to an empty string when it is absent.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.NavHostController
import com.sylavia.gadgetbazaar.ui.screens.cart.CartScreen
import com.sylavia.gadgetbazaar.ui.screens.checkout.CheckoutScreen
import com.sylavia.gadgetbazaar.ui.screens.product.ProductDetailScreen
import com.sylavia.gadgetbazaar.ui.viewmodel.AdminViewModel
import com.sylavia.gadgetbazaar.ui.viewmodel.CartViewModel
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager

/**
 * The two State<Boolean> fields are passed on as State objects rather than read here, so the admin
 * screens read the current value when they compose instead of a value taken when the graph was
 * built.
 */
internal class AppNavigationGraph(
    private val navController: NavHostController,
    private val actions: NavigationActions,
    private val cartViewModel: CartViewModel,
    private val context: Context,
    private val adminViewModel: AdminViewModel,
    private val isCheckingAdminState: State<Boolean>,
    private val isAdminState: State<Boolean>,
) : (NavGraphBuilder) -> Unit {
    /**
     * Only registers destinations; the content lambda given to each composable call runs when that
     * destination is shown, so the fields are read then, not during registration.
     */
    override fun invoke(nav: NavGraphBuilder) {
        nav.composable(route = Screen.Splash.route) {
            splashScreen(actions = actions)
        }

        // The mode argument is declared so the Auth route's placeholder is bound with the settings
        // from authModeArgument; this lambda never reads it, and authScreen gets only actions and
        // navController.
        nav.composable(
            route = Screen.Auth.route,
            arguments = listOf(navArgument("mode") { authModeArgument() }),
        ) {
            authScreen(actions = actions, navController = navController)
        }

        nav.composable(route = Screen.Home.route) {
            homeScreen(actions = actions)
        }

        nav.composable(
            route = Screen.ProductDetail.route,
            arguments = listOf(
                navArgument("productId") {
                    productIdArgument()
                },
            ),
        ) { backStack ->
            val productId = backStack.arguments?.getString("productId") ?: ""
            // productId becomes an empty string when the back stack entry has no productId, so
            // ProductDetailScreen always receives a non-null id; the add-to-cart and buy-now
            // callbacks are built by helper factories from the same actions.
            ProductDetailScreen(
                productId = productId,
                onNavigateBack = actions.navigateBack,
                onNavigateToCart = actions.navigateToCart,
                onAddToCart = addToCartAction(actions = actions),
                onBuyNow = buyNowAction(actions = actions),
                onShareProduct = productSharedAction(),
                onToggleWishlist = wishlistToggledAction(),
                onToggleFavorite = favoriteToggledAction(),
                onOpenPolicy = { policyLinkAction(navController, it) },
                onRelatedProductClick = { relatedProductAction(actions, it) },
                cartViewModel = cartViewModel,
            )
        }

        nav.composable(route = Screen.Cart.route) {
            // Back here pops navController directly instead of calling actions.navigateBack as the
            // product detail destination does.
            CartScreen(
                onNavigateBack = { navController.popBackStack() },
                onNavigateToCheckout = { cartId ->
                    // Checkout needs a signed-in user; otherwise send the user to sign in first.
                    if (FirebaseManager.currentUser != null) {
                        // The cartId from CartScreen is passed unchanged to checkout navigation.
                        actions.navigateToCheckout(cartId)
                    } else {
                        actions.navigateToAuth()
                    }
                },
                onNavigateToHome = actions.navigateToHome,
            )
        }

        nav.composable(
            route = Screen.Checkout.route,
            arguments = listOf(
                navArgument("cart_id") {
                    cartIdArgument()
                },
            ),
        ) { backStack ->
            val cartId = backStack.arguments?.getString("cart_id") ?: ""
            // A missing cart_id reaches CheckoutScreen as an empty string, the same fallback as
            // productId; order detail and addresses are opened with navController.navigate, so
            // they are pushed on top of checkout rather than replacing it.
            CheckoutScreen(
                cartId = cartId,
                onNavigateBack = { navController.popBackStack() },
                onContinueShopping = actions.navigateHomeAfterOrder,
                onNavigateToOrderDetail = { orderId ->
                    navController.navigate(Screen.OrderDetail.createRoute(orderId))
                },
                onNavigateToAddresses = { navController.navigate(Screen.Addresses.route) },
            )
        }

        // The admin and orders admin destinations use literal route strings instead of Screen
        // entries, so any navigate call to them must use exactly these strings; both share the
        // same AdminViewModel and admin State objects.
        nav.composable(route = "admin") {
            adminScreen(
                actions = actions,
                context = context,
                adminViewModel = adminViewModel,
                isCheckingAdminState = isCheckingAdminState,
                isAdminState = isAdminState,
                navController = navController,
            )
        }

        nav.composable(route = "orders_admin") {
            ordersAdminScreen(
                context = context,
                adminViewModel = adminViewModel,
                isCheckingAdminState = isCheckingAdminState,
                isAdminState = isAdminState,
                navController = navController,
            )
        }

        nav.composable(route = Screen.Referral.route) {
            referralScreen(navController = navController)
        }

        nav.composable(route = Screen.Profile.route) {
            profileScreen(actions = actions, navController = navController)
        }

        // Also a literal route, like "categories" below; a navigate call with any other spelling
        // will not reach it.
        nav.composable(route = "edit_profile") {
            editProfileScreen(navController = navController)
        }

        nav.composable(route = Screen.Orders.route) {
            ordersScreen(navController = navController)
        }

        nav.composable(
            route = Screen.OrderDetail.route,
            arguments = listOf(
                navArgument("orderId") {
                    // This orderId is declared with the same helper as the one on the
                    // order_success route; this lambda ignores its back stack entry and hands only
                    // navController to orderDetailScreen.
                    orderIdArgument()
                },
            ),
        ) {
            orderDetailScreen(navController = navController)
        }

        nav.composable(route = Screen.Addresses.route) {
            addressesScreen(navController = navController)
        }

        nav.composable(route = Screen.Favorites.route) {
            favoritesScreen(navController = navController)
        }

        nav.composable(route = "categories") {
            categoriesScreen(navController = navController)
        }

        nav.composable(
            route = Screen.CategoryDetail.route,
            arguments = listOf(
                navArgument("categoryName") {
                    // categoryName, brandName and encodedUrl follow the same pattern: each is
                    // declared for its route with its own helper and is not read in the lambda.
                    categoryNameArgument()
                },
            ),
        ) {
            categoryDetailScreen(navController = navController)
        }

        nav.composable(
            route = Screen.Brand.route,
            arguments = listOf(
                navArgument("brandName") {
                    brandNameArgument()
                },
            ),
        ) {
            brandScreen(navController = navController)
        }

        nav.composable(
            route = Screen.WebView.route,
            arguments = listOf(
                navArgument("encodedUrl") {
                    encodedUrlArgument()
                },
            ),
        ) {
            webViewScreen(navController = navController)
        }

        nav.composable(route = Screen.PrivacyPolicy.route) {
            privacyPolicyScreen(navController = navController)
        }

        nav.composable(route = Screen.TermsAndConditions.route) {
            termsScreen(navController = navController)
        }

        nav.composable(route = Screen.ConsentManagement.route) {
            consentManagementScreen(navController = navController)
        }

        nav.composable(route = Screen.ReturnRefundPolicy.route) {
            returnRefundPolicyScreen(navController = navController)
        }

        nav.composable(route = Screen.ShippingPolicy.route) {
            shippingPolicyScreen(navController = navController)
        }

        nav.composable(route = Screen.AllProducts.route) {
            allProductsScreen(navController = navController)
        }

        // Adds further address destinations through the addressesRoutes extension on the same
        // builder, after the Screen.Addresses destination registered above.
        nav.addressesRoutes(navController)

        // The {orderId} placeholder in this literal route must keep the same spelling as the
        // declared argument name, or the value in the path is not bound to that argument.
        nav.composable(
            route = "order_success/{orderId}",
            arguments = listOf(
                navArgument("orderId") {
                    orderIdArgument()
                },
            ),
        ) {
            orderSuccessScreen(navController = navController)
        }

        nav.composable(route = Screen.AppSettings.route) {
            // App settings is one of the screens that get both actions and navController, as the
            // profile and auth destinations do.
            appSettingsScreen(actions = actions, navController = navController)
        }

        nav.composable(route = Screen.AboutUs.route) {
            aboutUsScreen(navController)
        }

        nav.composable(route = Screen.Support.route) {
            supportScreen(navController = navController)
        }

        nav.composable(route = Screen.HelpCenter.route) {
            helpCenterScreen(navController = navController)
        }

        nav.composable(route = Screen.Feedback.route) {
            feedbackScreen(navController = navController)
        }
    }
}
