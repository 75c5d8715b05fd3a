package com.sylavia.gadgetbazaar.ui.screens.cart

import androidx.compose.foundation.layout.d_2
import g1.p_2
import i8.d0_2
import kotlin.jvm.internal.Lambda
import n1.w_2
import r0.g2_2
import u0.o_2
import u0.s_2

internal object RemoveItemContent : Lambda<Unit>(2), (o_2, Int) -> Unit {
    /**
     * Stateless singleton that CartScreenLambdas shares. The skip test needs bit 1 set and bits 0
     * and 3 clear in changed.
     */
    override fun invoke(
        composer: o_2,
        changed: Int,
    ) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as s_2
            if (composerImpl.F()) {
                composerImpl.U()
                return
            }
        }
        // Uses the same 16f size call as the increase icon, with its tint taken from w_2.g instead
        // of a theme colour.
        g2_2.b(
            d0_2.U0(),
            "Remove Item",
            d_2.k(p_2.b, 16f),
            w_2.g,
            composer,
            3504,
            0,
        )
    }
}
