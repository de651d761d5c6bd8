package com.zalleren.android.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.category.CategoryWebViewActivity
import com.zalleren.android.business.product.detail.ProductDetailActivity
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.ui.activity.StartChain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/**
 * A link opened from outside (push, ad) as the system starts it: DeepLinkAliasActivity opens a
 * product link's page, and a link it can't read ("adorapp://") opens no page, as
 * ParseDeepLinkActivity does: only the app's root screen starts. Text shared into the app opens
 * its search results.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkAliasTest {

    @After
    fun tearDown() = StartChain.stopBackend()

    private fun open(link: String): List<Intent> {
        BoxApplication.getInstance().startRoot = false
        val alias = StartChain.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .setClass(RuntimeEnvironment.getApplication(), DeepLinkAliasActivity::class.java))
        StartChain.settle(1_000)
        assertTrue(alias.isFinishing)
        return generateSequence { shadowOf(alias).nextStartedActivity }.toList()
    }

    @Test
    fun aProductLinkOpensItsPageAndAnUnreadableLinkOpensNone() {
        StartChain.startBackend()
        // RootActivity may be asked for twice on a cold start (once per process, and once more while
        // it has not come up yet, depending on whether the session id is at hand): pages other than it count.
        val product = open("adorapp://product/3001").filter { it.component!!.className != RootActivity::class.java.name }
        assertEquals(listOf(ProductDetailActivity::class.java.name), product.map { it.component!!.className })
        assertEquals("3001", product[0].getStringExtra("productId"))
        val none = open("adorapp://").map { it.component!!.className }
        assertTrue(none.toString(), none.isNotEmpty() && none.all { it == RootActivity::class.java.name })
    }

    @Test
    fun aWebLinkOpensOnlyTheAppsOwnPages() {
        StartChain.startBackend()
        fun pages(target: String) = open("adorapp://web?uri=" + Uri.encode(target))
            .filter { it.component!!.className == CategoryWebViewActivity::class.java.name }.map { it.getStringExtra("url") }
        val own = "http://${BackendServer.hostSetting()}/en/app/checkin_new"
        assertEquals(listOf(own), pages(own))
        assertEquals(listOf<String>(), pages("https://other.example/page"))
    }

    @Test
    fun aProductLinkWithoutItsUrlHandedToTheRootScreenOpensItsPage() {
        StartChain.startSession()
        // the page type and the product id only, as a home row hands a link on
        val root = StartChain.launch(Intent(RuntimeEnvironment.getApplication(), RootActivity::class.java)
            .putExtra(RootActivity.DEEP_LINK_DATA, arrayOf("product", "3001")))
        val pages = generateSequence { shadowOf(root).nextStartedActivity }.toList()
            .filter { it.component!!.className == ProductDetailActivity::class.java.name }
        assertEquals(listOf("3001"), pages.map { it.getStringExtra("productId") })
    }

    @Test
    fun textSharedIntoTheAppOpensItsSearchResults() {
        StartChain.startBackend()
        val root = StartChain.launchRoot()
        StartChain.launch(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "lamp")
            .setClass(RuntimeEnvironment.getApplication(), ParseDeepLinkActivity::class.java))
        val list = StartChain.launch(StartChain.nextStarted(root, 5_000)!!)
        assertTrue(StartChain.screen(list).toString(), StartChain.runUntil(10_000) { "LED Desk Lamp" in StartChain.screen(list).texts })
    }

    @Test
    fun aShareLinkWithoutItsLinkOpensTheShareSheet() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity))
        assertTrue(DeepLinkManager.openDeepLink("adorapp://share?title=Invite&description=Join", activity))
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
    }
}
