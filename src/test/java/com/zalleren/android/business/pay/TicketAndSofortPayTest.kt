package com.zalleren.android.business.pay

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.common.Country
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.pay.PaySteps.choose
import com.zalleren.android.business.pay.PaySteps.rows
import com.zalleren.android.business.pay.PaySteps.settle
import com.zalleren.android.business.pay.widget.PaymentFormLayout
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.ui.activity.StartChain.vela
import com.zalleren.android.ui.activity.StartChain.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import java.net.URL

/**
 * The pay step's offline (ticket) methods and Sofort against the backend stand-in: each is offered
 * where the order fits (OXXO for a peso order shipped to Mexico, Sofort for a euro order); OXXO
 * asks for the shopper's CURP, and paying shows its voucher while the order stays unpaid; Sofort
 * opens its page in the browser; a Multibanco order leads from its detail to its reference again.
 */
@RunWith(RobolectricTestRunner::class)
class TicketAndSofortPayTest {

    private var orderId = 0L

    @Before
    fun setUp() {
        StartChain.startSession()
    }

    @After
    fun tearDown() {
        AppInfoManager.getInstance().currency = "USD"
        StartChain.stopBackend()
    }

    /** Signs in asking in this currency, ships to this country and places an order of one item. */
    private fun orderIn(currency: String, countryId: Int) {
        AppInfoManager.getInstance().currency = currency
        orderId = PaySteps.placeOrder(Address.newBuilder().setFirstName("Ana").setLastName("Ruiz").setAddressLine1("Calle 5 12")
            .setCity(City.newBuilder().setCityName("Ciudad")).setPostCode("06600").setPhoneNumber("5512345678")
            .setCountry(Country.newBuilder().setId(countryId)))
    }

    private fun order() = vela("method=vela.order.get&order_id=$orderId").getJSONObject("info")

    private fun openPay() = PaySteps.openPay(orderId)

    private fun tapPay(pay: PaymentActivity) {
        pay.findViewById<View>(R.id.btnPay).findViewById<View>(com.telnedor.litbcore.R.id.button).performClick()
        settle()
    }

    private fun tip(field: PaymentFormLayout) = field.findViewById<TextView>(R.id.tvInputTip)

    @Test
    fun oxxoAsksForTheCurp_payingShowsItsVoucher_theOrderStaysUnpaid() {
        orderIn("MXN", 138)
        val pay = openPay()
        assertEquals(listOf("Credit or Debit Card", "Card (secure sheet)", "PayPal", "Pay Later", "Cash on Delivery", "OXXO"),
            rows(pay).map { it.getPaymentName() })

        val curp = choose(pay, "OXXO").findViewById<PaymentFormLayout>(R.id.inputPerson)
        assertEquals(View.VISIBLE, curp.visibility)
        // without a CURP the form shows its message and nothing is sent
        tapPay(pay)
        assertEquals(pay.getString(R.string.please_enter_the_curp_code), tip(curp).text.toString())
        assertEquals("CREDIT_OR_DEBIT_CARD", order().getString("payment_method_code"))

        // the voucher service takes the payment only with the CURP the shopper typed
        curp.setText("GOMA800101HDFRRN09")
        tapPay(pay)
        assertEquals(View.GONE, tip(curp).visibility)
        var next: Intent? = null
        waitFor { next = shadowOf(pay).nextStartedActivity; next != null }
        assertEquals(PayResultActivity::class.java.name, next!!.component!!.className)

        // the result page shows the voucher to print, which opens the payment's page
        val result = Robolectric.buildActivity(PayResultActivity::class.java, next).setup().get()
        var ticket: TextView? = null
        waitFor {
            ticket = result.findViewById<RecyclerView>(R.id.recyclerView).findViewById(R.id.tvTicket)
            ticket?.visibility == View.VISIBLE
        }
        assertEquals(pay.getString(R.string.get_oxxo_ticket), ticket!!.text.toString())
        ticket!!.performClick()
        val page = shadowOf(result).nextStartedActivity
        val voucher = page.getStringExtra("url")!!
        assertTrue(voucher, voucher.startsWith("http://127.0.0.1:${BackendServer.ports().http}/pay/PS$orderId-"))
        assertTrue(URL(voucher).readText().contains("Status: unpaid"))
        assertEquals("unpaid", order().getString("order_status"))
    }

    @Test
    fun aEuroOrderIsOfferedSofort_whichOpensItsPageInTheBrowser_multibancoOnlyForPortugal() {
        orderIn("EUR", 81)
        val pay = openPay()
        val names = rows(pay).map { it.getPaymentName() }
        assertTrue(names.toString(), "Sofort" in names && "Wire Transfer" in names)
        assertFalse(names.toString(), "Multibanco" in names)

        choose(pay, "Sofort")
        tapPay(pay)
        var page: Intent? = null
        waitFor { page = shadowOf(pay).nextStartedActivity; page != null }
        assertEquals(Intent.ACTION_VIEW, page!!.action)
        assertTrue(page!!.dataString!!, page!!.dataString!!.startsWith("http://127.0.0.1:${BackendServer.ports().http}/pay/"))
        assertEquals("unpaid", order().getString("order_status"))
    }

    @Test
    fun aMultibancoOrderLeadsToItsReferencePageAgain_leavingThePageOpensItsPayResult() {
        orderIn("EUR", 171)
        val pay = openPay()
        choose(pay, "Multibanco")
        tapPay(pay)
        waitFor { shadowOf(pay).nextStartedActivity != null }

        // the order awaits its offline payment: its action leads to the reference's page in the app
        val detail = Robolectric.buildActivity(OrderDetailActivityV2::class.java,
            Intent(RuntimeEnvironment.getApplication(), OrderDetailActivityV2::class.java)
                .putExtra("params", OrderDetailActivityV2.OrderDetailParams(orderId, 1))).setup().get()
        waitFor { detail.findViewById<TextView>(R.id.tv_topay)?.text == "View payment details" }
        detail.findViewById<View>(R.id.tv_topay).performClick()
        val web = shadowOf(detail).nextStartedActivity
        assertEquals(PaymentWebActivity::class.java.name, web.component!!.className)
        val page = Robolectric.buildActivity(PaymentWebActivity::class.java, web).setup().get()
        page.onBackPressed()
        val result = shadowOf(page).nextStartedActivity
        assertEquals(PayResultActivity::class.java.name, result?.component?.className)
        assertEquals(orderId, result!!.getLongExtra(PayResultActivity.ORDER_ID, 0))
        assertEquals("unpaid", order().getString("order_status"))
    }
}
