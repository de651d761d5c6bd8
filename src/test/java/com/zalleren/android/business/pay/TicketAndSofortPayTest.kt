package com.zalleren.android.business.pay

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.common.Country
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.address.v2.AddressPresenter
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.business.pay.widget.PaymentFormLayout
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout
import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.HttpManager
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.grpc.LitbGrpc
import org.json.JSONObject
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
import java.time.Duration

/**
 * The pay step's offline (ticket) methods and Sofort against the backend stand-in: each is offered
 * where the order fits (OXXO for a peso order shipped to Mexico, Sofort for a euro order); OXXO
 * asks for the shopper's CURP, and paying shows its voucher while the order stays unpaid; Sofort
 * opens its page in the browser.
 */
@RunWith(RobolectricTestRunner::class)
class TicketAndSofortPayTest {

    private var orderId = 0L

    @Before
    fun setUp() {
        BackendServer.start()
        MatchInterfaceFactory.setHost(BackendServer.hostSetting())
        MatchInterfaceFactory.getMatchInterface().setGrpcApiHost(BackendServer.grpcHost())
        HttpManager.getInstance().setInHttpsNetwork(false)
        val sid = JSONObject(URL(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) +
                "method=vela.sys.sessionid.get").readText()).getJSONObject("info").getString("sid")
        FileUtil.saveString("pref_sid", sid)
        AppInfoManager.getInstance().sid = sid
        LitbGrpc.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        AppInfoManager.getInstance().currency = "USD"
        BackendServer.stop()
        MatchInterfaceFactory.setHost("127.0.0.1")
        System.clearProperty(MatchInterfaceFactory.HOST_PROPERTY)
    }

    /** Signs in asking in this currency, ships to this country and places an order of one item. */
    private fun orderIn(currency: String, countryId: Int) {
        AppInfoManager.getInstance().currency = currency
        val done = mutableListOf<Any>()
        repeat(2) {
            if (done.lastOrNull() != true) {
                AccountPresenter().login(LoginReq().apply { email = "test@example.com"; password = "secret123" },
                    { done.add(true) }, { done.add(false) })
                waitFor { done.size > it }
            }
        }
        done.removeAll { it == false }
        val address = Address.newBuilder().setFirstName("Ana").setLastName("Ruiz").setAddressLine1("Calle 5 12")
            .setCity(City.newBuilder().setCityName("Ciudad")).setPostCode("06600").setPhoneNumber("5512345678")
            .setCountry(Country.newBuilder().setId(countryId))
        AddressPresenter().addAddressInfo(0, address, { done.add(it) }, { done.add(it) })
        waitFor { done.size == 2 }
        vela("method=vela.shoppingcart.add&item_id=1001&skus=1001-RED-S&qty=1")
        orderId = vela("method=vela.checkout.placeorder&payment_method=card").getJSONObject("info").getString("order_id").toLong()
    }

    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(40)
        }
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun vela(query: String): JSONObject =
        JSONObject(URL(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) +
                query + "&sessionkey=" + AppUtil.handleSessionKey(null, 0, "")).readText())

    private fun order() = vela("method=vela.order.get&order_id=$orderId").getJSONObject("info")

    private fun openPay(): PaymentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java).putExtra("order_id", orderId)
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        waitFor { pay.findViewById<ViewGroup>(R.id.llPaymentLayout).childCount > 0 }
        return pay
    }

    private fun rows(pay: PaymentActivity): List<AbsPayMethodLayout> {
        val layouts = pay.findViewById<ViewGroup>(R.id.llPaymentLayout).getChildAt(0) as ViewGroup
        return (0 until layouts.childCount).map { layouts.getChildAt(it) }.filterIsInstance<AbsPayMethodLayout>()
    }

    private fun choose(pay: PaymentActivity, method: String): AbsPayMethodLayout {
        val row = rows(pay).first { it.getPaymentName() == method }
        row.findViewById<View>(R.id.payMethod).performClick()
        settle()
        return row
    }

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
}
