package com.zalleren.android.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.business.product.detail.ProductDetailActivity
import com.zalleren.android.model.ProductSharePosterData
import com.zalleren.android.ui.activity.PosterShareImageSelectActivity
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.grpc.LitbGrpc
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The share sheet of a product page opened from the home feed: "More" asks a short link of the
 * product's tracked link and hands it to the system's share chooser; when no short link can be
 * had (the link service is out of reach) the tracked long link is shared instead. The short link,
 * resolved, opens the product's page in the app. The poster picker, left while its one cover
 * still loads, opens no editor.
 */
@RunWith(RobolectricTestRunner::class)
class ShareSheetShortLinkTest {

    @After
    fun tearDown() {
        StartChain.stopBackend()
    }

    private fun feed(view: View): RecyclerView? = if (view is RecyclerView && view.id == R.id.tabRecyclerView && StartChain.seen(view)) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { feed(g.getChildAt(it)) } }

    private fun row(view: View): View = if (view.parent is RecyclerView) view else row(view.parent as View)

    @Test
    fun moreSharesAShortLinkOfTheProductAndTheLongLinkWhenNoShortLinkCanBeHad() {
        StartChain.startBackend()
        LitbGrpc.initialize(RuntimeEnvironment.getApplication())
        // A mail app on the phone takes shared text.
        val app = RuntimeEnvironment.getApplication()
        val mail = ComponentName("com.example.mail", "com.example.mail.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail,
            IntentFilter(Intent.ACTION_SEND).apply { addDataType("text/plain"); addCategory(Intent.CATEGORY_DEFAULT) })

        val root = StartChain.launchRoot()
        // the home feed scrolled down to the product, as a user does
        assertTrue(StartChain.runUntil(20_000) { StartChain.seenText(root.window.decorView, "Braided USB-C Cable") != null || feed(root.window.decorView)?.scrollBy(0, 200) == null && false })
        row(StartChain.seenText(root.window.decorView, "Braided USB-C Cable")!!).performClick()
        val page = StartChain.launch(StartChain.nextStarted(root, 2_000)!!)
        assertEquals(ProductDetailActivity::class.java, page.javaClass)
        // Share does something once the product has come: tapped until its sheet opens.
        assertTrue(StartChain.runUntil(10_000) {
            page.findViewById<View>(R.id.btn_share).performClick()
            shadowOf(app).latestPopupWindow?.isShowing == true
        })
        val sheet = shadowOf(app).latestPopupWindow.contentView
        val more = page.getString(R.string.litb_share_more)

        fun shared(): String {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            (StartChain.seenText(sheet, more)!!.parent as View).performClick()
            assertTrue(StartChain.runUntil(10_000) { shadowOf(page).peekNextStartedActivity() != null })
            val chooser = shadowOf(page).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(mail, send.component)
            return send.getStringExtra(Intent.EXTRA_TEXT)!!
        }

        val short = shared().substringAfterLast(' ')
        assertTrue(short, short.contains("/s/"))
        val open = URL(short).openConnection() as HttpURLConnection
        open.instanceFollowRedirects = false
        val target = open.getHeaderField("Location")
        assertTrue(target, target.contains("share_statistics_platform=More"))
        // the link, once resolved, opens in the app (the activity its manifest gives the link) on the product's page
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(target)).addCategory(Intent.CATEGORY_BROWSABLE)
        link.component = app.packageManager.resolveActivity(link, 0)!!.activityInfo.let { ComponentName(it.packageName, it.name) }
        val opened = StartChain.nextStarted(StartChain.launch(link), 3_000)!!
        assertEquals(ProductDetailActivity::class.java.name to "3002", opened.component!!.className to opened.getStringExtra("productId"))

        StartChain.stopBackend()
        assertEquals(target, shared().substringAfterLast(' '))
    }

    @Test
    fun thePosterPickerLeftWhileItsOneCoverLoadsOpensNoEditor() {
        StartChain.startBackend()
        val data = ProductSharePosterData().apply { productCoverImgUrlList.add("http://" + BackendServer.hostSetting() + "/images/p1001-1.png") }
        val picker = StartChain.launch(Intent(RuntimeEnvironment.getApplication(), PosterShareImageSelectActivity::class.java).putExtra("product_share_data", data))
        val grid = picker.findViewById<GridView>(R.id.product_cover_image_select_view)
        grid.performItemClick(grid.getChildAt(0), 0, 0)
        picker.findViewById<View>(R.id.btn_start).performClick()
        // back, while the cover is still loading
        picker.findViewById<View>(R.id.btn_back).performClick()
        StartChain.settle(3_000)
        assertNull(shadowOf(picker).nextStartedActivity)
    }
}
