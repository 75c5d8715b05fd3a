package com.sylavia.gadgetbazaar.data.model;

import h7.d0_2;

import o8.a;

/**
 * Declaration order fixes each status's ordinal, so reordering the constants changes those values.
 */
public enum OrderStatus {
    PENDING,
    CONFIRMED,
    PROCESSING,
    SHIPPED,
    DELIVERED,
    CANCELLED;

    private static final a $ENTRIES = d0_2.d0(values());

    public static a getEntries() {
        return $ENTRIES;
    }
}
