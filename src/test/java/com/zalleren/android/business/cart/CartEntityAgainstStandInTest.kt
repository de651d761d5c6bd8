/*
 * Reads a guest cart straight from the local backend over HTTP and parses it into CartEntity with
 * Gson, with no screen and no sign-in: the cart belongs to the session id alone. vela() sends
 * method-style calls and cart() reads a REST cart path; both take their host from the match
 * interface that setUp points at the server. The test adds two lines, checks the group, the
 * checked flags and the total, then unchecks one line through the active endpoint and checks the
 * total again.
 */
package com.zalleren.android.business.cart

import com.google.gson.Gson
import com.zalleren.android.business.cart.common.ktx.containsNewUserPriceItem
import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.CartEntity
import com.zalleren.android.ui.activity.StartChain
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendServer
import java.net.URL
import java.net.URLEncoder

/**
 * The cart as the cart tab reads it: the store's cart answer parsed into CartEntity, its group
 * rows, which lines are checked, and the total of the checked lines after a select change.
 */
@RunWith(RobolectricTestRunner::class)
class CartEntityAgainstStandInTest {

    @Before
    fun setUp() {
        // The server is started here instead of through StartChain, but tearDown stops it through
        // StartChain.stopBackend.
        BackendServer.start()
        // vela() and cart() both read apiHost from this match interface, so it must be set before
        // any request.
        MatchInterfaceFactory.setHost(BackendServer.hostSetting())
    }

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    /**
     * Only the values are URL-encoded; keys are used as given.
     */
    private fun query(vararg params: Pair<String, String>) =
        params.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }

    private fun vela(method: String, vararg params: Pair<String, String>): JSONObject {
        val url = String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) +
                query("method" to method, *params)
        return JSONObject(URL(url).readText())
    }

    private fun cart(path: String, vararg params: Pair<String, String>): CartEntity {
        val host = MatchInterfaceFactory.getMatchInterface().apiHost
        // The REST paths sit under /api/v1 on plain http, with the parameters from query().
        val answer = JSONObject(URL("http://$host/api/v1$path?" + query(*params)).readText())
        return Gson().fromJson(answer.getJSONObject("info").toString(), CartEntity::class.java)
    }

    @Test
    fun checkedLinesMakeTheTotal() {
        val sid = vela("vela.sys.sessionid.get").getJSONObject("info").getString("sid")
        vela("vela.shoppingcart.add", "sid" to sid, "item_id" to "1001", "skus" to "1001-RED-S", "qty" to "2")
        vela("vela.shoppingcart.add", "sid" to sid, "item_id" to "1002", "skus" to "1002-BLACK-M", "qty" to "1")

        val all = cart("/cartstore/get", "sid" to sid)
        // Both lines fall into a single group; single() fails if the answer splits them.
        val rows = all.cartItemsGroups!!.single().cartItems!!
        // Lines keep the order in which they were added.
        assertEquals(listOf("1001-RED-S", "1002-BLACK-M"), rows.map { it.cartItemKey })
        assertTrue(rows.all { it.checked == true && !it.isInvalidProduct })
        assertFalse(rows.containsNewUserPriceItem())
        // Two dresses at 39.99 plus one gown at 129.0 make 208.98, read from the last entry of
        // cartTotals.
        assertEquals(2 * 39.99 + 129.0, all.cartTotals!!.last().price!!, 0.001)

        // Unchecking the gown leaves only the dresses in the total.
        val one = cart("/cartstore/active", "sid" to sid, "activeStatus" to "0", "cart_item_key" to "1002-BLACK-M")
        // The active endpoint answers with the whole updated cart, so no second read is needed.
        val gown = one.cartItemsGroups!!.single().cartItems!!.single { it.cartItemKey == "1002-BLACK-M" }
        assertEquals(false, gown.checked)
        // With the gown unchecked, only 2 × 39.99 = 79.98 stays in the total.
        assertEquals(2 * 39.99, one.cartTotals!!.last().price!!, 0.001)
    }
}
