package com.sylavia.gadgetbazaar.ui.screens.product;

import h7.d0_2;

import o8.a;

/**
 * Constant order sets each ordinal; reordering changes ordinal values.
 */
public enum PolicyType {
    RETURN_REFUND,
    SHIPPING;

    /**
     * Built once from values() when the enum loads; getEntries always returns this same object.
     */
    private static final a $ENTRIES = d0_2.d0(values());

    public static a getEntries() {
        return $ENTRIES;
    }
}
