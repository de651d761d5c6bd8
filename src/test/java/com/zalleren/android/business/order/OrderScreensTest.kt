package com.zalleren.android.business.order

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalleren.android.business.account.AccountSteps
import com.zalleren.android.business.order.bean.ReturnEntrance
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.order.v2.returnorexchange.ReturnRelatedInfoFillActivity
import com.zalleren.android.business.order.v2.returnorexchange.ReturnRelatedInfoViewActivity
import com.zalleren.android.business.review.v2.WritePackageReviewActivity
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.business.webview.TicketsWebViewActivity
import com.zalleren.android.R
import com.telnedor.litbcore.R as CoreR
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.NameSpaceManager
import com.zalleren.android.ui.view.LitbRatingBar
import com.zalleren.android.ui.widget.ProductReviewLayout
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer
import java.net.URL
import java.time.Duration

/** An order's detail, against the backend stand-in, signed in: a cancel confirmed after the order shipped, customer service's cancel reasons, a shipped order's return (its info sent, then its refund's progress) and feedback, and confirming a package's receipt to review it (listing, opening and cancelling an order: BagToOrdersByTapsTest). */
@RunWith(RobolectricTestRunner::class)
class OrderScreensTest {

    private lateinit var sid: String

    @Before
    fun setUp() {
        // the session id the start fetches and keeps; signing in binds it to the shopper (the cancel reasons call sends only it)
        StartChain.startSession()
        sid = AccountSteps.signInKey()
        assertTrue(sid.isNotEmpty())
    }

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    private fun vela(method: String, vararg params: Pair<String, String>) = StartChain.vela(sid, method, *params)

    private fun waitFor(done: () -> Boolean) = StartChain.waitFor(15_000, done)

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Whether the user sees the text, the screen's lists scrolled down to it as a user does. */
    private fun scrolledTo(root: View, text: String, shown: (View) -> Boolean): Boolean {
        val found = views(root).any { it is TextView && shown(it) && it.text.toString() == text }
        if (!found) {
            views(root).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().filter { StartChain.seen(it) }.forEach { it.scrollBy(0, it.height / 2) }
        }
        return found
    }

    /** Taps the text the user sees, or the nearest parent that takes the click. */
    private fun tap(root: View, text: String, shown: (View) -> Boolean = { StartChain.seen(it) }) {
        waitFor { scrolledTo(root, text, shown) }
        var v: View = views(root).filterIsInstance<TextView>().firstOrNull { shown(it) && it.text.toString() == text }
            ?: throw AssertionError("no '$text' in " + views(root).filterIsInstance<TextView>().filter(shown).map { it.text })
        while (!v.hasOnClickListeners()) v = v.parent as View
        // past the buttons' double-tap guard (800 ms since the last tap)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the text in the dialog that shows it. */
    private fun tapInDialog(text: String) {
        val visible = { v: View -> v.visibility == View.VISIBLE }
        val has = { d: android.app.Dialog -> views(d.window!!.decorView).any { it is TextView && visible(it) && it.text.toString() == text } }
        waitFor { ShadowDialog.getShownDialogs().any(has) }
        tap(ShadowDialog.getShownDialogs().firstOrNull(has)?.window?.decorView
            ?: throw AssertionError("no dialog shows '$text': " + ShadowDialog.getShownDialogs().map { d -> views(d.window!!.decorView).filterIsInstance<TextView>().map { it.text } }), text, visible)
    }

    /** A cash-on-delivery order of one item (placed and in processing); its id and number. */
    private fun placeOrder(): Pair<Long, String> {
        vela("vela.user.address.add", "firstname" to "Ann", "address" to "1 Main St", "city" to "Austin", "country_id" to "223")
        vela("vela.shoppingcart.add", "item_id" to "3001", "qty" to "1")
        val placed = vela("vela.checkout.placeorder", "payment_method" to "cod").toString()
        return Regex("\"order_id\":\"(\\d+)\"").find(placed)!!.groupValues[1].toLong() to Regex("SO\\d{8}").find(placed)!!.value
    }

    private fun status(id: Long) = vela("vela.order.get", "order_id" to id.toString()).toString()
        .let { Regex("\"order_status\":\"(\\w+)\"").find(it)!!.groupValues[1] }

    private lateinit var detailScreen: org.robolectric.android.controller.ActivityController<OrderDetailActivityV2>

    private fun detail(id: Long) = Robolectric.buildActivity(OrderDetailActivityV2::class.java,
        android.content.Intent(RuntimeEnvironment.getApplication(), OrderDetailActivityV2::class.java)
            .putExtra("params", OrderDetailActivityV2.OrderDetailParams(id, 1))).also { detailScreen = it }.setup().get()

    @Test
    fun theOldDetailScreenRebuiltAfterASecondOrderOpenedOnItShowsTheSecondOrder() {
        val open = { id: Long -> android.content.Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java)
            .putExtra("bundlekey_order", com.zalleren.android.model.Order.Order().apply { order_id = id.toString() }) }
        val (first, _) = placeOrder()
        val (second, _) = placeOrder()
        val screen = Robolectric.buildActivity(OrderDetailActivity::class.java, open(first)).setup().newIntent(open(second)).get()
        // rebuilt (say, turned) from the intent it last took, as the system does
        val again = Robolectric.buildActivity(OrderDetailActivity::class.java, screen.intent).setup().get()
        assertEquals(second.toString(), (again.mOrderDetailFragment.arguments!!.getSerializable("bundlekey_order") as com.zalleren.android.model.Order.Order).order_id)
    }

    @Test
    fun anOrderShippedBeforeTheCancelIsConfirmedStaysShippedAndTheErrorShows() {
        val (id, _) = placeOrder()
        val detail = detail(id)
        tap(detail.window.decorView, "Cancel order")
        // the dialog reads down: its title, its question, then Continue cancellation and Think again side by side
        val at = { v: Int -> IntArray(2).also { ShadowDialog.getLatestDialog().findViewById<View>(v)!!.also { assertTrue(StartChain.seen(it)) }.getLocationInWindow(it) } }
        val (title, question, other, think) = listOf(CoreR.id.tvTitle, CoreR.id.tvMessage, CoreR.id.btnOther, CoreR.id.btnSubmit).map(at)
        assertTrue(title[1] < question[1] && question[1] < other[1] && other[1] == think[1] && other[0] < think[0])
        assertTrue(BackendServer.ship(id.toInt()))
        tapInDialog(detail.getString(R.string.continue_cancellation))
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(detail.getString(R.string.errormsg), ShadowToast.getTextOfLatestToast())
        assertEquals("shipped", status(id))
    }

    @Test
    fun customerServiceCancelThisOrderListsTheCancelReasons() {
        val (id, _) = placeOrder()
        val detail = detail(id)
        waitFor { views(detail.window.decorView).any { it.id == R.id.ivHelp && it.hasOnClickListeners() } }
        views(detail.window.decorView).first { it.id == R.id.ivHelp }.performClick()
        tapInDialog("Cancel this order")
        val reasons = { ShadowDialog.getShownDialogs().any { d -> views(d.window!!.decorView).any { it is TextView && it.text.toString() == detail.getString(R.string.ticket_select_return_reason) } } }
        waitFor(reasons)
        assertTrue(reasons())
        // a reason is chosen: its tip is fetched and shown, and continuing opens the cancel ticket for the order with that reason
        tapInDialog("I found a better price")
        tapInDialog(detail.getString(R.string.Continue))
        val ticket = shadowOf(detail).nextStartedActivity
        assertEquals(TicketsWebViewActivity::class.java.name, ticket.component!!.className)
        assertTrue(ticket.getStringExtra("url"), ticket.getStringExtra("url")!!.endsWith("/ticket/create/$id/8?issue_id=803&scene_id=803"))
    }

    @Test
    fun theTicketReasonListDrawsItsFirstRowAndReusesIt() {
        val reason = com.zalleren.android.model.ticket.TicketReasonItem().apply { id = 8; displayName = "I found a better price" }
        val adapter = com.zalleren.android.business.order.v2.adapter.TicketEnterListAdapter(RuntimeEnvironment.getApplication(), arrayListOf(reason), 1, 0, 1)
        val parent = android.widget.ListView(RuntimeEnvironment.getApplication())
        val row = adapter.getView(0, null, parent)
        assertTrue(views(row).any { it is TextView && it.text.toString() == "I found a better price" })
        assertTrue(adapter.getView(0, row, parent) === row)
    }

    @Test
    fun aShippedOrdersDetailOffersItsReturnAndFeedback() {
        var settings = false
        NameSpaceManager.getInstance().fetchAllNameSpaceConfig { settings = true } // as the app's start does
        waitFor { settings }
        val (id, _) = placeOrder()
        assertTrue(BackendServer.ship(id.toInt()))
        val detail = detail(id)
        waitFor { detail.adapter.data.any { it is ReturnEntrance } } // the return row is added once its own call answers
        // Track and Fill in return info read on their outlined buttons (the fill under each label is not its colour); Track opens the tracking
        for (label in listOf("Track", detail.getString(R.string.ticket_fill_in_return_info))) {
            val button = views(detail.window.decorView).first { it is TextView && it.text.toString() == label } as TextView
            val under = (button.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor
            assertTrue(label, (0..2).sumOf { Math.abs((under shr 8 * it and 255) - (button.currentTextColor shr 8 * it and 255)) } > 200)
        }
        tap(detail.window.decorView, "Track")
        assertEquals(com.zalleren.android.business.order.v2.LogisticsActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        tap(detail.window.decorView, detail.getString(R.string.ticket_fill_in_return_info))
        val fill = shadowOf(detail).nextStartedActivity
        assertEquals(ReturnRelatedInfoFillActivity::class.java.name to id.toString(), fill.component!!.className to fill.getStringExtra("orderId"))
        // the return info form: its labelled rows and Submit; empty, Submit shows the three errors and sends nothing
        detailScreen.pause()
        val form = Robolectric.buildActivity(ReturnRelatedInfoFillActivity::class.java, fill).setup().get()
        assertTrue(StartChain.screen(form).texts.containsAll(listOf("Carrier", "Waybill number", "Return date", "Submit")))
        tap(form.window.decorView, "Submit")
        assertTrue(listOf(R.id.tvLogisticsSideError, R.id.tvWaybillNumberError, R.id.tvReturnDateError).all { form.findViewById<View>(it)!!.isShown } && !form.isFinishing)
        // filled in, a date picked: it is sent and the form closes; the order's row now offers the refund's progress
        listOf(R.id.etLogisticsSide to "Parcel Post", R.id.etLogisticsUrl to "http://track.example/1", R.id.etWaybillNumber to "WB 1001")
            .forEach { (field, text) -> form.findViewById<android.widget.EditText>(field)!!.apply { requestFocus(); setText(text) } }
        form.findViewById<View>(R.id.ivSelectDate)!!.performClick()
        // the calendar: scrolled to its end, its days are seen above Cancel and OK
        shadowOf(Looper.getMainLooper()).idle()
        val picking = views(ShadowDialog.getLatestDialog().window!!.decorView)
        picking.filterIsInstance<android.widget.ScrollView>().first().apply { scrollTo(0, getChildAt(0).height) }
        val bottom = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height }
        val days = picking.first { it.javaClass.simpleName == "SimpleMonthView" && StartChain.seen(it) }
        assertTrue(picking.filter { it is TextView && it.text.toString() in listOf("Cancel", "OK") }.let { it.size == 2 && it.all { b -> StartChain.seen(b) && bottom(days) <= bottom(b) - b.height } })
        views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<android.widget.DatePicker>().single().updateDate(2026, 11, 10)
        tapInDialog("OK")
        tap(form.window.decorView, "Submit")
        waitFor { form.isFinishing }
        detailScreen.resume()
        waitFor { detail.adapter.data.any { it is ReturnEntrance && it.response?.status == 2 } } // the detail reloads as it shows again
        views(detail.window.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { it.scrollToPosition(0) } // back up to the row
        tap(detail.window.decorView, detail.getString(R.string.ticket_check_refund_progress))
        // the progress: the info sent (with its link), the package awaited, the refund of the order's total
        val progress = { ShadowDialog.getShownDialogs().any { d -> views(d.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
            .containsAll(listOf("Parcel Post, waybill number WB1001, sent on 2026-12-10", "Waiting for the package to arrive", "20.98 USD back to your payment method")) } }
        waitFor(progress)
        assertTrue(progress())
        tapInDialog(detail.getString(R.string.ph_view_return_info))
        val info = shadowOf(detail).nextStartedActivity
        assertEquals(ReturnRelatedInfoViewActivity::class.java.name, info.component!!.className)
        val sent = Robolectric.buildActivity(ReturnRelatedInfoViewActivity::class.java, info).setup().get().let { v -> { StartChain.screen(v).texts.containsAll(listOf("Parcel Post", "WB1001", "2026-12-10")) } }
        waitFor(sent)
        assertTrue(sent())
        detail.findViewById<View>(com.ador.android.R.id.ivFeedback).also { assertTrue(StartChain.seen(it)) }.performClick()
        val feedback = shadowOf(detail).nextStartedActivity
        assertEquals(WebViewCookiesActivity::class.java.name to "http://${MatchInterfaceFactory.getMatchInterface().apiHost}/feedback",
            feedback.component!!.className to feedback.getStringExtra("url"))

        // a second shipped order has its own: it still asks for its return info
        val (second, _) = placeOrder()
        assertTrue(BackendServer.ship(second.toInt()))
        detail(second).also { d -> waitFor { d.adapter.data.any { it is ReturnEntrance } }; tap(d.window.decorView, d.getString(R.string.ticket_fill_in_return_info)) } // (tap fails if it isn't shown)
    }

    @Test
    fun confirmingReceiptOfAShippedPackageOpensItsReview() {
        val (id, number) = placeOrder()
        assertTrue(BackendServer.ship(id.toInt()))
        val detail = detail(id)
        tap(detail.window.decorView, "Confirm receipt")
        tapInDialog(detail.getString(R.string.OK))
        var review: android.content.Intent? = null
        waitFor { shadowOf(detail).nextStartedActivity?.also { review = it } != null }
        assertEquals("delivered", status(id))
        assertEquals(WritePackageReviewActivity::class.java.name, review!!.component!!.className)
        // the review screen (review part) is opened for this order's package
        @Suppress("DEPRECATION")
        val params = review!!.getParcelableExtra<WritePackageReviewActivity.WritePackageReviewParams>("params_key")!!
        assertEquals(id.toString(), params.orderId)
        assertEquals("$number-1", params.packageId)

        // it opens; a delivery rating, a product rating and text are given and submitted, and the stand-in keeps the review
        val write = Robolectric.buildActivity(WritePackageReviewActivity::class.java, review).setup().get()
        waitFor { views(write.window.decorView).any { it is ProductReviewLayout } }
        val product = views(write.window.decorView).filterIsInstance<ProductReviewLayout>().single()
        product.findViewById<LitbRatingBar>(R.id.ratingBar).setStar(4f)
        product.findViewById<android.widget.EditText>(R.id.etContent).setText("Arrived quickly and works well")
        write.findViewById<View>(R.id.llExcellent).performClick()
        write.findViewById<View>(R.id.btnSubmit).performClick()
        val reviews = { URL("http://${MatchInterfaceFactory.getMatchInterface().apiHost}/api/v1/review/itemReviews?pid=3001").readText() }
        waitFor { reviews().contains("Arrived quickly and works well") }
        assertTrue(reviews(), Regex("\"review_rating\":\"4[^}]*Arrived quickly and works well|Arrived quickly and works well[^}]*\"review_rating\":\"4").containsMatchIn(reviews()))
    }
}
