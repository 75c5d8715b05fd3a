package com.sylavia.gadgetbazaar.ui.screens.product

import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.d_2

import com.sylavia.gadgetbazaar.ui.theme.primaryColor

import e2.k_2

import g1.b_2
import g1.p_2

import kotlin.jvm.internal.Lambda

import n1.w_2

import r0.k6_2
import r0.z3_2

import r2.m_2

import u0.f_2
import u0.n_2
import u0.o_2
import u0.s_2

import z.l_2
import z.m1_2
import z.q_2
import z.x_2

/**
 * Content block of the product detail card: two policy links, each opening its page through
 * onNavigateToPolicy, separated by one element.
 */
class ProductDetailCardContent(
    private val onNavigateToPolicy: (PolicyType) -> Unit,
    private val dirty: Int,
) : Lambda<Unit>(3), (x_2, o_2?, Int) -> Unit {
    override fun invoke(
        cardScope: x_2,
        composer: o_2?,
        changed: Int,
    ) {
        // Nothing changed and the composer may skip this group
        if ((changed and 81) == 16) {
            val skippingComposer = composer as s_2
            if (skippingComposer.F()) {
                skippingComposer.U()
                return
            }
        }
        val modifier = p_2.b
        val fillWidth = d_2.c(modifier, 1.0f)
        val padding = 8f
        val rowModifier = a.r(fillWidth, padding)
        val arrangement = l_2.f
        val verticalAlignment = b_2.t
        val navigate = onNavigateToPolicy
        val measurePolicy = m1_2.b(arrangement, verticalAlignment, composer, 54)
        val composerImpl = composer as s_2
        val keyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materialized = g1.a.d(composer, rowModifier)
        val nodeFactory = k_2.b
        // The nodes emitted below need an f_2 applier; with any other applier this call throws
        // instead.
        if (composerImpl.a !is f_2<*>) {
            z3_2.z()
            throw NullPointerException()
        }
        composerImpl.e0()
        // nodeFactory is passed to m() only when O is set; otherwise n0() runs instead.
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.n0()
        }
        z3_2.L(composer, measurePolicy, k_2.g)
        z3_2.L(composer, localMap, k_2.f)
        val keyHashSetter = k_2.j
        // The key hash is written only when O is set or the stored value differs, so an unchanged
        // key skips keyHashSetter.
        if (composerImpl.O || composerImpl.P() != keyHash) {
            t.j_2.l(keyHash, composerImpl, keyHash, keyHashSetter)
        }
        z3_2.L(composer, materialized, k_2.d)

        val returnLinkColor = primaryColor
        val returnFontSize = h7.d0_2.T0(12)
        val weight = m_2.d
        // Click handlers are remembered and only recreated when the callback changes
        val returnChanged = composerImpl.g(navigate)
        var returnClick: Any? = composerImpl.P()
        val empty = n_2.a
        // A slot still holding empty, as on first composition, also gets a new handler.
        if (returnChanged || returnClick === empty) {
            returnClick = OpenReturnPolicy(navigate)
            composerImpl.k0(returnClick)
        }
        val returnModifier = androidx.compose.foundation.a.l(modifier, false, null, returnClick as () -> Unit, 7)
        val verticalPadding = 4f
        k6_2.b(
            "View Return Policy",
            a.s(returnModifier, padding, verticalPadding),
            returnLinkColor,
            returnFontSize,
            null,
            weight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            200070,
            0,
            131024
        )
        // Sits between the two links and reuses verticalPadding (4f), so changing that value also
        // changes this element.
        q_2.a(androidx.compose.foundation.a.e(d_2.k(modifier, verticalPadding), w_2.c(w_2.d, 0.5f), f0.f_2.a), composer, 0)

        val shippingLinkColor = primaryColor
        val shippingFontSize = h7.d0_2.T0(12)
        // The shipping handler has its own slot but keys on the same navigate callback as the
        // return link.
        val shippingChanged = composerImpl.g(navigate)
        var shippingClick: Any? = composerImpl.P()
        if (shippingChanged || shippingClick === empty) {
            shippingClick = OpenShippingPolicyLink(navigate)
            composerImpl.k0(shippingClick)
        }
        k6_2.b(
            "View Shipping Policy",
            a.s(androidx.compose.foundation.a.l(modifier, false, null, shippingClick as () -> Unit, 7), padding, verticalPadding),
            shippingLinkColor,
            shippingFontSize,
            null,
            weight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            200070,
            0,
            131024
        )
        // Paired with e0() above; both links must be emitted before this call.
        composerImpl.r(true)
    }
}
