package com.sylavia.gadgetbazaar.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object RatingBarSingletons {
    // <editor-fold defaultstate="collapsed" desc="Compose Lambdas">
    // Lambdas are cached in this object to avoid allocation on every recomposition.
    //
    // This object groups cached lambdas for reuse across composition.
    internal val editableRatingSample = @Composable {
        // The change callback discards every value and the rating is a constant 3.
        RatingBar(currentRating = 3, onRatingChanged = {})
    }
    internal val readOnlyRatingSample = @Composable {
        // Read-only display at 4 with 24dp stars.
        RatingBar(currentRating = 4, onRatingChanged = {}, isIndicator = true, size = 24.dp)
    }
    // </editor-fold>
}
