package com.zalleren.android.business.order

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.business.order.bean.DetailViewType
import com.zalleren.android.business.order.v2.LogisticsActivity
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.HttpManager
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
import java.net.URLEncoder
import java.time.Duration

/** My orders' status tabs and paging, the detail's summary and buttons by state, the unpaid countdown and a shipped package's tracking, against the backend stand-in, signed in. */
@RunWith(RobolectricTestRunner::class)
class OrderListAndTrackingTest {

    private lateinit var sid: String

    @Before
    fun setUp() {
        BackendServer.start()
        MatchInterfaceFactory.setHost(BackendServer.hostSetting())
        MatchInterfaceFactory.getMatchInterface().setGrpcApiHost(BackendServer.grpcHost())
        HttpManager.getInstance().setInHttpsNetwork(false)
        val startSid = JSONObject(URL(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) +
                "method=vela.sys.sessionid.get").readText()).getJSONObject("info").getString("sid")
        FileUtil.saveString("pref_sid", startSid)
        AppInfoManager.getInstance().sid = startSid
        LitbGrpc.initialize(RuntimeEnvironment.getApplication())
        // the app's one gRPC channel may still wait out its reconnect backoff from the previous test's stand-in: sign in again until it answers
        sid = ""
        val end = System.currentTimeMillis() + 15_000
        while (sid.isEmpty() && System.currentTimeMillis() < end) {
            val keys = mutableListOf<String>()
            AccountPresenter().login(LoginReq().apply { email = "test@example.com"; password = "secret123" }, { keys.add(it) }, { keys.add("") })
            waitFor { keys.isNotEmpty() }
            sid = keys.single().also { if (it.isEmpty()) Thread.sleep(300) }
        }
        assertTrue(sid.isNotEmpty())
        vela("vela.user.address.add", "firstname" to "Ann", "address" to "1 Main St", "city" to "Austin", "country_id" to "223")
    }

    @After
    fun tearDown() {
        // the screens' answers still on their way land in this test, not in the next one's
        val end = System.currentTimeMillis() + 2_000
        waitFor { System.currentTimeMillis() > end }
        BackendServer.stop()
        MatchInterfaceFactory.setHost("127.0.0.1")
        System.clearProperty(MatchInterfaceFactory.HOST_PROPERTY)
    }

    private fun vela(method: String, vararg params: Pair<String, String>): JSONObject = JSONObject(
        URL(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) +
                (listOf("method" to method, "sid" to sid) + params).joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }).readText()
    )

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /** Lays the lists out tall, so every row is drawn (and a list at its end asks for the next page). */
    private fun expand(root: View) = views(root).filterIsInstance<RecyclerView>().forEach {
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 60000)
    }

    /** Taps the shown text, or the nearest parent that takes the click. */
    private fun tap(root: View, text: String) {
        waitFor { expand(root); texts(root).contains(text) }
        var v: View = views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
            ?: throw AssertionError("no '$text' in " + texts(root))
        while (!v.hasOnClickListeners()) v = v.parent as View
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** An order of one item, paid by the method (cash on delivery: processing; card: unpaid); its id and number. */
    private fun placeOrder(pay: String = "cod"): Pair<Long, String> {
        vela("vela.shoppingcart.add", "item_id" to "3001", "qty" to "1")
        val placed = vela("vela.checkout.placeorder", "payment_method" to pay).toString()
        assertTrue(placed, placed.contains("order_id"))
        return Regex("\"order_id\":\"(\\d+)\"").find(placed)!!.groupValues[1].toLong() to Regex("SO\\d{8}").find(placed)!!.value
    }

    private fun detail(id: Long) = Robolectric.buildActivity(OrderDetailActivityV2::class.java,
        android.content.Intent(RuntimeEnvironment.getApplication(), OrderDetailActivityV2::class.java)
            .putExtra("params", OrderDetailActivityV2.OrderDetailParams(id, 1))).setup().get()

    /** The order numbers the tab's page lists, top to bottom. */
    private fun listed(list: OrderListActivityV2, tab: Int): List<String> {
        val page = list.tabFragments[tab].fragment.requireView()
        expand(page)
        return views(page).filter { it.id == R.id.tv_order_no && it.isShown }.map { (it as TextView).text.toString() }
    }

    @Test
    fun statusTabsListOnlyTheirOrdersEachOnce() {
        val (_, processing) = placeOrder()
        val (shippedId, shipped) = placeOrder()
        assertTrue(BackendServer.ship(shippedId.toInt()))
        val (_, unpaid) = placeOrder("card")

        val list = Robolectric.buildActivity(OrderListActivityV2::class.java).setup().get()
        waitFor { listed(list, 0).size >= 3 }
        assertEquals(listOf(unpaid, shipped, processing), listed(list, 0))

        val tabs = list.findViewById<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(2)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(list.getString(R.string.Shipped), tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        waitFor { listed(list, 2).isNotEmpty() }
        assertEquals(listOf(shipped), listed(list, 2))
        assertEquals(listOf(processing), listed(list, 1))
        assertEquals(emptyList<String>(), listed(list, 3))
    }

    @Test
    fun listPagesPastTwentyOrders() {
        val numbers = (1..21).map { placeOrder().second }.reversed()
        val list = Robolectric.buildActivity(OrderListActivityV2::class.java).setup().get()
        waitFor { listed(list, 0).size >= 21 }
        assertEquals(numbers, listed(list, 0))
    }

    @Test
    fun detailSummaryShowsTheOrdersPricesAddressAndItsButtons() {
        val (id, number) = placeOrder()
        val detail = detail(id)
        val root = detail.window.decorView
        waitFor { expand(root); texts(root).containsAll(listOf("Cancel order", detail.getString(R.string.No_more_products))) }
        val shown = texts(root)
        val all = shown.joinToString("|")
        assertTrue(all, shown.containsAll(listOf(number, "Wireless Charger Pad", "\u00d71", "US$15.99", "Cash on Delivery")))
        assertTrue(all, shown.any { it.contains("1 Main St, Austin") })
        // processing (cash on delivery): cancel and customer service, nothing to pay
        assertTrue(all, shown.containsAll(listOf("Cancel order", "Customer service")) && !shown.contains("Pay now"))

        // scrolled to the summary, its details open the bill lines
        val rv = detail.findViewById<RecyclerView>(R.id.recyclerview)
        val at = detail.adapter.data.indexOfFirst { it.type == DetailViewType.SUMMARY_INFO }
        rv.scrollToPosition(at)
        shadowOf(Looper.getMainLooper()).idle()
        rv.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.checkboxViewLess).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val summary = texts(rv.findViewHolderForAdapterPosition(at)!!.itemView)
        assertTrue(summary.joinToString("|"), summary.containsAll(listOf("Subtotal", "Shipping", detail.getString(R.string.View_Less))))
    }

    @Test
    fun unpaidOrderShowsPayNowWithItsCountdownAndOpensPayment() {
        val (id, number) = placeOrder("card")
        // the list's row: pay now, counting down
        val list = Robolectric.buildActivity(OrderListActivityV2::class.java).setup().get()
        waitFor { listed(list, 0) == listOf(number) && texts(list.tabFragments[0].fragment.requireView()).contains("Pay now") }
        assertTrue(views(list.tabFragments[0].fragment.requireView()).single { it.id == R.id.itemCountDownView }.isShown)
        assertTrue(texts(list.tabFragments[0].fragment.requireView()).contains("US$20.98"))

        val detail = detail(id)
        val root = detail.window.decorView
        waitFor { texts(root).contains("Pay now") }
        assertTrue(detail.findViewById<View>(R.id.countDownView).isShown)
        assertTrue(texts(root).joinToString("|"), detail.findViewById<TextView>(R.id.tv_left_time).text.startsWith(detail.getString(R.string.remaining_payment_time)))
        tap(root, "Pay now")
        val pay = shadowOf(detail).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, pay.component!!.className)
    }

    @Test
    fun trackingAShippedPackageShowsItsEventsAndAddress() {
        val (id, _) = placeOrder()
        assertTrue(BackendServer.ship(id.toInt()))
        // the list row's Track opens the same tracking screen
        val list = Robolectric.buildActivity(OrderListActivityV2::class.java).setup().get()
        tap(list.tabFragments[0].fragment.requireView(), "Track")
        assertEquals(LogisticsActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)

        val detail = detail(id)
        val root = detail.window.decorView
        waitFor { expand(root); texts(root).contains("Track") }
        assertFalse(texts(root).contains("Cancel order"))
        tap(root, "Track")
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(LogisticsActivity::class.java.name, started.component!!.className)
        val track = Robolectric.buildActivity(LogisticsActivity::class.java, started).setup().get()
        val trackRoot = track.window.decorView
        waitFor { expand(trackRoot); texts(trackRoot).contains("Shipped") }
        val shown = texts(trackRoot)
        assertTrue(shown.joinToString("|"), shown.containsAll(listOf("Shipped", "Cash on delivery order confirmed", "Order placed")))
        assertTrue(shown.joinToString("|"), shown.any { it.contains("1 Main St, Austin") })
    }
}
