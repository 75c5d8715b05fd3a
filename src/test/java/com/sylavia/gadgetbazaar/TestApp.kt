package com.sylavia.gadgetbazaar

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.ui.navigation.AppNavigation
import com.sylavia.gadgetbazaar.ui.theme.GadgetBazaarTheme

/**
 * Shows MainActivity's AppNavigation (its graph, bottom bar and view models) at [route] under a
 * NavController the test keeps. With [over], the app starts there and goes on to [route], so that
 * [over] lies beneath it. On a paused clock the app is composed and stays at its first frame.
 */
fun AndroidComposeTestRule<*, MainActivity>.showApp(route: String, over: String? = null): NavHostController {
    lateinit var nav: NavHostController
    runOnUiThread {
        activity.setContent {
            GadgetBazaarTheme {
                nav = rememberNavController()
                AppNavigation(navController = nav, startDestination = over ?: route)
            }
        }
    }
    // A paused clock draws no frame by itself: draw the first one, which composes the app.
    if (!mainClock.autoAdvance) mainClock.advanceTimeByFrame()
    waitForIdle()
    if (over != null) go(nav, route)
    return nav
}

fun AndroidComposeTestRule<*, MainActivity>.go(nav: NavHostController, route: String) {
    runOnUiThread { nav.navigate(route) }
    waitForIdle()
}

/** The route of the screen on top, its arguments filled in. */
fun NavHostController.currentRoute(): String? {
    val entry = currentBackStackEntry ?: return null
    return Regex("\\{(\\w+)\\}").replace(entry.destination.route ?: return null) {
        @Suppress("DEPRECATION")
        entry.arguments?.get(it.groupValues[1])?.toString().orEmpty()
    }
}

/** The route that [tap] leads to: the screen on top afterwards, its arguments filled in. */
fun AndroidComposeTestRule<*, MainActivity>.routeAfter(nav: NavHostController, tap: () -> Unit): String {
    tap()
    waitForIdle()
    return nav.currentRoute()!!
}

/** Waits until the started MainActivity has seeded its ten sample products. */
fun AndroidComposeTestRule<*, MainActivity>.awaitSeededProducts() =
    waitUntil(10_000) { FirebaseFirestore.getInstance().collection("products").get().result.size() == 10 }
