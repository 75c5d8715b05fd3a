package com.sylavia.gadgetbazaar.ui.screens.profile

import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.d_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sylavia.gadgetbazaar.ui.theme.gradientStart
import g1.p_2
import i8.d0_2
import i8.y_2
import n1.w_2
import r2.m_2
import z.p1_2

internal object AddressesScreenSingletons {
    val lambda1: @Composable (() -> Unit) = { Text("My Addresses", color = w_2.f, fontWeight = m_2.o) }
    val lambda2: @Composable (() -> Unit) = { Icon(d0_2.R0(), "Back", tint = w_2.f) }
    val lambda3: @Composable (() -> Unit) = { Icon(y_2.A(), "Add Address") }
    /**
     * Receiver-scoped lambdas like this one and the next only run inside a p1_2 scope.
     */
    val lambda4: @Composable p1_2.() -> Unit = { Text("Retry") }
    val lambda5: @Composable p1_2.() -> Unit = {
        Icon(y_2.A(), "Add")
        a.d(d_2.o(p_2.b, 8f))
        Text("Add New Address")
    }
    val lambda6: @Composable (() -> Unit) = { Icon(d0_2.V0(), "Edit", tint = gradientStart) }
}
