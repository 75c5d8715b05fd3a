/*
 * Draws a Material Button with a transparent container and fills it with a gradient box, so the
 * gradient shows instead of the theme colour. The button's own padding is cleared and
 * contentPadding is applied inside the box instead, so the gradient reaches the button's edges.
 */
package com.sylavia.gadgetbazaar.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sylavia.gadgetbazaar.ui.theme.GradientEnd
import com.sylavia.gadgetbazaar.ui.theme.GradientStart

/**
 * A button filled with a horizontal gradient and a white label; disabled, the gradient fades.
 */
@Composable
fun GradientButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    gradientColors: List<Color> = listOf(GradientStart, GradientEnd)
) {
    // One shape serves both the button and the gradient background, so their corners line up.
    val shape = RoundedCornerShape(12.dp)
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, disabledContainerColor = Color.Transparent),
        contentPadding = PaddingValues()
    ) {
        // When disabled, copy sets every colour's alpha to exactly 0.4, so a colour that was
        // already fainter than that becomes more opaque. The box fills the button's width, which
        // the caller's modifier sets.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.horizontalGradient(gradientColors.map { if (enabled) it else it.copy(alpha = 0.4f) }), shape)
                .padding(contentPadding),
            contentAlignment = Alignment.Center
        ) {
            // The label stays white even when disabled, because the explicit colour overrides the
            // button's disabled content colour.
            Text(text = text, color = Color.White, fontWeight = FontWeight.Bold)
        }
    }
}
