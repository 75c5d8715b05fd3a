package com.sylavia.gadgetbazaar.ui.screens.product

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.MainActivity
import com.sylavia.gadgetbazaar.data.model.User
import com.sylavia.gadgetbazaar.resetStore
import com.sylavia.gadgetbazaar.signUp
import com.sylavia.gadgetbazaar.ui.navigation.AppNavigation
import com.sylavia.gadgetbazaar.ui.navigation.Screen
import com.sylavia.gadgetbazaar.ui.theme.GadgetBazaarTheme
import com.sylavia.gadgetbazaar.util.SampleDataGenerator
import kotlinx.coroutines.runBlocking

/** An empty store with the sample products and a new signed-in shopper with a profile; returns the uid. */
fun signedInShopper(): String {
    resetStore()
    val uid = signUp("shopper-${System.nanoTime()}@example.com")
    FirebaseFirestore.getInstance().collection("users").document(uid).set(User(id = uid, name = "Meera"))
    runBlocking { SampleDataGenerator.addSampleProductsIfNeeded() }
    return uid
}

/** Routes whose screens land with other issues: until the app registers one, it shows its name. */
private val pendingRoutes = listOf(Screen.Checkout.route)

/** Set up as rememberNavController sets one up; each graph the app sets gets the pending routes. */
private class ShopNavController(context: Context) : NavHostController(context) {
    init {
        navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }

    override var graph: NavGraph
        get() = super.graph
        set(value) {
            val navigator = navigatorProvider.getNavigator(ComposeNavigator::class.java)
            pendingRoutes.filter { value.findNode(it) == null }.forEach { route ->
                value.addDestination(ComposeNavigator.Destination(navigator) { Text(route) }.apply { this.route = route })
            }
            super.graph = value
        }
}

/** Shows MainActivity's AppNavigation (its graph, bottom bar and view models) from route, with a NavController the test keeps. */
fun AndroidComposeTestRule<*, MainActivity>.showApp(route: String): NavHostController {
    val nav: NavHostController = ShopNavController(activity)
    runOnUiThread {
        activity.setContent {
            GadgetBazaarTheme { AppNavigation(navController = nav, startDestination = route) }
        }
    }
    waitForIdle()
    return nav
}

fun AndroidComposeTestRule<*, MainActivity>.go(nav: NavHostController, route: String) {
    runOnUiThread { nav.navigate(route) }
    waitForIdle()
}

fun AndroidComposeTestRule<*, MainActivity>.click(text: String) = onNodeWithText(text).performScrollTo().performClick()

fun AndroidComposeTestRule<*, MainActivity>.clickIcon(description: String, scroll: Boolean = false) =
    onNodeWithContentDescription(description).apply { if (scroll) performScrollTo() }.performClick()

/** The route that click leads to: the screen on top afterwards, its arguments filled in. */
fun AndroidComposeTestRule<*, MainActivity>.routeAfter(nav: NavHostController, click: () -> Unit): String {
    click()
    waitForIdle()
    val entry = nav.currentBackStackEntry!!
    val arguments = entry.arguments ?: return entry.destination.route!!
    return arguments.keySet().fold(entry.destination.route!!) { route, key -> route.replace("{$key}", arguments.getString(key).orEmpty()) }
}
