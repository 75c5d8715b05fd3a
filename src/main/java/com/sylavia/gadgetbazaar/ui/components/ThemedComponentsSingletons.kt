package com.sylavia.gadgetbazaar.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ThemedComponentsSingletons {
    // <editor-fold defaultstate="collapsed" desc="Compose Lambdas">
    // Lambdas are cached in this object to avoid allocation on every recomposition.
    //
    // Lambdas are organized into numbered groups (role1, role2, etc.) for logical separation.
    //
    // This object groups cached lambdas for reuse across composition.

    private val role1: @Composable () -> Unit = {}
    private val role2: @Composable RowScope.() -> Unit = {}

    /**
     * Both bodies are empty, so a slot given either one gets a non-null lambda that renders
     * nothing.
     */
    internal val `lambda-1` get() = role1
    internal val `lambda-2` get() = role2
    // </editor-fold>
}
