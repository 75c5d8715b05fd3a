package com.sylavia.gadgetbazaar.ui.theme

import androidx.compose.ui.graphics.Color

// ColorKt.java's colours as Compose Colors, under the names the screens import; each getter returns
// a Color's packed value. The capitalised spellings stand in Theme.kt: two properties whose names
// differ only in the first letter would get the same JVM getter in one file.
val primaryColor = Color(ColorKt.getPrimaryColor().toULong())
val secondaryColor = Color(ColorKt.getSecondaryColor().toULong())
val background = Color(ColorKt.getBackground().toULong())
val cardBackground = Color(ColorKt.getCardBackground().toULong())
val gradientStart = Color(ColorKt.getGradientStart().toULong())
val gradientMid = Color(ColorKt.getGradientMid().toULong())
val gradientEnd = Color(ColorKt.getGradientEnd().toULong())
val inStock = Color(ColorKt.getInStock().toULong())
val textPrimary = Color(ColorKt.getTextPrimary().toULong())
val textSecondary = Color(ColorKt.getTextSecondary().toULong())
val Success = Color(ColorKt.getSuccess().toULong())
