/*
 * Opens the web view route. It reads the encodedUrl argument from the back stack entry,
 * URL-decodes it as UTF-8, and passes the result to WebViewScreen, with back handled by
 * WebViewDestinationBack.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.sylavia.gadgetbazaar.ui.screens.webview.WebViewScreen
import java.net.URLDecoder

internal class WebViewDestination(
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {

        val encodedUrl =
            entry.arguments?.getString("encodedUrl") ?: ""

        // Decoding turns %XX escapes into characters and plus signs into spaces, so a%2Fb+c
        // becomes a/b c. A missing argument decodes to an empty string, and a malformed escape
        // throws IllegalArgumentException.
        val decodedUrl =
            URLDecoder.decode(encodedUrl, "UTF-8")

        WebViewScreen(
            url = decodedUrl,
            onBackClick = WebViewDestinationBack(navController)
        )
    }
}
