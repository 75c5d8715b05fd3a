/*
 * Back action for the return and refund policy screen. It pops the top back stack entry and does
 * not check the result.
 */
package com.sylavia.gadgetbazaar.ui.navigation

import androidx.navigation.NavController

internal class ReturnRefundBack(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
