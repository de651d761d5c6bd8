package com.zalleren.android.business.communityv2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.business.product.detail.ProductDetailActivity
import com.zalleren.android.business.review.ReviewTogetherActivity
import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.ui.activity.Taps
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.net.URLEncoder

/**
 * The community tab from the launcher: a shopper's two orders and a review reach its two pages —
 * the review on the first page above other shoppers', whose row opens the product's reviews (Help
 * tells what the tab is, its OK closes it), and each order as a post of Customers picks, whose
 * picture opens the product bought (its page: that product and picture).
 */
@RunWith(RobolectricTestRunner::class)
class CommunityTabTest {

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    private fun call(path: String, vararg params: Pair<String, String>) = JSONObject(URL("http://" +
            MatchInterfaceFactory.getMatchInterface().apiHost + path + params.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }).readText())

    private fun vela(vararg params: Pair<String, String>) = call(GlobalConstants.URL_FMT.substringAfter("%s"), *params)

    /** The text view a user sees that holds the text. */
    private fun find(view: View, text: String): View? {
        if (view is TextView && StartChain.seen(view) && view.text.contains(text)) return view
        return (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    private fun row(view: View): View = if (view.parent is RecyclerView) view else row(view.parent as View)

    @Test
    fun reviewsAndCustomersPicksShowTheShoppersPostsAndOpenThem() {
        StartChain.startBackend()
        val sid = vela("method" to "vela.sys.sessionid.get").getJSONObject("info").getString("sid")
        vela("method" to "vela.user.login", "sid" to sid, "email" to "test@example.com", "pwd" to "secret123")
        vela("method" to "vela.user.address.add", "sid" to sid, "firstname" to "T", "address" to "1 Main St", "city" to "Austin", "country_id" to "223")
        for (item in listOf("3001", "2003")) {
            vela("method" to "vela.shoppingcart.add", "sid" to sid, "item_id" to item, "qty" to "1")
            vela("method" to "vela.checkout.placeorder", "sid" to sid, "payment_method" to "cod")
        }
        call("/api/v1/review/itemReviews/submit?", "sid" to sid, "pid" to "3001", "rating" to "5", "content" to "Charges fast")

        val root = StartChain.launchRoot()
        StartChain.selectTab(root, 2)
        assertTrue(StartChain.screen(root).toString(), StartChain.runUntil(15_000) { StartChain.screen(root).texts.any { it.contains("Charges fast") } })
        row(find(root.window.decorView, "Charges fast")!!).performClick()
        val reviews = StartChain.nextStarted(root, 2_000)!!
        assertEquals(ReviewTogetherActivity::class.java.name to "3001", reviews.component!!.className to reviews.getStringExtra("productId"))
        // further down, other shoppers' reviews; Help tells what the tab is
        val discover = root.findViewById<RecyclerView>(R.id.rvCommunityRecommend)
        assertTrue(StartChain.runUntil(15_000) { find(root.window.decorView, "Lovely dress") != null || discover.scrollBy(0, 200) == Unit && false })
        discover.scrollToPosition(0)
        Taps.tap(root, "Help")
        val help = ShadowDialog.getLatestDialog()
        assertTrue(StartChain.runUntil(5_000) { find(help.window!!.decorView, "The community is where shoppers share") != null })
        Taps.tap(root, "OK", help.window!!.decorView)
        assertFalse(help.isShowing)

        // Customers picks: the pager slides to it as frames are drawn; the newest order comes first,
        // its post shows the buyer and the picture of the product bought, which opens that product.
        find(root.window.decorView, root.getString(R.string.customers_picks))!!.performClick()
        val frame = Bitmap.createBitmap(root.window.decorView.width, root.window.decorView.height, Bitmap.Config.ARGB_8888)
        val picks = root.findViewById<RecyclerView>(R.id.rvCommunityExplore)
        fun draw() = root.window.decorView.draw(Canvas(frame))
        assertTrue(StartChain.runUntil(15_000) { draw(); StartChain.screen(root).texts.containsAll(listOf(root.getString(R.string.bought_items, "1"), "t***r")) })
        val cover = picks.getChildAt(0).findViewById<ImageView>(com.ador.android.R.id.ivCover)
        cover.performClick()
        val product = StartChain.launch(StartChain.nextStarted(root, 2_000)!!)
        assertEquals(ProductDetailActivity::class.java.name to "2003", product.javaClass.name to product.intent.getStringExtra("productId"))
        assertTrue(StartChain.runUntil(10_000) { StartChain.screen(product).texts.contains("Ceramic Knife Set #2003") })
        fun picture(v: ImageView) = (v.drawable as BitmapDrawable).bitmap
        assertTrue(picture(product.findViewById(com.ador.android.R.id.ivBanner)).sameAs(picture(cover))) // the product's own picture

        // Both orders are posts: the older one further down.
        val posts = mutableSetOf<Int>()
        assertTrue(StartChain.runUntil(15_000) {
            draw()
            (0 until picks.childCount).map { picks.getChildAt(it) }
                .filter { it.findViewById<View>(R.id.tvBoughtItems)?.let(StartChain::seen) == true }
                .forEach { posts.add(picks.getChildAdapterPosition(it)) }
            posts.size == 2 || picks.scrollBy(0, 100) == Unit && false
        })
    }
}
