/*
 * Edits a signed-in cart through CartActivityV2's views and checks each change by reading the cart
 * back from the local backend. setUp fetches a session id, stores it where the app reads it, and
 * logs in with it; every request then carries that sid. vela() sends the method-style calls,
 * stored() reads the REST cart answer, and rows() finds the product rows in the RecyclerView. The
 * first test fills the cart over HTTP, then clicks the check box, the quantity popup and the
 * two-step remove, waiting after each click until the stored cart shows the change. The second
 * test parses an update answer with ShopingCartUpdateRequest directly, with no screen.
 */
package com.zalleren.android.business.cart

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.cart.vm.CartGroupItemModel
import com.zalleren.android.business.cart.widget.CartProductLayout
import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.CartEntity
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean
import com.zalleren.android.request.shoppingcart.ShopingCartUpdateRequest
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.ui.activity.StartChain.waitFor
import com.zalleren.android.util.FileUtil
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment
import java.net.URL

/**
 * The cart screen's edits against the backend stand-in: a row's check box unchecks the line, the
 * quantity picker sets a new quantity, and remove (asked twice) takes the line out of the cart.
 */
@RunWith(RobolectricTestRunner::class)
class CartEditAgainstStandInTest {

    @Before
    fun setUp() {
        StartChain.startBackend()
        // The sid goes both into the pref_sid preference and into AppInfoManager before login, and
        // the login request carries the same sid, so the cart the activity loads is the one the
        // test fills.
        val sid = vela("method=vela.sys.sessionid.get").getJSONObject("info").getString("sid")
        FileUtil.saveString("pref_sid", sid)
        AppInfoManager.getInstance().sid = sid
        vela("method=vela.user.login&sid=$sid&email=test%40example.com&pwd=secret123")
    }

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    /**
     * The query is appended unencoded, so callers escape values themselves, as the %40 in the
     * login email does.
     */
    private fun vela(query: String): JSONObject =
        JSONObject(URL(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) + query).readText())

    /** The stored cart lines, as the cart answer carries them: sku to (quantity, checked). */
    private fun stored(): Map<String, Pair<Int, Boolean>> {
        // The REST cart path is built by hand from apiHost rather than from URL_FMT.
        val answer = URL("http://${MatchInterfaceFactory.getMatchInterface().apiHost}/api/v1/cartstore/get?sid=${AppInfoManager.getInstance().sid}").readText()
        // A missing cartItems throws; a null quantity counts as 0 and a null checked as false; if
        // a key repeated, the last line would win.
        return Gson().fromJson(JSONObject(answer).getJSONObject("info").toString(), CartEntity::class.java).cartItems!!
            .associate { it.cartItemKey!! to ((it.itemQty ?: 0) to (it.checked == true)) }
    }

    /**
     * The search stops at a CartProductLayout and does not look inside it.
     */
    private fun rows(view: View): List<CartProductLayout> = when (view) {
        is CartProductLayout -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun selectQuantityAndRemoveChangeTheStoredCart() {
        val sid = AppInfoManager.getInstance().sid
        vela("method=vela.shoppingcart.add&sid=$sid&item_id=1001&skus=1001-RED-S&qty=2")
        vela("method=vela.shoppingcart.add&sid=$sid&item_id=1002&skus=1002-BLACK-M&qty=1")
        val cart = Robolectric.buildActivity(CartActivityV2::class.java).setup().get()
        val fragment = cart.supportFragmentManager.fragments.first() as CartFragmentV2
        // The rows exist only after the fragment's adapter holds a CartGroupItemModel.
        waitFor { fragment.mAdapter.data.any { it is CartGroupItemModel } }
        // Rows are looked up again on every call because the list reloads after each edit; first
        // throws when no row has that title.
        fun row(title: String) = rows(cart.findViewById(R.id.rvCart)).first { it.findViewById<TextView>(R.id.tvTitle).text == title }

        row("Lace Evening Gown").findViewById<View>(R.id.cbSelect).performClick()
        waitFor { stored()["1002-BLACK-M"]?.second == false }
        // Only the gown's line changes: 1002-BLACK-M goes from (1, true) to (1, false), while
        // 1001-RED-S stays (2, true).
        assertEquals(mapOf("1001-RED-S" to (2 to true), "1002-BLACK-M" to (1 to false)), stored())

        row("Floral Midi Dress").findViewById<View>(R.id.qtyView).performClick()
        // The quantity picker opens as a popup window, so its options are read from the latest
        // popup's llContainer, each child cast to TextView.
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<LinearLayout>(R.id.llContainer)
        (0 until picker.childCount).map { picker.getChildAt(it) as TextView }.first { it.text == "3" }.performClick()
        waitFor { stored()["1001-RED-S"]?.first == 3 }
        // The quantity goes from 2 to 3 and the line stays checked.
        assertEquals(3 to true, stored()["1001-RED-S"])

        // Waits for the list to show both rows again after the quantity reload before removing.
        waitFor { rows(cart.findViewById(R.id.rvCart)).size == 2 }
        row("Lace Evening Gown").findViewById<View>(R.id.tvRemove).performClick()
        // Remove asks twice: tvDelete in the first dialog, then btnSubmit in the confirmation
        // dialog from the litbcore module.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.telnedor.litbcore.R.id.btnSubmit).performClick()
        waitFor { stored().size == 1 }
        // Only the dress line is left, with its new quantity of 3 and still checked.
        assertEquals(mapOf("1001-RED-S" to (3 to true)), stored())
    }

    /** The shopping cart page's quantity change (ShopingCartUpdateRequest): its answer, parsed, keeps the cart's count and total. */
    @Test
    fun quantityUpdateAnswerKeepsTheCountAndTotal() {
        val sid = AppInfoManager.getInstance().sid
        vela("method=vela.shoppingcart.add&sid=$sid&item_id=1001&skus=1001-RED-S&qty=1")
        // old_qty is sent with the new qty, here going from 1 to 2.
        val answer = vela("method=vela.shoppingcart.update&sid=$sid&cart_item_key=1001-RED-S&qty=2&old_qty=1").getJSONObject("info")
        // The callback is empty because only parseSuccessResult is used, on the info object of the
        // update answer.
        val cart = ShopingCartUpdateRequest { _, _ -> }.parseSuccessResult(answer) as PartialCheckoutShoppingCartListBean
        assertEquals(2, cart.total_results)
        // The last total equals the line's price times its new quantity: 2 × 39.99 = 79.98.
        assertEquals(2 * 39.99, cart.cart_totals.last().price.toDouble(), 0.001)
    }
}
