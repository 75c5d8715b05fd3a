package com.sylavia.gadgetbazaar.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object FlashSaleSectionSingletons {
    // <editor-fold defaultstate="collapsed" desc="Compose Lambdas">
    // Lambdas are cached in this object to avoid allocation on every recomposition.
    //
    // This object groups cached lambdas for reuse across composition.
    /**
     * The Int index is ignored, so every item this is given draws the same placeholder.
     */
    internal val placeholderItem: @Composable LazyItemScope.(Int) -> Unit = {
        FlashSalePlaceholder()
    }
    // </editor-fold>
}
