package com.zalleren.android.business.listing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import com.zalleren.android.R
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.ui.activity.Taps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A searched word's product list, sorted by price both ways with the Sort tab and narrowed with
 * a category and the highest price typed into the Filter panel; the cheaper one's page shows its row's price and
 * other shoppers' reviews.
 */
@RunWith(RobolectricTestRunner::class)
class ListSortAndFilterByTapsTest {

    @After
    fun tearDown() = StartChain.stopBackend()

    @Test
    fun aSearchedListSortedByPriceBothWaysAndFilteredByAHighestPrice() {
        StartChain.startBackend()
        val root = StartChain.launchRoot()
        StartChain.runUntil(10_000) { root.findViewById<View>(R.id.ivSearch)?.let(StartChain::seen) == true }
        root.findViewById<View>(R.id.ivSearch)!!.performClick()
        val search = StartChain.launch(StartChain.nextStarted(root, 5_000)!!)
        search.findViewById<EditText>(R.id.searchEdit)!!.apply {
            setText("usb")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        val list = StartChain.launch(StartChain.nextStarted(search, 5_000)!!)
        fun prices() = StartChain.screen(list).texts.filter { it == "US$6.49" || it == "US$19.99" }
        assertTrue(StartChain.screen(list).toString(), StartChain.runUntil(10_000) { prices().size == 2 })

        for ((sort, order) in listOf("Price: low to high" to listOf("US$6.49", "US$19.99"), "Price: high to low" to listOf("US$19.99", "US$6.49"))) {
            Taps.tap(list, "Sort")
            Taps.tap(list, sort)
            assertTrue(StartChain.screen(list).toString(), StartChain.runUntil(10_000) { prices() == order })
        }

        Taps.tap(list, "Filter")
        StartChain.settle(500)
        val panel = list.findViewById<View>(R.id.sideFilterContainer)!!
        // the drawer stands white over the list and the sort rows: Price, its fields, then Reset | Confirm at its foot inside it, each on a colour other than its text's
        val at = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        val frame = Canvas(Bitmap.createBitmap(list.window.decorView.width, list.window.decorView.height, Bitmap.Config.ARGB_8888))
        assertTrue(StartChain.runUntil(3_000) { list.window.decorView.draw(frame); StartChain.seenText(panel, "Price") != null }) // drawn frames slide the drawer on
        assertEquals(Color.WHITE, (panel.background as ColorDrawable).color)
        val (reset, confirm) = listOf(R.id.text_cancel, R.id.text_confirm).map { panel.findViewById<TextView>(it)!! }
        assertTrue(listOf(StartChain.seenText(panel, "Price")!!, panel.findViewById(R.id.edit_max), reset).map(at).zipWithNext().all { (a, b) -> b.top >= a.bottom })
        assertTrue(listOf(reset, confirm).all { at(panel).contains(at(it)) && (it.background as ColorDrawable).color != it.currentTextColor })
        // Category's values open in the drawer's own drawer, and its Back closes them
        Taps.tap(list, "Category", panel)
        assertTrue(StartChain.runUntil(3_000) { list.window.decorView.draw(frame); StartChain.seenText(panel, "Electronics") != null })
        // a category chosen there narrows the list to it; its Reset brings the searched list back
        val detail = panel.findViewById<View>(R.id.rel_drawer)!!
        Taps.tap(list, "Home & Garden", detail)
        detail.findViewById<View>(R.id.text_confirm)!!.performClick()
        assertTrue(StartChain.screen(list).toString(), StartChain.runUntil(10_000) { prices() == listOf("US$19.99") })
        Taps.tap(list, "Category", panel)
        Taps.tap(list, "Reset", detail)
        assertTrue(StartChain.screen(list).toString(), StartChain.runUntil(10_000) { prices().size == 2 })
        detail.findViewById<View>(R.id.ivBack)!!.performClick()
        panel.findViewById<EditText>(R.id.edit_max)!!.setText("10")
        Taps.tap(list, "Confirm", panel)
        assertTrue(StartChain.screen(list).toString(), StartChain.runUntil(10_000) { prices() == listOf("US$6.49") })
        assertEquals(false, "LED Desk Lamp" in StartChain.screen(list).texts)

        // the cable's page opens on the variant of the price its row shows; other shoppers reviewed it
        Taps.tap(list, "Braided USB-C Cable")
        val page = StartChain.launch(StartChain.nextStarted(list, 5_000)!!)
        assertTrue(StartChain.screen(page).toString(), StartChain.runUntil(10_000) { "US$6.49" in StartChain.screen(page).texts })
        page.findViewById<AppBarLayout>(R.id.app_bar)!!.setExpanded(false, false)
        val scroller = StartChain.views(page.window.decorView).filterIsInstance<NestedScrollView>().first()
        assertTrue(StartChain.screen(page).toString(), StartChain.runUntil(10_000) {
            StartChain.screen(page).texts.containsAll(listOf("Reviews(3)", "Priya")) || scroller.scrollBy(0, 150) == Unit && false
        })
    }

    @Test
    fun aColourValueThatArrivesCheckedIsClearedByATapAndChosenByTheNext() {
        val host = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val red = com.zalleren.android.entity.listing.FilterValue().apply { valueId = "red"; checked = true }
        val adapter = FilterChildNodeAttrAdapter(R.layout.item_filter_menu_small_image, 0, "Color")
        val rows = androidx.recyclerview.widget.RecyclerView(host).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(host)
            this.adapter = adapter
        }
        host.setContentView(rows)
        adapter.setNewInstance(mutableListOf(red))
        fun row(): View { StartChain.settle(200); return rows.findViewHolderForAdapterPosition(0)!!.itemView }
        assertTrue(row().isSelected)
        row().performClick()
        adapter.notifyItemChanged(0)
        assertEquals(false, row().isSelected)
        row().performClick()
        assertEquals(listOf(red), adapter.selectAttrValue)
    }
}
