/*
 * Defines the theme's colour constants as packed long values from Compose's Color function and
 * exposes each through a static getter. A static initialiser fills all the fields in one pass; two
 * of the colours are first held in locals so the gradient fields can reuse them without calling
 * Color again, and a few fields are built from identical literals and so hold equal values.
 * Callers can reach the values only through the getters, since the fields are private.
 */
package com.sylavia.gadgetbazaar.ui.theme;

import static androidx.compose.ui.graphics.ColorKt.Color;

/**
 * The app's colours, each a long produced by Color(long); every field is set once when the class loads and
 * never changes afterwards.
 */
public final class ColorKt {
    /**
     * Private and final, so the static block must assign each field exactly once; Java rejects the
     * class if any field is left unset or assigned twice.
     */
    private static final long AccentColor;
    private static final long Background;
    private static final long CardBackground;
    private static final long DeepPurple;
    private static final long Divider;
    private static final long Error;
    private static final long GradientEnd;
    private static final long GradientMid;
    private static final long GradientStart;
    private static final long InStock;
    private static final long Info;
    private static final long LightPink;
    private static final long LightPurple;
    private static final long Pink40;
    private static final long Pink80;
    private static final long PrimaryColor;
    private static final long Purple40;
    private static final long Purple80;
    private static final long PurpleGrey40;
    private static final long PurpleGrey80;
    private static final long SecondaryColor;
    private static final long Success;
    private static final long Surface;
    private static final long TextPrimary;
    private static final long TextSecondary;
    private static final long Warning;

    static {
        long lightPurple = Color(4293319154L);
        LightPurple = lightPurple;
        // deepPurple and lightPink stay in locals because GradientStart and GradientEnd below copy
        // them; these lines must run before those assignments.
        long deepPurple = Color(4287507938L);
        DeepPurple = deepPurple;
        long lightPink = Color(4294926802L);
        LightPink = lightPink;
        // The gradient starts and ends on the purple and pink accents.
        GradientStart = deepPurple;
        // Unlike the two gradient ends, the middle colour is its own Color call and matches no
        // other field.
        GradientMid = Color(4283039968L);
        GradientEnd = lightPink;
        PrimaryColor = Color(4284760485L);
        // Built from the same literal as LightPink, so SecondaryColor equals LightPink; the two
        // are separate calls, so editing one literal leaves the other unchanged.
        SecondaryColor = Color(4294926802L);
        AccentColor = Color(4294942842L);
        TextPrimary = Color(4280361249L);
        TextSecondary = Color(4285887861L);
        Background = Color(4294309365L);
        Surface = Color(4294967295L);
        // Same literal as Surface, so CardBackground and Surface hold equal values until one of
        // them is edited.
        CardBackground = Color(4294967295L);
        Divider = Color(4293848814L);
        Success = Color(4283215696L);
        Error = Color(4293212469L);
        Warning = Color(4294948685L);
        Info = Color(4280391411L);
        InStock = Color(4288439551L);
        // The 80 and 40 groups below each define Purple, PurpleGrey and Pink entries; none of
        // their literals is shared with the fields above.
        Purple80 = Color(4291869951L);
        PurpleGrey80 = Color(4291609308L);
        Pink80 = Color(4293900488L);
        Purple40 = Color(4284895396L);
        PurpleGrey40 = Color(4284636017L);
        Pink40 = Color(4286403168L);
    }

    /**
     * The getters return the raw long; Kotlin code sees it as a Color because Compose's Color is a
     * value class stored as a long.
     */
    public static final long getAccentColor() {
        return AccentColor;
    }

    public static final long getBackground() {
        return Background;
    }

    public static final long getCardBackground() {
        return CardBackground;
    }

    public static final long getDeepPurple() {
        return DeepPurple;
    }

    public static final long getDivider() {
        return Divider;
    }

    public static final long getError() {
        return Error;
    }

    public static final long getGradientEnd() {
        return GradientEnd;
    }

    public static final long getGradientMid() {
        return GradientMid;
    }

    public static final long getGradientStart() {
        return GradientStart;
    }

    public static final long getInStock() {
        return InStock;
    }

    public static final long getInfo() {
        return Info;
    }

    public static final long getLightPink() {
        return LightPink;
    }

    public static final long getLightPurple() {
        return LightPurple;
    }

    public static final long getPink40() {
        return Pink40;
    }

    public static final long getPink80() {
        return Pink80;
    }

    public static final long getPrimaryColor() {
        return PrimaryColor;
    }

    public static final long getPurple40() {
        return Purple40;
    }

    public static final long getPurple80() {
        return Purple80;
    }

    public static final long getPurpleGrey40() {
        return PurpleGrey40;
    }

    public static final long getPurpleGrey80() {
        return PurpleGrey80;
    }

    public static final long getSecondaryColor() {
        return SecondaryColor;
    }

    public static final long getSuccess() {
        return Success;
    }

    public static final long getSurface() {
        return Surface;
    }

    public static final long getTextPrimary() {
        return TextPrimary;
    }

    public static final long getTextSecondary() {
        return TextSecondary;
    }

    public static final long getWarning() {
        return Warning;
    }
}
