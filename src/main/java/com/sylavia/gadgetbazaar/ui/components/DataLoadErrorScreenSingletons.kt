package com.sylavia.gadgetbazaar.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object DataLoadErrorScreenSingletons {
    // <editor-fold defaultstate="collapsed" desc="Compose Lambdas">
    // Lambdas are cached in this object to avoid allocation on every recomposition.
    /**
     * Shared RowScope slot content; the Retry label adds 16dp left and right and 4dp top and
     * bottom inside the row's own padding.
     */
    internal val retryLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Retry",
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 4.dp
            )
        )
    }
    // </editor-fold>
}
