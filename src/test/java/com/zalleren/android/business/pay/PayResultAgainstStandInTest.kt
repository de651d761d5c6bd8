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
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.order.v2.presenter.OrderPresenter
import com.zalleren.android.business.pay.adapter.PaymentResultAdapter
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout
import com.zalleren.android.business.productitem.ProductItemView
import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.HttpManager
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.grpc.LitbGrpc
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer
import java.net.URL
import java.time.Duration

/**
 * The pay result page against the backend stand-in, opened as the pay step opens it after a card
 * payment: the order is still unpaid, so it shows the pending result (the wait-for-confirmation
 * tip) and the recommended products; once the outside service pays it (the test's own call) it
 * shows the success. Its buttons lead to the order's detail and back to shopping. A cancelled
 * order's payment has failed: the page says why and shows no result row.
 */
@RunWith(RobolectricTestRunner::class)
class PayResultAgainstStandInTest {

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

    private fun vela(query: String): JSONObject =
        JSONObject(URL(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) +
                query + "&sessionkey=" + AppUtil.handleSessionKey(null, 0, "")).readText())

    /** The pay step's card payment; answers the intent it opens the result page with. */
    private fun payByCard(): Intent {
        val pay = Robolectric.buildActivity(PaymentActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java).putExtra("order_id", orderId)).setup().get()
        waitFor { pay.findViewById<ViewGroup>(R.id.llPaymentLayout).childCount > 0 }
        val layouts = pay.findViewById<ViewGroup>(R.id.llPaymentLayout).getChildAt(0) as ViewGroup
        (0 until layouts.childCount).map { layouts.getChildAt(it) }.filterIsInstance<AbsPayMethodLayout>()
            .first { it.getPaymentName() == "Credit or Debit Card" }.findViewById<View>(R.id.payMethod).performClick()
        pay.findViewById<View>(R.id.btnPay).findViewById<View>(com.telnedor.litbcore.R.id.button).performClick()
        var next: Intent? = null
        waitFor { next = shadowOf(pay).nextStartedActivity; next != null }
        assertEquals(PayResultActivity::class.java.name, next!!.component!!.className)
        return next!!
    }

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf()

    private fun text(page: PayResultActivity, id: Int): TextView? =
        all(page.findViewById(R.id.recyclerView)).firstOrNull { it.id == id } as? TextView

    @Test
    fun anUnpaidOrderShowsThePendingResultAndRecommendations_paidItShowsSuccess_theButtonsLeadOn() {
        val toResult = payByCard()
        var page = Robolectric.buildActivity(PayResultActivity::class.java, toResult).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        val rows = { (list.adapter as PaymentResultAdapter).data }
        waitFor { rows().firstOrNull() is PayResultInfoModel && rows().lastOrNull() is PayResultProductModel }
        val tips = text(page, R.id.tvPayTips)
        assertNotNull(tips)
        assertEquals(View.VISIBLE, tips!!.visibility)
        assertEquals(page.getString(R.string.it_will_take_a_few_minutes_for_us_to_confirm_the_transaction_status_with_the_payment_processor_please_kindly_wait),
            tips.text.toString())
        // below the result: "you may also like", then the recommended products, two a row
        list.scrollToPosition(3)
        waitFor { all(list).any { it is ProductItemView } }
        val card = all(list).filterIsInstance<ProductItemView>().first()
        assertTrue(card.findViewById<TextView>(com.ador.android.R.id.tvName).text.isNotEmpty())
        assertTrue(card.findViewById<TextView>(com.ador.android.R.id.tvProductPrice).text.isNotEmpty())

        assertTrue(BackendServer.markPaid(orderId.toInt()))
        page = Robolectric.buildActivity(PayResultActivity::class.java, toResult).setup().get()
        waitFor { text(page, R.id.tvPayStatus)?.text?.isNotEmpty() == true }
        assertEquals(View.GONE, text(page, R.id.tvPayTips)!!.visibility)

        all(page.findViewById(R.id.recyclerView)).first { it.id == R.id.btnOrderDetail }.performClick()
        val detail = shadowOf(page).nextStartedActivity
        assertEquals(OrderDetailActivityV2::class.java.name, detail.component!!.className)
        assertEquals(orderId, (detail.getSerializableExtra("params") as OrderDetailActivityV2.OrderDetailParams).orderId)
        assertTrue(page.isFinishing)

        page = Robolectric.buildActivity(PayResultActivity::class.java, toResult).setup().get()
        waitFor { text(page, R.id.tvPayStatus)?.text?.isNotEmpty() == true }
        all(page.findViewById(R.id.recyclerView)).first { it.id == R.id.btnContinue }.performClick()
        assertEquals(RootActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun aCancelledOrdersPaymentFailed_thePageSaysWhyAndShowsNoResultRow() {
        val done = mutableListOf<Boolean>()
        OrderPresenter(RuntimeEnvironment.getApplication()).cancelOrder(orderId, { done.add(true) }, { done.add(false) })
        waitFor { done.isNotEmpty() }
        assertEquals(listOf(true), done)
        // opened as the order list opens it: the order id only
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PayResultActivity.openActivity(from, orderId)
        val toResult = shadowOf(from).nextStartedActivity
        val page = Robolectric.buildActivity(PayResultActivity::class.java, toResult).setup().get()
        val number = vela("method=vela.order.get&order_id=$orderId").getJSONObject("info").getString("display_order_id")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Order $number was cancelled; it can no longer be paid", ShadowToast.getTextOfLatestToast())
        assertTrue((page.findViewById<RecyclerView>(R.id.recyclerView).adapter as PaymentResultAdapter).data.none { it is PayResultInfoModel })
    }
}
