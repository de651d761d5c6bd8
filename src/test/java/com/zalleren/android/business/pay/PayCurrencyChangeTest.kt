package com.zalleren.android.business.pay

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selviren.mobile.sdk.core.communication.CommunicationController
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.common.Country
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.address.v2.AddressPresenter
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.business.pay.widget.KlarnaMethodLayout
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendServer
import java.net.URL
import java.time.Duration

/**
 * Changing the pay currency at the pay step against the backend stand-in: pay later takes US
 * dollars, euros and pounds, so for a peso order its currency row offers those; choosing euros
 * prices the order's total in euros, and paying sends the euro currency (the order is priced in
 * it) while the order stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class PayCurrencyChangeTest {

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
        // the shopper asks in pesos and ships to Mexico
        AppInfoManager.getInstance().currency = "MXN"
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
            .setCountry(Country.newBuilder().setId(138))
        AddressPresenter().addAddressInfo(0, address, { done.add(it) }, { done.add(it) })
        waitFor { done.size == 2 }
        vela("method=vela.shoppingcart.add&item_id=1001&skus=1001-RED-S&qty=1")
        orderId = vela("method=vela.checkout.placeorder&payment_method=card").getJSONObject("info").getString("order_id").toLong()
    }

    @After
    fun tearDown() {
        AppInfoManager.getInstance().currency = "USD"
        FileUtil.saveString("pref_currency", "USD")
        BackendServer.stop()
        MatchInterfaceFactory.setHost("127.0.0.1")
        System.clearProperty(MatchInterfaceFactory.HOST_PROPERTY)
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

    private fun purchase(pay: PaymentActivity) =
        pay.findViewById<View>(R.id.btnPay).findViewById<TextView>(com.telnedor.litbcore.R.id.button).text.toString()

    private fun wrapperAnswers(row: KlarnaMethodLayout, params: String) {
        val web = row.findViewById<ViewGroup>(R.id.llKlarna).getChildAt(0).let { (it as ViewGroup).getChildAt(0) as WebView }
        val hook = shadowOf(web).getJavascriptInterface(CommunicationController.JS_INTERFACE_NAME) as CommunicationController.Hook
        hook.postMessage("""{"action":"actionToNative","sender":"KlarnaPayments","receiver":"Native","messageId":"1","params":$params}""")
        settle()
    }

    @Test
    fun payLaterTakesOtherCurrencies_choosingEurosPricesTheTotalInEuros_payingSendsThem_theOrderStaysUnpaid() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java).putExtra("order_id", orderId)
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        waitFor { pay.findViewById<ViewGroup>(R.id.llPaymentLayout).childCount > 0 }
        val total = order().getString("display_order_total")
        assertEquals(pay.getString(R.string.PURCHASE) + " " + total, purchase(pay))

        val layouts = pay.findViewById<ViewGroup>(R.id.llPaymentLayout).getChildAt(0) as ViewGroup
        val payLater = (0 until layouts.childCount).map { layouts.getChildAt(it) }.filterIsInstance<AbsPayMethodLayout>()
            .first { it.getPaymentName() == "Pay Later" } as KlarnaMethodLayout
        payLater.findViewById<View>(R.id.payMethod).performClick()
        settle()
        // pay later's service does not take pesos: its currency row shows instead of its page
        val row = payLater.findViewById<PaymentFormLayout>(R.id.currencySelect)
        assertEquals(View.VISIBLE, row.visibility)
        row.findViewById<View>(R.id.rlInput).performClick()
        settle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals(pay.getString(R.string.s_is_not_accepted_by_this_payment_method__please_select_another_currency).format("Mexican Peso"),
            sheet.findViewById<TextView>(R.id.tvCurrencyTips)!!.text.toString())
        val list = sheet.findViewById<RecyclerView>(R.id.currencyListView)!!
        val choices = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("US$    USD", "€    EUR", "£    GBP"), choices.map { it.findViewById<TextView>(R.id.tvCurrency).text.toString() })

        choices[1].performClick()
        settle()
        assertEquals("€ EUR", row.getText())
        assertEquals(pay.getString(R.string.PURCHASE) + " €" + "%.2f".format(total.toDouble() / 17.05 * 0.92), purchase(pay))

        // pay later now opens in euros; paying sends them
        waitFor { payLater.clientToken.isNotEmpty() }
        wrapperAnswers(payLater, """{"actionType":"initialize"}""")
        wrapperAnswers(payLater, """{"actionType":"load","showForm":"true"}""")
        pay.findViewById<View>(R.id.btnPay).findViewById<View>(com.telnedor.litbcore.R.id.button).performClick()
        settle()
        wrapperAnswers(payLater, """{"actionType":"authorize","approved":"true","authToken":"auth-1"}""")
        var next: Intent? = null
        waitFor { next = shadowOf(pay).nextStartedActivity; next != null }
        assertEquals(PayResultActivity::class.java.name, next!!.component!!.className)
        assertEquals("EUR", order().getString("currencyCode"))
        assertEquals("unpaid", order().getString("order_status"))
    }
}
