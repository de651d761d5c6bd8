package com.zalleren.android.business.order

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.business.account.AccountSteps
import com.zalleren.android.business.order.bean.DetailViewType
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.business.productitem.ProductListItemViewFeatureB
import com.zalleren.android.ui.activity.StartChain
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
import standin.backend.BackendServer
import java.time.Duration

/** My orders' status tabs and paging, the detail's summary and buttons by state and the unpaid countdown, against the backend stand-in, signed in (a shipped package's tracking: BagToOrdersByTapsTest). */
@RunWith(RobolectricTestRunner::class)
class OrderListAndTrackingTest {

    private lateinit var sid: String

    @Before
    fun setUp() {
        StartChain.startSession()
        // the app's one gRPC channel may still wait out its reconnect backoff from the previous test's stand-in: sign in again until it answers
        sid = ""
        val end = System.currentTimeMillis() + 15_000
        while (sid.isEmpty() && System.currentTimeMillis() < end) {
            sid = AccountSteps.signInKey().also { if (it.isEmpty()) Thread.sleep(300) }
        }
        assertTrue(sid.isNotEmpty())
        vela("vela.user.address.add", "firstname" to "Ann", "address" to "1 Main St", "city" to "Austin", "country_id" to "223")
    }

    @After
    fun tearDown() {
        // the screens' answers still on their way land in this test, not in the next one's
        val end = System.currentTimeMillis() + 2_000
        waitFor { System.currentTimeMillis() > end }
        StartChain.stopBackend()
    }

    private fun vela(method: String, vararg params: Pair<String, String>) = StartChain.vela(sid, method, *params)

    private fun waitFor(done: () -> Boolean) = StartChain.waitFor(15_000, done)

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun seen(activity: android.app.Activity) = StartChain.screen(activity).texts

    /** Whether the user sees such a text, the screen's lists scrolled from their top down to it as a user does. */
    private fun shows(activity: android.app.Activity, fromTop: Boolean = true, wanted: (String) -> Boolean): Boolean {
        fun lists() = views(activity.window.decorView).filterIsInstance<RecyclerView>().filter { StartChain.seen(it) }
        if (fromTop) lists().forEach { it.scrollToPosition(0) }
        waitFor {
            seen(activity).any(wanted) || run {
                lists().filter { it.canScrollVertically(1) }.forEach { it.scrollBy(0, it.height / 2) }
                false
            }
        }
        return seen(activity).any(wanted)
    }

    private fun shows(activity: android.app.Activity, text: String, fromTop: Boolean = true) = shows(activity, fromTop) { it == text }

    /** Taps the text the user sees, or the nearest parent that takes the click. */
    private fun tap(activity: android.app.Activity, text: String) {
        assertTrue("no '$text' in " + seen(activity), shows(activity, text))
        var v: View = views(activity.window.decorView).first { it is TextView && StartChain.seen(it) && it.text.toString().trim() == text }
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

    /** The order numbers the user sees on the tab's page, top to bottom, scrolled to its end (where the list asks for its next page). */
    private fun listed(list: OrderListActivityV2, tab: Int): List<String> {
        val tabs = list.findViewById<TabLayout>(R.id.tab_layout)
        if (tabs.selectedTabPosition != tab) {
            tabs.getTabAt(tab)!!.view.performClick()
        }
        // the pager slides to the tab's page (its smooth scroll moves as frames are drawn, which Robolectric does not do)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.findViewById<View>(R.id.view_pager).computeScroll()
        shadowOf(Looper.getMainLooper()).idle()
        val rv = list.tabFragments[tab].fragment.requireView().findViewById<RecyclerView>(R.id.rv_root)
        rv.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        val numbers = LinkedHashSet<String>()
        while (true) {
            numbers.addAll(seen(list).filter { it.matches(Regex("SO\\d{8}")) })
            if (!rv.canScrollVertically(1)) return numbers.toList()
            rv.scrollBy(0, rv.height / 2)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun statusTabsListOnlyTheirOrdersEachOnce() {
        val (_, processing) = placeOrder()
        val (shippedId, shipped) = placeOrder()
        assertTrue(BackendServer.ship(shippedId.toInt()))
        val (_, unpaid) = placeOrder("card")

        val list = Robolectric.buildActivity(OrderListActivityV2::class.java).setup().get()
        // the title bar: Back with My orders beside it, in one row
        val (back, title) = listOf(R.id.leftbutton, R.id.tvPageTitle).map { list.findViewById<View>(it)!! }
        assertTrue(title.parent === back.parent && title.top < back.bottom && back.top < title.bottom && title.left >= back.right)
        waitFor { listed(list, 0).size >= 3 }
        assertEquals(listOf(unpaid, shipped, processing), listed(list, 0))
        // the list is what its pull-to-refresh layout pulls
        val page = list.tabFragments[0].fragment.requireView()
        assertTrue(page.findViewById<View>(R.id.rv_root).parent === page.findViewById(R.id.refreshLayout))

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
    fun aRefusedListStillEndsItsLoad() {
        // the server has ended the session (signed out elsewhere) while the app still counts as signed in: both order lists answer with a false result flag
        vela("vela.user.logoff")
        val list = Robolectric.buildActivity(OrderListActivityV2::class.java).setup().get()
        val page = list.tabFragments[0].fragment as com.zalleren.android.business.order.v2.AllOrderFragment
        waitFor { page.listAdapter.dataList.isNotEmpty() }
        assertTrue(page.listAdapter.dataList.firstOrNull() is com.zalleren.android.business.order.bean.EmptyInfo)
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
        for (text in listOf(number, "Wireless Charger Pad", "\u00d71", "US$15.99", "Cash on Delivery", "Cancel order", "Customer service")) {
            assertTrue("no '$text' in " + seen(detail), shows(detail, text))
        }
        assertTrue(seen(detail).joinToString("|"), shows(detail) { it.contains("1 Main St, Austin") })
        // processing (cash on delivery): nothing to pay
        assertTrue(seen(detail).joinToString("|"), "Pay now" !in seen(detail))

        // scrolled to the summary, its details open the bill lines
        val rv = detail.findViewById<RecyclerView>(R.id.recyclerview)
        val at = detail.adapter.data.indexOfFirst { it.type == DetailViewType.SUMMARY_INFO }
        rv.scrollToPosition(at)
        shadowOf(Looper.getMainLooper()).idle()
        rv.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.checkboxViewLess).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        for (text in listOf(detail.getString(R.string.View_Less), "Subtotal", "US$15.99", "Shipping", "US$4.99", "US$20.98")) {
            assertTrue("no '$text' in " + seen(detail), shows(detail, text, fromTop = false))
        }
    }

    @Test
    fun unpaidOrderShowsPayNowWithItsCountdownAndOpensPayment() {
        val (id, number) = placeOrder("card")
        // the list's row: pay now, counting down
        val list = Robolectric.buildActivity(OrderListActivityV2::class.java).setup().get()
        waitFor { listed(list, 0) == listOf(number) }
        assertTrue(seen(list).joinToString("|"), shows(list, "Pay now") && shows(list, "US$20.98"))
        assertTrue(views(list.window.decorView).any { it.id == R.id.itemCountDownView && StartChain.seen(it) })
        // the countdown stands under Pay now, apart; a recommendation card reads down: picture, name, stars, price (the list price beside or under it)
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        val below = { a: View, b: View -> top(a) + a.height <= top(b) }
        val payNow = views(list.window.decorView).first { it is TextView && it.text.toString() == "Pay now" }
        assertTrue(below(payNow, views(list.window.decorView).first { it.id == R.id.itemCountDownView }))
        val card = { views(list.window.decorView).firstOrNull { it is ProductListItemViewFeatureB && StartChain.seen(it.findViewById(R.id.tvProductPrice)) } }
        assertTrue(shows(list, fromTop = false) { card() != null })
        val (pic, name, stars, price, listPrice) = listOf(R.id.ivProduct, R.id.tvName, R.id.rating, R.id.tvProductPrice, R.id.tvProductOriginalPrice).map { card()!!.findViewById<View>(it) }
        assertTrue(below(pic, name) && below(name, stars) && below(stars, price) && (below(price, listPrice) || top(listPrice) < top(price) + price.height && listPrice.left >= price.right))
        tap(list, "Pay now")
        assertEquals(PaymentActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)

        val detail = detail(id)
        assertTrue(seen(detail).joinToString("|"), shows(detail, "Pay now"))
        assertTrue(StartChain.seen(detail.findViewById<View>(R.id.countDownView)))
        assertTrue(seen(detail).joinToString("|"), shows(detail) { it.startsWith(detail.getString(R.string.remaining_payment_time).trim()) })
        tap(detail, "Pay now")
        val pay = shadowOf(detail).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, pay.component!!.className)
    }
}
