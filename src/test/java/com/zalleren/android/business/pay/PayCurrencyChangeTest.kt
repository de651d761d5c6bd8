/*
 * Opens the pay step for a peso order and checks the Pay Later row's currency switch, reading the
 * order back from the backend before and after. setUp sets the app currency to MXN before placing
 * the order, so the order is created in pesos. The test then reads the Purchase button label
 * through purchase() and the order's fields through order(), picks euros from the bottom sheet,
 * and replays the pay-later SDK's messages. tearDown resets the currency after each test.
 */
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
import com.zalleren.android.business.pay.PaySteps.settle
import com.zalleren.android.business.pay.PaySteps.wrapperAnswers
import com.zalleren.android.business.pay.widget.KlarnaMethodLayout
import com.zalleren.android.business.pay.widget.PaymentFormLayout
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.ui.activity.StartChain.vela
import com.zalleren.android.ui.activity.StartChain.waitFor
import com.zalleren.android.util.FileUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Changing the pay currency at the pay step against the backend stand-in: pay later takes US
 * dollars, euros and pounds, so for a peso order its currency row offers those; choosing euros
 * prices the order's total in euros, and paying sends the euro currency (the order is priced in
 * it) while the order stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class PayCurrencyChangeTest {

    /**
     * Reassigned in setUp for every test, so each test pays its own fresh order.
     */
    private var orderId = 0L

    @Before
    fun setUp() {
        StartChain.startSession()
        // the shopper asks in pesos and ships to Mexico
        AppInfoManager.getInstance().currency = "MXN"
        orderId = PaySteps.placeOrder(Address.newBuilder().setFirstName("Ana").setLastName("Ruiz").setAddressLine1("Calle 5 12")
            .setCity(City.newBuilder().setCityName("Ciudad")).setPostCode("06600").setPhoneNumber("5512345678")
            .setCountry(Country.newBuilder().setId(138)))
    }

    @After
    fun tearDown() {
        // Resets both the in-memory currency and the stored "pref_currency" value, so the peso
        // setting does not leak into later tests in the same process.
        AppInfoManager.getInstance().currency = "USD"
        FileUtil.saveString("pref_currency", "USD")
        StartChain.stopBackend()
    }

    private fun order() = vela("method=vela.order.get&order_id=$orderId").getJSONObject("info")

    private fun purchase(pay: PaymentActivity) =
        pay.findViewById<View>(R.id.btnPay).findViewById<TextView>(com.telnedor.litbcore.R.id.button).text.toString()

    @Test
    fun payLaterTakesOtherCurrencies_choosingEurosPricesTheTotalInEuros_payingSendsThem_theOrderStaysUnpaid() {
        val pay = PaySteps.openPay(orderId)
        val total = order().getString("display_order_total")
        assertEquals(pay.getString(R.string.PURCHASE) + " " + total, purchase(pay))

        val payLater = PaySteps.rows(pay).first { it.getPaymentName() == "Pay Later" } as KlarnaMethodLayout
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
        // Only the bound children are read. With three currencies all of them are laid out, so
        // index 1 is the second row, EUR.
        val choices = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("US$    USD", "€    EUR", "£    GBP"), choices.map { it.findViewById<TextView>(R.id.tvCurrency).text.toString() })

        choices[1].performClick()
        settle()
        assertEquals("€ EUR", row.getText())
        // Worked example: a total of "170.50" gives 170.50 / 17.05 * 0.92 = 9.20. That formats
        // with "%.2f" as "9.20", so the label reads PURCHASE plus " €9.20".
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
        // Both fields are re-read from the backend: the order is now priced in EUR, yet its status
        // is still unpaid.
        assertEquals("EUR", order().getString("currencyCode"))
        assertEquals("unpaid", order().getString("order_status"))
    }
}
