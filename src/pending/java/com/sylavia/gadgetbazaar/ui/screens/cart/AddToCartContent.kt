package com.sylavia.gadgetbazaar.ui.screens.cart

import androidx.compose.foundation.layout.d_2
import e2.k_2
import g1.b_2
import g1.p_2
import i8.d0_2
import kotlin.jvm.internal.Lambda
import n0.c_2
import r0.g2_2
import r0.k6_2
import r0.z3_2
import r2.m_2
import u0.o_2
import u0.s_2
import z.m1_2
import z.p1_2

internal object AddToCartContent : Lambda<Unit>(3), (p1_2, o_2, Int) -> Unit {
    override fun invoke(
        buttonScope: p1_2,
        composer: o_2,
        changed: Int,
    ) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as s_2
            if (composerImpl.F()) {
                composerImpl.U()
                return
            }
        }
        // Row layout, vertically centered with 6dp spacing, holding the icon and the label.
        val verticalAlignment = b_2.t
        val arrangement = z.i_2(6f)
        val modifier = p_2.b
        val measurePolicy = m1_2.b(arrangement, verticalAlignment, composer, 54)
        val composerImpl = composer as s_2
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materializedModifier = g1.a.d(composer, modifier)
        val nodeFactory = k_2.b
        // Any other type of a stops here with an exception, before the row node is started.
        if (composerImpl.a !is u0.f_2) {
            z3_2.z()
            throw NullPointerException()
        }
        composerImpl.e0()
        // Either branch opens the row node; its measure policy, locals and modifier are set only
        // after this point.
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.n0()
        }
        z3_2.L(composer, measurePolicy, k_2.g)
        z3_2.L(composer, localMap, k_2.f)
        val setCompoundKeyHash = k_2.j
        // The hash is written when O is set or when P() no longer matches the value captured
        // above.
        if (composerImpl.O || !d0_2.E(composerImpl.P(), compoundKeyHash)) {
            t.j_2.l(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
        }
        z3_2.L(composer, materializedModifier, k_2.d)
        // The icon is emitted before the label, so it sits first in the row. Its description
        // repeats the label text.
        g2_2.b(
            c_2.j(),
            "Add to Cart",
            d_2.k(modifier, 16f),
            0L,
            composer,
            432,
            8,
        )
        k6_2.b(
            "Add to Cart",
            null,
            0L,
            h7.d0_2.T0(12),
            null,
            m_2.d,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 199686, 0, 131030,
        )
        // Pairs with e0() above, so everything emitted in between belongs to the row.
        composerImpl.r(true)
    }
}
