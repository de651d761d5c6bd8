package com.zalleren.android.business.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.ui.activity.StartChain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The home tab's flash sale floor, its top list and its flash deals block, from the launcher by
 * taps: each shows the stand-in's products (the best sellers; the products sold under their list
 * price, the block's of one category, each with its stock) and opens its page.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFloorsTest {

    @After
    fun tearDown() {
        StartChain.closeKept()
        StartChain.stopBackend()
    }

    private fun texts(a: Activity) = StartChain.screen(a).texts

    /**
     * From the top of the home feed, scrolls down to the text (or first to the block it turns up
     * in, then waits for it there), taps it and opens the page it starts.
     */
    private fun open(root: Activity, text: String, block: String = text): Activity {
        fun feed() = StartChain.views(root.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.tabRecyclerView && StartChain.seen(it) }
        feed()!!.scrollToPosition(0)
        assertTrue(block + texts(root), StartChain.runUntil(15_000) { texts(root).contains(block) || feed()?.scrollBy(0, 150) == Unit && false })
        if (block != text) { // the block's card up to the top of the feed, where its rows show as they turn
            val title = StartChain.views(feed()!!).filterIsInstance<TextView>().first { StartChain.seen(it) && it.text.toString() == block }
            feed()!!.scrollBy(0, feed()!!.findContainingItemView(title)!!.top)
        }
        assertTrue(text + texts(root), StartChain.runUntil(10_000) { texts(root).contains(text) })
        var v: View = StartChain.views(root.window.decorView).filterIsInstance<TextView>().first { StartChain.seen(it) && it.text.toString() == text }
        while (!v.isClickable) v = v.parent as View
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick()
        val page = StartChain.launchKept(StartChain.nextStarted(root, 3_000)!!)
        StartChain.settle(2_000)
        return page
    }

    @Test
    fun theFlashSaleTopListAndFlashDealsOpenFromTheHomeTab() {
        StartChain.startBackend()
        val root = StartChain.launchKept(StartChain.nextStarted(StartChain.launchKept(StartChain.launcherIntent()), 20_000)!!)
        assertTrue(StartChain.runUntil(20_000) { texts(root).contains("For you") }) // the home tab's tabs are in
        if (StartChain.screen(root).selectedTab != 0) StartChain.selectTab(root, 0)
        assertTrue(StartChain.runUntil(20_000) { texts(root).contains("Flash sale") })
        val feed = StartChain.views(root.window.decorView).filterIsInstance<RecyclerView>().first { it.id == R.id.tabRecyclerView && StartChain.seen(it) }
        assertTrue(StartChain.runUntil(20_000) { "Discover" in texts(root) || feed.scrollBy(0, 50) == Unit && false }) // the products' head, below the floors
        feed.scrollToPosition(0)
        StartChain.settle(300)

        // down the whole feed, the top list and the flash deals are each seen once (rows by adapter position)
        val blocks = mutableSetOf<Pair<String, Int>>()
        for (step in 0 until 200) {
            StartChain.views(feed).filterIsInstance<TextView>().filter { StartChain.seen(it) && it.text.toString() in setOf("Top sellers", "Flash deals") }
                .forEach { blocks.add(it.text.toString() to feed.getChildAdapterPosition(feed.findContainingItemView(it)!!)) }
            if (!feed.canScrollVertically(1)) break
            feed.scrollBy(0, feed.height / 2)
            StartChain.settle(150)
        }
        assertEquals(blocks.toString(), listOf("Top sellers", "Flash deals"), blocks.map { it.first })

        val flash = open(root, "View more") // the flash sale floor
        assertTrue(texts(flash).toString(), texts(flash).containsAll(listOf("On now", "Floral Midi Dress", "US$39.99")))

        val top = open(root, "5100 sold", "Top sellers") // the top list's first row (its pages turn every 3 s): the best seller
        assertTrue(texts(top).toString(), texts(top).containsAll(listOf("Top sellers", "Braided USB-C Cable")))

        // each deal (its pages turn every 3 s) with its stock; it opens the flash sale on the tab of the block's category, listing it first
        for ((left, name) in listOf("Only 25 left" to "Floral Midi Dress", "Only 14 left" to "Knit Cardigan", "Only 3 left" to "Lace Evening Gown")) {
            val deals = open(root, left, "Flash deals")
            val tabs = StartChain.views(deals.window.decorView).filterIsInstance<TabLayout>().last { StartChain.seen(it) }
            assertEquals("Women's Clothing", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
            assertTrue(texts(deals).toString(), texts(deals).containsAll(listOf("On now", left, name)) && "Braided USB-C Cable" !in texts(deals))
        }
    }
}
