/*
 * Holds reusable composable lambdas for the order detail screen: a white title text and a white
 * back-arrow icon.
 */
package com.sylavia.gadgetbazaar.ui.screens.order

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.Color

object OrderDetailScreenSingletons {
    internal val orderDetailsTitle: @Composable () -> Unit = {
        Text(
            text = "Order Details",
            color = Color.White,
        )
    }

    /**
     * The content description lets screen readers announce the button; OrderDetailBackButton
     * passes this lambda as its content.
     */
    internal val backArrowIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = Color.White,
        )
    }
}
