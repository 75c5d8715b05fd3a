package com.sylavia.gadgetbazaar.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object FlashSaleSectionSingletons {
    // <editor-fold defaultstate="collapsed" desc="Compose Lambdas">
    // Lambdas are cached in this object to avoid allocation on every recomposition.
    //
    // This object groups cached lambdas for reuse across composition.
    private val `lambda-1`: @Composable LazyItemScope.(Int) -> Unit = {
        FlashSalePlaceholder()
    }
    /**
     * The Int index is ignored, so every item this is given draws the same placeholder.
     */
    internal val lambda_1 get() = `lambda-1`
    // </editor-fold>
}
