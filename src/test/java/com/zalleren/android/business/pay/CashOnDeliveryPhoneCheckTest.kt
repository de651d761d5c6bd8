package com.zalleren.android.business.pay

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.cashdesk.CodInfo
import com.velsatia.protoapi.common.Country
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.address.v2.AddressPresenter
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.business.pay.widget.PayValidatePhoneMethodLayout
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout
import com.zalleren.android.business.pay.widget.textfilter.PhoneCodeInputFilterZero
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
 * Cash on delivery at the pay step for a phone the shopper has not verified: the COD row asks for
 * an SMS code (the app's own send-code call; the stand-in keeps the code it issued), a wrong code is
 * refused with its message and the order stays unpaid, the code sent places the order as COD.
 * The phone block's rules: a malformed number gets no code, a Gulf number drops its trunk 0.
 */
@RunWith(RobolectricTestRunner::class)
class CashOnDeliveryPhoneCheckTest {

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

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Lets the screen's calls to the stand-in answer. */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(40)
        }
    }

    private fun vela(query: String): JSONObject =
        JSONObject(URL(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) +
                query + "&sessionkey=" + AppUtil.handleSessionKey(null, 0, "")).readText())

    private fun status() = vela("method=vela.order.get&order_id=$orderId").getJSONObject("info").getString("order_status")

    /** The pay step with cash on delivery chosen; answers the screen and the row's phone block. */
    private fun payByCod(): Pair<PaymentActivity, PayValidatePhoneMethodLayout> {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java).putExtra("order_id", orderId)
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        waitFor { pay.findViewById<ViewGroup>(R.id.llPaymentLayout).childCount > 0 }
        val layouts = pay.findViewById<ViewGroup>(R.id.llPaymentLayout).getChildAt(0) as ViewGroup
        val row = (0 until layouts.childCount).map { layouts.getChildAt(it) }.filterIsInstance<AbsPayMethodLayout>()
            .first { it.getPaymentName() == "Cash on Delivery" }
        row.findViewById<View>(R.id.payMethod).performClick()
        settle()
        return pay to row.findViewById(R.id.phoneLayout)
    }

    private fun tapPay(pay: PaymentActivity) =
        pay.findViewById<View>(R.id.btnPay).findViewById<View>(com.telnedor.litbcore.R.id.button).performClick()

    private fun tip(phone: View) = phone.findViewById<TextView>(R.id.tvSmsCodeInputTip).text.toString()

    @Test
    fun anUnverifiedPhoneNeedsItsSmsCode_aWrongCodeIsRefused_theSentCodePlacesTheOrder() {
        val (pay, phone) = payByCod()
        assertEquals(View.VISIBLE, phone.visibility)
        assertEquals("+1", phone.findViewById<TextView>(R.id.tvLeft).text.toString())
        assertEquals("2125550100", phone.findViewById<EditText>(R.id.etPhoneInput).text.toString())
        assertEquals(View.VISIBLE, phone.findViewById<View>(R.id.rlSmsCodeInput).visibility)

        phone.findViewById<View>(R.id.btnSmsCode).performClick()
        waitFor { BackendServer.sentSmsCode("test@example.com", "1-2125550100") != null }
        val sent = BackendServer.sentSmsCode("test@example.com", "1-2125550100")!!
        val code = phone.findViewById<EditText>(R.id.etSmsCodeInput)
        code.setText(if (sent == "000000") "111111" else "000000")
        tapPay(pay)
        settle()
        assertEquals(pay.getString(R.string.please_enter_a_correct_verification_code), tip(phone))
        assertNull(shadowOf(pay).nextStartedActivity)
        assertEquals("unpaid", status())

        code.setText(sent)
        tapPay(pay)
        var next: Intent? = null
        waitFor { next = shadowOf(pay).nextStartedActivity; next != null }
        assertEquals(PayResultActivity::class.java.name, next!!.component!!.className)
        assertEquals("processing", status())
    }

    @Test
    fun aMalformedPhoneGetsNoCodeAndShowsItsMessage() {
        val (pay, phone) = payByCod()
        phone.findViewById<EditText>(R.id.etPhoneInput).setText("12345")
        phone.findViewById<View>(R.id.btnSmsCode).performClick()
        settle()
        assertEquals(pay.getString(R.string.please_enter_a_valid_phone_number), tip(phone))
        assertNull(BackendServer.sentSmsCode("test@example.com", "1-12345"))
    }

    @Test
    fun phoneFiltersDropTheTrunkZero() {
        // a Saudi number: the block shows the "(0)" beside the code and groups the number as typed
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val phone = PayValidatePhoneMethodLayout(activity)
        activity.setContentView(phone)
        phone.addData(CodInfo.newBuilder().setPhoneCountry("SAU").setPhone("966-0501234567").build(), null, "COD")
        assertEquals("+966(0)", phone.findViewById<TextView>(R.id.tvLeft).text.toString())
        assertEquals("50 123 4567", phone.findViewById<EditText>(R.id.etPhoneInput).text.toString())
        assertEquals("966-501234567", phone.getPhoneCodeParams().phone)

        // the address form's field: only a 0 typed first is dropped
        val field = EditText(activity)
        field.filters = arrayOf(PhoneCodeInputFilterZero())
        "0501020".forEach { field.text.append(it) }
        assertEquals("501020", field.text.toString())
    }
}
