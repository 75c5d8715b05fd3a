package com.sylavia.gadgetbazaar.ui.theme;

import h7.d0_2;

import m2.j0_2;

import r0.r6_2;

import r2.c_2;
import r2.f_2;
import r2.m_2;

public final class TypeKt {
    private static final r6_2 Typography;

    static {
        // Only one text style is customised; the rest keep their defaults.
        c_2 fontFamily = f_2.a;
        m_2 fontWeight = m_2.c;
        // Line height 24 against size 16 keeps a 2:3 ratio; change both together to keep that
        // spacing.
        long fontSize = d0_2.T0(16);
        long lineHeight = d0_2.T0(24);
        long letterSpacing = d0_2.S0(0.5);
        j0_2 textStyle = new j0_2(0L, fontSize, fontWeight, fontFamily, letterSpacing, null, 0, lineHeight, 16645977);
        Typography = new r6_2(textStyle, 32255);
    }

    /**
     * Returns the single instance built at class load.
     */
    public static final r6_2 getTypography() {
        return Typography;
    }
}
