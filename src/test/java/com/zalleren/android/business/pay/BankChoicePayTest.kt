package com.zalleren.android.business.pay

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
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
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendServer
import java.net.URL
import java.time.Duration

/**
 * The pay step's methods where the shopper picks a bank first, against the backend stand-in: iDEAL
 * is offered for a euro order shipped to the Netherlands; its row lists the banks of the stand-in's
 * answer; paying without a bank shows the app's message and sends nothing; paying with one sends
 * its code and opens that bank's page, and the order stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class BankChoicePayTest {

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

    /** Signs in asking in euro, ships to the Netherlands and places an order of one item. */
    private fun euroOrderToTheNetherlands() {
        AppInfoManager.getInstance().currency = "EUR"
        val done = mutableListOf<Any>()
        repeat(2) {
            if (done.lastOrNull() != true) {
                AccountPresenter().login(LoginReq().apply { email = "test@example.com"; password = "secret123" },
                    { done.add(true) }, { done.add(false) })
                waitFor { done.size > it }
            }
        }
        done.removeAll { it == false }
        val address = Address.newBuilder().setFirstName("Eva").setLastName("Bakker").setAddressLine1("Kerkstraat 12")
            .setCity(City.newBuilder().setCityName("Utrecht")).setPostCode("3511 LX").setPhoneNumber("0612345678")
            .setCountry(Country.newBuilder().setId(150))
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

    private fun tapPay(pay: PaymentActivity) {
        pay.findViewById<View>(R.id.btnPay).findViewById<View>(com.telnedor.litbcore.R.id.button).performClick()
        settle()
    }

    @Test
    fun idealListsItsBanks_payingWithoutOneShowsTheMessage_withOneOpensThatBanksPage_unpaid() {
        euroOrderToTheNetherlands()
        val pay = openPay()
        val names = rows(pay).map { it.getPaymentName() }
        assertTrue(names.toString(), "iDEAL" in names)
        assertFalse(names.toString(), "Netbanking" in names)

        val ideal = rows(pay).first { it.getPaymentName() == "iDEAL" }
        ideal.findViewById<View>(R.id.payMethod).performClick()
        settle()
        val bankField = ideal.findViewById<PaymentFormLayout>(R.id.inputBank)
        assertEquals(View.VISIBLE, bankField.visibility)

        // no bank chosen: the field shows the app's message and nothing reaches the cash desk
        tapPay(pay)
        val tip = bankField.findViewById<TextView>(R.id.tvInputTip)
        assertEquals(pay.getString(R.string.please_select_your_issuing_bank), tip.text.toString())
        assertEquals("CREDIT_OR_DEBIT_CARD", order().getString("payment_method_code"))

        // the bank field opens the sheet listing the banks of the stand-in's answer
        bankField.findViewById<View>(R.id.rlInput).performClick()
        settle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val list = sheet.findViewById<RecyclerView>(R.id.creditListView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val banks = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvCreditType).text.toString() }
        assertEquals(listOf("ABN AMRO", "ASN Bank", "ING", "Rabobank", "SNS Bank", "Triodos Bank", "RegioBank", "Van Lanschot", "Knab"), banks)
        list.getChildAt(3).performClick()
        settle()
        assertFalse(sheet.isShowing)
        assertEquals("Rabobank", bankField.getText())

        tapPay(pay)
        var page: Intent? = null
        waitFor { page = shadowOf(pay).nextStartedActivity; page != null }
        assertEquals(PaymentWebActivity::class.java.name, page!!.component!!.className)
        val url = page!!.getStringExtra("url")!!
        assertTrue(url, url.startsWith("http://127.0.0.1:${BackendServer.ports().http}/pay/PS$orderId-"))
        assertTrue(url, url.contains("?bank=RABOBANK&"))
        assertEquals("IDEAL", order().getString("payment_method_code"))
        assertEquals("unpaid", order().getString("order_status"))
    }
}
