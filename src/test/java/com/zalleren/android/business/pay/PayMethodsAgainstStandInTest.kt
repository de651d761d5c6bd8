package com.zalleren.android.business.pay

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.velsatia.protoapi.cashdesk.CashDeskGrpc
import com.velsatia.protoapi.cashdesk.QueryPayStatusReq
import com.velsatia.protoapi.common.PaymentStatusEnum
import com.zalleren.android.R
import com.zalleren.android.business.pay.PaySteps.choose
import com.zalleren.android.business.pay.PaySteps.rows
import com.zalleren.android.business.pay.PaySteps.settle
import com.zalleren.android.business.pay.PaySteps.wrapperAnswers
import com.zalleren.android.business.pay.dialog.CkoIframeDialogActivity
import com.zalleren.android.business.pay.widget.KlarnaMethodLayout
import com.zalleren.android.business.pay.widget.PayInstalmentCardLayout
import com.zalleren.android.business.pay.widget.PaymentFormLayout
import com.zalleren.android.config.grpcClient
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.ui.activity.StartChain.vela
import com.zalleren.android.ui.activity.StartChain.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendServer
import java.net.URLDecoder
import java.util.Calendar

/**
 * The pay step's method families against the backend stand-in, for an unpaid order: the list is the
 * order's own (Google Pay is dropped by the screen itself); a redirect method opens its page with
 * the return address the app built; the card sheet and pay-later reach their SDK and the order stays
 * unpaid (the stand-in's services never pay). A larger order also gets the card form of the CKO
 * channel (its card tokens go with the payment) and the instalment card form (plans by card number,
 * one must be chosen; the stand-in takes only a plan of the order).
 */
@RunWith(RobolectricTestRunner::class)
class PayMethodsAgainstStandInTest {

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

    private fun status() = vela("method=vela.order.get&order_id=$orderId").getJSONObject("info").getString("order_status")

    private fun openPay() = PaySteps.openPay(orderId)

    private fun tapPay(pay: PaymentActivity) {
        pay.findViewById<View>(R.id.btnPay).findViewById<View>(com.telnedor.litbcore.R.id.button).performClick()
    }

    @Test
    fun theListIsTheOrders_payPalOpensItsPageWithTheAppsReturnAddress_cancellingThereKeepsItUnpaid() {
        val pay = openPay()
        val names = rows(pay).map { it.getPaymentName() }
        // Sofort is offered for euro orders only; Google Pay is offered but the screen never shows it
        assertEquals(listOf("Credit or Debit Card", "Card (secure sheet)", "PayPal", "Pay Later", "Cash on Delivery", "Wire Transfer"), names)

        choose(pay, "PayPal")
        tapPay(pay)
        var page: Intent? = null
        waitFor { page = shadowOf(pay).nextStartedActivity; page != null }
        assertEquals(PaymentWebActivity::class.java.name, page!!.component!!.className)
        val url = page!!.getStringExtra("url")!!
        assertTrue(url, url.startsWith("http://127.0.0.1:${BackendServer.ports().http}/pay/"))
        assertEquals(PAYMENT_RETURN_URL + "&orderid=$orderId&paymentLocation=PaymentActivity",
            URLDecoder.decode(url.substringAfter("return_url=").substringBefore("&cancel_url="), "UTF-8"))

        // the shopper leaves the PayPal page without paying
        shadowOf(pay).receiveResult(page, Activity.RESULT_CANCELED, null)
        waitFor { ShadowDialog.getLatestDialog() is EzDialog }
        val message = (ShadowDialog.getLatestDialog() as EzDialog).view.findViewById<TextView>(R.id.tvMessage).text.toString()
        assertEquals(pay.getString(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay), message)
        assertEquals("unpaid", status())
    }

    @Test
    fun theCardSheetIsCancelled_payLaterIsAuthorizedButNeverPaid_theOrderStaysUnpaid() {
        val pay = openPay()
        choose(pay, "Card (secure sheet)")
        tapPay(pay)
        settle()
        // the card sheet (Stripe's) ends cancelled: the shopper stays on the pay step, no error shown
        assertTrue(vela("method=vela.order.get&order_id=$orderId").toString().contains("\"payment_method_code\":\"CREDIT_OR_DEBIT_CARD_IFRAME\""))
        assertNull(shadowOf(pay).nextStartedActivity)
        assertNull(ShadowDialog.getLatestDialog() as? EzDialog)
        assertEquals("unpaid", status())

        val payLater = choose(pay, "Pay Later") as KlarnaMethodLayout
        waitFor { payLater.clientToken.isNotEmpty() }
        wrapperAnswers(payLater, """{"actionType":"initialize"}""")
        wrapperAnswers(payLater, """{"actionType":"load","showForm":"true"}""")
        tapPay(pay)
        settle()
        wrapperAnswers(payLater, """{"actionType":"authorize","approved":"true","authToken":"auth-1"}""")
        var next: Intent? = null
        waitFor { next = shadowOf(pay).nextStartedActivity; next != null }
        assertEquals(PayResultActivity::class.java.name, next!!.component!!.className)
        assertEquals("unpaid", status())
    }

    /** An order over the card-form methods' minimum (the stand-in offers them from 100 up). */
    private fun largeOrder(): Long {
        vela("method=vela.shoppingcart.add&item_id=1002&skus=1002-BLACK-M&qty=1")
        return vela("method=vela.checkout.placeorder&payment_method=card").getJSONObject("info").getString("order_id").toLong()
    }

    /** The order's payment at the stand-in's cash desk: INIT until a payment was sent. */
    private fun payStatus() = CashDeskGrpc.newBlockingStub(grpcClient)
        .queryPayStatus(QueryPayStatusReq.newBuilder().setOrderId(orderId).build()).data.paymentStatus

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    @Test
    fun theCkoCardFormClosedPaysNothing_itsCardTokensReachThePayment_theOrderStaysUnpaid() {
        orderId = largeOrder()
        val pay = openPay()
        assertTrue(rows(pay).map { it.getPaymentName() }.containsAll(listOf("Card (checkout form)", "Installments")))
        choose(pay, "Card (checkout form)")

        // the shopper closes the card form without a card: nothing is sent
        tapPay(pay)
        var form = shadowOf(pay).nextStartedActivity
        assertEquals(CkoIframeDialogActivity::class.java.name, form.component!!.className)
        shadowOf(pay).receiveResult(form, Activity.RESULT_CANCELED, null)
        settle()
        assertNull(shadowOf(pay).nextStartedActivity)
        assertEquals(PaymentStatusEnum.INIT, payStatus())

        tapPay(pay)
        form = shadowOf(pay).nextStartedActivity
        val dialog = Robolectric.buildActivity(CkoIframeDialogActivity::class.java, form).setup().get()
        settle()
        val fields = views(dialog.findViewById(R.id.pf_cko)).filterIsInstance<EditText>()
        // the form's fields: card number, expiry month, expiry year, security code
        fields.zip(listOf("4242 4242 4242 4242", "12", "${Calendar.getInstance().get(Calendar.YEAR) + 1}", "123")).forEach { (f, text) -> f.setText(text) }
        dialog.findViewById<View>(R.id.pay_button).performClick()
        settle()
        assertTrue(dialog.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).resultCode)
        shadowOf(pay).receiveResult(form, Activity.RESULT_OK, null)
        var next: Intent? = null
        waitFor { next = shadowOf(pay).nextStartedActivity; next != null }
        assertEquals(PayResultActivity::class.java.name, next!!.component!!.className)
        assertEquals(PaymentStatusEnum.PROCESSING, payStatus())
        assertEquals("unpaid", status())
    }

    /** Types the card number key by key, picks the card type from its sheet and fills the other fields. */
    private fun fillInstalmentForm(row: PayInstalmentCardLayout, expiry: String) {
        val number = row.findViewById<PaymentFormLayout>(R.id.inputCardNumber).getInputTextView()!!
        "4111111111111111".forEachIndexed { i, c -> number.append(c.toString()); if (i == 5) settle() }
        row.findViewById<PaymentFormLayout>(R.id.inputCreditCard).getInputTextView()!!.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val types = sheet.findViewById<RecyclerView>(R.id.creditListView)
        types.measure(0, 0); types.layout(0, 0, 1000, 1000)
        views(types).filterIsInstance<TextView>().first { it.text == "Visa" }.let { it.parent as View }.performClick()
        settle()
        row.findViewById<PaymentFormLayout>(R.id.inputCreditDate).setText(expiry)
        row.findViewById<PaymentFormLayout>(R.id.inputCreditCvn).setText("123")
        row.findViewById<PaymentFormLayout>(R.id.inputCreditName).setText("Ann Lee")
    }

    private fun plans(row: PayInstalmentCardLayout): RecyclerView = row.findViewById<RecyclerView>(R.id.rvPracelas).apply {
        measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 4000, 1000)
    }

    @Test
    fun instalmentPlansFollowTheCardNumber_theChosenPlanReachesThePayment_theOrderStaysUnpaid() {
        orderId = largeOrder()
        val pay = openPay()
        val row = choose(pay, "Installments") as PayInstalmentCardLayout
        fillInstalmentForm(row, "12/" + (Calendar.getInstance().get(Calendar.YEAR) + 1) % 100)
        // the stand-in's plans for this order's total: 1 to 6 equal payments
        waitFor { plans(row).adapter?.itemCount == 6 }
        assertEquals(6, plans(row).adapter?.itemCount)

        // three payments
        views(plans(row)).filterIsInstance<CheckBox>().first { it.text.startsWith("3 x ") }.let { it.parent as View }.performClick()
        tapPay(pay)
        var next: Intent? = null
        waitFor { next = shadowOf(pay).nextStartedActivity; next != null }
        assertEquals(PayResultActivity::class.java.name, next!!.component!!.className)
        assertEquals(PaymentStatusEnum.PROCESSING, payStatus())
        assertEquals("unpaid", status())
    }

    @Test
    fun theInstalmentFormRefusesAnExpiredCardAndAMissingPlan_nothingIsSent() {
        orderId = largeOrder()
        val pay = openPay()
        val row = choose(pay, "Installments") as PayInstalmentCardLayout
        fillInstalmentForm(row, "01/20")
        waitFor { plans(row).adapter?.itemCount == 6 }
        tapPay(pay)
        settle()
        assertEquals(pay.getString(R.string.expiration_month_together_must_be_a_date_in_the_future),
            row.findViewById<View>(R.id.inputCreditDate).findViewById<TextView>(R.id.tvInputTip).text.toString())
        assertEquals(pay.getString(R.string.please_select_the_number_of_installments), row.findViewById<TextView>(R.id.parcelsErrorTips).text.toString())
        assertEquals(PaymentStatusEnum.INIT, payStatus())
    }
}
