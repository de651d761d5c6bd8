/*
 * Tests the order helpers under Robolectric: the countdown extension on a Pair of the current time
 * in milliseconds and deadlines in seconds, matching a status against a string, and when a package
 * number shows.
 */
package com.zalleren.android.business.order.bean

import com.zalleren.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OrderStatusRulesTest {

    /**
     * Robolectric's application resolves the strings the countdown label is built from.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun runningFlashSaleShowsTheSoonerDeadline() {
        // now 10 s; payment ends at 40 s, the flash sale at 22 s
        val (label, left) = Pair(10_000L, Pair(40L, 22L)).countDownTime(context)
        // The flash sale ends sooner: 22 s − 10 s gives 12 000 ms left.
        assertEquals(12_000L, left)
        assertTrue(label.toString().startsWith(context.getString(R.string.remaining_for, context.getString(R.string.flash_sale))))
    }

    @Test
    fun passedPaymentDeadlineLeavesZeroNotNegative() {
        // Now (50 s) is past the 40 s payment deadline, and the flash-sale deadline is 0.
        val (label, left) = Pair(50_000L, Pair(40L, 0L)).countDownTime(context)
        assertEquals(0L, left)
        assertTrue(label.toString().startsWith(context.getString(R.string.remaining_payment_time)))
        // With false passed, the label is empty even while time remains.
        assertEquals("", Pair(10_000L, Pair(40L, 0L)).countDownTime(context, false).first)
    }

    @Test
    fun statusMatchesItsStringOrCodeInAnyCase() {
        assertTrue(equalsStatus(OrderStatusEnum.DELIVERED, "DELIVERED"))
        // CANCELED matches its numeric code but not its name.
        assertTrue(equalsStatus(OrderStatusEnum.CANCELED, "12"))
        assertFalse(equalsStatus(OrderStatusEnum.CANCELED, "CANCELED"))
        assertFalse(equalsStatus(OrderStatusEnum.PAYMENT_COMFIRMED, "PAYMENT_COMFIRMED"))
    }

    @Test
    fun packageNumberOnlyOncePacked() {
        assertTrue(showPackageNum(OrderStatusEnum.SHIPPED))
        assertTrue(showPackageNum(OrderStatusEnum.RECEIVED))
        assertFalse(showPackageNum(OrderStatusEnum.AWAITING_PAYMENT))
        assertFalse(showPackageNum(OrderStatusEnum.UNKNOWN))
    }
}
