/*
 * Holds one cached composable that draws the "Top Brands" header. It is a full-width box filled
 * with a three-color theme gradient, holding a row with a translucent rounded badge around a white
 * star, a 12dp gap and a bold white title. Stored once, the lambda keeps the same reference on
 * every recomposition.
 */
package com.sylavia.gadgetbazaar.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavia.gadgetbazaar.ui.theme.gradientEnd
import com.sylavia.gadgetbazaar.ui.theme.gradientMid
import com.sylavia.gadgetbazaar.ui.theme.gradientStart
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star

object BrandShowcaseSingletons {
    // <editor-fold defaultstate="collapsed" desc="Compose Lambdas">
    // Lambdas are cached in this object to avoid allocation on every recomposition.
    internal val topBrandsHeader = @Composable {
        // The brush is rebuilt on each run; with no offsets given, linearGradient runs diagonally
        // from top-left to bottom-right.
        val gradient = Brush.linearGradient(colors = listOf(gradientStart, gradientMid, gradientEnd))
        // Background comes before padding, so the gradient also covers the 16dp inset, and the
        // padding only pushes the row inward.
        Box(modifier = Modifier.fillMaxWidth().background(gradient).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Clip comes before background, so the 20% white fill stays inside the 12dp
                // rounded corners.
                Box(modifier = Modifier.size(40.dp).clip(RoundedCornerShape(12.dp)).background(Color.White.copy(alpha = 0.2f)), contentAlignment = Alignment.Center) {
                    Icon(Icons.Filled.Star, null, modifier = Modifier.size(26.dp), tint = Color.White)
                }
                Spacer(Modifier.width(12.dp))
                Text("Top Brands", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
    // </editor-fold>
}
