package com.sylavia.gadgetbazaar.ui.viewmodel;

import enums.EnumEntryList;
import util.ComposeUtils;

/**
 * getEntries() follows declaration order, so reordering constants changes it and ordinal().
 */
public enum CheckoutStep {
    ADDRESS,
    SUMMARY,
    PAYMENT,
    PROCESSING,
    CONFIRMATION;

    private static final EnumEntryList $ENTRIES = ComposeUtils.enumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
