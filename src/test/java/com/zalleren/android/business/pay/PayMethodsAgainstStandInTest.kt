package com.zalleren.android.business.pay

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.selviren.mobile.sdk.core.communication.CommunicationController
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.common.Country
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.address.v2.AddressPresenter
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.business.pay.widget.KlarnaMethodLayout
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import java.net.URLDecoder
import java.time.Duration

/**
 * The pay step's method families against the backend stand-in, for an unpaid order: the list is the
 * order's own (Google Pay is dropped by the screen itself); a redirect method opens its page with
 * the return address the app built; the card sheet and pay-later reach their SDK and the order stays
 * unpaid (the stand-in's services never pay).
 */
@RunWith(RobolectricTestRunner::class)
class PayMethodsAgainstStandInTest {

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
        val done = mutableListOf<Any>()
        repeat(2) {
            if (done.lastOrNull() != true) {
                AccountPresenter().login(LoginReq().apply { email = "test@example.com"; password = "secret123" },
                    { done.add(true) }, { done.add(false) })
                waitFor { done.size > it }
            }
        }
        done.removeAll { it == false }
        val address = Address.newBuilder().setFirstName("Ann").setLastName("Lee").setAddressLine1("12 Main Street")
            .setCity(City.newBuilder().setCityName("Springfield")).setPostCode("10001").setPhoneNumber("2125550100")
            .setCountry(Country.newBuilder().setId(223))
        AddressPresenter().addAddressInfo(0, address, { done.add(it) }, { done.add(it) })
        waitFor { done.size == 2 }
        vela("method=vela.shoppingcart.add&item_id=1001&skus=1001-RED-S&qty=1")
        orderId = vela("method=vela.checkout.placeorder&payment_method=card").getJSONObject("info").getString("order_id").toLong()
    }

    @After
    fun tearDown() {
        BackendServer.stop()
        MatchInterfaceFactory.setHost("127.0.0.1")
        System.clearProperty(MatchInterfaceFactory.HOST_PROPERTY)
    }

    /** Lets the screen's calls to the stand-in answer. */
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

    private fun status() = vela("method=vela.order.get&order_id=$orderId").getJSONObject("info").getString("order_status")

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
    }

    /** The pay-later provider's wrapper page (its script does not run here): answers the view's action. */
    private fun wrapperAnswers(row: KlarnaMethodLayout, params: String) {
        val web = row.findViewById<ViewGroup>(R.id.llKlarna).getChildAt(0).let { (it as ViewGroup).getChildAt(0) as WebView }
        val hook = shadowOf(web).getJavascriptInterface(CommunicationController.JS_INTERFACE_NAME) as CommunicationController.Hook
        hook.postMessage("""{"action":"actionToNative","sender":"KlarnaPayments","receiver":"Native","messageId":"1","params":$params}""")
        settle()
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
}
