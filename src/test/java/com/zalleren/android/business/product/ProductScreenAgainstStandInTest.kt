/*
 * Runs ProductActivity under Robolectric against a local backend that setUp starts for each test.
 * setUp also asks that backend for a session id over HTTP and saves it under "pref_sid" before any
 * activity is built, so the activity's requests and the test's own cart reads use one session.
 * Each test builds the activity with a product id and empty "edmKey" and "prm_code" extras. It
 * then polls with waitFor until the view model's LiveData or the cart endpoint shows the outcome.
 * tearDown recycles the HttpManager instance, then stops the backend.
 */
package com.zalleren.android.business.product

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.telnedor.litbcore.http.Status
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.business.product.adapter.ProductAdapter
import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.BusEvent
import com.zalleren.android.request.HttpManager
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

/**
 * The product job: ProductActivity, opened with the extras the product links give it, shows a
 * product of the stand-in's catalogue, and its add-to-cart button puts it into the cart.
 */
@RunWith(RobolectricTestRunner::class)
class ProductScreenAgainstStandInTest {

    /**
     * Session id fetched in setUp; cart() in the SKU test sends it so it reads the same cart the
     * activity adds to.
     */
    private var sid = ""

    @Before
    fun setUp() {
        StartChain.startBackend()
        // The method and its parameters are appended straight onto this base, as "method=..." with
        // no separator added.
        val host = String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost)
        // getJSONObject and getString throw if "info" or "sid" is missing, so a bad reply fails
        // setUp, not a later assertion.
        sid = JSONObject(URL(host + "method=vela.sys.sessionid.get").readText()).getJSONObject("info").getString("sid")
        FileUtil.saveString("pref_sid", sid)
    }

    @After
    fun tearDown() {
        HttpManager.getInstance().recycle()
        StartChain.stopBackend()
    }

    /**
     * Polls for at most 30 seconds of wall time. Each round idles the main looper by 50 ms so
     * posted callbacks and LiveData updates run, then sleeps 20 ms so background network threads
     * can move on. On timeout it returns quietly and the next assertion reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun theChargerPadOpensAndGoesIntoTheCart() {
        // the extras ProductActivity.openActivity puts in
        val open = Intent(RuntimeEnvironment.getApplication(), ProductActivity::class.java)
            .putExtra("productId", "3001").putExtra("edmKey", "").putExtra("prm_code", "")
        val page = Robolectric.buildActivity(ProductActivity::class.java, open).setup().get()
        val shown = page.viewModel.productDetailResource
        // Either final status ends the wait, so a failed load fails at once with its error message
        // instead of running out the 30 seconds; a null or loading value keeps it waiting.
        waitFor { shown.value?.status == Status.SUCCESS || shown.value?.status == Status.ERROR }
        // The message argument is the error's text, so a failed load shows why no product id came
        // back.
        assertEquals(shown.value?.throwable?.message, "3001", shown.value?.data?.pId)

        page.findViewById<View>(R.id.btnAddCart).performClick()
        val added = page.viewModel.productAddToCartResource
        waitFor { added.value?.status == Status.SUCCESS || added.value?.status == Status.ERROR }
        assertEquals(added.value?.throwable?.message, Status.SUCCESS, added.value?.status)
        // The session is fresh, so the one add leaves exactly one result in the cart.
        assertEquals(1, added.value!!.data!!.totalResults)
    }

    @Test
    fun eachColourAndSizeChosenInTheSkuRowsGoesIntoTheCart() {
        val open = Intent(RuntimeEnvironment.getApplication(), ProductActivity::class.java)
            .putExtra("productId", "1001").putExtra("edmKey", "").putExtra("prm_code", "")
        val page = Robolectric.buildActivity(ProductActivity::class.java, open).setup().get()
        val adapter = page.findViewById<RecyclerView>(R.id.recyclerView).adapter as ProductAdapter
        // Product 1001 has two attribute groups, colour and size; the wait lasts until the adapter
        // has built a row for each.
        waitFor { adapter.skuViewList?.size == 2 }
        // The loop below takes rows[0] as colour and rows[1] as size, so it depends on the map's
        // value order.
        val rows = adapter.skuViewList!!.values.toList()
        val host = String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost)
        fun cart() = URL(host + "method=vela.shoppingcart.get&sid=$sid").readText()
        // The cart keeps every earlier add, so each pass only proves its own new key arrived. A
        // missing title gives index -1, and values!![-1] throws.
        for ((colour, size) in listOf("Red" to "S", "Red" to "M", "Blue" to "M")) {
            listOf(colour, size).forEachIndexed { i, name ->
                val group = rows[i].skuInfoEntity!!
                val index = group.values!!.indexOfFirst { it.title == name }
                // a tap on the value as the row's adapter hands it on (the chosen one stays)
                if (group.defaultPosition != index) rows[i].skuAdapter!!.skuCallback(group.values!![index], false, index, "", "")
            }
            page.findViewById<View>(R.id.btnAddCart).performClick()
            // Colour is upper-cased between the product id and the size: "Blue" to "M" gives
            // "1001-BLUE-M".
            val sku = "1001-${colour.uppercase()}-$size"
            // Each cart() call is a blocking HTTP read on the test thread; the wait matches the
            // quoted key anywhere in the body.
            waitFor { cart().contains("\"$sku\"") }
            // The key must now appear as the value of "cart_item_key" specifically; the whole cart
            // body is the failure message.
            assertEquals(cart(), true, cart().contains("\"cart_item_key\":\"$sku\""))
        }
    }

    @Test
    fun signingOutClearsTheBagCount() {
        // Set before the activity is built, so the badge shows 3 as soon as the page is created.
        Constants.CART_COUNT = "3"
        val open = Intent(RuntimeEnvironment.getApplication(), ProductActivity::class.java)
            .putExtra("productId", "3001").putExtra("edmKey", "").putExtra("prm_code", "")
        val page = Robolectric.buildActivity(ProductActivity::class.java, open).setup().get()
        val badge = page.findViewById<TextView>(R.id.tvTopCartNum)
        assertEquals("3", badge.text.toString())
        EventBus.getDefault().post(BusEvent("BUSEVENT_LOGOUT"))
        // Runs whatever the post queued on the main looper before the badge is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The badge is hidden as INVISIBLE and its text emptied, not set to zero.
        assertEquals(View.INVISIBLE, badge.visibility)
        assertEquals("", badge.text.toString())
    }
}
