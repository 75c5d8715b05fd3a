package com.sylavia.gadgetbazaar.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search

object SearchBarSingletons {
    // <editor-fold defaultstate="collapsed" desc="Compose Lambdas">
    // Lambdas are cached in this object to avoid allocation on every recomposition.
    //
    // This object groups cached lambdas for reuse across composition.
    /**
     * The icon carries "Search" as its description, since nothing else in this lambda labels it.
     */
    internal val searchIcon = @Composable {
        Icon(Icons.Filled.Search, contentDescription = "Search")
    }
    // </editor-fold>
}
