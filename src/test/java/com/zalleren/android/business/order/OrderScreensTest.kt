package com.zalleren.android.business.order

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.HttpManager
import com.zalleren.grpc.LitbGrpc
import org.json.JSONObject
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
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** My orders (OrderListActivityV2, as the account tab opens it) and a row's order detail, against the backend stand-in, signed in. */
@RunWith(RobolectricTestRunner::class)
class OrderScreensTest {

    private lateinit var sid: String

    @Before
    fun setUp() {
        BackendServer.start()
        MatchInterfaceFactory.setHost(BackendServer.hostSetting())
        MatchInterfaceFactory.getMatchInterface().setGrpcApiHost(BackendServer.grpcHost())
        HttpManager.getInstance().setInHttpsNetwork(false)
        LitbGrpc.initialize(RuntimeEnvironment.getApplication())
        val keys = mutableListOf<String>()
        AccountPresenter().login(LoginReq().apply { email = "test@example.com"; password = "secret123" }, { keys.add(it) }, { keys.add("") })
        waitFor { keys.isNotEmpty() }
        sid = keys.single()
        assertTrue(sid.isNotEmpty())
    }

    @After
    fun tearDown() {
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

    @Test
    fun placedOrderIsListedAndItsRowOpensTheDetail() {
        vela("vela.user.address.add", "firstname" to "Ann", "address" to "1 Main St", "city" to "Austin", "country_id" to "223")
        vela("vela.shoppingcart.add", "item_id" to "3001", "qty" to "1")
        val placed = vela("vela.checkout.placeorder", "payment_method" to "cod").toString()
        val number = Regex("SO\\d{8}").find(placed)!!.value

        val list = Robolectric.buildActivity(OrderListActivityV2::class.java).setup().get()
        val root = list.window.decorView
        waitFor { texts(root).contains(number) }
        val row = views(root).filterIsInstance<TextView>().first { it.text.toString() == number && it.isShown }
        var item: View = row
        while ((item.parent as View).javaClass.simpleName != "OrderRecyclerView" && item.parent !is androidx.recyclerview.widget.RecyclerView) {
            item = item.parent as View
        }
        item.performClick()
        val started = shadowOf(list).nextStartedActivity
        assertEquals(OrderDetailActivityV2::class.java.name, started.component!!.className)

        val detail = Robolectric.buildActivity(OrderDetailActivityV2::class.java, started).setup().get()
        waitFor { texts(detail.window.decorView).contains(number) }
        assertTrue(texts(detail.window.decorView).joinToString("|"), texts(detail.window.decorView).contains(number))
    }
}
