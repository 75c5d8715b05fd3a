package com.sylavia.gadgetbazaar.ui.screens.brand

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import i8.d0_2
import n0.a
import n1.w_2

/**
 * The contentDescription text is what screen readers announce for this icon.
 */
internal val lambda1: @Composable () -> Unit = {
    Icon(
        imageVector = d0_2.Q0(),
        contentDescription = "Back",
        tint = w_2.f,
    )
}

/**
 * Without a tint argument, Icon uses the current LocalContentColor.
 */
internal val lambda2: @Composable () -> Unit = {
    Icon(
        imageVector = a.q(),
        contentDescription = "Search",
    )
}
