package com.zalleren.android.business.checkout

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.velsatia.protoapi.address.Address
import com.zalleren.android.R
import com.zalleren.android.business.account.AccountSteps
import com.zalleren.android.business.pay.PayResultActivity
import com.zalleren.android.business.pay.PaySteps
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.CartFragmentV2
import com.zalleren.android.business.cart.vm.CartGroupItemModel
import com.zalleren.android.business.checkout.coupon.CouponView
import com.zalleren.android.business.checkout.coupon.CouponsActivity
import com.zalleren.android.business.checkout.layouts.CheckoutShippingMethodLayoutV2
import com.zalleren.android.business.checkout.layouts.CheckoutSwitchLayout
import android.widget.CompoundButton
import android.widget.TextView
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.ui.activity.StartChain.vela
import com.zalleren.android.ui.activity.StartChain.waitFor
import org.robolectric.shadows.ShadowToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import java.time.Duration

/**
 * Checkout from the cart screen against the backend stand-in: placing the order makes the
 * order (the lines leave the cart) and opens the pay step with its id; there cash on delivery
 * places the order and a card payment leaves it unpaid (the stand-in's card service never pays).
 * A coupon or a shipping method chosen on checkout goes to the stand-in, which prices it: the shown
 * total drops by the coupon's amount, or rises by the method's fee.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutFromCartAgainstStandInTest {

    @Before
    fun setUp() {
        // the session id the start fetches and keeps; signing in binds it to the shopper
        StartChain.startSession()
        assertEquals(true, AccountSteps.signInByPresenter())
        val saved = AccountSteps.addAddress(PaySteps.usAddress())
        assertTrue("address: $saved", saved is Address)
    }

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    /** The cart screen's checkout of two of one line (US$79.98, standard shipping free); answers checkout once its total shows. */
    private fun openCheckout(): CheckoutActivity {
        vela("method=vela.shoppingcart.add&item_id=1001&skus=1001-RED-S&qty=2")
        val cart = Robolectric.buildActivity(CartActivityV2::class.java).setup().get()
        val rows = (cart.supportFragmentManager.fragments.first() as CartFragmentV2).mAdapter
        waitFor { rows.data.any { it is CartGroupItemModel } }
        cart.findViewById<View>(R.id.btnCheckout).performClick()
        var intent: Intent? = null
        waitFor { intent = shadowOf(cart).nextStartedActivity; intent != null }
        assertEquals(CheckoutActivity::class.java.name, intent!!.component!!.className)
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        waitFor { checkout.findViewById<TextView>(R.id.tvTotal).text.isNotEmpty() }
        return checkout
    }

    /** The total the checkout's bottom bar shows. */
    private fun total(checkout: CheckoutActivity) =
        checkout.findViewById<TextView>(R.id.tvTotal).text.toString().filter { it.isDigit() || it == '.' }.toDouble()

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf()

    private inline fun <reified T : View> views(v: View): List<T> = all(v).filterIsInstance<T>()

    /** Checkout (opened from the cart unless given), then its place-order button; answers the pay step's intent. */
    private fun placeOrder(checkout: CheckoutActivity = openCheckout()): Intent {
        checkout.findViewById<View>(R.id.btnAction).findViewById<View>(com.telnedor.litbcore.R.id.button).performClick()
        var toPay: Intent? = null
        waitFor { toPay = shadowOf(checkout).nextStartedActivity; toPay != null }
        assertNotNull("toast: ${ShadowToast.getTextOfLatestToast()}", toPay)
        return toPay!!
    }

    /** The pay step with the named method chosen; answers the next screen's intent. */
    private fun pay(toPay: Intent, method: String): Intent {
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, toPay).setup().get()
        waitFor { pay.findViewById<ViewGroup>(R.id.llPaymentLayout).childCount > 0 }
        val layouts = (pay.findViewById<ViewGroup>(R.id.llPaymentLayout).getChildAt(0) as ViewGroup)
        val rows = (0 until layouts.childCount).map { layouts.getChildAt(it) }.filterIsInstance<AbsPayMethodLayout>()
        rows.first { it.getPaymentName() == method }.findViewById<View>(R.id.payMethod).performClick()
        pay.findViewById<View>(R.id.btnPay).findViewById<View>(com.telnedor.litbcore.R.id.button).performClick()
        var next: Intent? = null
        waitFor { next = shadowOf(pay).nextStartedActivity; next != null }
        assertNotNull("toast: ${ShadowToast.getTextOfLatestToast()}", next)
        return next!!
    }

    @Test
    fun choosingACouponDropsTheTotalByItsAmount() {
        val checkout = openCheckout()
        val row = checkout.findViewById<CheckoutSwitchLayout>(R.id.switchCoupon)
        assertEquals(View.VISIBLE, row.visibility)
        val before = total(checkout)
        row.performClick()
        val toCoupons = shadowOf(checkout).nextStartedActivityForResult
        assertEquals(CouponsActivity::class.java.name, toCoupons.intent.component!!.className)
        val screen = Robolectric.buildActivity(CouponsActivity::class.java, toCoupons.intent).setup().get()
        waitFor { views<CouponView>(screen.window.decorView).isNotEmpty() }
        views<CouponView>(screen.window.decorView).first { it.findViewById<TextView>(R.id.tv_price).text.toString() == "US\$5.00" }.performClick()
        shadowOf(checkout).receiveResult(toCoupons.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        waitFor { total(checkout) != before }
        assertEquals(before - 5.0, total(checkout), 0.001)
    }

    /** A finger down and up on the middle of the view, brought on screen first, as the window passes it on. */
    private fun touch(activity: CheckoutActivity, v: View) {
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val (x, y) = at[0] + v.width / 2f to at[1] + v.height / 2f
        val time = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun tappingExpressShippingByItsNameSelectsIt_andRaisesTheTotalByItsFee() {
        val checkout = openCheckout()
        val before = total(checkout)
        val row = views<CheckoutShippingMethodLayoutV2>(checkout.findViewById(R.id.layoutShipmentNew))
            .first { it.findViewById<TextView>(R.id.tvName).text == "Express Shipping" }
        touch(checkout, row.findViewById(R.id.tvName))
        waitFor { total(checkout) != before }
        assertTrue(row.findViewById<CompoundButton>(R.id.checkBox).isChecked)
        assertEquals(before + 14.99, total(checkout), 0.001)
    }

    @Test
    fun rewardsCreditTakesThePointsOff_andThePlacedOrderKeepsIt() {
        val checkout = openCheckout()
        val row = checkout.findViewById<CheckoutSwitchLayout>(R.id.switchRewardsCredit)
        assertEquals(View.VISIBLE, row.visibility)
        val switch = row.findViewById<CompoundButton>(R.id.switch1)
        // the app asks for the credit by default: the shopper's 150 points take US$1.50 off
        assertTrue(switch.isChecked)
        assertEquals("-US\$1.50", row.findViewById<TextView>(R.id.tvRightPrice).text.toString())
        val withCredit = total(checkout)
        assertEquals(79.98 - 1.50, withCredit, 0.001)
        switch.performClick()
        waitFor { total(checkout) != withCredit }
        assertEquals(79.98, total(checkout), 0.001)
        switch.performClick()
        waitFor { total(checkout) == withCredit }
        assertEquals(withCredit, total(checkout), 0.001)
        val order = vela("method=vela.order.get&order_id=${placeOrder(checkout).getLongExtra("order_id", 0L)}").getJSONObject("info")
        assertEquals(withCredit, order.getString("display_order_total").toDouble(), 0.001)
    }

    private fun status(orderId: Long) =
        vela("method=vela.order.get&order_id=$orderId").getJSONObject("info").getString("order_status")

    @Test
    fun placingTheOrderOpensThePayStep_cashOnDeliveryPlacesIt_cardLeavesItUnpaid() {
        val toPay = placeOrder()
        assertEquals(PaymentActivity::class.java.name, toPay.component!!.className)
        val orderId = toPay.getLongExtra("order_id", 0L)
        assertTrue(orderId > 0L)
        assertEquals(0, vela("method=vela.shoppingcart.get").getJSONObject("info").getInt("total_results"))
        // the shopper's phone was verified before (the SMS service is outside)
        BackendServer.verifyPhone("test@example.com", "1-2125550100")
        assertEquals(PayResultActivity::class.java.name, pay(toPay, "Cash on Delivery").component!!.className)
        assertEquals("processing", status(orderId))

        val toPayByCard = placeOrder()
        val cardOrder = toPayByCard.getLongExtra("order_id", 0L)
        assertEquals(PayResultActivity::class.java.name, pay(toPayByCard, "Credit or Debit Card").component!!.className)
        assertEquals("unpaid", status(cardOrder))
    }
}
