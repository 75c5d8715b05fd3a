/*
 * Shows a rewarded ad through AdManager and passes ApplyRewardDiscountAction as the reward
 * callback, which applies the cart's reward discount.
 */
package com.sylavia.gadgetbazaar.ui.screens.cart

import android.app.Activity
import android.content.Context
import com.sylavia.gadgetbazaar.ui.viewmodel.CartViewModel
import com.sylavia.gadgetbazaar.util.AdManager

internal class ShowRewardedAdAction(
    private val context: Context,
    private val viewModel: CartViewModel,
) : () -> Unit {
    override fun invoke() {
        // If context is not an Activity, the call does nothing.
        val activity = context as? Activity
        if (activity != null) AdManager.showRewardedAd(activity, ApplyRewardDiscountAction(viewModel))
    }
}
