package com.zalleren.android.business.checkout

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.common.Country
import com.zalleren.android.R
import com.zalleren.android.business.account.AccountSteps
import com.zalleren.android.business.address.v2.AddressPresenter
import com.zalleren.android.business.cart.widget.CartProductLayout
import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendServer
import java.net.URL
import java.time.Duration

/**
 * Bag, checkout, pay and orders from the launcher by taps, signed in through the sign-in screen:
 * on the pay-front branch (the A/B value the stand-in may give a session) a place-order tap with no
 * method shown opens the pay step; one order is paid by cash on delivery with its SMS code (asked for
 * when left empty), one is left unpaid by card (the root's Bag tab counting the bag before each);
 * both are listed in My orders, the shipped one's tracking shows its events, and the unpaid one is
 * cancelled from its detail.
 */
@RunWith(RobolectricTestRunner::class)
class BagToOrdersByTapsTest {

    @After
    fun tearDown() {
        RootActivity.mCurrentPage = 0
        StartChain.stopBackend()
    }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf()

    private fun seen(a: Activity) = StartChain.screen(a).texts

    /** Whether the text comes into sight within 10 s, the screen scrolled down to it as a user does. */
    private fun shows(a: Activity, text: String): Boolean = StartChain.runUntil(10_000) {
        val v = all(a.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString().trim() == text }
        v?.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        if (text !in seen(a)) {
            all(a.window.decorView).filter { (it is androidx.recyclerview.widget.RecyclerView || it is android.widget.ScrollView) && StartChain.seen(it) }
                .forEach { it.scrollBy(0, it.height / 2) }
        }
        text in seen(a)
    }

    /** Taps the text the user sees; the taps' double-tap guard needs time between them. */
    private fun tap(a: Activity, text: String) {
        assertTrue("no '$text' on ${StartChain.screen(a)}", shows(a, text))
        var v = all(a.window.decorView).first { it is TextView && StartChain.seen(it) && it.text.toString().trim() == text }
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick()
    }

    /** Taps the text and opens the screen it starts. */
    private fun open(a: Activity, text: String): Activity {
        tap(a, text)
        val next = StartChain.nextStarted(a, 15_000)
        assertNotNull("'$text' starts nothing: ${StartChain.screen(a)}", next)
        return StartChain.launch(next!!).also { StartChain.settle(2_000) }
    }

    private fun vela(query: String): JSONObject =
        JSONObject(URL(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) +
                query + "&sessionkey=" + AppUtil.handleSessionKey(null, 0, "")).readText())

    private fun status(number: String) =
        vela("method=vela.order.get&order_id=${number.removePrefix("SO").toInt()}").getJSONObject("info").getString("order_status")

    /**
     * The checkout's coupons: the list shows their expiry, a wrong code is refused, and the coupon
     * tapped (SAVE10, 10% of the 168.99 subtotal) shows its amount on the checkout's coupon row.
     */
    private fun useCoupon(checkout: Activity) {
        tap(checkout, "2 Available")
        val intent = StartChain.nextStarted(checkout, 15_000)!!
        val coupons = StartChain.launch(intent).also { StartChain.settle(2_000) }
        assertTrue(StartChain.screen(coupons).toString(), shows(coupons, "Expires on 31/12/2030 12:00"))
        coupons.findViewById<EditText>(R.id.editCoupon).setText("NOSUCHCODE")
        tap(coupons, "Apply")
        assertTrue(StartChain.screen(coupons).toString(), shows(coupons, "Your coupon code is invalid"))
        tap(coupons, "10% off orders over \$30")
        assertTrue(StartChain.runUntil(5_000) { coupons.isFinishing })
        shadowOf(checkout).receiveResult(intent, shadowOf(coupons).resultCode, shadowOf(coupons).resultIntent)
        assertTrue(StartChain.screen(checkout).toString(), shows(checkout, "-US$16.90"))
        assertEquals(listOf("Subtotal", "Shipping", "Coupon", "Rewards credit", "Total"), summary(checkout).map { it.first })
        assertTrue(summary(checkout).toString(), "Coupon" to "-US$16.90" in summary(checkout))
    }

    /** Where the view stands in the window: left, top, right, bottom. */
    private fun place(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { listOf(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /** The checkout summary's rows, each brought on screen: its title and the amount seen right of it on its line. */
    private fun summary(checkout: Activity) = all(checkout.findViewById(R.id.layoutSubtotal)).filter { it.id == R.id.rlTitle }.map { row ->
        row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
        val (title, amount) = listOf(R.id.tvTitle, R.id.tvValue).map { row.findViewById<TextView>(it) }
        assertTrue(StartChain.seen(title) && StartChain.seen(amount) && place(amount)[0] >= place(title)[2] && place(amount)[1] < place(title)[3])
        title.text.toString() to amount.text.toString()
    }

    /** Whether each check box shown on the screen, brought on screen, has its label seen beside it on its right. */
    private fun labelled(a: Activity) = all(a.window.decorView).filter { it is android.widget.CompoundButton && it.isShown }.all { box ->
        box.requestRectangleOnScreen(Rect(0, 0, box.width, box.height), true)
        all(box.parent as View).any { label -> label is TextView && label !is android.widget.CompoundButton && label.text.isNotBlank() && StartChain.seen(label) &&
            place(label)[0] >= place(box)[2] && place(label)[1] < place(box)[3] && place(label)[3] > place(box)[1] }
    }

    /**
     * Bag tab, Checkout (with SAVE10 when asked; the shipping tapped by its name, if given), Place
     * order: the pay step, which asks for the total the checkout showed.
     */
    private fun checkout(root: Activity, products: Int, coupon: Boolean = false, shipping: String? = null): Activity {
        StartChain.selectTab(root, 0)
        StartChain.selectTab(root, 3)
        StartChain.settle(3_000)
        // the bag's rows stand one under another, each read top to bottom; Total and Checkout above the tab bar
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        fun bottom(v: View) = top(v) + v.height
        val rows = all(root.window.decorView).filterIsInstance<CartProductLayout>()
        assertEquals(products, rows.size)
        rows.forEach { r ->
            listOf(R.id.tvTitle, R.id.tvSku, R.id.tvSalePrice, R.id.qtyView, R.id.tvRemove).map { r.findViewById<View>(it) }
                .zipWithNext { a, b -> assertTrue(bottom(a) <= top(b)) }
        }
        rows.zipWithNext { a, b -> assertTrue(bottom(a) <= top(b)) }
        assertTrue(bottom(root.findViewById(R.id.btnCheckout)) <= top(root.findViewById(R.id.root_tablayout)))
        val checkout = open(root, "Checkout")
        assertTrue(StartChain.seen((checkout as androidx.appcompat.app.AppCompatActivity).supportActionBar!!.customView.findViewById(R.id.leftbutton)))
        assertTrue(StartChain.screen(checkout).toString(), StartChain.runUntil(10_000) { "Grand total" in seen(checkout) })
        // the name above the address; each check box labelled; the ? icons shown
        val address = checkout.findViewById<View>(R.id.layoutAddress)
        assertTrue(StartChain.screen(checkout).toString(), place(address.findViewById(R.id.tvName))[3] <= place(address.findViewById(R.id.tvAddress))[1] &&
            seen(checkout).containsAll(listOf("Ann  Lee", "Place order")) && seen(checkout).any { it.startsWith("12 Main Street,Springfield") })
        assertTrue(labelled(checkout))
        val tips = all(checkout.window.decorView).filter { it.isShown && it.id in listOf(R.id.ivQuestion, R.id.ivRightQuestion, R.id.tvShippingTimeTip) }
        assertTrue(tips.isNotEmpty() && tips.all { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true); StartChain.seen(it) })
        if (coupon) useCoupon(checkout)
        fun total() = seen(checkout)[seen(checkout).indexOf("Grand total") + 1].removePrefix("US$")
        if (shipping != null) {
            val before = total()
            tap(checkout, shipping)
            assertTrue(StartChain.screen(checkout).toString(), StartChain.runUntil(10_000) { "Grand total" in seen(checkout) && total() == "%.2f".format(before.toDouble() - 4.99 + 14.99) })
        }
        val total = total()
        val pay = open(checkout, "Place order")
        assertTrue(StartChain.screen(pay).toString(), StartChain.runUntil(10_000) { "PURCHASE $total" in seen(pay) })
        return pay
    }

    /** Whether the root's Bag tab shows the count within 5 s. */
    private fun bagCount(root: Activity, count: String) =
        StartChain.runUntil(5_000) { StartChain.seenText(root.findViewById(R.id.root_tablayout), count) != null }

    /** The pay step's purchase button (its text follows the chosen method's currency). */
    private fun purchase(pay: Activity): Activity {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        pay.findViewById<View>(R.id.btnPay)!!.findViewById<View>(com.telnedor.litbcore.R.id.button)!!.performClick()
        return StartChain.launch(StartChain.nextStarted(pay, 15_000) ?: throw AssertionError(StartChain.screen(pay).toString()))
            .also { StartChain.settle(2_000) }
    }

    @Test
    fun twoOrdersFromTheBag_oneByCashOnDelivery_oneUnpaidByCard_listedTrackedAndCancelled() {
        val root = StartChain.openTab(4)
        val signIn = open(root, "Sign in")
        tap(signIn, "Sign in")
        StartChain.settle(1_000)
        AccountSteps.signInOnPage(signIn)

        // the bag's two products and the address (their screens belong to other parts)
        vela("method=vela.shoppingcart.add&item_id=1001&skus=1001-RED-S&qty=1")
        vela("method=vela.shoppingcart.add&item_id=1002&skus=1002-BLACK-M&qty=1")
        val saved = mutableListOf<Any>()
        AddressPresenter().addAddressInfo(0, Address.newBuilder().setFirstName("Ann").setLastName("Lee")
            .setAddressLine1("12 Main Street").setCity(City.newBuilder().setCityName("Springfield")).setPostCode("10001")
            .setPhoneNumber("2125550100").setCountry(Country.newBuilder().setId(223)), { saved.add(it) }, { saved.add(it) })
        assertTrue(StartChain.runUntil(10_000) { saved.isNotEmpty() })
        // the pay-front branch, where the place-order tap did nothing
        FileUtil.saveString("A1119383", "B")

        // cash on delivery: the SMS code sent to the address's phone places the order
        val pay = checkout(root, 2, coupon = true)
        assertTrue(StartChain.screen(root).toString(), bagCount(root, "2"))
        tap(pay, "Cash on Delivery")
        // PURCHASE with the code left empty asks for it and places nothing
        val codOrder = pay.intent.getLongExtra("order_id", 0L).toInt()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        pay.findViewById<View>(R.id.btnPay)!!.findViewById<View>(com.telnedor.litbcore.R.id.button)!!.performClick()
        assertTrue(StartChain.screen(pay).toString(), shows(pay, "Please enter a correct verification code"))
        assertEquals(null, shadowOf(pay).peekNextStartedActivity())
        assertEquals("unpaid", status("$codOrder"))
        tap(pay, "Send SMS")
        assertTrue(StartChain.runUntil(10_000) { BackendServer.sentSmsCode("test@example.com", "1-2125550100") != null })
        (all(pay.window.decorView).first { it.id == R.id.etSmsCodeInput && it.isShown } as EditText)
            .setText(BackendServer.sentSmsCode("test@example.com", "1-2125550100"))
        val paid = purchase(pay)
        assertTrue(StartChain.screen(paid).toString(), "Order details" in seen(paid))
        paid.finish()
        pay.finish()

        // the card, shipped express (its US$14.99 for the standard US$4.99 goes into the total asked for): the stand-in's card service never pays
        vela("method=vela.shoppingcart.add&item_id=1001&skus=1001-RED-S&qty=1")
        val payByCard = checkout(root, 1, shipping = "Express Shipping")
        assertTrue(StartChain.screen(root).toString(), bagCount(root, "1"))
        tap(payByCard, "Credit or Debit Card")
        purchase(payByCard).finish()
        payByCard.finish()
        assertTrue(BackendServer.ship(codOrder))

        // Messages: what the shopper was told of both orders, none of the pay step's records
        val messages = StartChain.launch(StartChain.nextStarted(root.also {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            AccountSteps.accountTab(it).findViewById<View>(R.id.ivMessage).performClick()
        }, 3_000)!!)
        assertTrue(StartChain.screen(messages).toString(), StartChain.runUntil(10_000) { "Shipped" in seen(messages) })
        val rows = messages.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listView1)
        val bodies = mutableSetOf<String>()
        repeat(4) {
            bodies += seen(messages).filter { Regex("Order SO\\d{8}: .*").matches(it) }
            rows.scrollBy(0, rows.height / 2)
            StartChain.settle(300)
        }
        assertEquals(listOf("Cash on delivery order confirmed", "Order placed", "Order placed", "Shipped"),
            bodies.map { it.substringAfter(": ").substringBefore(",") }.sorted())
        messages.finish()

        // My orders: the unpaid order above the shipped one, which opens its tracking
        StartChain.selectTab(root, 4)
        val list = open(root, "All orders")
        assertTrue(StartChain.screen(list).toString(), StartChain.runUntil(10_000) { "Awaiting payment" in seen(list) })
        val numbers = seen(list).filter { it.matches(Regex("SO\\d{8}")) }
        assertEquals(StartChain.screen(list).toString(), listOf("unpaid", "shipped"), numbers.map { status(it) })
        val tracking = open(list, "Track")
        // past the first few events the rest fold under "View all", which the user taps
        if (!shows(tracking, "Cash on delivery order confirmed")) tap(tracking, "View all")
        assertTrue(StartChain.screen(tracking).toString(), shows(tracking, "Cash on delivery order confirmed"))
        tracking.finish()

        // the unpaid order's detail cancels it
        val detail = open(list, "View details")
        assertTrue(StartChain.screen(detail).toString(), shows(detail, numbers[0]) && shows(detail, "Pay now"))
        assertTrue(StartChain.screen(detail).toString(), seen(detail).none { it.startsWith(detail.getString(R.string.cod_amount)) })
        tap(detail, "Cancel order")
        val dialog = ShadowDialog.getLatestDialog()
        val confirm = all(dialog.window!!.decorView).first { it is TextView && it.text.toString() == detail.getString(R.string.continue_cancellation) }
        var button = confirm
        while (!button.hasOnClickListeners()) button = button.parent as View
        button.performClick()
        assertTrue(StartChain.runUntil(10_000) { status(numbers[0]) == "cancelled" })
    }
}
