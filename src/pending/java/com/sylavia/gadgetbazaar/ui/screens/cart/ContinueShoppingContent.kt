package com.sylavia.gadgetbazaar.ui.screens.cart

import androidx.compose.foundation.layout.a
import g1.p_2
import kotlin.jvm.internal.Lambda
import r0.k6_2
import u0.o_2
import u0.s_2
import z.p1_2

internal object ContinueShoppingContent : Lambda<Unit>(3), (p1_2, o_2, Int) -> Unit {
    /**
     * Stateless singleton, and buttonScope is never read. Testing against 0x51 gives 16 only when
     * bit 4 is set and bits 0 and 6 are clear.
     */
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
        // Only the text and a 16f/8f modifier are set; every other argument is a zero or null
        // default.
        k6_2.b(
            "Continue Shopping",
            a.s(p_2.b, 16f, 8f),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 54, 0, 131068,
        )
    }
}
