package com.zalleren.android.business.pay

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.velsatia.protoapi.cashdesk.CodInfo
import com.zalleren.android.R
import com.zalleren.android.business.pay.PaySteps.settle
import com.zalleren.android.business.pay.widget.PayValidatePhoneMethodLayout
import com.zalleren.android.business.pay.widget.textfilter.PhoneCodeInputFilterZero
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.ui.activity.StartChain.vela
import com.zalleren.android.ui.activity.StartChain.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendServer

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
        StartChain.startSession()
        orderId = PaySteps.placeOrder(PaySteps.usAddress())
    }

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    private fun status() = vela("method=vela.order.get&order_id=$orderId").getJSONObject("info").getString("order_status")

    /** The pay step with cash on delivery chosen; answers the screen and the row's phone block. */
    private fun payByCod(): Pair<PaymentActivity, PayValidatePhoneMethodLayout> {
        val pay = PaySteps.openPay(orderId)
        val row = PaySteps.rows(pay).first { it.getPaymentName() == "Cash on Delivery" }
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
    @Config(qualifiers = "fr")
    fun aMalformedPhoneLeavesTheScreensInTheDevicesLanguage() {
        // the message is also reported in English; the app's own strings stay French after it
        val (pay, phone) = payByCod()
        phone.findViewById<EditText>(R.id.etPhoneInput).setText("12345")
        phone.findViewById<View>(R.id.btnSmsCode).performClick()
        settle()
        assertEquals("Annuler", pay.getString(android.R.string.cancel))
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
