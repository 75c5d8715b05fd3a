package com.sylavia.gadgetbazaar.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object RatingBarSingletons {
    // <editor-fold defaultstate="collapsed" desc="Compose Lambdas">
    // Lambdas are cached in this object to avoid allocation on every recomposition.
    //
    // This object groups cached lambdas for reuse across composition.
    private val `lambda-1` = @Composable {
        // The change callback discards every value and the rating is a constant 3.
        RatingBar(currentRating = 3, onRatingChanged = {})
    }
    private val `lambda-2` = @Composable {
        // Read-only display at 4 with 24dp stars.
        RatingBar(currentRating = 4, onRatingChanged = {}, isIndicator = true, size = 24.dp)
    }
    internal val lambda_1 get() = `lambda-1`
    internal val lambda_2 get() = `lambda-2`
    // </editor-fold>
}
