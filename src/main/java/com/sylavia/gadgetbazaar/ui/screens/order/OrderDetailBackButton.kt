/*
 * Wraps the shared white back-arrow icon in an icon button that hands every click to the caller's
 * handler.
 */
package com.sylavia.gadgetbazaar.ui.screens.order

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun OrderDetailBackButton(onBackClick: () -> Unit) {
    IconButton(
        onClick = onBackClick,
        content = OrderDetailScreenSingletons.backArrowIcon,
    )
}
