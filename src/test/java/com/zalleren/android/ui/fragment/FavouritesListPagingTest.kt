/*
 * Runs the favourites list against the backend that StartChain starts for each test. setUp asks
 * the backend's HTTP API for a session id, stores it under pref_sid and signs a customer in
 * through AccountPresenter. openFavourites then launches the favourites-and-history page, finds
 * MyFavoritesFragment among its nested fragments and waits for its first load to end. Each test
 * reads the list's fields, footer or empty view after that load, so any favourites a test needs
 * must be added before openFavourites is called.
 */
package com.zalleren.android.ui.fragment

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zalleren.android.R
import com.zalleren.android.business.login.AccountPresenter
import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.entity.login.LoginReq
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.ui.activity.FavHistoryModeTabActivity
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.ui.widget.waterfall.WaterfallNoMoreFooterView
import com.zalleren.android.util.FileUtil
import com.zalleren.grpc.LitbGrpc
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URL
import java.net.URLEncoder

/**
 * The paged waterfall as the signed-in favourites list (MyFavoritesFragment) runs it against the
 * backend stand-in: the last page ends paging with the "no more" footer; an empty answer shows the tip.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesListPagingTest {

    /**
     * The URL is URL_FMT filled with the API host, followed by method, the sid saved under
     * pref_sid as it stands at call time, and the caller's pairs, each value URL-encoded and
     * joined with "&"; the response body is parsed as JSON.
     */
    private fun vela(method: String, vararg params: Pair<String, String>): JSONObject = JSONObject(
        URL(String.format(GlobalConstants.URL_FMT, MatchInterfaceFactory.getMatchInterface().apiHost) +
                (listOf("method" to method, "sid" to FileUtil.loadString("pref_sid")) + params)
                    .joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }).readText()
    )

    /** The app's session (as the start gets it), then the customer signs in on it. */
    @Before
    fun setUp() {
        // The backend starts first, because the session request and the sign-in below both need it
        // to answer.
        StartChain.startBackend()
        LitbGrpc.initialize(RuntimeEnvironment.getApplication())
        FileUtil.saveString("pref_sid", vela("vela.sys.sessionid.get").getJSONObject("info").getString("sid"))
        // key stays empty until the login's success callback sets it, so the wait below passes
        // only if sign-in succeeds within 10 s.
        var key = ""
        AccountPresenter().login(LoginReq().apply { email = "test@example.com"; password = "secret123" }, { key = it }, {})
        assertTrue(StartChain.runUntil(10_000) { key.isNotEmpty() })
    }

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    /** The favourites tab of the favourites-and-history page (the "favorite_history" link opens it). */
    private fun openFavourites(): MyFavoritesFragment {
        val page = StartChain.launch(Intent(RuntimeEnvironment.getApplication(), FavHistoryModeTabActivity::class.java)) as FragmentActivity
        // Flattens the fragments at every depth, each parent before its children, because the
        // favourites tab sits under the page's own fragments.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        fun list() = all(page.supportFragmentManager).filterIsInstance<MyFavoritesFragment>().firstOrNull()
        // Waits until the view exists and the first load has ended; on timeout the assertion
        // message is the page's screen dump.
        assertTrue(StartChain.screen(page).toString(), StartChain.runUntil(10_000) { list()?.view != null && !list()!!.isLoading })
        return list()!!
    }

    @Test
    fun theLastPageShowsTheNoMoreFooterAndAsksForNoFurtherPage() {
        // All three favourites exist before the page opens, so its first load returns them.
        for (id in listOf("1001", "1002", "3001")) {
            vela("vela.user.favorite.add", "item_id" to id)
        }
        val list = openFavourites()
        assertEquals(3, list.dataList.size)
        assertTrue(list.listView.endFooterView is WaterfallNoMoreFooterView)

        // After the last page, pageNow stays at 1 and isLoading stays false, so no second page was
        // requested.
        list.loadNextPage() // what scrolling to the end of the list calls
        assertEquals(1, list.pageNow)
        assertFalse(list.isLoading)
    }

    @Test
    fun theLoadingFooterSwitchesBetweenItsHintAndSpinner() {
        val list = openFavourites()
        // A new footer is built on the list's waterfall view, which lets its two states be checked
        // on their own.
        val footer = list.listView.WaterfallViewFooter(list.requireContext())
        footer.normal()
        assertEquals(View.GONE, footer.findViewById<View>(R.id.ios_listview_footer_progressbar).visibility)
        footer.loading()
        assertEquals(View.VISIBLE, footer.findViewById<View>(R.id.ios_listview_footer_progressbar).visibility)
    }

    @Test
    fun anEmptyAnswerShowsTheEmptyTip() {
        val list = openFavourites()
        // This test adds no favourites, so the first load comes back empty.
        assertEquals(View.VISIBLE, list.mEmptyView.visibility)
        assertEquals(list.getString(R.string.YouHaventFavoriteAnyProductnDoitNow), list.mEmptyView.text.toString())
        // the title bar's Back closes the page
        list.requireActivity().findViewById<View>(R.id.leftbutton)!!.performClick()
        assertTrue(list.requireActivity().isFinishing)
    }
}
