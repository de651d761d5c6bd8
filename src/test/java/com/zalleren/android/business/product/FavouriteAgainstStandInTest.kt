package com.zalleren.android.business.product

import android.os.Looper
import com.telnedor.litbcore.http.Resource
import com.zalleren.android.api.LitbVelaService
import com.zalleren.android.business.product.services.emitFavoriteStatus
import com.zalleren.android.business.product.services.hasFavoriteProductFlow
import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.HttpManager
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.util.FileUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import android.content.Intent
import android.view.View
import com.zalleren.android.R
import com.zalleren.android.business.product.detail.ProductDetailActivity
import com.zalleren.android.util.AppUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.net.URLEncoder

/**
 * The detail page's heart as its flows run it: adding a product makes it a favourite of the
 * signed-in customer, removing it undoes that (the click sends the state before the click).
 */
@RunWith(RobolectricTestRunner::class)
class FavouriteAgainstStandInTest {

    @Before
    fun setUp() {
        StartChain.startBackend()
    }

    @After
    fun tearDown() {
        HttpManager.getInstance().recycle()
        StartChain.stopBackend()
    }

    private fun vela(method: String, vararg params: Pair<String, String>): JSONObject =
        JSONObject(URL(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) +
                (listOf("method" to method) + params).joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }).readText())

    /**
     * Every request is for item 1001 and carries the sid explicitly.
     */
    private fun request(method: String, sid: String) =
        LitbVelaService.with().path(method).parameters(listOf("item_id" to "1001", "sid" to sid))

    /** The request answers on the main looper: run it until the flow has ended. */
    private fun <T> await(block: suspend () -> T): T {
        // The block runs on IO, so it does not hold the thread that drains the looper.
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        val end = System.currentTimeMillis() + 60_000
        // The main looper is drained every 10 ms until the block finishes or 60 s pass. The await
        // below then returns its value or rethrows its failure.
        while (!result.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { result.await() }
    }

    private fun click(sid: String, favouriteBefore: Boolean): Resource<Boolean> = await {
        // The request follows the state before the click: a favourite is removed, and any other
        // item is added.
        val method = if (favouriteBefore) "vela.user.favorite.remove" else "vela.user.favorite.add"
        // The pair gives the flow the prior state and the item id. last() takes its final
        // emission, which is the outcome.
        flow<Resource<Boolean>> { emitFavoriteStatus(request(method, sid), favouriteBefore to "1001") }.last()
    }

    private fun isFavourite(sid: String): Boolean? = await {
        // This answers the data of the flow's last Resource. That data is nullable, so the caller
        // compares it with true or false.
        flow<Resource<Boolean>> { hasFavoriteProductFlow(request("vela.user.favorite.isMy", sid)) }.last().data
    }

    @Test
    fun addingAndRemovingTheHeartChangesTheFavouriteState() {
        val sid = vela("vela.sys.sessionid.get").getJSONObject("info").getString("sid")
        vela("vela.user.login", "sid" to sid, "email" to "test@example.com", "pwd" to "secret123")
        FileUtil.saveString("pref_sid", sid)
        assertEquals(false, isFavourite(sid))

        // The click answers the state after it, which here is true.
        assertEquals(true, click(sid, favouriteBefore = false).data)
        assertEquals(true, isFavourite(sid))

        // Removing answers false, the state after the click.
        assertEquals(false, click(sid, favouriteBefore = true).data)
        assertEquals(false, isFavourite(sid))
    }

    @Test
    fun theHeartOnTheProductPageMakesItAFavourite() {
        val sid = vela("vela.sys.sessionid.get").getJSONObject("info").getString("sid")
        val login = vela("vela.user.login", "sid" to sid, "email" to "test@example.com", "pwd" to "secret123").getJSONObject("info")
        FileUtil.saveString("pref_sid", sid)
        AppUtil.handleSessionKey(1, login.optString("sessionkey", sid)) // signed in
        val open = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtra("productId", "1001")
        val page = Robolectric.buildActivity(ProductDetailActivity::class.java, open).setup().get()
        // One second of looper time lets the page load before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.findViewById<View>(R.id.btn_favorite).performClick()
        // The click's request runs without this thread's help. Each isFavourite call drains the
        // main looper while it waits, and that also advances the page's request, so polling moves
        // both forward.
        val end = System.currentTimeMillis() + 30_000
        while (isFavourite(sid) != true && System.currentTimeMillis() < end) Thread.sleep(50)
        assertEquals(true, isFavourite(sid))
    }
}
