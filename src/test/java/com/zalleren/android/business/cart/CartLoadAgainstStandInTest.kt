package com.zalleren.android.business.cart

import com.zalleren.android.business.cart.vm.CartGroupItemModel
import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.ui.activity.StartChain.waitFor
import com.zalleren.android.util.FileUtil
import org.json.JSONObject
import com.zalleren.android.business.cart.vm.CartRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

/** The cart tab's data (CartRepository, as CartViewModel loads it): the rows and total the backend stand-in holds for the signed-in shopper. */
@RunWith(RobolectricTestRunner::class)
class CartLoadAgainstStandInTest {

    @Before
    fun setUp() {
        StartChain.startBackend()
        // the session id the start fetches and keeps; signing in binds it to the shopper
        val sid = JSONObject(URL(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) +
                "method=vela.sys.sessionid.get").readText()).getJSONObject("info").getString("sid")
        FileUtil.saveString("pref_sid", sid)
        AppInfoManager.getInstance().sid = sid
        URL(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) +
                "method=vela.user.login&sid=$sid&email=test%40example.com&pwd=secret123").readText()
    }

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    /** Puts a line into the signed-in shopper's cart, as the product page's add does. */
    private fun add(itemId: String, sku: String, qty: Int) {
        URL(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) +
                "method=vela.shoppingcart.add&sid=${AppInfoManager.getInstance().sid}&item_id=$itemId&skus=$sku&qty=$qty").readText()
    }

    @Test
    fun cartHoldsTheStoredLinesAndTheirTotal() {
        add("1001", "1001-RED-S", 2)
        add("1002", "1002-BLACK-M", 1)

        // the cart tab's load (CartFragmentV2.fetchCart -> CartViewModel.cartStoreInfo)
        val load = CoroutineScope(Dispatchers.IO).async { CartRepository().cartStoreInfo("0") }
        waitFor { load.isCompleted }
        val source = runBlocking { load.await() }

        val rows = source.cartList.filterIsInstance<CartGroupItemModel>().flatMap { it.group.cartItems ?: listOf() }
        assertEquals(listOf("1001-RED-S" to 2, "1002-BLACK-M" to 1), rows.map { it.cartItemKey to it.itemQty })
        assertTrue(source.isSelectAll)
        assertEquals(2 * 39.99 + 129.0, source.entity!!.cartTotals!!.last().price!!, 0.001)
    }
}
