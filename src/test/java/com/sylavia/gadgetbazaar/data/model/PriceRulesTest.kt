/*
 * Checks two price rules of the model. A product's discount takes effect only when its percent is
 * above zero. A flash sale's remaining time counts down from its end time and stops at zero once
 * that time has passed. With no end time given, the remaining time is exactly one hour.
 */
package com.sylavia.gadgetbazaar.data.model

import com.google.firebase.Timestamp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class PriceRulesTest {
    @Test
    fun productDiscountAppliesOnlyToAPositivePercent() {
        val discounted = Product(price = 200.0, discountPercent = 25)
        assertTrue(discounted.hasDiscount)
        // 25 % of 200.0 is 50.0, so 150.0 is expected.
        assertEquals(150.0, discounted.discountedPrice, 0.0)
        for (percent in listOf(0, -10)) {
            val full = Product(price = 200.0, discountPercent = percent)
            assertFalse(full.hasDiscount)
            assertEquals(200.0, full.discountedPrice, 0.0)
        }
    }

    @Test
    fun flashSaleRemainingTimeCountsDownToZeroAndDefaultsToAnHour() {
        val inTenMinutes = FlashSaleProduct(endTime = Timestamp(Date(System.currentTimeMillis() + 600_000)))
        // The range leaves ten seconds between building the end time and reading the remaining
        // time.
        assertTrue(inTenMinutes.getRemainingTimeMillis() in 590_000..600_000)
        val ended = FlashSaleProduct(endTime = Timestamp(Date(System.currentTimeMillis() - 1_000)))
        assertEquals(0L, ended.getRemainingTimeMillis())
        assertEquals(3_600_000L, FlashSaleProduct().getRemainingTimeMillis())
    }
}
