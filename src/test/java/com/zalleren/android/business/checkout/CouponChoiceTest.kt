/*
 * Drives CouponsActivity the way a caller would. A plain host activity calls openActivity, and the
 * intent it would start is read from the host's shadow. That intent builds the real coupon screen,
 * whose CouponView rows are found by walking its view tree. After a tap, the outcome is read from
 * isFinishing and from the shadow's result code and intent. The selected-coupon extra is a
 * serialized CouponReward, parsed back with parseFrom.
 */
package com.zalleren.android.business.checkout

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.zalleren.android.R
import android.view.ViewGroup
import com.zalleren.android.business.checkout.coupon.CouponView
import com.zalleren.android.business.checkout.coupon.CouponsActivity
import com.velsatia.protoapi.order.CouponReward
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Choosing a coupon at checkout: the coupon screen lists the usable coupons; an invalid one shows
 * its reason and tapping it keeps the screen open, tapping a valid one closes it and hands that coupon back.
 */
@RunWith(RobolectricTestRunner::class)
class CouponChoiceTest {

    /**
     * An invalid coupon carries the reason text expected in its tvDesc, while a valid one gets an
     * empty message; both share the same amounts.
     */
    private fun coupon(code: String, valid: Boolean) = CouponReward.newBuilder()
        .setCouponCode(code).setValid(valid).setCoupon(true).setShowAmount("US$ 5.00")
        .setLimitMinAmount("US$ 30.00").setInvalidMsg(if (valid) "" else "Not for these items")
        .build()

    /**
     * A depth-first walk returns rows in view-tree order, which the test treats as list order:
     * index 0 is SAVE5 and 1 is BIG30. A CouponView is returned whole, without looking inside it.
     */
    private fun rows(view: View): List<CouponView> = when (view) {
        is CouponView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun validCouponIsHandedBack() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val req = CheckoutReq().apply { couponCode = "" }
        CouponsActivity.openActivity(host, req, listOf(coupon("SAVE5", true), coupon("BIG30", false)), listOf(), null, CouponsActivity.CODE_COUPONS_LIST)
        // openActivity only records the start on the host's shadow, so this pulls that intent to
        // build the screen with exactly the extras openActivity packed.
        val intent = shadowOf(host).nextStartedActivityForResult.intent

        val screen = Robolectric.buildActivity(CouponsActivity::class.java, intent).setup().get()
        // Runs posted main-looper work so the list has its rows before the tree is walked.
        ShadowLooper.idleMainLooper()
        val list = rows(screen.window.decorView)
        assertEquals(2, list.size)

        assertEquals("Not for these items", list[1].findViewById<TextView>(R.id.tvDesc).text.toString())
        // The invalid coupon is tapped first and must leave the screen open; only then does the
        // valid tap show that it closes.
        list[1].performClick()
        assertFalse(screen.isFinishing)
        list[0].performClick()
        assertTrue(screen.isFinishing)
        val result = shadowOf(screen).resultIntent
        assertEquals(CouponsActivity.CODE_COUPONS_LIST, shadowOf(screen).resultCode)
        assertEquals("SAVE5", CouponReward.parseFrom(result.getByteArrayExtra(CouponsActivity.SELECTEDCOUPONREWARD)).couponCode)
    }

    @Test
    fun aCouponChosenAfterTheScreenIsRecreatedIsHandedBack() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CouponsActivity.openActivity(host, CheckoutReq().apply { couponCode = "" }, listOf(coupon("SAVE5", true)), listOf(), null, CouponsActivity.CODE_COUPONS_LIST)
        val controller = Robolectric.buildActivity(CouponsActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup()
        // recreate tears the screen down and rebuilds it, so the coupon list must still be there
        // for the tap to return SAVE5.
        val screen = controller.recreate().get()
        ShadowLooper.idleMainLooper()
        rows(screen.window.decorView)[0].performClick()
        assertTrue(screen.isFinishing)
        val result = shadowOf(screen).resultIntent
        assertEquals("SAVE5", CouponReward.parseFrom(result.getByteArrayExtra(CouponsActivity.SELECTEDCOUPONREWARD)).couponCode)
    }
}
