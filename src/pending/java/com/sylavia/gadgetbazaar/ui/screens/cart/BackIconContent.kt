package com.sylavia.gadgetbazaar.ui.screens.cart

import com.sylavia.gadgetbazaar.ui.theme.textPrimary
import i8.d0_2
import kotlin.jvm.internal.Lambda
import r0.g2_2
import u0.o_2
import u0.s_2

internal object BackIconContent : Lambda<Unit>(2), (o_2, Int) -> Unit {
    /**
     * Stateless singleton, so CartScreenLambdas can share one instance. The mask test passes only
     * when bit 1 is set and bits 0 and 3 are clear.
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
        // Unlike the other icons, no size modifier is passed, and the tint is textPrimary.
        g2_2.b(
            d0_2.R0(),
            "Back",
            null,
            textPrimary,
            composer,
            3120,
            4,
        )
    }
}
