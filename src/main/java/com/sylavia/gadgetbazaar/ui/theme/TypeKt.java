/*
 * Builds one Typography at class load through ThemeKt.bodyLargeTypography and returns that same
 * object from getTypography() on every call.
 */
package com.sylavia.gadgetbazaar.ui.theme;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.material3.Typography;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public final class TypeKt {
    private static final Typography Typography;

    static {
        // Only one text style is customised; the rest keep their defaults.
        FontFamily fontFamily = FontFamily.Companion.getDefault();
        FontWeight fontWeight = FontWeight.Companion.getNormal();
        long fontSize = TextUnitKt.getSp(16);
        long lineHeight = TextUnitKt.getSp(24);
        long letterSpacing = TextUnitKt.getSp(0.5);
        // Argument order is size, weight, family, spacing, line height; size, spacing and line
        // height are all long sp values, so swapping two of them still compiles.
        Typography = ThemeKt.bodyLargeTypography(fontSize, fontWeight, fontFamily, letterSpacing, lineHeight);
    }

    public static final Typography getTypography() {
        return Typography;
    }
}
