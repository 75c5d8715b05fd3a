package com.sylavia.gadgetbazaar.util;

import kotlin.text.StringsKt;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility class for formatting prices, discounts, and other information
 */
public final class FormatUtils {

    /**
     * Singleton instance for accessing methods
     */
    public static final FormatUtils INSTANCE = new FormatUtils();

    /**
     * Currency format for Indian Rupees
     */
    private static final NumberFormat indianCurrencyFormat =
            NumberFormat.getCurrencyInstance(new Locale("en", "IN"));

    /**
     * Decimal format for displaying prices without the currency symbol
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");

    /**
     * Format for discount percentage
     */
    private static final DecimalFormat percentFormat = new DecimalFormat("#.#");

    /**
     * Private constructor to prevent instantiation
     */
    private FormatUtils() {
        // Private constructor
    }

    /**
     * Format price to include currency symbol (₹)
     *
     * @param price Price value to format
     * @return Formatted price string with currency symbol
     */
    public final String formatPrice(double price) {
        // The currency format comes from the en-IN locale, so its symbol and grouping follow that
        // locale rather than the device's.
        return indianCurrencyFormat.format(price);
    }

    /**
     * Format price without currency symbol
     *
     * @param price Price value to format
     * @return Formatted price string without currency symbol
     */
    public final String formatPriceWithoutSymbol(double price) {
        // Always two decimals with comma grouping. For example, 1234.5 gives "1,234.50".
        return decimalFormat.format(price);
    }

    /**
     * Calculate and format discount percentage
     *
     * @param originalPrice Original price of the product
     * @param discountedPrice Current discounted price
     * @return Formatted discount percentage string
     */
    public final String formatDiscountPercentage(double originalPrice, double discountedPrice) {
        // Guards against division by zero or a negative base. An unchanged or higher current price
        // reports "0%" instead of a negative value.
        if (originalPrice <= 0 || discountedPrice >= originalPrice) {
            return "0%";
        }

        double discount = originalPrice - discountedPrice;
        // For example, 1000 → 750 gives 250 / 1000 × 100 = 25, shown as "25%". 999 → 666 gives
        // 33.33…, shown as "33.3%" because "#.#" keeps at most one decimal.
        double discountPercentage = (discount / originalPrice) * 100;

        return percentFormat.format(discountPercentage) + "%";
    }

    /**
     * Format phone number
     *
     * @param phoneNumber Phone number to format
     * @return Formatted phone number
     */
    public final String formatPhoneNumber(String phoneNumber) {
        if (phoneNumber == null || StringsKt.isBlank(phoneNumber)) {
            return "";
        }

        // Remove any non-digit characters
        Pattern pattern = Pattern.compile("\\D");
        Matcher matcher = pattern.matcher(phoneNumber);
        // All non-digits are stripped, including a leading "+". For example, "(123) 456-7890"
        // becomes "1234567890".
        String numbersOnly = matcher.replaceAll("");

        // Group 10 digits as XXX XXX XXXX
        if (numbersOnly.length() == 10) {
            return numbersOnly.substring(0, 3) + " " +
                    numbersOnly.substring(3, 6) + " " +
                    numbersOnly.substring(6);
        }

        // Format with country code if more than 10 digits
        if (numbersOnly.length() > 10) {
            // Everything before the last ten digits is treated as the country code. For example,
            // "911234567890" gives "+91 123 456 7890".
            int countryCodeLength = numbersOnly.length() - 10;
            String countryCode = numbersOnly.substring(0, countryCodeLength);
            String number = numbersOnly.substring(countryCodeLength);

            return "+" + countryCode + " " +
                    number.substring(0, 3) + " " +
                    number.substring(3, 6) + " " +
                    number.substring(6);
        }

        // Return the digits only if no format applies
        return numbersOnly;
    }
}
