package com.zalleren.android.business.product

import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.ui.activity.Taps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The product page opened from a searched list's row: the product's name and price, every colour
 * offered, a colour and a size chosen (the choice shown beside each group's name and its chip drawn
 * as chosen, the price still shown), two items put into the bag (the bottom bar's bag count 2; its
 * labels on the tabs' width, icons above them), a review row read top to bottom, the share popup,
 * and the quick add-to-cart sheet of a product the page offers with it, whose chosen option goes
 * into the bag (3); the root's Bag tab shows the count, one less once a row is removed in the bag.
 */
@RunWith(RobolectricTestRunner::class)
class ProductPageByTapsTest {

    @After
    fun tearDown() = StartChain.stopBackend()

    @Test
    fun theDressPageShowsNameAndPriceTakesAColourAndASizeAndShares() {
        val root = StartChain.openTab(0)
        StartChain.runUntil(10_000) { root.findViewById<View>(R.id.ivSearch)?.let(StartChain::seen) == true }
        root.findViewById<View>(R.id.ivSearch)!!.performClick()
        val search = StartChain.launch(StartChain.nextStarted(root, 5_000)!!)
        search.findViewById<EditText>(R.id.searchEdit)!!.setText("dres")
        StartChain.runUntil(5_000) { "Floral Midi Dress" in StartChain.screen(search).texts }
        Taps.tap(search, "Floral Midi Dress")
        val list = StartChain.launch(StartChain.nextStarted(search, 5_000)!!)
        StartChain.runUntil(10_000) { "US$39.99" in StartChain.screen(list).texts }
        Taps.tap(list, "Floral Midi Dress", list.findViewById<View>(R.id.recycler_view)!!)
        val page = StartChain.launch(StartChain.nextStarted(list, 5_000)!!)
        fun texts() = StartChain.screen(page).texts
        assertTrue(StartChain.screen(page).toString(), StartChain.runUntil(15_000) {
            texts().containsAll(listOf("Floral Midi Dress #1001", "US$39.99"))
        })

        // scrolled up to the colours and sizes: the pictures fold away, the card comes into view
        page.findViewById<AppBarLayout>(R.id.app_bar)!!.setExpanded(false, false)
        val skuCard = page.findViewById<View>(R.id.productSkuCard)!!
        (skuCard.parent.parent as NestedScrollView).scrollTo(0, skuCard.top)
        StartChain.settle(500)
        fun chosen(group: String) = texts().let { it.getOrNull(it.indexOf(group) + 1) }
        assertEquals("Red", chosen("Color:"))
        assertTrue(texts().toString(), texts().containsAll(listOf("Red", "Blue", "S", "M")))
        Taps.tap(page, "ADD TO BAG") // the first item: the choice the page opens with
        Taps.tap(page, "Blue", skuCard)
        Taps.tap(page, "M", skuCard)
        StartChain.settle(1_000)
        assertEquals(texts().toString(), "Blue", chosen("Color:"))
        assertEquals(texts().toString(), "M", chosen("Size:"))
        // the chosen chips are drawn as chosen (outlined red), the others not: their backgrounds show another state's drawable
        fun chip(text: String, within: View = skuCard) = StartChain.views(within).first { it is TextView && it.text.toString() == text && it.background is StateListDrawable }
            .let { (it.background as StateListDrawable).run { findStateDrawableIndex(state) } }
        assertTrue(chip("Blue") == chip("M") && chip("Red") == chip("S") && chip("Blue") != chip("Red"))
        // the processing and shipping rows carry their labels, as the quick add-to-cart sheet's do
        assertTrue(texts().toString(), StartChain.runUntil(5_000) { texts().any { it.startsWith("Processing time 1-3") } && texts().any { it.startsWith("Shipping time:") } })
        Taps.tap(page, "ADD TO BAG")
        val bar = page.findViewById<View>(R.id.bottom_navi_bar)!!
        assertTrue(texts().toString(), StartChain.runUntil(10_000) { StartChain.seenText(bar, "2") != null })
        // the bar's tabs give their label the tab's whole width (labels broke inside words), each icon 24dp above its label
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        val navi = bar.findViewById<TabLayout>(R.id.tab_layout)!!
        for (i in 0 until navi.tabCount) navi.getTabAt(i)!!.customView!!.let { tab ->
            val icon = tab.findViewById<View>(R.id.iv_icon)!!; val label = tab.findViewById<View>(R.id.tv_menu)!!
            assertEquals((tab.parent as View).width, tab.width)
            assertTrue(icon.height == Math.round(24 * icon.resources.displayMetrics.density) && top(icon) + icon.height <= top(label))
        }
        // the reviews below read top to bottom: name and date, stars, text, Helpful
        val reviews = page.findViewById<ViewGroup>(R.id.llReviews)!!
        assertTrue(StartChain.runUntil(10_000) { reviews.childCount == 2 })
        val row = listOf(com.ador.android.R.id.tvUserName2, R.id.rb_rating, R.id.tvUserComment2, R.id.tvLike).map { reviews.getChildAt(0).findViewById<View>(it)!! }
        row.zipWithNext { a, b -> assertTrue("${a.id} over ${b.id}", top(a) + a.height <= top(b)) }
        assertEquals(top(row[0]), top(reviews.getChildAt(0).findViewById<View>(R.id.tv_review_time)!!))
        (skuCard.parent.parent as NestedScrollView).scrollTo(0, 0)
        StartChain.settle(500)
        assertTrue(texts().toString(), "US$41.99" in texts())

        page.findViewById<View>(R.id.btn_share)!!.performClick()
        StartChain.settle(1_000)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)

        // a product of the bought-it-with card, further down: its Add to cart opens the quick add-to-cart sheet
        val card = page.findViewById<View>(R.id.boughtItWithCard)!!
        (card.parent.parent as NestedScrollView).scrollTo(0, card.top)
        Taps.tap(page, "Add to cart", card)
        assertTrue(StartChain.runUntil(10_000) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { StartChain.seenText(it, "Color:") } != null })
        // it is the cable's: both its lengths offered, 2 m chosen, the sheet's Add to cart puts it into the bag
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        Taps.tap(page, "2 m", sheet)
        assertTrue(StartChain.runUntil(3_000) { chip("2 m", sheet) != chip("1 m", sheet) })
        assertTrue(sheet.findViewById<View>(R.id.btnAddCart)!!.isEnabled)
        // the sheet reads down: the picture with its price beside it, the SKU rows, the times, Add to cart at the foot (the quantity row stays hidden, as the sheet sets it)
        val down = listOf(R.id.ivSkuCover, R.id.llSkuAttr, R.id.tvProcessingTime).map { sheet.findViewById<View>(it)!! }
        down.zipWithNext { a, b -> assertTrue("${a.id} over ${b.id}", top(a) + a.height <= top(b)) }
        (down[1].parent.parent as View).let { rows -> assertTrue(top(rows) + rows.height <= top(sheet.findViewById<View>(R.id.btnAddCart)!!)) }
        assertTrue(top(sheet.findViewById<View>(R.id.tvSkuSalePrice)!!) < top(down[0]) + down[0].height)
        Taps.tap(page, "ADD TO CART", sheet)
        assertTrue(texts().toString(), StartChain.runUntil(10_000) { StartChain.seenText(bar, "3") != null })

        // the root's Bag tab counts them too; a row removed in the bag (asked twice) counts one less
        val tabs = root.findViewById<View>(R.id.root_tablayout)!!
        assertTrue(StartChain.runUntil(5_000) { StartChain.seenText(tabs, "3") != null })
        page.finish(); list.finish(); search.finish()
        StartChain.selectTab(root, 3)
        // the bag scrolled down to a row's Remove, as a user does
        StartChain.runUntil(5_000) { root.findViewById<RecyclerView>(R.id.rvCart)?.let { StartChain.seenText(it, "Remove") != null || it.scrollBy(0, 100) == Unit && false } == true }
        Taps.tap(root, "Remove")
        Taps.tap(root, "Delete", ShadowDialog.getLatestDialog().window!!.decorView)
        Taps.tap(root, "OK", ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(StartChain.screen(root).toString(), StartChain.runUntil(10_000) { StartChain.seenText(tabs, "2") != null })
    }
}
