/*
 * Two policy kinds; getEntries() returns an EnumEntries list built from values() once at class
 * load and shared by every caller.
 */
package com.sylavia.gadgetbazaar.ui.screens.product;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum PolicyType {
    RETURN_REFUND,
    SHIPPING;

    private static final EnumEntries<PolicyType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PolicyType> getEntries() {
        return $ENTRIES;
    }
}
