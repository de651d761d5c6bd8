package com.zalleren.android.business.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zalleren.android.R
import com.zalleren.android.business.account.view.MyLitbNewFragmentFeatureBV2
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.business.review.ReviewDetailAndWaterFallActivityV2
import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.ui.activity.CheckInActivity
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.ui.fragment.ReviewDetailWithWaterFallFragmentV2
import com.zalleren.android.ui.view.ApproveLayoutView
import com.zalleren.android.ui.view.CommentReplyApproveLayoutView
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.LatestRecord
import com.zalleren.grpc.LitbGrpc
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * The signed-in customer's favourites, a product's reviews, browse history and daily check-in,
 * from the launcher by taps: products hearted on their pages are the favourites list's rows and one
 * is removed; a product page's "View all" lists the stand-in's reviews of it, those without a text
 * folded; products viewed are the account tab's Recently viewed (a row's cart icon puts the options
 * chosen on its add-to-cart screen into the bag), which is cleared; Find similar from
 * a favourite row of the account tab lists the products of its category; checking in
 * gives the day's points once a day.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesReviewsHistoryCheckInTest {

    @After
    fun tearDown() {
        StartChain.closeKept()
        StartChain.stopBackend()
    }

    private fun texts(a: Activity) = StartChain.screen(a).texts

    /** The launcher's root screen with the customer signed in. */
    private fun start(): Activity {
        StartChain.startBackend()
        val root = StartChain.launchKept(StartChain.nextStarted(StartChain.launchKept(StartChain.launcherIntent()), 20_000)!!)
        LitbGrpc.initialize(RuntimeEnvironment.getApplication())
        var done = false
        val account = AccountPresenter()
        account.login(LoginReq().apply { email = "test@example.com"; password = "secret123" },
            { account.loadUserProfileData({ done = true }, { done = true }) }, { done = true })
        assertTrue(StartChain.runUntil(10_000) { done })
        StartChain.runUntil(20_000) { texts(root).contains("For you") } // the home tab's tabs are in
        if (StartChain.screen(root).selectedTab != 0) StartChain.selectTab(root, 0)
        StartChain.settle(2_000) // the home feed comes in
        return root
    }

    /** Taps the text seen in the window (or the parent taking the tap), past the double-tap guards. */
    private fun tap(root: View, text: String) {
        var v: View = StartChain.views(root).filterIsInstance<TextView>().firstOrNull { StartChain.seen(it) && it.text.toString() == text }
            ?: throw AssertionError("no '$text' seen")
        while (!v.isClickable) v = v.parent as View
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick()
        StartChain.settle(300)
    }

    /** Scrolls the home feed down to the product, taps it and opens its page. */
    private fun openProduct(root: Activity, name: String): Activity {
        fun feed() = StartChain.views(root.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.tabRecyclerView && StartChain.seen(it) }
        // a user swipes the sideways rows seen (as Best sellers) to their ends, then scrolls the feed on
        fun swipe(feed: RecyclerView) = StartChain.views(feed).filterIsInstance<RecyclerView>()
            .filter { StartChain.seen(it) && it.parent !is ViewPager2 && it.canScrollHorizontally(1) }.ifEmpty { null }?.forEach { it.scrollBy(200, 0) }
            ?: feed.scrollBy(0, 200)
        assertTrue(name + texts(root), StartChain.runUntil(30_000) { texts(root).contains(name) || feed()?.let { swipe(it) } == Unit && false })
        tap(root.window.decorView, name)
        val page = StartChain.launchKept(StartChain.nextStarted(root, 5_000)!!)
        StartChain.settle(2_000)
        return page
    }

    private fun vela(method: String, vararg params: Pair<String, String>): String =
        URL(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) +
                (listOf("method" to method, "sid" to FileUtil.loadString("pref_sid")) + params)
                    .joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }).readText()

    private fun points(): Int = JSONObject(URL(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) +
            "method=vela.user.profile.get&sid=" + FileUtil.loadString("pref_sid")).readText()).getJSONObject("info").getInt("points")

    @Test
    fun twoProductsHeartedOnTheirPagesAreTheFavouritesAndOneIsRemoved() {
        val root = start()
        for (name in listOf("Floral Midi Dress", "LED Desk Lamp")) {
            val page = openProduct(root, name)
            page.findViewById<View>(R.id.btn_favorite).performClick()
            StartChain.settle(1_000)
            page.finish()
        }
        // the favourites list the app's Favourites entries start (MyFavoritesActivity hands on to its list)
        val entry = StartChain.launchKept(Intent(RuntimeEnvironment.getApplication(), MyFavoritesActivity::class.java))
        val list = StartChain.launchKept(StartChain.nextStarted(entry, 2_000)!!)
        assertTrue(texts(list).toString(), StartChain.runUntil(10_000) { texts(list).containsAll(listOf("Floral Midi Dress", "LED Desk Lamp")) })

        tap(list.window.decorView, "Edit")
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        val lamp = (0 until rows.childCount).map { rows.getChildAt(it) }.first { row -> StartChain.views(row).any { it is TextView && it.text.toString() == "LED Desk Lamp" } }
        lamp.findViewById<View>(R.id.radioButton).performClick()
        tap(list.window.decorView, "Delete")
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Remove")
        assertTrue(texts(list).toString(), StartChain.runUntil(10_000) { !texts(list).contains("LED Desk Lamp") })
        assertTrue(texts(list).toString(), texts(list).contains("Floral Midi Dress"))
    }

    @Test
    fun aFavouriteLongPressedAndDeletedIsTheOnlyOneRemoved() {
        val root = start()
        for (name in listOf("Floral Midi Dress", "LED Desk Lamp")) {
            val page = openProduct(root, name)
            page.findViewById<View>(R.id.btn_favorite).performClick()
            StartChain.settle(1_000)
            page.finish()
        }
        val entry = StartChain.launchKept(Intent(RuntimeEnvironment.getApplication(), MyFavoritesActivity::class.java))
        val list = StartChain.launchKept(StartChain.nextStarted(entry, 2_000)!!)
        assertTrue(texts(list).toString(), StartChain.runUntil(10_000) { texts(list).containsAll(listOf("Floral Midi Dress", "LED Desk Lamp")) })

        // a long press on a row selects that row alone for deletion
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { row -> StartChain.views(row).any { it is TextView && it.text.toString() == "LED Desk Lamp" } }.performLongClick()
        StartChain.settle(300)
        tap(list.window.decorView, "Delete")
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Remove")
        assertTrue(texts(list).toString(), StartChain.runUntil(10_000) { !texts(list).contains("LED Desk Lamp") })
        assertTrue(texts(list).toString(), texts(list).contains("Floral Midi Dress"))
    }

    @Test
    fun findSimilarFromAFavouriteRowShowsProductsOfItsCategory() {
        val root = start()
        val page = openProduct(root, "Floral Midi Dress")
        page.findViewById<View>(R.id.btn_favorite).performClick()
        StartChain.settle(1_000)
        page.finish()
        // the account tab's favourites list, scrolled up under the tab's header; the row's options
        StartChain.selectTab(root, 4)
        StartChain.settle(1_000)
        val tab = (root as FragmentActivity).supportFragmentManager.fragments.first { it is MyLitbNewFragmentFeatureBV2 }.requireView()
        tab.findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.appBarLayout).setExpanded(false, false)
        assertTrue(texts(root).toString(), StartChain.runUntil(10_000) { texts(root).contains("US$39.99") })
        StartChain.views(tab).first { it.id == R.id.ivShowFindSimilar && StartChain.seen(it) }.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }.performClick()
        StartChain.settle(500)
        tap(root.window.decorView, "Find similar")
        val similar = StartChain.launchKept(StartChain.nextStarted(root, 2_000)!!)
        // the title bar: Back with Find similar beside it, in one row, the bag icon at its end
        val (back, title, bag) = listOf(R.id.leftbutton, R.id.tvPageTitle, R.id.iv_to_cart).map { similar.findViewById<View>(it)!! }
        assertTrue(title.parent === back.parent && title.top < back.bottom && back.top < title.bottom && title.left >= back.right && bag.left >= title.right)
        // scrolled to the list's end: the favourite itself, then the other dress alone
        val prices = mutableSetOf<String>()
        val list = similar.findViewById<RecyclerView>(R.id.rvSimilar)
        assertTrue(StartChain.runUntil(10_000) {
            prices.addAll(texts(similar).filter { it.startsWith("USD") }); list.findViewById<View>(R.id.load_more_load_end_view)?.let { it.isShown && StartChain.seen(it.parent as View) } == true || list.scrollBy(0, 200) == Unit && false
        })
        assertEquals(setOf("USD 39.99", "USD 189.00", "USD 129.00"), prices)
    }

    @Test
    fun aProductsReviewsListShowsItsReviewsThoseWithoutTextFolded() {
        val root = start()
        // the customer bought the charger and reviewed it three times, once without a text
        vela("vela.user.address.add", "firstname" to "Ann", "address" to "1 Main St", "city" to "Austin", "country_id" to "223")
        vela("vela.shoppingcart.add", "item_id" to "3001", "qty" to "1")
        vela("vela.checkout.placeorder", "payment_method" to "cod")
        for ((rating, text) in listOf(5 to "Charges my phone overnight", 4 to "Works through a thin case", 2 to "")) {
            URL("http://${MatchInterfaceFactory.getMatchInterface().apiHost}/api/v1/review/itemReviews/submit?sid=" + FileUtil.loadString("pref_sid") +
                    "&pid=3001&rating=$rating&content=" + URLEncoder.encode(text, "UTF-8")).readText()
        }
        val page = openProduct(root, "Wireless Charger Pad")
        // scrolled up past the pictures, which fold away, to the reviews card
        page.findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.app_bar)!!.setExpanded(false, false)
        val scroller = StartChain.views(page.window.decorView).filterIsInstance<androidx.core.widget.NestedScrollView>().first()
        val seen = mutableSetOf<String>()
        assertTrue(StartChain.runUntil(10_000) { seen.addAll(texts(page)); texts(page).contains("View all") || scroller.scrollBy(0, 150) == Unit && false })
        assertTrue(seen.toString(), seen.containsAll(listOf("Reviews(3)", "Charges my phone overnight")))
        tap(page.window.decorView, "View all")
        val reviews = StartChain.launchKept(StartChain.nextStarted(page, 2_000)!!)
        val listed = mutableSetOf<String>() // read down the list
        val reviewList = StartChain.views(reviews.window.decorView).filterIsInstance<RecyclerView>().first()
        assertTrue(listed.toString(), StartChain.runUntil(5_000) {
            listed.addAll(texts(reviews))
            listed.containsAll(listOf("Reviews(3)", "Works through a thin case", "Charges my phone overnight", "View 1 reviews without comments")) || reviewList.scrollBy(0, 150) == Unit && false
        })
        assertFalse(texts(reviews).contains("2.0"))
        tap(reviews.window.decorView, "View 1 reviews without comments")
        assertTrue(texts(reviews).toString(), StartChain.runUntil(5_000) { texts(reviews).contains("2.0") || reviewList.scrollBy(0, 150) == Unit && false })
    }

    @Test
    fun aReviewersUnapprovalTheServerRefusesShowsTheReviewApprovedAgain() {
        val root = start()
        vela("vela.user.address.add", "firstname" to "Ann", "address" to "1 Main St", "city" to "Austin", "country_id" to "223")
        vela("vela.shoppingcart.add", "item_id" to "3001", "qty" to "1")
        vela("vela.checkout.placeorder", "payment_method" to "cod")
        val review = JSONObject(URL("http://${MatchInterfaceFactory.getMatchInterface().apiHost}/api/v1/review/itemReviews/submit?sid=" +
                FileUtil.loadString("pref_sid") + "&pid=3001&rating=5&content=Charges").readText()).getJSONObject("info").getString("review_id")
        FileUtil.saveBoolean("reviewer_admin", true) // the customer moderates reviews (no such account in the stand-in)
        // the review's page as the reviews list opens it
        val page = StartChain.launchKept(Intent(root, ReviewDetailAndWaterFallActivityV2::class.java).putExtra("review_id", review).putExtra("product_id", "3001"))
        fun box(id: Int) = StartChain.views(page.window.decorView).filterIsInstance<CheckBox>().firstOrNull { it.id == id && StartChain.seen(it) }
        assertTrue(StartChain.runUntil(10_000) { box(R.id.cb_review_post_approve)?.isChecked == true })
        // the stand-in refuses the unapproval (it has no such call): the review shows approved again
        box(R.id.cb_review_post_unapprove)!!.performClick()
        assertTrue(StartChain.runUntil(5_000) { box(R.id.cb_review_post_approve)!!.isChecked })
        assertTrue(box(R.id.cb_review_post_unapprove)!!.let { !it.isChecked && it.isEnabled })
    }

    @Test
    fun aReviewApprovalTheServerRefusesTellsTheListenerItIsApprovedAgain() {
        StartChain.startBackend()
        val view = ApproveLayoutView(RuntimeEnvironment.getApplication()).apply { setDataId("1", ApproveLayoutView.TYPE_DATA_APPROVE_REVIEW); setStatus(1) }
        var approved: Boolean? = null
        view.setOnApproveChangedListener { approved = it }
        view.findViewById<CheckBox>(R.id.cb_review_post_unapprove).performClick() // the stand-in has no such call
        assertTrue(StartChain.runUntil(5_000) { approved == true })
    }

    @Test
    fun aReplyApprovalTheServerRefusesTellsTheListenerItIsUnapprovedAgain() {
        StartChain.startBackend()
        val view = CommentReplyApproveLayoutView(RuntimeEnvironment.getApplication()).apply { setDataId("1", CommentReplyApproveLayoutView.TYPE_DATA_APPROVE_REPLY); setStatus(0) }
        var approved: Boolean? = null
        view.setOnApproveChangedListener { approved = it } // as the reply list keeps a reply's status
        view.findViewById<CheckBox>(R.id.cb_review_post_approve).performClick() // the stand-in has no such call
        assertTrue(StartChain.runUntil(5_000) { approved == false })
    }

    @Test
    fun aReviewThatFailsToLoadOffersToReloadInsteadOfLoadingOn() {
        StartChain.startBackend()
        val root = StartChain.launchKept(StartChain.nextStarted(StartChain.launchKept(StartChain.launcherIntent()), 20_000)!!)
        // a review row as the reviews list opens it, of a review the backend no longer has
        val page = StartChain.launchKept(Intent(root, ReviewDetailAndWaterFallActivityV2::class.java)
            .putExtra("review_id", "999999").putExtra("product_id", "3001")) as FragmentActivity
        assertTrue(texts(page).toString(), StartChain.runUntil(10_000) { texts(page).contains("Loading failed. Tap to reload.") })
        val detail = page.supportFragmentManager.findFragmentById(R.id.fragment_container) as ReviewDetailWithWaterFallFragmentV2
        assertFalse(detail.processDialog?.isShowing == true)
    }

    @Test
    fun twoViewedProductsAreRecentlyViewedWhichIsCleared() {
        val root = start()
        for (name in listOf("Floral Midi Dress", "LED Desk Lamp")) {
            openProduct(root, name).finish()
        }
        StartChain.selectTab(root, 4)
        StartChain.settle(1_000)
        val tab = (root as FragmentActivity).supportFragmentManager.fragments.first { it is MyLitbNewFragmentFeatureBV2 }.requireView()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tab.findViewById<View>(R.id.llViewed).performClick()
        val history = StartChain.launchKept(StartChain.nextStarted(root, 2_000)!!)
        // the rows show the products' prices
        assertTrue(texts(history).toString(), StartChain.runUntil(10_000) { texts(history).containsAll(listOf("US$39.99", "US$19.99")) })
        // the dress row's cart icon opens its options: M, then Blue chosen, Add to cart puts them into the bag
        var row: View = StartChain.views(history.window.decorView).first { it is TextView && it.text.toString() == "US$39.99" && StartChain.seen(it) }
        while (row.findViewById<View>(R.id.add_to_cart_iv) == null) row = row.parent as View
        val cartIcon = row.findViewById<View>(R.id.add_to_cart_iv)
        assertTrue(StartChain.seen(cartIcon))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        cartIcon.performClick()
        val options = StartChain.launchKept(StartChain.nextStarted(history, 2_000)!!)
        assertTrue(texts(options).toString(), StartChain.runUntil(10_000) { texts(options).containsAll(listOf("Red", "Blue", "S", "M")) })
        tap(options.window.decorView, "M")
        tap(options.window.decorView, "Blue")
        assertTrue(texts(options).toString(), texts(options).contains("Blue, M"))
        tap(options.window.decorView, "Add to cart")
        assertTrue(StartChain.runUntil(10_000) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { StartChain.seenText(it, "You have 1 items in your cart") } != null })
        options.finish()

        tap(history.window.decorView, "Edit")
        tap(history.window.decorView, "All")
        tap(history.window.decorView, "Delete")
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Delete")
        assertTrue(texts(history).toString(), StartChain.runUntil(5_000) { texts(history).contains(history.getString(R.string.you_have_not_viewed_any_products_yet)) })
        assertFalse(texts(history).contains("US$39.99"))
    }

    /**
     * The visits and favourites the recommendation requests send (LatestRecord's toString and favToString):
     * a product viewed twice and one hearted and un-hearted on its page (each toggle recorded) count two
     * however often they are read, and the visits still two after the stop's save and a load.
     */
    @Test
    fun aProductViewedTwiceAndOneHeartedTwiceCountTwoAcrossReadsAndASaveAndLoad() {
        val record = LatestRecord.getInstance()
        record.record("101", "7001")
        record.record("101", "7001")
        record.recordFav("101", "7002")
        record.recordFav("101", "7002")
        for (read in listOf(record.favToString(), record.favToString())) assertTrue(read, read.contains("_7002\",\"times\":2,"))
        var visits = record.toString()
        assertTrue(visits, visits.contains("_7001\",\"times\":2,"))
        record.save()
        record.load()
        visits = record.toString()
        assertTrue(visits, visits.contains("_7001\",\"times\":2,"))
    }

    /** A product viewed (or hearted) twice, read, and then once more counts three after a load: each view's save keeps the merged count. */
    @Test
    fun aProductViewedAndOneHeartedAThirdTimeAfterAReadCountThreeAfterALoad() {
        val record = LatestRecord.getInstance()
        for (i in 0 until 3) { record.record("101", "7005"); record.recordFav("101", "7006"); if (i == 1) { record.toString(); record.favToString() } }
        record.load()
        assertTrue(record.toString(), record.toString().contains("_7005\",\"times\":3,"))
        assertTrue(record.favToString(), record.favToString().contains("_7006\",\"times\":3,"))
    }

    /** A visit of a product whose response had no item id is not recorded, and the visits are saved on. */
    @Test
    fun aVisitWithoutAnItemIdIsNotRecorded() {
        val record = LatestRecord.getInstance()
        assertFalse(record.record("101", null))
        assertFalse(record.recordFav("101", null))
        record.record("101", "7004")
        assertFalse(record.toString(), record.toString().contains("_null\""))
    }

    /** The last favourite removed (as a guest's favourites list does) stays removed after the stop's save and a load. */
    @Test
    fun theLastFavouriteRemovedStaysRemovedAfterASaveAndLoad() {
        val record = LatestRecord.getInstance()
        for (i in 0 until 20) record.favToString()?.let { record.removeFav(Regex("\"visitTime\":\"\\d+_(.*?)\"").find(it)!!.groupValues[1]) }
        record.recordFav("101", "7003")
        record.removeFav("7003")
        record.save()
        record.load()
        assertNull(record.favToString())
    }

    @Test
    fun checkingInGivesTheDaysPointsOnceADay() {
        start()
        val before = points()
        val page = StartChain.launchKept(Intent(RuntimeEnvironment.getApplication(), CheckInActivity::class.java))
        assertTrue(texts(page).toString(), StartChain.runUntil(5_000) { texts(page).contains("Check in today to get 5 points") })

        page.findViewById<View>(R.id.btn_check_in).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }.performClick()
        assertTrue(texts(page).toString(), StartChain.runUntil(5_000) { texts(page).contains("You have checked in 1 days in a row") })
        assertTrue(StartChain.views(ShadowDialog.getLatestDialog().window!!.decorView).any { it is TextView && it.text.toString() == "Checked in! You won 5 points: 1 days in a row" })
        assertEquals(before + 5, points())

        // opened again the same day: shown as done, no button to check in again
        val again = StartChain.launchKept(Intent(RuntimeEnvironment.getApplication(), CheckInActivity::class.java))
        assertTrue(texts(again).toString(), StartChain.runUntil(5_000) { texts(again).contains("Check in tomorrow to get 10 points") })
        assertFalse(StartChain.seen(again.findViewById(R.id.btn_check_in)))
        assertEquals(before + 5, points())
    }
}
