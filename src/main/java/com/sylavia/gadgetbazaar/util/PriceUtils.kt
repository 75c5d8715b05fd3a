package com.sylavia.gadgetbazaar.util

/**
 * Formats a price for display in Indian Rupees, for example 1234.5 as "₹1,234.50".
 */
val formatPrice: (Double) -> String = FormatUtils.INSTANCE::formatPrice
