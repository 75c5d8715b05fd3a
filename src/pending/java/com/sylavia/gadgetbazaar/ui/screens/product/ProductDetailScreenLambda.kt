package com.sylavia.gadgetbazaar.ui.screens.product

import android.util.Log
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.d_2
import com.sylavia.gadgetbazaar.data.model.Product
import com.sylavia.gadgetbazaar.ui.components.GradientButtonKt
import com.sylavia.gadgetbazaar.ui.theme.ColorKt
import com.sylavia.gadgetbazaar.ui.viewmodel.ProductViewModel
import com.sylavia.gadgetbazaar.util.PriceUtilsKt
import e2.g0_2
import e2.k_2
import g1.b_2
import g1.p_2
import i8.d0_2
import java.util.Locale
import kotlin.jvm.internal.Lambda
import n1.j0_2
import r0.g2_2
import r0.k6_2
import r0.z3_2
import u0.o_2
import u0.s_2
import u0.t3_2
import u8.c_2
import u8.e_2
import app.ui.input.y_2
import z.m1_2
import z.p1_2
import z.q1_2
import z.q_2
import z.v_2
import z.x_2

/**
 * Content of the product details card: header, price, stock, quantity stepper,
 * description, features, specifications, warranty and the purchase buttons.
 */
class ProductDetailScreenLambda(private val product: Product, private val uiStateDelegate: t3_2, private val viewModel: ProductViewModel, private val onNavigateToPolicy: c_2, private val dirty: Int, private val onCheckoutClick: e_2) : Lambda<Unit>(3), Function3<x_2, o_2, Int, Unit> {

    /**
     * Values from uiStateDelegate are read through ProductDetailScreen$lambda$0 at each point of
     * use, not once up front. Each read therefore sees the state current at that moment.
     */
    override fun invoke(cardScope: x_2, composer: o_2, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 0x51) == 16) {
            // The cast to s_2 here and again below throws ClassCastException for any other o_2, so
            // this content runs only with an s_2 composer.
            val skipComposer = composer as s_2
            if (skipComposer.F()) {
                skipComposer.U()
                return
            }
        }
        val modifier = p_2.b
        val contentPadding = a.r(d_2.d(modifier), 24f)
        val largeSpace = 20f
        val sectionArrangement = z.l_2.h(largeSpace)
        val columnAlignment = b_2.v
        val contentPolicy = v_2.a(sectionArrangement, columnAlignment, composer, 6)
        val contentKeyHash = z3_2.u(composer)
        val composerImpl = composer as s_2
        val contentLocals = composerImpl.B()
        val contentMaterialized = g1.a.d(composerImpl, contentPadding)
        val contentFactory = k_2.a()
        // This guard comes before every block below. If A() is not a u0.f_2, z3_2.z() is called
        // and the call ends with NullPointerException before e0() opens anything.
        if (composerImpl.A() !is u0.f_2) {
            z3_2.z()
            throw NullPointerException()
        }
        // Every e0() in this method is matched by a later t() once the block's children are
        // emitted, and every b0() by a u(). The final t() closes this outer column. Adding or
        // moving a block means keeping those pairs matched on both sides of every if.
        composerImpl.e0()
        if (composerImpl.E()) {
            composerImpl.m(contentFactory)
        } else {
            composerImpl.n0()
        }
        z3_2.L(composerImpl, contentPolicy, k_2.c())
        z3_2.L(composerImpl, contentLocals, k_2.e())
        val contentSetHash = k_2.b()
        if (composerImpl.E() || composerImpl.P() != contentKeyHash) {
            t.j_2.l(contentKeyHash, composerImpl, contentKeyHash, contentSetHash)
        }
        z3_2.L(composerImpl, contentMaterialized, k_2.d())

        // Header: brand, name, price, rating and stock
        val headerModifier = d_2.d(modifier)
        val columnArrangement = z.l_2.c
        val headerPolicy = v_2.a(columnArrangement, columnAlignment, composerImpl, 0)
        val headerKeyHash = z3_2.u(composerImpl)
        val headerLocals = composerImpl.B()
        val headerMaterialized = g1.a.d(composerImpl, headerModifier)
        val headerFactory = k_2.a()
        if (composerImpl.A() !is u0.f_2) {
            z3_2.z()
            throw NullPointerException()
        }
        composerImpl.e0()
        if (composerImpl.E()) {
            composerImpl.m(headerFactory)
        } else {
            composerImpl.n0()
        }
        z3_2.L(composerImpl, headerPolicy, k_2.c())
        z3_2.L(composerImpl, headerLocals, k_2.e())
        val headerSetHash = k_2.b()
        if (composerImpl.E() || composerImpl.P() != headerKeyHash) {
            t.j_2.l(headerKeyHash, composerImpl, headerKeyHash, headerSetHash)
        }
        z3_2.L(composerImpl, headerMaterialized, k_2.d())
        composerImpl.b0(-1854788094)
        val brandLength = product.brand.length
        val boxAlignment = b_2.a
        // The badge is emitted only for a non-empty brand. The b0() before this check is closed by
        // the u() after it either way, so the open and close count does not depend on the brand.
        if (brandLength > 0) {
            val brandBackground = androidx.compose.foundation.a.d(androidx.compose.ui.draw.a.c(modifier, f0.f_2.a(largeSpace)),
                    a1.b_2.E(n0.a.y(n1.w_2.a(n1.w_2.c(ColorKt.getGradientStart(), 0.1f)),
                    n1.w_2.a(n1.w_2.c(ColorKt.getGradientEnd(), 0.1f))), 0.0f, 0.0f, 14), null, 6)
            val badgePadding = 12f
            val brandModifier = a.s(brandBackground, badgePadding, 6f)
            val brandPolicy = q_2.e(boxAlignment, false)
            val brandKeyHash = z3_2.u(composerImpl)
            val brandLocals = composerImpl.B()
            val brandMaterialized = g1.a.d(composerImpl, brandModifier)
            val brandFactory = k_2.a()
            if (composerImpl.A() !is u0.f_2) {
                z3_2.z()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.E()) {
                composerImpl.m(brandFactory)
            } else {
                composerImpl.n0()
            }
            val brandSetHash = androidx.concurrent.futures.a.i(composerImpl, brandPolicy, composerImpl, brandLocals)
            if (composerImpl.E() || composerImpl.P() != brandKeyHash) {
                t.j_2.l(brandKeyHash, composerImpl, brandKeyHash, brandSetHash)
            }
            z3_2.L(composerImpl, brandMaterialized, k_2.d())
            // Locale.ROOT keeps the uppercased brand independent of the device locale. Under a
            // Turkish locale, for example, an "i" would otherwise become a dotted capital I.
            val brandLabel = product.brand.uppercase(Locale.ROOT)
            k6_2.b(brandLabel, null, ColorKt.getPrimaryColor(), h7.d0_2.T0(14), null, h7.d0_2.L0(), null, h7.d0_2.S0(0.5), null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 12782976, 0, 130898)
            composerImpl.t()
            a.d(d_2.e(modifier, badgePadding), composerImpl)
        }
        composerImpl.u()
        k6_2.b(product.name, null, ColorKt.getTextPrimary(), h7.d0_2.T0(28), null, h7.d0_2.s0(), null, 0L, null, null, h7.d0_2.T0(34), 0, false, 0, 0,
                null, null, composerImpl, 200064, 6, 130002)
        val mediumSpace = 16f
        a.d(d_2.e(modifier, mediumSpace), composerImpl)

        // Price row
        val rowAlignment = b_2.t
        val priceRowModifier = d_2.d(modifier)
        val rowArrangement = z.l_2.a
        val priceRowPolicy = m1_2.b(rowArrangement, rowAlignment, composerImpl, 48)
        val priceRowKeyHash = z3_2.u(composerImpl)
        val priceRowLocals = composerImpl.B()
        val priceRowMaterialized = g1.a.d(composerImpl, priceRowModifier)
        val priceRowFactory = k_2.a()
        if (composerImpl.A() !is u0.f_2) {
            z3_2.z()
            throw NullPointerException()
        }
        composerImpl.e0()
        if (composerImpl.E()) {
            composerImpl.m(priceRowFactory)
        } else {
            composerImpl.n0()
        }
        val priceRowSetHash = androidx.concurrent.futures.a.j(composerImpl, priceRowPolicy, composerImpl, priceRowLocals)
        if (composerImpl.E() || composerImpl.P() != priceRowKeyHash) {
            t.j_2.l(priceRowKeyHash, composerImpl, priceRowKeyHash, priceRowSetHash)
        }
        z3_2.L(composerImpl, priceRowMaterialized, k_2.d())
        val flashSalePrice = ProductDetailScreenKt.`ProductDetailScreen$lambda$0`(uiStateDelegate).flashSalePrice
        val priceDecoration = x2.k_2.d
        // The flash layout needs both a non-null flashSalePrice and isFlashSale. A sale price that
        // stays set while isFlashSale is false falls through to the regular discounted price.
        if (flashSalePrice != null && ProductDetailScreenKt.`ProductDetailScreen$lambda$0`(uiStateDelegate).isFlashSale) {
            // Each pricing branch opens its own b0() key and closes it with u() before leaving.
            // Both branches therefore leave the same number of open blocks behind.
            composerImpl.b0(-470618899)
            val pricesPolicy = v_2.a(columnArrangement, columnAlignment, composerImpl, 0)
            val pricesKeyHash = z3_2.u(composerImpl)
            val pricesLocals = composerImpl.B()
            val pricesMaterialized = g1.a.d(composerImpl, modifier)
            val pricesFactory = k_2.a()
            if (composerImpl.A() !is u0.f_2) {
                z3_2.z()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.E()) {
                composerImpl.m(pricesFactory)
            } else {
                composerImpl.n0()
            }
            z3_2.L(composerImpl, pricesPolicy, k_2.c())
            z3_2.L(composerImpl, pricesLocals, k_2.e())
            val pricesSetHash = k_2.b()
            if (composerImpl.E() || composerImpl.P() != pricesKeyHash) {
                t.j_2.l(pricesKeyHash, composerImpl, pricesKeyHash, pricesSetHash)
            }
            z3_2.L(composerImpl, pricesMaterialized, k_2.d())
            // Both the formatter and its result are cast. A formatter that is not a c_2, or one
            // that returns anything other than a String, throws ClassCastException here.
            val formatPrice = PriceUtilsKt.getFormatPrice() as c_2
            // The !! depends on the null check that chose this branch. State is read again here
            // rather than reusing the earlier flashSalePrice, so both reads must see the same
            // state within this call.
            val currentFlashSalePrice = ProductDetailScreenKt.`ProductDetailScreen$lambda$0`(uiStateDelegate).flashSalePrice!!
            k6_2.b(formatPrice.invoke(currentFlashSalePrice) as String, null, androidx.compose.ui.graphics.a.d(4294918508L),
                    h7.d0_2.T0(22), null, h7.d0_2.D0(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                    200064, 0, 131026)
            // The original price line is built the same way in both branches with priceDecoration.
            // Only the main price and the badge differ between flash and regular pricing.
            k6_2.b(androidx.concurrent.futures.a.l(product, PriceUtilsKt.getFormatPrice() as c_2) as String, null,
                    ColorKt.getTextSecondary(), h7.d0_2.T0(14), null, h7.d0_2.L0(), null, 0L, priceDecoration, null, 0L, 0, false, 0,
                    0, null, null, composerImpl, 100863360, 0, 130770)
            composerImpl.t()
            a.d(d_2.o(modifier, 12f), composerImpl)
            val price = product.price
            // This is a third read of the flash price. It feeds only the percent badge, while the
            // price printed above comes from the read before it.
            val discountFlashSalePrice = ProductDetailScreenKt.`ProductDetailScreen$lambda$0`(uiStateDelegate).flashSalePrice!!
            // The badge percent is truncated, not rounded. A price of 80.0 with a flash price of
            // 60.0 gives 20.0 / 80.0 * 100 = 25. A price of 90.0 with 60.0 gives 33.33, which
            // shows as 33.
            val discountPercent = ((price - discountFlashSalePrice) / product.price * 100).toInt()
            val badgeCorner = 8f
            val discountBadgeModifier = a.s(androidx.compose.foundation.a.d(androidx.compose.ui.draw.a.c(modifier, f0.f_2.a(badgeCorner)),
                    a1.b_2.E(n0.a.y(n1.w_2.a(androidx.compose.ui.graphics.a.d(4294918508L)),
                    n1.w_2.a(androidx.compose.ui.graphics.a.d(4294921003L))), 0.0f, 0.0f, 14), null, 6), badgeCorner, 4f)
            val discountBadgePolicy = q_2.e(boxAlignment, false)
            val discountBadgeKeyHash = z3_2.u(composerImpl)
            val discountBadgeLocals = composerImpl.B()
            val discountBadgeMaterialized = g1.a.d(composerImpl, discountBadgeModifier)
            val discountBadgeFactory = k_2.a()
            if (composerImpl.A() !is u0.f_2) {
                z3_2.z()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.E()) {
                composerImpl.m(discountBadgeFactory)
            } else {
                composerImpl.n0()
            }
            val discountBadgeSetHash = androidx.concurrent.futures.a.i(composerImpl, discountBadgePolicy, composerImpl, discountBadgeLocals)
            if (composerImpl.E() || composerImpl.P() != discountBadgeKeyHash) {
                t.j_2.l(discountBadgeKeyHash, composerImpl, discountBadgeKeyHash, discountBadgeSetHash)
            }
            z3_2.L(composerImpl, discountBadgeMaterialized, k_2.d())
            k6_2.b("FLASH SALE! $discountPercent% OFF", null, a1.b_2.C(), h7.d0_2.T0(12), null, h7.d0_2.s0(), null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 131026)
            composerImpl.t()
            composerImpl.u()
        } else {
            product.discountedPrice
            composerImpl.b0(-470615490)
            val pricesPolicy = v_2.a(columnArrangement, columnAlignment, composerImpl, 0)
            val pricesKeyHash = z3_2.u(composerImpl)
            val pricesLocals = composerImpl.B()
            val pricesMaterialized = g1.a.d(composerImpl, modifier)
            val pricesFactory = k_2.a()
            if (composerImpl.A() !is u0.f_2) {
                z3_2.z()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.E()) {
                composerImpl.m(pricesFactory)
            } else {
                composerImpl.n0()
            }
            z3_2.L(composerImpl, pricesPolicy, k_2.c())
            z3_2.L(composerImpl, pricesLocals, k_2.e())
            val pricesSetHash = k_2.b()
            if (composerImpl.E() || composerImpl.P() != pricesKeyHash) {
                t.j_2.l(pricesKeyHash, composerImpl, pricesKeyHash, pricesSetHash)
            }
            z3_2.L(composerImpl, pricesMaterialized, k_2.d())
            k6_2.b((PriceUtilsKt.getFormatPrice() as c_2).invoke(product.discountedPrice) as String, null,
                    ColorKt.getSecondaryColor(), h7.d0_2.T0(22), null, h7.d0_2.D0(), null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composerImpl, 200064, 0, 131026)
            k6_2.b(androidx.concurrent.futures.a.l(product, PriceUtilsKt.getFormatPrice() as c_2) as String, null,
                    ColorKt.getTextSecondary(), h7.d0_2.T0(14), null, h7.d0_2.L0(), null, 0L, priceDecoration, null, 0L, 0, false, 0,
                    0, null, null, composerImpl, 100863360, 0, 130770)
            composerImpl.t()
            a.d(d_2.o(modifier, 12f), composerImpl)
            // This is the same formula as the flash badge, but measured against discountedPrice. A
            // price of 50.0 discounted to 45.0 gives 10, so the badge reads "10% OFF". Equal
            // prices give "0% OFF", because the badge is never hidden.
            val discountPercent = ((product.price - product.discountedPrice) / product.price * 100).toInt()
            val badgeCorner = 8f
            val discountBadgeModifier = a.s(androidx.compose.foundation.a.d(androidx.compose.ui.draw.a.c(modifier, f0.f_2.a(badgeCorner)),
                    a1.b_2.E(n0.a.y(n1.w_2.a(ColorKt.getGradientStart()),
                    n1.w_2.a(ColorKt.getGradientEnd())), 0.0f, 0.0f, 14), null, 6), badgeCorner, 4f)
            val discountBadgePolicy = q_2.e(boxAlignment, false)
            val discountBadgeKeyHash = z3_2.u(composerImpl)
            val discountBadgeLocals = composerImpl.B()
            val discountBadgeMaterialized = g1.a.d(composerImpl, discountBadgeModifier)
            val discountBadgeFactory = k_2.a()
            if (composerImpl.A() !is u0.f_2) {
                z3_2.z()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.E()) {
                composerImpl.m(discountBadgeFactory)
            } else {
                composerImpl.n0()
            }
            val discountBadgeSetHash = androidx.concurrent.futures.a.i(composerImpl, discountBadgePolicy, composerImpl, discountBadgeLocals)
            if (composerImpl.E() || composerImpl.P() != discountBadgeKeyHash) {
                t.j_2.l(discountBadgeKeyHash, composerImpl, discountBadgeKeyHash, discountBadgeSetHash)
            }
            z3_2.L(composerImpl, discountBadgeMaterialized, k_2.d())
            k6_2.b("$discountPercent% OFF", null, a1.b_2.C(), h7.d0_2.T0(12), null, h7.d0_2.s0(), null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composerImpl, 200064, 0, 131026)
            composerImpl.t()
            composerImpl.u()
        }
        composerImpl.t()
        val smallSpace = 12f
        a.d(d_2.e(modifier, smallSpace), composerImpl)
        ProductDetailScreenKt.RatingBar(product.rating, product.reviews, null, composerImpl, 0, 4)
        a.d(d_2.e(modifier, smallSpace), composerImpl)

        // Stock indicator
        val stockRowPolicy = m1_2.b(rowArrangement, rowAlignment, composerImpl, 48)
        val stockRowKeyHash = z3_2.u(composerImpl)
        val stockRowLocals = composerImpl.B()
        val stockRowMaterialized = g1.a.d(composerImpl, modifier)
        val stockRowFactory = k_2.a()
        if (composerImpl.A() !is u0.f_2) {
            z3_2.z()
            throw NullPointerException()
        }
        composerImpl.e0()
        if (composerImpl.E()) {
            composerImpl.m(stockRowFactory)
        } else {
            composerImpl.n0()
        }
        val stockRowSetHash = androidx.concurrent.futures.a.j(composerImpl, stockRowPolicy, composerImpl, stockRowLocals)
        if (composerImpl.E() || composerImpl.P() != stockRowKeyHash) {
            t.j_2.l(stockRowKeyHash, composerImpl, stockRowKeyHash, stockRowSetHash)
        }
        z3_2.L(composerImpl, stockRowMaterialized, k_2.d())
        val tinySpace = 8f
        // The dot and the stock text make the same colour choice from inStock, so change both
        // together.
        q_2.a(androidx.compose.foundation.a.e(d_2.k(modifier, tinySpace), if (product.inStock) ColorKt.getInStock() else a1.b_2.B(),
                f0.f_2.c()), composerImpl, 0)
        a.d(d_2.o(modifier, tinySpace), composerImpl)
        // Out of stock wins over stockCount. An in-stock product shows the count only when
        // stockCount is above zero, so a zero or negative count prints plain "In Stock".
        k6_2.b(if (product.inStock) {
                    if (product.stockCount > 0) g0_2.g("In Stock (", product.stockCount, " available)") else "In Stock"
                } else {
                    "Out of Stock"
                }, null, if (product.inStock) ColorKt.getInStock() else a1.b_2.B(),
                h7.d0_2.T0(16), null, h7.d0_2.R0(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680,
                0, 131026)
        // The first t() closes the stock row and the second closes the header column that holds
        // brand, name, price, rating and stock.
        composerImpl.t()
        composerImpl.t()

        // Info card
        val infoCardModifier = d_2.d(modifier)
        val infoCardShape = f0.f_2.a(mediumSpace)
        val borderWidth = 1f
        val infoCardBorder = y_2(borderWidth,
                a1.b_2.G(n0.a.y(n1.w_2.a(n1.w_2.c(ColorKt.getGradientStart(), 0.2f)),
                n1.w_2.a(n1.w_2.c(ColorKt.getGradientEnd(), 0.2f))), 0L, 0L, 14))
        d0_2.c(infoCardModifier, infoCardShape, z3_2.o(ColorKt.getCardBackground(), composerImpl, 6), null, infoCardBorder,
                `ComposableSingletons$ProductDetailScreenKt`.INSTANCE.`getLambda_3$app_release`(), composerImpl, 221190, 8)

        // Quantity selector
        val quantityRowModifier = a.t(d_2.d(modifier), 0.0f, tinySpace, 1)
        val quantityRowPolicy = m1_2.b(z.l_2.a(), rowAlignment, composerImpl, 54)
        val quantityRowKeyHash = z3_2.u(composerImpl)
        val quantityRowLocals = composerImpl.B()
        val quantityRowMaterialized = g1.a.d(composerImpl, quantityRowModifier)
        val quantityRowFactory = k_2.a()
        if (composerImpl.A() !is u0.f_2) {
            z3_2.z()
            throw NullPointerException()
        }
        composerImpl.e0()
        if (composerImpl.E()) {
            composerImpl.m(quantityRowFactory)
        } else {
            composerImpl.n0()
        }
        val quantityRowSetHash = androidx.concurrent.futures.a.j(composerImpl, quantityRowPolicy, composerImpl, quantityRowLocals)
        if (composerImpl.E() || composerImpl.P() != quantityRowKeyHash) {
            t.j_2.l(quantityRowKeyHash, composerImpl, quantityRowKeyHash, quantityRowSetHash)
        }
        z3_2.L(composerImpl, quantityRowMaterialized, k_2.d())
        k6_2.b("Quantity", null, ColorKt.getTextPrimary(), h7.d0_2.T0(18), null, h7.d0_2.R0(), null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composerImpl, 200070, 0, 131026)
        val stepperArrangement = z.l_2.h(tinySpace)
        val stepperBorder = androidx.compose.foundation.a.h(borderWidth,
                androidx.compose.foundation.a.f(androidx.compose.ui.draw.a.c(modifier, f0.f_2.a(largeSpace)),
                ColorKt.getCardBackground()),
                a1.b_2.G(n0.a.y(n1.w_2.a(n1.w_2.c(ColorKt.getGradientStart(), 0.3f)),
                n1.w_2.a(n1.w_2.c(ColorKt.getGradientEnd(), 0.3f))), 0L, 0L, 14), f0.f_2.a(largeSpace))
        val minSpace = 4f
        val stepperModifier = a.s(stepperBorder, tinySpace, minSpace)
        val stepperPolicy = m1_2.b(stepperArrangement, rowAlignment, composerImpl, 54)
        val stepperKeyHash = z3_2.u(composerImpl)
        val stepperLocals = composerImpl.B()
        val stepperMaterialized = g1.a.d(composerImpl, stepperModifier)
        val stepperFactory = k_2.a()
        if (composerImpl.A() !is u0.f_2) {
            z3_2.z()
            throw NullPointerException()
        }
        composerImpl.e0()
        if (composerImpl.E()) {
            composerImpl.m(stepperFactory)
        } else {
            composerImpl.n0()
        }
        val stepperSetHash = androidx.concurrent.futures.a.j(composerImpl, stepperPolicy, composerImpl, stepperLocals)
        if (composerImpl.E() || composerImpl.P() != stepperKeyHash) {
            t.j_2.l(stepperKeyHash, composerImpl, stepperKeyHash, stepperSetHash)
        }
        z3_2.L(composerImpl, stepperMaterialized, k_2.d())
        val stepperButtonSize = 36f
        // Decrease is only clickable above a quantity of 1
        val decreaseModifier = androidx.compose.foundation.a.l(androidx.compose.foundation.a.d(androidx.compose.ui.draw.a.c(d_2.k(modifier,
                stepperButtonSize), f0.f_2.c()),
                a1.b_2.G(if (ProductDetailScreenKt.`ProductDetailScreen$lambda$0`(uiStateDelegate).quantity > 1)
                    n0.a.y(n1.w_2.a(ColorKt.getGradientStart()), n1.w_2.a(ColorKt.getGradientMid()))
                else
                    n0.a.y(n1.w_2.a(n1.w_2.c(a1.b_2.y(), 0.3f)), n1.w_2.a(n1.w_2.c(a1.b_2.y(), 0.3f))), 0L,
                0L, 14), null, 6), ProductDetailScreenKt.`ProductDetailScreen$lambda$0`(uiStateDelegate).quantity > 1, null,
                `ProductDetailScreenKt$ProductDetailScreen$13$1$3$3$1$2$1$1`(viewModel, uiStateDelegate), 6)
        val stepperAlignment = b_2.e
        val decreasePolicy = q_2.e(stepperAlignment, false)
        val decreaseKeyHash = z3_2.u(composerImpl)
        val decreaseLocals = composerImpl.B()
        val decreaseMaterialized = g1.a.d(composerImpl, decreaseModifier)
        val decreaseFactory = k_2.a()
        if (composerImpl.A() !is u0.f_2) {
            z3_2.z()
            throw NullPointerException()
        }
        composerImpl.e0()
        if (composerImpl.E()) {
            composerImpl.m(decreaseFactory)
        } else {
            composerImpl.n0()
        }
        val decreaseSetHash = androidx.concurrent.futures.a.i(composerImpl, decreasePolicy, composerImpl, decreaseLocals)
        if (composerImpl.E() || composerImpl.P() != decreaseKeyHash) {
            t.j_2.l(decreaseKeyHash, composerImpl, decreaseKeyHash, decreaseSetHash)
        }
        z3_2.L(composerImpl, decreaseMaterialized, k_2.d())
        val decreaseIcon = n0.c_2.h()
        // The tint uses the same quantity > 1 test as the button's gradient and enabled flag. At
        // quantity 1 or below, all three show the inactive state, so a changed threshold must be
        // changed in all three places.
        val decreaseTint = if (ProductDetailScreenKt.`ProductDetailScreen$lambda$0`(uiStateDelegate).quantity > 1) a1.b_2.C() else a1.b_2.y()
        g2_2.b(decreaseIcon, "Decrease quantity", d_2.k(modifier, largeSpace), decreaseTint, composerImpl, 432, 0)
        composerImpl.t()
        // The quantity is printed exactly as read from state. This lambda enforces no limit on it
        // beyond disabling the decrease button at 1 or below.
        val quantityText = ProductDetailScreenKt.`ProductDetailScreen$lambda$0`(uiStateDelegate).quantity.toString()
        k6_2.b(quantityText, a.t(modifier, mediumSpace, 0.0f, 2), ColorKt.getTextPrimary(), h7.d0_2.T0(20), null, h7.d0_2.s0(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 200112, 0, 131024)
        val increaseModifier = androidx.compose.foundation.a.l(androidx.compose.foundation.a.d(androidx.compose.ui.draw.a.c(d_2.k(modifier,
                stepperButtonSize), f0.f_2.c()),
                a1.b_2.G(n0.a.y(n1.w_2.a(ColorKt.getGradientMid()), n1.w_2.a(ColorKt.getGradientEnd())),
                0L, 0L, 14), null, 6), false, null,
                `ProductDetailScreenKt$ProductDetailScreen$13$1$3$3$1$2$1$3`(viewModel, uiStateDelegate), 7)
        val increasePolicy = q_2.e(stepperAlignment, false)
        val increaseKeyHash = z3_2.u(composerImpl)
        val increaseLocals = composerImpl.B()
        val increaseMaterialized = g1.a.d(composerImpl, increaseModifier)
        val increaseFactory = k_2.a()
        if (composerImpl.A() !is u0.f_2) {
            z3_2.z()
            throw NullPointerException()
        }
        composerImpl.e0()
        if (composerImpl.E()) {
            composerImpl.m(increaseFactory)
        } else {
            composerImpl.n0()
        }
        val increaseSetHash = androidx.concurrent.futures.a.i(composerImpl, increasePolicy, composerImpl, increaseLocals)
        if (composerImpl.E() || composerImpl.P() != increaseKeyHash) {
            t.j_2.l(increaseKeyHash, composerImpl, increaseKeyHash, increaseSetHash)
        }
        z3_2.L(composerImpl, increaseMaterialized, k_2.d())
        val increaseIcon = i8.y_2.A()
        g2_2.b(increaseIcon, "Increase", d_2.k(modifier, largeSpace), a1.b_2.C(), composerImpl, 3504, 0)
        composerImpl.t()
        // These three closes end, in order, the increase box, the stepper row and the quantity
        // row.
        composerImpl.t()
        composerImpl.t()

        // Description
        val descriptionModifier = a.r(androidx.compose.foundation.a.d(androidx.compose.ui.draw.a.c(d_2.d(modifier), f0.f_2.a(mediumSpace)),
                a1.b_2.G(n0.a.y(n1.w_2.a(n1.w_2.c(ColorKt.getGradientStart(), 0.05f)),
                n1.w_2.a(n1.w_2.c(ColorKt.getGradientEnd(), 0.05f))), 0L, 0L, 14), null, 6), mediumSpace)
        val descriptionPolicy = v_2.a(columnArrangement, columnAlignment, composerImpl, 0)
        val descriptionKeyHash = z3_2.u(composerImpl)
        val descriptionLocals = composerImpl.B()
        val descriptionMaterialized = g1.a.d(composerImpl, descriptionModifier)
        val descriptionFactory = k_2.a()
        if (composerImpl.A() !is u0.f_2) {
            z3_2.z()
            throw NullPointerException()
        }
        composerImpl.e0()
        if (composerImpl.E()) {
            composerImpl.m(descriptionFactory)
        } else {
            composerImpl.n0()
        }
        z3_2.L(composerImpl, descriptionPolicy, k_2.c())
        z3_2.L(composerImpl, descriptionLocals, k_2.e())
        val descriptionSetHash = k_2.b()
        if (composerImpl.E() || composerImpl.P() != descriptionKeyHash) {
            t.j_2.l(descriptionKeyHash, composerImpl, descriptionKeyHash, descriptionSetHash)
        }
        z3_2.L(composerImpl, descriptionMaterialized, k_2.d())
        k6_2.b("Description", null, ColorKt.getTextPrimary(), h7.d0_2.T0(20), null, h7.d0_2.s0(), null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composerImpl, 200070, 0, 131026)
        a.d(d_2.e(modifier, smallSpace), composerImpl)
        k6_2.b(product.description, null, ColorKt.getTextSecondary(), h7.d0_2.T0(16), null, null, null, 0L, null,
                null, h7.d0_2.T0(24), 0, false, 0, 0, null, null, composerImpl, 3456, 6, 130034)
        composerImpl.t()

        // Key features
        composerImpl.b0(865430732)
        // Key Features is left out entirely, heading included, when the list is empty.
        if (!product.features.isEmpty()) {
            val featuresModifier = d_2.d(modifier)
            val featuresPolicy = v_2.a(columnArrangement, columnAlignment, composerImpl, 0)
            val featuresKeyHash = z3_2.u(composerImpl)
            val featuresLocals = composerImpl.B()
            val featuresMaterialized = g1.a.d(composerImpl, featuresModifier)
            val featuresFactory = k_2.a()
            if (composerImpl.A() !is u0.f_2) {
                z3_2.z()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.E()) {
                composerImpl.m(featuresFactory)
            } else {
                composerImpl.n0()
            }
            z3_2.L(composerImpl, featuresPolicy, k_2.c())
            z3_2.L(composerImpl, featuresLocals, k_2.e())
            val featuresSetHash = k_2.b()
            if (composerImpl.E() || composerImpl.P() != featuresKeyHash) {
                t.j_2.l(featuresKeyHash, composerImpl, featuresKeyHash, featuresSetHash)
            }
            z3_2.L(composerImpl, featuresMaterialized, k_2.d())
            k6_2.b("Key Features", null, ColorKt.getTextPrimary(), h7.d0_2.T0(20), null, h7.d0_2.s0(), null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composerImpl, 200070, 0, 131026)
            a.d(d_2.e(modifier, smallSpace), composerImpl)
            composerImpl.b0(865431504)
            // Features appear one row each, in list order. Duplicate entries show as separate
            // rows.
            for (feature in product.features) {
                val featureRowModifier = a.t(modifier, 0.0f, 6f, 1)
                val featureRowPolicy = m1_2.b(z.l_2.a, rowAlignment, composerImpl, 48)
                val featureRowKeyHash = z3_2.u(composerImpl)
                val featureRowLocals = composerImpl.B()
                val featureRowMaterialized = g1.a.d(composerImpl, featureRowModifier)
                val featureRowFactory = k_2.a()
                if (composerImpl.A() !is u0.f_2) {
                    z3_2.z()
                    throw NullPointerException()
                }
                composerImpl.e0()
                if (composerImpl.E()) {
                    composerImpl.m(featureRowFactory)
                } else {
                    composerImpl.n0()
                }
                val featureRowSetHash = androidx.concurrent.futures.a.j(composerImpl, featureRowPolicy, composerImpl, featureRowLocals)
                if (composerImpl.E() || composerImpl.P() != featureRowKeyHash) {
                    t.j_2.l(featureRowKeyHash, composerImpl, featureRowKeyHash, featureRowSetHash)
                }
                z3_2.L(composerImpl, featureRowMaterialized, k_2.d())
                val bulletModifier = d_2.k(modifier, tinySpace)
                val bulletColors = n0.a.y(n1.w_2.a(ColorKt.getGradientStart()),
                        n1.w_2.a(ColorKt.getGradientEnd()))
                q_2.a(androidx.compose.foundation.a.d(bulletModifier, j0_2(bulletColors, 0L, 9187343241974906880L, 0), f0.f_2.c(), 4),
                        composerImpl, 0)
                a.d(d_2.o(modifier, mediumSpace), composerImpl)
                k6_2.b(feature, null, ColorKt.getTextSecondary(), h7.d0_2.T0(16), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composerImpl, 3456, 0, 131058)
                composerImpl.t()
            }
            // The u() ends the block around the feature loop and the t() closes the features
            // column. The outer u() below runs whether or not the list was empty.
            composerImpl.u()
            composerImpl.t()
        }
        composerImpl.u()

        // Specifications, without colour and variant entries
        composerImpl.b0(865433300)
        val hasSpecifications = !product.specifications.isEmpty()
        val rowScope = q1_2.a
        val specRowAlignment = b_2.s
        if (hasSpecifications) {
            // This logs the whole specifications map, filtered keys included, each time this
            // lambda runs past the skip check with a non-empty map.
            Log.d("ProductDetailScreen",
                    "Product has " + product.specifications.size + " specs: " + product.specifications)
            val specsModifier = d_2.d(modifier)
            val specsPolicy = v_2.a(z.l_2.c, columnAlignment, composerImpl, 0)
            val specsKeyHash = z3_2.u(composerImpl)
            val specsLocals = composerImpl.B()
            val specsMaterialized = g1.a.d(composerImpl, specsModifier)
            val specsFactory = k_2.a()
            if (composerImpl.A() !is u0.f_2) {
                z3_2.z()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.E()) {
                composerImpl.m(specsFactory)
            } else {
                composerImpl.n0()
            }
            z3_2.L(composerImpl, specsPolicy, k_2.c())
            z3_2.L(composerImpl, specsLocals, k_2.e())
            val specsSetHash = k_2.b()
            if (composerImpl.E() || composerImpl.P() != specsKeyHash) {
                t.j_2.l(specsKeyHash, composerImpl, specsKeyHash, specsSetHash)
            }
            z3_2.L(composerImpl, specsMaterialized, k_2.d())
            k6_2.b("Specifications", null, ColorKt.getTextPrimary(), h7.d0_2.T0(18), null, h7.d0_2.L0(), null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composerImpl, 200070, 0, 131026)
            a.d(d_2.e(modifier, tinySpace), composerImpl)
            composerImpl.b0(865434231)
            // Rows follow the iteration order of product.specifications.
            for ((key, value) in product.specifications) {
                // "colors" and "variants" are skipped only when rows are drawn. The heading, the
                // logged count and the logged map still include them, so a map holding only those
                // two keys shows "Specifications" with no rows under it.
                if (key != "colors" && key != "variants") {
                    val specRowModifier = a.t(d_2.d(modifier), 0.0f, tinySpace, 1)
                    val specRowPolicy = m1_2.b(z.l_2.a, specRowAlignment, composerImpl, 0)
                    val specRowKeyHash = z3_2.u(composerImpl)
                    val specRowLocals = composerImpl.B()
                    val specRowMaterialized = g1.a.d(composerImpl, specRowModifier)
                    val specRowFactory = k_2.a()
                    if (composerImpl.A() !is u0.f_2) {
                        z3_2.z()
                        throw NullPointerException()
                    }
                    composerImpl.e0()
                    if (composerImpl.E()) {
                        composerImpl.m(specRowFactory)
                    } else {
                        composerImpl.n0()
                    }
                    val specRowSetHash = androidx.concurrent.futures.a.j(composerImpl, specRowPolicy, composerImpl, specRowLocals)
                    if (composerImpl.E() || composerImpl.P() != specRowKeyHash) {
                        t.j_2.l(specRowKeyHash, composerImpl, specRowKeyHash, specRowSetHash)
                    }
                    z3_2.L(composerImpl, specRowMaterialized, k_2.d())
                    k6_2.b(key, p1_2.a(rowScope, modifier, 1.0f), ColorKt.getTextSecondary(), h7.d0_2.T0(16), null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composerImpl, 3456, 0, 131056)
                    k6_2.b(value, p1_2.a(rowScope, modifier, 1.5f), ColorKt.getTextPrimary(), h7.d0_2.T0(16), null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composerImpl, 3456, 0, 131056)
                    composerImpl.t()
                    // This runs once after each shown specification row, including the last one,
                    // and never for skipped keys.
                    kotlin.jvm.internal.k_2.f(borderWidth, 432, 1, n1.w_2.c(a1.b_2.y(), 0.2f), composerImpl, null)
                }
            }
            // This u() ends the block around the spec loop, and the t() that follows closes the
            // specifications column.
            composerImpl.u()
            composerImpl.t()
        }
        composerImpl.u()

        // Warranty and returns
        a.d(d_2.e(modifier, mediumSpace), composerImpl)
        k6_2.b("Warranty & Returns", null, ColorKt.getTextPrimary(), h7.d0_2.T0(18), null, h7.d0_2.s0(), null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, composerImpl, 200070, 0, 131026)
        a.d(d_2.e(modifier, tinySpace), composerImpl)
        val warrantyRowModifier = d_2.d(modifier)
        val policyRowArrangement = z.l_2.a
        val warrantyRowPolicy = m1_2.b(policyRowArrangement, rowAlignment, composerImpl, 48)
        val warrantyRowKeyHash = z3_2.u(composerImpl)
        val warrantyRowLocals = composerImpl.B()
        val warrantyRowMaterialized = g1.a.d(composerImpl, warrantyRowModifier)
        val warrantyRowFactory = k_2.a()
        if (composerImpl.A() !is u0.f_2) {
            z3_2.z()
            throw NullPointerException()
        }
        composerImpl.e0()
        if (composerImpl.E()) {
            composerImpl.m(warrantyRowFactory)
        } else {
            composerImpl.n0()
        }
        val warrantyRowSetHash = androidx.concurrent.futures.a.j(composerImpl, warrantyRowPolicy, composerImpl, warrantyRowLocals)
        if (composerImpl.E() || composerImpl.P() != warrantyRowKeyHash) {
            t.j_2.l(warrantyRowKeyHash, composerImpl, warrantyRowKeyHash, warrantyRowSetHash)
        }
        z3_2.L(composerImpl, warrantyRowMaterialized, k_2.d())
        val warrantyIcon = i8.y_2.L()
        g2_2.b(warrantyIcon, "Warranty", d_2.k(modifier, largeSpace), ColorKt.getPrimaryColor(), composerImpl, 3504, 0)
        a.d(d_2.o(modifier, tinySpace), composerImpl)
        k6_2.b(product.warranty, null, ColorKt.getTextSecondary(), h7.d0_2.T0(14), null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composerImpl, 3456, 0, 131058)
        composerImpl.t()
        a.d(d_2.e(modifier, tinySpace), composerImpl)
        val returnRowModifier = d_2.d(modifier)
        val returnRowPolicy = m1_2.b(policyRowArrangement, rowAlignment, composerImpl, 48)
        val returnRowKeyHash = z3_2.u(composerImpl)
        val returnRowLocals = composerImpl.B()
        val returnRowMaterialized = g1.a.d(composerImpl, returnRowModifier)
        val returnRowFactory = k_2.a()
        if (composerImpl.A() !is u0.f_2) {
            z3_2.z()
            throw NullPointerException()
        }
        composerImpl.e0()
        if (composerImpl.E()) {
            composerImpl.m(returnRowFactory)
        } else {
            composerImpl.n0()
        }
        val returnRowSetHash = androidx.concurrent.futures.a.j(composerImpl, returnRowPolicy, composerImpl, returnRowLocals)
        if (composerImpl.E() || composerImpl.P() != returnRowKeyHash) {
            t.j_2.l(returnRowKeyHash, composerImpl, returnRowKeyHash, returnRowSetHash)
        }
        z3_2.L(composerImpl, returnRowMaterialized, k_2.d())
        val returnPolicyIcon = n0.b_2.i()
        g2_2.b(returnPolicyIcon, "Return Policy", d_2.k(modifier, largeSpace), ColorKt.getPrimaryColor(), composerImpl, 3504, 0)
        a.d(d_2.o(modifier, tinySpace), composerImpl)
        k6_2.b(product.returnPolicy, null, ColorKt.getTextSecondary(), h7.d0_2.T0(14), null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composerImpl, 3456, 0, 131058)
        composerImpl.t()
        a.d(d_2.e(modifier, tinySpace), composerImpl)
        k6_2.b("Return Conditions:", null, ColorKt.getTextSecondary(), h7.d0_2.T0(14), null, h7.d0_2.L0(), null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200070, 0, 131026)
        composerImpl.b0(865439524)
        // Unlike features, return conditions have no empty check. The "Return Conditions:" label
        // above shows even when the list is empty.
        for (condition in product.returnConditions) {
            val conditionRowModifier = d_2.d(modifier)
            val conditionRowPolicy = m1_2.b(z.l_2.a, rowAlignment, composerImpl, 48)
            val conditionRowKeyHash = z3_2.u(composerImpl)
            val conditionRowLocals = composerImpl.B()
            val conditionRowMaterialized = g1.a.d(composerImpl, conditionRowModifier)
            val conditionRowFactory = k_2.a()
            if (composerImpl.A() !is u0.f_2) {
                z3_2.z()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.E()) {
                composerImpl.m(conditionRowFactory)
            } else {
                composerImpl.n0()
            }
            val conditionRowSetHash = androidx.concurrent.futures.a.j(composerImpl, conditionRowPolicy, composerImpl, conditionRowLocals)
            if (composerImpl.E() || composerImpl.P() != conditionRowKeyHash) {
                t.j_2.l(conditionRowKeyHash, composerImpl, conditionRowKeyHash, conditionRowSetHash)
            }
            z3_2.L(composerImpl, conditionRowMaterialized, k_2.d())
            val conditionIcon = i8.y_2.F()
            g2_2.b(conditionIcon, "Condition", d_2.k(modifier, mediumSpace), ColorKt.getPrimaryColor(), composerImpl, 3504, 0)
            a.d(d_2.o(modifier, minSpace), composerImpl)
            k6_2.b(condition, null, ColorKt.getTextSecondary(), h7.d0_2.T0(14), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composerImpl, 3456, 0, 131058)
            composerImpl.t()
        }
        composerImpl.u()
        a.d(d_2.e(modifier, mediumSpace), composerImpl)

        // Policy cards
        val policyCardModifier = a.v(d_2.d(modifier), 0.0f, 0.0f, 0.0f, tinySpace, 7)
        val policyCardShape = f0.f_2.a(tinySpace)
        val policyCardElevation = z3_2.p(0, 0.0f, 62)
        // Both policy cards receive onNavigateToPolicy and dirty unchanged. The first passes
        // policyCardElevation, and the second passes null in that position.
        d0_2.c(policyCardModifier, policyCardShape, z3_2.o(n1.w_2.c(ColorKt.getBackground(), 0.5f), composerImpl, 6), policyCardElevation,
                androidx.compose.foundation.a.a(n1.w_2.c(ProductDetailScreenKt.LightGray, 0.5f), borderWidth),
                c1.c_2.b(composerImpl, -143878703, `ProductDetailScreenKt$ProductDetailScreen$13$1$3$3$1$9`(onNavigateToPolicy, dirty)),
                composerImpl, 221190, 0)
        a.d(d_2.e(modifier, tinySpace), composerImpl)
        d0_2.c(a.t(d_2.d(modifier), 0.0f, tinySpace, 1), f0.f_2.a(tinySpace), z3_2.o(n1.w_2.c(ColorKt.getBackground(), 0.3f), composerImpl, 6), null,
                androidx.compose.foundation.a.a(n1.w_2.c(ColorKt.getPrimaryColor(), 0.2f), borderWidth),
                c1.c_2.b(composerImpl, -1532337646, `ProductDetailScreenKt$ProductDetailScreen$13$1$3$3$1$10`(onNavigateToPolicy, dirty)), composerImpl,
                221190, 8)
        a.d(d_2.e(modifier, smallSpace), composerImpl)

        // Add to cart and buy now buttons
        val buttonRowModifier = d_2.d(modifier)
        val buttonRowPolicy = m1_2.b(z.l_2.h(smallSpace), specRowAlignment, composerImpl, 6)
        val buttonRowKeyHash = z3_2.u(composerImpl)
        val buttonRowLocals = composerImpl.B()
        val buttonRowMaterialized = g1.a.d(composerImpl, buttonRowModifier)
        val buttonRowFactory = k_2.a()
        if (composerImpl.A() !is u0.f_2) {
            z3_2.z()
            throw NullPointerException()
        }
        composerImpl.e0()
        if (composerImpl.E()) {
            composerImpl.m(buttonRowFactory)
        } else {
            composerImpl.n0()
        }
        val buttonRowSetHash = androidx.concurrent.futures.a.j(composerImpl, buttonRowPolicy, composerImpl, buttonRowLocals)
        if (composerImpl.E() || composerImpl.P() != buttonRowKeyHash) {
            t.j_2.l(buttonRowKeyHash, composerImpl, buttonRowKeyHash, buttonRowSetHash)
        }
        z3_2.L(composerImpl, buttonRowMaterialized, k_2.d())
        // The label reads "Adding..." for as long as isAddingToCart stays true.
        val addToCartLabel = if (ProductDetailScreenKt.`ProductDetailScreen$lambda$0`(uiStateDelegate).isAddingToCart) "Adding..."
                else "Add to Cart"
        // Add to Cart is enabled only while no add is in progress and the product is in stock.
        val addToCartEnabled = !ProductDetailScreenKt.`ProductDetailScreen$lambda$0`(uiStateDelegate).isAddingToCart && product.inStock
        val addToCartModifier = p1_2.a(rowScope, modifier, 1.0f)
        val addToCartPadding = a.a(0.0f, mediumSpace, 1)
        // The Add to Cart handler receives only viewModel. The Buy Now handler also receives
        // onCheckoutClick, product and uiStateDelegate.
        GradientButtonKt.GradientButton(addToCartLabel,
                `ProductDetailScreenKt$ProductDetailScreen$13$1$3$3$1$11$1`(viewModel), addToCartModifier, addToCartEnabled, null, addToCartPadding,
                null, null, null, composerImpl, 196608, 464)
        // Buy Now uses the same condition as Add to Cart, so both are disabled together while
        // isAddingToCart is true or the product is out of stock. Unlike Add to Cart, its label
        // never changes.
        val buyNowEnabled = !ProductDetailScreenKt.`ProductDetailScreen$lambda$0`(uiStateDelegate).isAddingToCart && product.inStock
        val buyNowModifier = p1_2.a(rowScope, modifier, 1.0f)
        val buyNowColors = n0.a.y(n1.w_2.a(ColorKt.getSecondaryColor()), n1.w_2.a(ColorKt.getPrimaryColor()))
        val buyNowPadding = a.a(0.0f, mediumSpace, 1)
        GradientButtonKt.GradientButton("Buy Now",
                `ProductDetailScreenKt$ProductDetailScreen$13$1$3$3$1$11$2`(viewModel, onCheckoutClick, product, uiStateDelegate), buyNowModifier, buyNowEnabled, null,
                buyNowPadding, null, buyNowColors, null, composerImpl, 12779526, 336)
        composerImpl.t()
        composerImpl.b0(-1507195281)
        // The out-of-stock notice sits under the buttons and appears exactly when both are
        // disabled because of stock. Its b0() is closed by the u() below whether or not the notice
        // is shown.
        if (!product.inStock) {
            val outOfStockColor = a1.b_2.B()
            val outOfStockSize = h7.d0_2.T0(14)
            val outOfStockWeight = h7.d0_2.L0()
            val centerAlignment = b_2.w
            k6_2.b("This product is currently out of stock", HorizontalAlignElement(centerAlignment), outOfStockColor, outOfStockSize, null, outOfStockWeight, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200070, 0, 131024)
        }
        composerImpl.u()
        // This closes the outer content column opened at the top, and it must remain the last
        // call.
        composerImpl.t()
    }

}
