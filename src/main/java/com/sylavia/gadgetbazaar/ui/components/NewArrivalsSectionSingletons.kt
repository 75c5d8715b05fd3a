/*
 * Caches two composables for the new-arrivals section as object fields, so each slot gets the same
 * lambda reference across recompositions. One fills a RowScope slot with a bold "VIEW ALL
 * PRODUCTS" label, an 8dp gap and an 18dp chevron; the other is an empty box.
 */
package com.sylavia.gadgetbazaar.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Both members are internal, so only this module can reference them.
 */
object NewArrivalsSectionSingletons {
    // <editor-fold defaultstate="collapsed" desc="Compose Lambdas">
    // Lambdas are cached in this object to avoid allocation on every recomposition.
    //
    // This object groups cached lambdas for reuse across composition.

    internal val viewAllButtonContent: @Composable (RowScope.() -> Unit) = {
        Text(
            "VIEW ALL PRODUCTS",
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.width(8.dp))
        Icon(
            Icons.Filled.ChevronRight,
            "View All",
            Modifier.size(18.dp)
        )
    }

    /**
     * The box has no children, so its height comes only from padding, 16dp above plus 16dp below.
     * It fills a blank full-width strip 32dp tall.
     */
    internal val emptyPlaceholder: @Composable (() -> Unit) = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
        }
    }

    // </editor-fold>
}
