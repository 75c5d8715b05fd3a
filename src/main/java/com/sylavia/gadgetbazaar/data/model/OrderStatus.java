package com.sylavia.gadgetbazaar.data.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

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

    private static final EnumEntries<OrderStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OrderStatus> getEntries() {
        return $ENTRIES;
    }
}
