/*
 * Draws a small circular count badge pinned to the top-end corner of an enclosing Box. The badge
 * is a 24 dp circle with a two-color gradient fill and a shadow, and it shows the item count as
 * bold white text.
 */
package com.sylavia.gadgetbazaar.ui.screens.product

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Must be called from an AnimatedVisibilityScope, such as an AnimatedVisibility content block. The
 * BoxScope is passed in because align is only defined inside a BoxScope.
 */
@Composable
fun AnimatedVisibilityScope.CartBadge(boxScope: BoxScope, cartItemCount: Int) {
    // run makes boxScope the receiver so that Modifier.align resolves against the parent Box.
    boxScope.run {
        // Order matters: padding insets the badge 8 dp from the corner before size fixes it at 24
        // dp, and clip comes before background so the gradient stays inside the circle.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 8.dp, end = 8.dp)
                .size(24.dp)
                .shadow(4.dp, CircleShape)
                .clip(CircleShape)
                .background(
                    Brush.linearGradient(
                        listOf(Color(0xFFFF416C), Color(0xFFFF4B2B))
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            // Shows the count as given, so zero or multi-digit values appear as they are; the
            // caller decides when the badge is shown.
            Text(
                text = cartItemCount.toString(),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
