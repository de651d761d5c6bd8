package com.zalleren.android.business.pay

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp
import com.velsatia.protoapi.address.StateProvinceRegion
import com.zalleren.android.R
import com.zalleren.android.business.address.v2.AddressActivity
import com.zalleren.android.business.address.v2.AddressPresenter
import com.zalleren.android.business.address.v2.layouts.TitleEditTextView
import com.zalleren.android.business.pay.common.CashierType
import com.zalleren.android.business.pay.widget.BillAddressLayout
import com.telnedor.litbcore.uikit.LoadingButton
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.ui.activity.StartChain.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The billing address at the pay step against the backend stand-in, for an unpaid card order: the
 * card row shows the shopper's address, its edit opens the address screen for that order, and the
 * saved address is shown back on the row and held by the stand-in. The VIP cashier's billing row
 * (which passes emptyData) opens the address screen on the shopper's address too, not a blank form.
 */
@RunWith(RobolectricTestRunner::class)
class BillingAddressAtPayStepTest {

    private var orderId = 0L

    @Before
    fun setUp() {
        StartChain.startSession()
        orderId = PaySteps.placeOrder(PaySteps.usAddress()
            .setStateProvinceRegion(StateProvinceRegion.newBuilder().setStateId(43).setStateName("New York")))
    }

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun row(activity: android.app.Activity, title: Int): TitleEditTextView =
        all(activity.window.decorView).filterIsInstance<TitleEditTextView>().filter { it.isShown }.first {
            it.findViewById<TextView>(R.id.tvTitle).text.toString().removePrefix("*").removeSuffix(":") == activity.getString(title).removeSuffix(":")
        }

    @Test
    fun theCardRowsBillingAddressIsEditedForTheOrderAndShownBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java).putExtra("order_id", orderId)
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        val billing = { all(pay.window.decorView).filterIsInstance<BillAddressLayout>().firstOrNull { it.billingAddress != null } }
        waitFor { billing() != null }
        val layout = billing()!!
        assertEquals("12 Main Street", layout.billingAddress!!.addressLine1)

        // the card row's edit icon (the row switched to it once the address came)
        layout.findViewById<View>(R.id.ivEditAddress).performClick()
        var edit: Intent? = null
        waitFor { edit = shadowOf(pay).nextStartedActivity; edit != null }
        assertEquals(AddressActivity::class.java.name, edit!!.component!!.className)
        val form = Robolectric.buildActivity(AddressActivity::class.java, edit).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("12 Main Street", row(form, R.string.street).getEditTextText())
        row(form, R.string.street).findViewById<TextView>(R.id.editText).text = "99 Oak Avenue"
        all(form.window.decorView).filterIsInstance<LoadingButton>().single().findViewById<View>(R.id.button).performClick()
        waitFor { form.isFinishing }
        shadowOf(pay).receiveResult(edit, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("99 Oak Avenue", layout.billingAddress!!.addressLine1)
        assertTrue(layout.findViewById<TextView>(R.id.tvBillAddress).text.contains("99 Oak Avenue"))
        // the stand-in holds it (saved with the order, answered as the shopper's billing address); the address book's entry stays
        val held = mutableListOf<GetBillingAddressDetailFakeResp?>()
        AddressPresenter().fetchBillingAddress { held.add(it) }
        waitFor { held.isNotEmpty() }
        assertEquals("99 Oak Avenue", held.single()!!.data.addressLine1)
        val book = mutableListOf<List<Address>>()
        AddressPresenter().getAddressInfoList(0, { book.add(it) }, {})
        waitFor { book.isNotEmpty() }
        assertEquals(listOf("12 Main Street"), book.single().map { it.addressLine1 })
    }

    @Test
    fun theVipCashiersBillingRowOpensTheShoppersAddressToEdit() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java).putExtra("type", CashierType.VIP)
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        val layout = pay.findViewById<BillAddressLayout>(R.id.view_vip_billing_address)
        // the stand-in offers no VIP pay methods, whose binding fetches the billing address: fetch it as that does
        pay.viewModel.fetchBillingAddress()
        waitFor { layout.billingAddress != null }
        layout.performClick()
        var edit: Intent? = null
        waitFor { edit = shadowOf(pay).nextStartedActivity; edit != null }
        val form = Robolectric.buildActivity(AddressActivity::class.java, edit).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("12 Main Street", row(form, R.string.street).getEditTextText())
    }
}
