package com.sylavia.gadgetbazaar.ui.screens.cart

import androidx.compose.foundation.layout.d_2
import com.sylavia.gadgetbazaar.ui.theme.primaryColor
import g1.p_2
import i8.y_2
import kotlin.jvm.internal.Lambda
import r0.g2_2
import u0.o_2
import u0.s_2

internal object IncreaseContent : Lambda<Unit>(2), (o_2, Int) -> Unit {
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
        // Uses the same 16f size call as the remove icon, tinted with primaryColor so it stands
        // apart from removal.
        g2_2.b(
            y_2.A(),
            "Increase",
            d_2.k(p_2.b, 16f),
            primaryColor,
            composer,
            3504,
            0,
        )
    }
}
