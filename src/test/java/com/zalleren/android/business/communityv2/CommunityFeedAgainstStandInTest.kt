package com.zalleren.android.business.communityv2

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.LiveData
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.zalleren.android.R
import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.HttpManager
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.util.FileUtil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import java.net.URL
import java.net.URLEncoder

/**
 * The community tab's two feeds as CommunityRepository loads them: a customer's order on the
 * customers' picks page (name, products, the caller's hearts) and the review written on it on the
 * reviews page; and the community tab of the root screen listing that review, whose row opens the product's
 * reviews page.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityFeedAgainstStandInTest {

    @Before
    fun setUp() {
        BackendServer.start()
        MatchInterfaceFactory.setHost(BackendServer.hostSetting())
        HttpManager.getInstance().setInHttpsNetwork(false)
    }

    @After
    fun tearDown() {
        RootActivity.mCurrentPage = 0 // the root screen's selected tab is static: the next test starts on home
        HttpManager.getInstance().recycle()
        BackendServer.stop()
        MatchInterfaceFactory.setHost("127.0.0.1")
        System.clearProperty(MatchInterfaceFactory.HOST_PROPERTY)
    }

    private fun call(url: String, vararg params: Pair<String, String>): JSONObject =
        JSONObject(URL(url + params.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }).readText())

    private fun vela(method: String, vararg params: Pair<String, String>) =
        call(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost), "method" to method, *params)

    /** The liveData emits on the main looper: run it until the call has answered. */
    private fun <T> await(data: LiveData<Resource<T>>): Resource<T> {
        var last: Resource<T>? = null
        data.observeForever { last = it }
        val end = System.currentTimeMillis() + 20_000
        while ((last == null || last?.status == Status.LOADING) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return last!!
    }

    /** The stored user buys item 3001 and reviews it; the app's session is theirs. */
    private fun buyAndReview() {
        val sid = vela("vela.sys.sessionid.get").getJSONObject("info").getString("sid")
        vela("vela.user.login", "sid" to sid, "email" to "test@example.com", "pwd" to "secret123")
        vela("vela.user.address.add", "sid" to sid, "firstname" to "T", "address" to "1 Main St", "city" to "Austin", "country_id" to "223")
        vela("vela.shoppingcart.add", "sid" to sid, "item_id" to "3001", "qty" to "1")
        vela("vela.checkout.placeorder", "sid" to sid, "payment_method" to "cod")
        call("http://${MatchInterfaceFactory.getMatchInterface().apiHost}/api/v1/review/itemReviews/submit?",
            "sid" to sid, "pid" to "3001", "rating" to "5", "content" to "Charges fast")
        vela("vela.user.favorite.add", "sid" to sid, "item_id" to "3001")
        FileUtil.saveString("pref_sid", sid)
    }

    @Test
    fun communityTabInTheRootScreenListsTheReview() {
        buyAndReview()
        MatchInterfaceFactory.getMatchInterface().setGrpcApiHost(BackendServer.grpcHost())
        val root = StartChain.launch(Intent(RuntimeEnvironment.getApplication(), RootActivity::class.java))
        StartChain.selectTab(root, 2)
        val listed = StartChain.runUntil(15_000) { StartChain.screen(root).texts.any { it.contains("Charges fast") } }
        assertTrue(StartChain.screen(root).toString(), listed)

        // The review's row opens its product's reviews page, which loads that product's one review.
        var row: View = findText(root.window.decorView, "Charges fast")!!
        while ((row.parent as View) !is RecyclerView) row = row.parent as View
        row.performClick()
        val reviews = StartChain.launch(StartChain.nextStarted(root, 2_000)!!)
        assertEquals("3001", reviews.intent.getStringExtra("productId"))
        val title = reviews.getString(R.string.Reviews) + "(1)"
        val loaded = StartChain.runUntil(15_000) { StartChain.screen(reviews).texts.contains(title) }
        assertTrue(StartChain.screen(reviews).toString(), loaded)
    }

    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.isShown && view.text.contains(text)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    @Test
    fun anOrderAndItsReviewReachTheTwoFeeds() {
        buyAndReview()

        val repository = CommunityRepository()
        val explore = await(repository.getCommunityExploreData(1))
        assertEquals(Status.SUCCESS, explore.status)
        val order = explore.data!!.communityRecommendOrderList.single()
        assertEquals("tester", order.nickName)
        assertEquals(listOf(3001), order.list.map { it.productRetrenchedInfoDto?.itemId })
        assertEquals(true, order.list.single().favourite)

        val reviews = await(repository.getCommunityRecommendData(1))
        assertEquals(Status.SUCCESS, reviews.status)
        val review = reviews.data!!.communityRecommendReviewList.single()
        assertEquals("Charges fast", review.reviewText)
        assertEquals(3001L, review.productId)
        assertTrue(review.itemType in CommunityData.FIVE_TYPES)

        // Past the last order the page is empty: the list's load-more ends there.
        assertTrue(await(repository.getCommunityExploreData(2)).data!!.communityRecommendOrderList.isEmpty())
    }
}
