/*
 * Holds two Material icon drawings as reusable composable lambdas, so they can be passed as slot
 * content, such as a back button or search action.
 */
package com.sylavia.gadgetbazaar.ui.screens.brand

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.Color

/**
 * The tint is fixed to white, unlike searchIcon, which takes the surrounding content color by
 * default.
 */
internal val backArrowIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        tint = Color.White,
    )
}

internal val searchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = "Search",
    )
}
