package com.zalleren.android.business.pay

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.common.Country
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendServer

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
        StartChain.startSession()
    }

    @After
    fun tearDown() {
        AppInfoManager.getInstance().currency = "USD"
        StartChain.stopBackend()
    }

    /** Signs in asking in euro, ships to the Netherlands and places an order of one item. */
    private fun euroOrderToTheNetherlands() {
        AppInfoManager.getInstance().currency = "EUR"
        orderId = PaySteps.placeOrder(Address.newBuilder().setFirstName("Eva").setLastName("Bakker").setAddressLine1("Kerkstraat 12")
            .setCity(City.newBuilder().setCityName("Utrecht")).setPostCode("3511 LX").setPhoneNumber("0612345678")
            .setCountry(Country.newBuilder().setId(150)))
    }

    private fun order() = vela("method=vela.order.get&order_id=$orderId").getJSONObject("info")

    private fun openPay() = PaySteps.openPay(orderId)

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
