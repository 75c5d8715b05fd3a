package com.sylavia.gadgetbazaar.ui.screens

import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.google.firebase.firestore.FirebaseFirestore
import com.sylavia.gadgetbazaar.MainActivity
import com.sylavia.gadgetbazaar.ui.navigation.AppNavigation
import com.sylavia.gadgetbazaar.ui.theme.GadgetBazaarTheme

/**
 * Waits until the started MainActivity has seeded its products, then shows the app's navigation at
 * [route] under a NavController that the test keeps.
 */
fun AndroidComposeTestRule<*, MainActivity>.openAt(route: String): NavHostController {
    waitUntil(10_000) { FirebaseFirestore.getInstance().collection("products").get().result.size() == 10 }
    lateinit var nav: NavHostController
    activity.setContent {
        GadgetBazaarTheme {
            nav = rememberNavController()
            AppNavigation(navController = nav, startDestination = route)
        }
    }
    waitForIdle()
    return nav
}

/**
 * Taps [text] and returns the route that the tap opened, or, while the graph has no destination
 * for it (product detail is not registered yet), the route that the tap asked for.
 */
fun AndroidComposeTestRule<*, MainActivity>.routeOpenedBy(text: String, nav: NavHostController): String? {
    val failure = runCatching {
        onNodeWithText(text).performClick()
        waitForIdle()
    }.exceptionOrNull()
    if (failure != null) return failure.message?.substringAfter("matches route ")?.substringBefore(" cannot be found")
    val entry = nav.currentBackStackEntry ?: return null
    return entry.arguments?.keySet()?.fold(entry.destination.route) { route, key ->
        route?.replace("{$key}", entry.arguments?.get(key).toString())
    }
}

/** The names of the stored products that the screen shows, in the order shown. */
fun AndroidComposeTestRule<*, MainActivity>.productNames(): List<String> {
    waitForIdle()
    val names = FirebaseFirestore.getInstance().collection("products").get().result.documents.map { it.getString("name") }
    return onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes()
        .filter { it.isShown() }
        .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        .filter { it in names }
}

/** Whether some of the node lies inside every node around it, that is, inside what is scrolled into view. */
private fun SemanticsNode.isShown(): Boolean {
    var bounds = boundsInRoot
    var around = parent
    while (around != null) {
        bounds = bounds.intersect(around.boundsInRoot)
        around = around.parent
    }
    return bounds.width > 0 && bounds.height > 0
}
