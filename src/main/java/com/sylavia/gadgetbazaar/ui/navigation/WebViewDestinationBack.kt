package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavController

internal class WebViewDestinationBack(
    private val navController: NavController
) : () -> Unit {
    /**
     * Leaves the web view by popping its entry; the Boolean result is ignored.
     */
    override fun invoke() {
        navController.popBackStack()
    }
}
