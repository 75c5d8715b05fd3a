/*
 * Lists the five checkout stages in declared order, from ADDRESS through CONFIRMATION, with a
 * cached entries list.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CheckoutStep {
    ADDRESS,
    SUMMARY,
    PAYMENT,
    PROCESSING,
    CONFIRMATION;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<CheckoutStep> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CheckoutStep> getEntries() {
        return $ENTRIES;
    }
}
