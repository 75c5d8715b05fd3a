/*
 * Supplies the app's Material 3 theme by pairing a light colour scheme, built from the
 * AppColors.kt values and further ColorKt colours, with the Typography that TypeKt provides.
 * GadgetBazaarTheme wraps screen content in MaterialTheme. bodyLargeTypography gives Java code a
 * way to build a Typography that sets only bodyLarge.
 */
package com.sylavia.gadgetbazaar.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * These hold the same Color values as their lowercase counterparts, so a screen gets identical
 * colours whichever spelling it imports.
 */
val GradientStart = gradientStart
val GradientEnd = gradientEnd
val TextPrimary = textPrimary
val TextSecondary = textSecondary

/**
 * Roles left out here keep lightColorScheme's defaults. Text on background and surface uses
 * textPrimary, while secondary text on surface variants uses textSecondary.
 */
private val LightColors = lightColorScheme(
    primary = primaryColor,
    secondary = secondaryColor,
    tertiary = Color(ColorKt.getAccentColor().toULong()),
    background = background,
    onBackground = textPrimary,
    surface = Color(ColorKt.getSurface().toULong()),
    onSurface = textPrimary,
    onSurfaceVariant = textSecondary,
    outlineVariant = Color(ColorKt.getDivider().toULong()),
    error = Color(ColorKt.getError().toULong())
)

/**
 * Builds TypeKt.java's Typography from its values: Java can call neither TextStyle's constructor (it takes
 * Color and TextUnit, inline classes) nor Typography's default arguments.
 */
@JvmName("bodyLargeTypography")
internal fun bodyLargeTypography(
    fontSize: TextUnit,
    fontWeight: FontWeight,
    fontFamily: FontFamily,
    letterSpacing: TextUnit,
    lineHeight: TextUnit
) = Typography(
    bodyLarge = TextStyle(
        fontFamily = fontFamily,
        fontWeight = fontWeight,
        fontSize = fontSize,
        lineHeight = lineHeight,
        letterSpacing = letterSpacing
    )
)

/**
 * Only the light scheme is ever passed, so the colours stay the same whatever the system's
 * dark-mode setting.
 */
@Composable
fun GadgetBazaarTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = LightColors, typography = TypeKt.getTypography(), content = content)
}
