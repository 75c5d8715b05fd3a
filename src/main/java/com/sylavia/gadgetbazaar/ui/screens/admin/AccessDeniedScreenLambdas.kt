package com.sylavia.gadgetbazaar.ui.screens.admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.sylavia.gadgetbazaar.ui.theme.primaryColor

/**
 * White text is set for contrast against the primaryColor container that accessDeniedAppBar gives the top
 * bar.
 */
private val accessDeniedTitle: @Composable () -> Unit = {
    Text(
        text = "Access Denied",
        color = Color.White,
    )
}

/**
 * TopAppBar and topAppBarColors are experimental in Material3, so this opt-in is needed to
 * compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val accessDeniedAppBar: @Composable () -> Unit = {
  TopAppBar(
    title = accessDeniedTitle,
    colors = TopAppBarDefaults.topAppBarColors(containerColor = primaryColor),
  )
}

/** The access-denied screen's top bar. */
internal val accessDeniedTopBar get() = accessDeniedAppBar

/**
 * The RowScope receiver lets this fit a Row-based content slot.
 */
private val goBackLabel: @Composable RowScope.() -> Unit = {
  Text(
    text = "Go Back",
  )
}
