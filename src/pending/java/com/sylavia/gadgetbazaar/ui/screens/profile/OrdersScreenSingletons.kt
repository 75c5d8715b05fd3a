package com.sylavia.gadgetbazaar.ui.screens.profile

import a0.c_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.d_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.theme.cardBackground
import g1.b_2
import g1.p_2
import i8.d0_2
import n1.w_2
import r0.z3_2
import r2.m_2
import z.x_2

internal object OrdersScreenSingletons {
    val lambda1: @Composable (() -> Unit) = { Text("My Orders", color = w_2.f, fontWeight = m_2.o) }
    /**
     * The back icon here comes from d0_2.Q0(), not the R0() used by the other profile screens.
     */
    val lambda2: @Composable (() -> Unit) = { Icon(d0_2.Q0(), "Back", tint = w_2.f) }
    // Card content: a full-width, fixed-height box holding the ad banner
    val lambda3: @Composable x_2.() -> Unit = {
        Box(
            modifier = d_2.e(d_2.c(p_2.b, 1f), 60f),
            contentAlignment = b_2.e
        ) {
            AdBannerView()
        }
    }
    /**
     * Passes lambda3 as the card content, so the banner box is defined once and read each time
     * this card composes.
     */
    val lambda4: @Composable c_2.() -> Unit = {
        d0_2.c(
            modifier = a.r(
                d_2.c(p_2.b, 1f),
                16f
            ),
            shape = f0.f_2.a(8),
            colors = z3_2.o(containerColor = cardBackground),
            content = lambda3
        )
    }
    /**
     * An empty block of fixed 80-unit height that only reserves space.
     */
    val lambda5: @Composable c_2.() -> Unit = {
        a.d(d_2.e(p_2.b, 80f))
    }
}
