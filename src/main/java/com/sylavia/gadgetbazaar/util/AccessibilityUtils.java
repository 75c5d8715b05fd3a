/*
 * Holds font scale constants and a minimum touch target size, with getters and a helper that
 * scales a Compose text size; the single instance is created in the static block.
 */
package com.sylavia.gadgetbazaar.util;

import androidx.compose.ui.unit.TextUnitKt;

public final class AccessibilityUtils {
    private static final float FONT_SCALE_EXTRA_LARGE = 1.3f;
    private static final float FONT_SCALE_LARGE = 1.15f;
    private static final float FONT_SCALE_NORMAL = 1.0f;
    private static final float FONT_SCALE_SMALL = 0.85f;
    public static final AccessibilityUtils INSTANCE;
    public static final int MIN_TOUCH_TARGET_SIZE_DP = 48;

    public final float getFONT_SCALE_EXTRA_LARGE() {
        return FONT_SCALE_EXTRA_LARGE;
    }

    public final float getFONT_SCALE_LARGE() {
        return FONT_SCALE_LARGE;
    }

    public final float getFONT_SCALE_NORMAL() {
        return FONT_SCALE_NORMAL;
    }

    public final float getFONT_SCALE_SMALL() {
        return FONT_SCALE_SMALL;
    }

    static {
        INSTANCE = new AccessibilityUtils();
    }

    private AccessibilityUtils() {
    }

    // Multiplies the font size value by the scale and packs it again with the same unit type.
    public final long getScaledFontSize(long fontSize, float scale) {
        // The int cast keeps the low 32 bits of the packed TextUnit, which are read as its float
        // value, and the product is always returned in sp. Example: a size of 16 scaled by 1.15f
        // gives about 18.4 sp.
        return TextUnitKt.getSp(Float.intBitsToFloat((int) fontSize) * scale);
    }
}
