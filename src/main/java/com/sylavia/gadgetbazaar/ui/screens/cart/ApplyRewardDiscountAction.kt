/*
 * Wraps viewModel.applyRewardDiscount() as a no-argument callback, which ShowRewardedAdAction
 * hands to AdManager as the reward.
 */
package com.sylavia.gadgetbazaar.ui.screens.cart

import com.sylavia.gadgetbazaar.ui.viewmodel.CartViewModel

internal class ApplyRewardDiscountAction(
    private val viewModel: CartViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.applyRewardDiscount()
}
