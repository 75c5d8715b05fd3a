/*
 * Pairs a CheckoutStep with the label and icon used to show it.
 */
package com.sylavia.gadgetbazaar.ui.screens.checkout

import androidx.compose.ui.graphics.vector.ImageVector
import com.sylavia.gadgetbazaar.ui.viewmodel.CheckoutStep

data class StepInfo(
    val step: CheckoutStep,
    val name: String,
    val icon: ImageVector
)
