/*
 * Pins the fallbacks of the string conversion extensions: 0 for unreadable numbers, a scaled zero
 * for unreadable amounts, and true for null-like text.
 */
package com.telnedor.litbcore.utils

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The safe conversions prices, quantities and ids pass through: bad text gives zero, not a crash. */
class SafeConversionsTest {

    @Test
    fun badNumbersBecomeZero() {
        assertEquals(12, "12".toSafeInt())
        // A decimal is not truncated to 1: text that is not a whole number gives 0.
        assertEquals(0, "1.5".toSafeInt())
        assertEquals(0, (null as String?).toSafeInt())
        assertEquals(0.0, "abc".toSafeDouble(), 0.0)
        assertEquals(0L, "".toSafeLong())
    }

    @Test
    fun amountsAreRoundedToTheirScale() {
        // 1.005 rounds up to 1.01 at scale two. A comma decimal is unreadable and gives zero,
        // still at scale two (0.00).
        assertEquals(BigDecimal("1.01"), "1.005".toTwoBigDecimal())
        assertEquals(BigDecimal("2"), "1.2".toZeroBigDecimal())
        assertEquals(BigDecimal("0.00"), "12,5".toTwoBigDecimal())
    }

    @Test
    fun nullTextCountsAsEmpty() {
        assertTrue("NULL".isEmptyString())
        assertTrue((null as String?).isEmptyString())
        assertFalse(" ".isEmptyString())
    }

    @Test
    fun charIdsAreReadDigitByDigitInBase36() {
        // 'a' counts as 10 and '1' as 1, giving 101 with the dash dropped. Text with no such
        // characters gives 0.
        assertEquals(101L, "a-1".toSafeCharLong())
        assertEquals(0L, "--".toSafeCharLong())
    }
}
