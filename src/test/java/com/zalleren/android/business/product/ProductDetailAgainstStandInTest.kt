package com.zalleren.android.business.product

import android.os.Looper
import com.telnedor.litbcore.http.Status
import com.zalleren.android.business.product.services.ProductCombineSaleRepo
import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.HttpManager
import com.zalleren.android.util.FileUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import java.net.URL

/**
 * The detail page's product as the repository builds it from the item and its details: the
 * price, the SKU groups, and the first colour and size chosen when that pair is in stock.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailAgainstStandInTest {

    @Before
    fun setUp() {
        BackendServer.start()
        MatchInterfaceFactory.setHost(BackendServer.hostSetting())
        HttpManager.getInstance().setInHttpsNetwork(false)
        val sid = JSONObject(URL(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) +
                "method=vela.sys.sessionid.get").readText()).getJSONObject("info").getString("sid")
        FileUtil.saveString("pref_sid", sid)
    }

    @After
    fun tearDown() {
        HttpManager.getInstance().recycle()
        BackendServer.stop()
        MatchInterfaceFactory.setHost("127.0.0.1")
        System.clearProperty(MatchInterfaceFactory.HOST_PROPERTY)
    }

    @Test
    fun theDressComesWithItsPriceAndTheFirstColourAndSizeChosen() {
        val load = CoroutineScope(Dispatchers.IO).async { ProductCombineSaleRepo().fetchProductItemInfo("1001", "").last() }
        val end = System.currentTimeMillis() + 60_000
        while (!load.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val resource = runBlocking { load.await() }
        assertEquals(resource.throwable?.message, Status.SUCCESS, resource.status)

        val dress = resource.data!!.productEntity
        assertEquals("1001", dress.pId)
        assertEquals(39.99, dress.salePrice, 0.001)
        assertEquals(listOf("Red", "S"), dress.skuModel!!.selectSkus.map { it.title })
    }
}
