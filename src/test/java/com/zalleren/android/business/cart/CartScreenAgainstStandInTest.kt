/*
 * Drives CartActivityV2 against the local backend for select all, the sold-out group and its
 * sheet, remove with the wish-list option, the coupon popup, the floating coupon and the empty
 * guest cart. setUp only creates a session and stores its sid; each test that needs a shopper
 * calls signIn() itself, and the empty-cart test stays a guest. The cart is filled over HTTP
 * before openCart() builds the activity; after each click, the test's own waitFor idles the main
 * looper until either the stored cart or the views show the change. stored() reads the checked
 * flags from the REST cart answer, and views() finds views of one class anywhere in a view tree.
 */
package com.zalleren.android.business.cart

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.business.cart.coupons.CartCouponsDialog
import com.zalleren.android.business.cart.coupons.beans.CartCouponsModel
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.cart.vm.CartGroupItemModel
import com.zalleren.android.business.cart.widget.CartProductLayout
import com.zalleren.android.business.cart.widget.InvalidDialogFragment
import com.zalleren.android.business.signin.SignInActivity
import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.CartEntity
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.google.gson.Gson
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
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.Duration

/**
 * The cart screen's other jobs against the backend stand-in: select all and unselect all, the
 * invalid (sold-out) items group with its dialog, remove and move to the wish list, the title
 * bar's coupon list, and the empty cart's sign-in button.
 */
@RunWith(RobolectricTestRunner::class)
class CartScreenAgainstStandInTest {

    @Before
    fun setUp() {
        StartChain.startBackend()
        val sid = vela("method=vela.sys.sessionid.get").getJSONObject("info").getString("sid")
        FileUtil.saveString("pref_sid", sid)
        // No login here: the sid stays a guest session until a test calls signIn().
        AppInfoManager.getInstance().sid = sid
    }

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    /**
     * Polls for up to 10 seconds: each round runs 50 ms of the main looper's clock and sleeps 20
     * ms of real time so network threads can answer. The result is done() checked once more, so
     * callers can assert it.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return done()
    }

    private fun vela(query: String): JSONObject =
        JSONObject(URL(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) + query).readText())

    /**
     * Logs in with the current sid; the answer's info carries the sessionkey that the coupon tests
     * hand to AppUtil.
     */
    private fun signIn() = vela("method=vela.user.login&sid=${AppInfoManager.getInstance().sid}&email=test%40example.com&pwd=secret123")

    /** The stored cart lines: sku to checked. */
    private fun stored(): Map<String, Boolean> {
        val answer = URL("http://${MatchInterfaceFactory.getMatchInterface().apiHost}/api/v1/cartstore/get?sid=${AppInfoManager.getInstance().sid}").readText()
        // A missing cartItems throws, and a null checked reads as false.
        return Gson().fromJson(JSONObject(answer).getJSONObject("info").toString(), CartEntity::class.java).cartItems!!
            .associate { it.cartItemKey!! to (it.checked == true) }
    }

    /**
     * A view that matches the type is returned without searching inside it.
     */
    private fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> listOf()
    }

    private fun openCart(): Pair<CartActivityV2, CartFragmentV2> {
        val cart = Robolectric.buildActivity(CartActivityV2::class.java).setup().get()
        // The cart screen's first fragment is taken to be the CartFragmentV2.
        return cart to cart.supportFragmentManager.fragments.first() as CartFragmentV2
    }

    /** Another shopper buys the last gowns and blue dresses, so they sell out in this cart. */
    private fun anotherShopperBuysTheStock() {
        // A separate session is used, so the order comes out of the other shopper's cart and the
        // test's sid is left alone.
        val sid = vela("method=vela.sys.sessionid.get").getJSONObject("info").getString("sid")
        vela("method=vela.user.register&sid=$sid&email=other%40example.com&pwd=secret123&firstname=O&lastname=Ther")
        // placeorder needs the address_book_id that this answer returns.
        val address = vela("method=vela.user.address.add&sid=$sid&firstname=O&address=1+Main+St&city=Town&country_id=223")
            .getJSONObject("info").getString("address_book_id")
        vela("method=vela.shoppingcart.add&sid=$sid&item_id=1002&skus=1002-BLACK-M&qty=3")
        vela("method=vela.shoppingcart.add&sid=$sid&item_id=1001&skus=1001-BLUE-M&qty=5")
        vela("method=vela.checkout.placeorder&sid=$sid&address_id=$address")
    }

    @Test
    fun selectAllInvalidItemsAndMoveToWishList() {
        signIn()
        val sid = AppInfoManager.getInstance().sid
        vela("method=vela.shoppingcart.add&sid=$sid&item_id=1001&skus=1001-RED-S&qty=2")
        vela("method=vela.shoppingcart.add&sid=$sid&item_id=1001&skus=1001-RED-M&qty=1")
        vela("method=vela.shoppingcart.add&sid=$sid&item_id=1002&skus=1002-BLACK-M&qty=1")
        vela("method=vela.shoppingcart.add&sid=$sid&item_id=1001&skus=1001-BLUE-M&qty=1")
        anotherShopperBuysTheStock()
        val (cart, fragment) = openCart()
        // The sold-out lines show up only after the cart loads, as a group flagged
        // isInvalidProduct.
        waitFor { fragment.mAdapter.data.any { it is CartGroupItemModel && it.isInvalidProduct } }
        val invalid = fragment.mAdapter.data.filterIsInstance<CartGroupItemModel>().single { it.isInvalidProduct }
        // The gown and the blue dress, both bought up by the other shopper, make up the invalid
        // group, in the order they were added.
        assertEquals(listOf("1002-BLACK-M", "1001-BLUE-M"), invalid.group.cartItems!!.map { it.cartItemKey })

        // Select all unchecks the valid lines when all are checked, and checks them again.
        val selectAll = cart.findViewById<View>(R.id.cbSelectAll)
        // With both valid lines checked, the first click unchecks 1001-RED-S and 1001-RED-M, and
        // the second click checks them again.
        selectAll.performClick()
        waitFor { stored()["1001-RED-S"] == false }
        assertEquals(listOf(false, false), listOf(stored()["1001-RED-S"], stored()["1001-RED-M"]))
        selectAll.performClick()
        waitFor { stored()["1001-RED-S"] == true }
        assertEquals(listOf(true, true), listOf(stored()["1001-RED-S"], stored()["1001-RED-M"]))

        // A sold-out thumbnail opens the invalid items sheet; its remove link (confirmed) removes that line.
        val rows = cart.findViewById<RecyclerView>(R.id.rvCart)
        // A RecyclerView only holds views for visible rows, so each round scrolls half a screen
        // further until a tvStatus label is attached.
        waitFor { rows.scrollBy(0, rows.height / 2); views(rows, TextView::class.java).any { it.id == R.id.tvStatus } }
        val thumbnails = views(cart.findViewById(R.id.rvCart), TextView::class.java).filter { it.id == R.id.tvStatus }
        assertEquals(listOf("Out of stock", "Out of stock"), thumbnails.map { it.text.toString() })
        (thumbnails.first().parent as View).performClick()
        // Idling commits the sheet's fragment transaction before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<InvalidDialogFragment>().single()
        val sheetRows = views(sheet.requireView(), TextView::class.java).filter { it.id == R.id.tvRemove }
        assertEquals(2, sheetRows.size)
        // The first remove link is for 1002-BLACK-M, and btnSubmit in the confirmation dialog
        // carries out the removal.
        sheetRows.first().performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.telnedor.litbcore.R.id.btnSubmit).performClick()
        waitFor { !stored().containsKey("1002-BLACK-M") }
        // Only the gown leaves; 1001-BLUE-M is still stored even though it is sold out.
        assertEquals(setOf("1001-RED-S", "1001-RED-M", "1001-BLUE-M"), stored().keys)

        // Remove, then "move to wish list": the line leaves the cart and its product is a favourite.
        waitFor { views(cart.findViewById(R.id.rvCart), CartProductLayout::class.java).size == 3 }
        // Index 1 is 1001-RED-M, the line the assertions below expect to leave the cart.
        views(cart.findViewById(R.id.rvCart), CartProductLayout::class.java)[1].findViewById<View>(R.id.tvRemove).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvMoveToFavorite).performClick()
        // Both the removal and the favourite have to show before the wait ends.
        waitFor { !stored().containsKey("1001-RED-M") && vela("method=vela.user.favorite.isMy&sid=$sid&item_id=1001").getJSONObject("info").getBoolean("is_favorited") }
        assertEquals(setOf("1001-RED-S", "1001-BLUE-M"), stored().keys)
        assertTrue(vela("method=vela.user.favorite.isMy&sid=$sid&item_id=1001").getJSONObject("info").getBoolean("is_favorited"))
    }

    @Test
    fun couponButtonListsTheCouponsAndCopiesOne() {
        // signed in on the app's side too (the copy asks for it), as the sign-in page stores the key
        AppUtil.handleSessionKey(1, signIn().getJSONObject("info").getString("sessionkey"))
        vela("method=vela.shoppingcart.add&sid=${AppInfoManager.getInstance().sid}&item_id=1001&skus=1001-RED-S&qty=2")
        val (cart, fragment) = openCart()
        val button = cart.findViewById<View>(R.id.tvRightSubBtn)
        // The button has to be visible and the fragment's coupon popup has to exist before the
        // click can open it.
        assertTrue(waitFor { button.visibility == View.VISIBLE && fragment.mUseCouponPopupWindow != null })
        button.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // the popup's rows, bound as its list binds them (they get no height in the popup under Robolectric)
        val list = popup.findViewById<RecyclerView>(R.id.rv_popup_usecoupon)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each position gets its own holder, created and bound by hand.
        val rows = (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }
        assertEquals(cart.getString(R.string.use_coupon_tip), rows[0].findViewById<TextView>(R.id.tv_item_usecoupon_tip).text.toString())
        // Row 0 is the tip; each following row shows a code after its last ':', so rows[1] is
        // SAVE10 and rows[2] is FIVEOFF.
        assertEquals(listOf("SAVE10", "FIVEOFF"), rows.drop(1).map { it.findViewById<TextView>(R.id.tv_item_usecoupon_code).text.toString().substringAfterLast(':') })
        rows[2].performClick()
        val clip = (cart.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // A click on the FIVEOFF row puts that code on the clipboard.
        assertEquals("FIVEOFF", clip.getItemAt(0).text.toString())
    }

    @Test
    fun floatingCouponOpensTheCouponsThatApply() {
        AppUtil.handleSessionKey(1, signIn().getJSONObject("info").getString("sessionkey"))
        // the config switch and A/B branch (A1220803) that turn the cart's coupon list on, as the start stores them
        FileUtil.saveString("LITB.APP.SHOPPING_CARTCOUPON_MAX_SAVING", "1")
        FileUtil.saveString("A1220803", "B")
        vela("method=vela.shoppingcart.add&sid=${AppInfoManager.getInstance().sid}&item_id=1001&skus=1001-RED-S&qty=2")
        val (cart, fragment) = openCart()
        // pull to refresh (the cart's refresh listener) reloads the cart with its floating coupon
        CartRefreshListener(fragment).onRefresh()
        // The floating coupon is looked up after the refresh and is expected to become visible
        // once the reload answers.
        val floating = fragment.requireView().findViewById<View>(R.id.couponFloatingView)
        assertTrue(waitFor { floating.visibility == View.VISIBLE })
        assertTrue(floating.findViewById<TextView>(R.id.tv_totalSaving).text.startsWith("8.00"))

        floating.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Idling above commits the CartCouponsDialog fragment, which the click added to the
        // fragment's child fragments.
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<CartCouponsDialog>().single()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_coupons)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as BaseProviderMultiAdapter<MultiItemEntity>
        assertEquals(listOf("SAVE10", "FIVEOFF"), adapter.data.filterIsInstance<CartCouponsModel>().map { it.info.couponCode })
        // Only position 1 is created and bound, and its amount text is checked.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }.itemView
        assertEquals("10% off orders over \$30", row.findViewById<TextView>(R.id.tv_coupon_amount).text.toString())
    }

    @Test
    fun emptyCartAsksAGuestToSignIn() {
        // The shopper is never signed in here, so the cart stays empty and guest-only views show.
        val (cart, fragment) = openCart()
        waitFor { fragment.mAdapter.data.any { it is com.zalleren.android.business.cart.vm.CartEmptyModel } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Your shopping cart is empty", cart.findViewById<TextView>(com.ador.android.R.id.tvEmpty).text.toString())
        // The bottom bar with totals is hidden while the cart is empty.
        assertEquals(View.GONE, cart.findViewById<View>(com.ador.android.R.id.llBottom).visibility)
        val login = cart.findViewById<View>(com.ador.android.R.id.btnLogin)
        assertEquals(View.VISIBLE, login.visibility)
        login.performClick()
        // The login button starts SignInActivity, read from the activity's next started intent.
        assertEquals(SignInActivity::class.java.name, shadowOf(cart).nextStartedActivity.component!!.className)
    }
}
