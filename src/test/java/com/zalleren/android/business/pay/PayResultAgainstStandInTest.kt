package com.zalleren.android.business.pay

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.order.v2.presenter.OrderPresenter
import com.zalleren.android.business.pay.adapter.PaymentResultAdapter
import com.zalleren.android.business.productitem.ProductItemView
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.ui.activity.StartChain.vela
import com.zalleren.android.ui.activity.StartChain.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer

/**
 * The pay result page against the backend stand-in, opened as the pay step opens it after a card
 * payment: the order is still unpaid, so it shows the pending result (the wait-for-confirmation
 * tip) and the recommended products; once the outside service pays it (the test's own call) it
 * shows the success. Its buttons lead to the order's detail and back to shopping. A cancelled
 * order's payment has failed: the page says why and shows no result row.
 */
@RunWith(RobolectricTestRunner::class)
class PayResultAgainstStandInTest {

    private var orderId = 0L

    @Before
    fun setUp() {
        StartChain.startSession()
        orderId = PaySteps.placeOrder(PaySteps.usAddress())
    }

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    /** The pay step's card payment; answers the intent it opens the result page with. */
    private fun payByCard(): Intent {
        val pay = PaySteps.openPay(orderId)
        PaySteps.rows(pay).first { it.getPaymentName() == "Credit or Debit Card" }.findViewById<View>(R.id.payMethod).performClick()
        pay.findViewById<View>(R.id.btnPay).findViewById<View>(com.telnedor.litbcore.R.id.button).performClick()
        var next: Intent? = null
        waitFor { next = shadowOf(pay).nextStartedActivity; next != null }
        assertEquals(PayResultActivity::class.java.name, next!!.component!!.className)
        return next!!
    }

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf()

    private fun text(page: PayResultActivity, id: Int): TextView? =
        all(page.findViewById(R.id.recyclerView)).firstOrNull { it.id == id } as? TextView

    @Test
    fun anUnpaidOrderShowsThePendingResultAndRecommendations_paidItShowsSuccess_theButtonsLeadOn() {
        val toResult = payByCard()
        var page = Robolectric.buildActivity(PayResultActivity::class.java, toResult).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        val rows = { (list.adapter as PaymentResultAdapter).data }
        waitFor { rows().firstOrNull() is PayResultInfoModel && rows().lastOrNull() is PayResultProductModel }
        val tips = text(page, R.id.tvPayTips)
        assertNotNull(tips)
        assertEquals(View.VISIBLE, tips!!.visibility)
        assertEquals(page.getString(R.string.it_will_take_a_few_minutes_for_us_to_confirm_the_transaction_status_with_the_payment_processor_please_kindly_wait),
            tips.text.toString())
        // the result's buttons are labelled; "you may also like" has none
        waitFor { all(list).any { it.id == R.id.tvProductTitleLabel } }
        val buttons = all(list).filterIsInstance<android.widget.Button>().filter { it.isShown }.map { it.text.toString() }
        assertTrue(buttons.toString(), buttons.none { it.isBlank() } && buttons.containsAll(listOf(page.getString(R.string.Order_Details), page.getString(R.string.continue_shopping))))
        // below the result: "you may also like", then the recommended products, two a row
        list.scrollToPosition(3)
        waitFor { all(list).any { it is ProductItemView } }
        val card = all(list).filterIsInstance<ProductItemView>().first()
        assertTrue(card.findViewById<TextView>(com.ador.android.R.id.tvName).text.isNotEmpty())
        assertTrue(card.findViewById<TextView>(com.ador.android.R.id.tvProductPrice).text.isNotEmpty())

        assertTrue(BackendServer.markPaid(orderId.toInt()))
        page = Robolectric.buildActivity(PayResultActivity::class.java, toResult).setup().get()
        waitFor { text(page, R.id.tvPayStatus)?.text?.isNotEmpty() == true }
        assertEquals(View.GONE, text(page, R.id.tvPayTips)!!.visibility)

        all(page.findViewById(R.id.recyclerView)).first { it.id == R.id.btnOrderDetail }.performClick()
        val detail = shadowOf(page).nextStartedActivity
        assertEquals(OrderDetailActivityV2::class.java.name, detail.component!!.className)
        assertEquals(orderId, (detail.getSerializableExtra("params") as OrderDetailActivityV2.OrderDetailParams).orderId)
        assertTrue(page.isFinishing)

        page = Robolectric.buildActivity(PayResultActivity::class.java, toResult).setup().get()
        waitFor { text(page, R.id.tvPayStatus)?.text?.isNotEmpty() == true }
        all(page.findViewById(R.id.recyclerView)).first { it.id == R.id.btnContinue }.performClick()
        assertEquals(RootActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWebPaymentsReturnOpensThePayStepWhichConfirmsThatOrder() {
        // opened as the pay result link opens it: the order id and the web page's successful result
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PaymentActivity.openPaymentActivity(from, orderId, com.zalleren.android.entity.pay.PayWebResultEntity(orderId, "true"))
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        var next: Intent? = null
        waitFor { next = shadowOf(pay).nextStartedActivity; next != null }
        assertEquals(PayResultActivity::class.java.name, next?.component?.className)
        assertEquals(orderId, next!!.getLongExtra("order_id", 0))
    }

    @Test
    fun aCancelledOrdersPaymentFailed_thePageSaysWhyAndShowsNoResultRow() {
        val done = mutableListOf<Boolean>()
        OrderPresenter(RuntimeEnvironment.getApplication()).cancelOrder(orderId, { done.add(true) }, { done.add(false) })
        waitFor { done.isNotEmpty() }
        assertEquals(listOf(true), done)
        // opened as the order list opens it: the order id only
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PayResultActivity.openActivity(from, orderId)
        val toResult = shadowOf(from).nextStartedActivity
        val page = Robolectric.buildActivity(PayResultActivity::class.java, toResult).setup().get()
        val number = vela("method=vela.order.get&order_id=$orderId").getJSONObject("info").getString("display_order_id")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Order $number was cancelled; it can no longer be paid", ShadowToast.getTextOfLatestToast())
        assertTrue((page.findViewById<RecyclerView>(R.id.recyclerView).adapter as PaymentResultAdapter).data.none { it is PayResultInfoModel })
    }
}
