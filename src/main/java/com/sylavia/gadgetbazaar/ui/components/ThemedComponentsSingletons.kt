package com.sylavia.gadgetbazaar.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ThemedComponentsSingletons {
    // <editor-fold defaultstate="collapsed" desc="Compose Lambdas">
    // Lambdas are cached in this object to avoid allocation on every recomposition.
    //
    // This object groups cached lambdas for reuse across composition.

    /**
     * Both bodies are empty, so a slot given either one gets a non-null lambda that renders
     * nothing.
     */
    internal val emptyContent: @Composable () -> Unit = {}
    internal val emptyRowContent: @Composable RowScope.() -> Unit = {}
    // </editor-fold>
}
