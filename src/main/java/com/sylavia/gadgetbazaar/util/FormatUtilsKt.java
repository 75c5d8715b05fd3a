package com.sylavia.gadgetbazaar.util;

import kotlin.text.StringsKt;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Top-level formatting helpers
 */
public final class FormatUtilsKt {
    /**
     * Truncate text to specified length
     * @param text the text to truncate
     * @param maxLength maximum length
     * @return truncated text
     */
    public static final String truncateText(String text, int maxLength) {
        // text must be non-null. Text at or under maxLength is returned unchanged.
        if (text.length() <= maxLength) return text;

        // Three characters are reserved for the ellipsis. For example, maxLength 10 keeps 7
        // characters plus "...", giving 10 in total.
        final int truncateLength = maxLength - 3;
        return StringsKt.take(text, truncateLength) + "...";
    }

    /**
     * Format number with thousands separators
     * @param number the number to format
     * @return formatted number string
     */
    public static final String formatNumber(int number) {
        // The locale is read on every call, so separators follow the current device setting. In
        // en-US, 1234567 gives "1,234,567".
        return NumberFormat
                .getNumberInstance(Locale.getDefault())
                .format(number);
    }
}
