package com.zalleren.android.business.category

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.appbar.AppBarLayout
import com.zalleren.android.R
import com.zalleren.android.business.listing.ProductListActivity
import com.zalleren.android.business.product.SkuInfoBottomDialogFragment
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.ui.activity.Taps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Browsing to a product list against the backend stand-in: a category of the categories tab opens
 * its products; a product's page offers the products bought with it, each with ADD TO BAG.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryAndSearchListingTest {

    @Before
    fun setUp() = StartChain.startBackend()

    @After
    fun tearDown() = StartChain.stopBackend()

    private fun assertOpensListShowing(from: Activity, product: String): Activity {
        val intent = StartChain.nextStarted(from, 20_000)
        assertEquals(ProductListActivity::class.java.name, intent?.component?.className)
        val list = StartChain.launch(intent!!)
        assertTrue(StartChain.screen(list).toString(), StartChain.runUntil(20_000) { product in StartChain.screen(list).texts })
        return list
    }

    @Test
    fun aCategoryOpensItsProductList() {
        val root = StartChain.launchRoot()
        StartChain.selectTab(root, 1)
        fun images() = root.findViewById<ViewGroup>(com.ador.android.R.id.llRoot)?.let { r -> (0 until r.childCount).map { r.getChildAt(it) } }.orEmpty()
        assertTrue(StartChain.screen(root).toString(), StartChain.runUntil(20_000) { images().isNotEmpty() })
        // The first tab's first image is "Dresses", a category without sub-categories: its products open.
        images().first().performClick()
        val list = assertOpensListShowing(root, "Floral Midi Dress")

        // the dress's page, scrolled to "Frequently bought together": ADD TO BAG under the cable opens its choice sheet
        Taps.tap(list, "Floral Midi Dress", list.findViewById<View>(R.id.recycler_view)!!)
        val page = StartChain.launch(StartChain.nextStarted(list, 5_000)!!) as FragmentActivity
        val card = page.findViewById<ViewGroup>(R.id.boughtItWithCard)!!
        assertTrue(StartChain.runUntil(15_000) { "US$39.99" in StartChain.screen(page).texts && card.findViewById<ViewGroup>(R.id.llProduct)!!.childCount > 0 })
        page.findViewById<AppBarLayout>(R.id.app_bar)!!.setExpanded(false, false)
        assertTrue(StartChain.screen(page).texts.toString(), StartChain.runUntil(5_000) {
            (card.parent.parent as NestedScrollView).scrollTo(0, card.top)
            StartChain.screen(page).texts.containsAll(listOf("Frequently bought together", "Braided USB-C Cable", "ADD TO BAG"))
        })
        Taps.tap(page, "ADD TO BAG", card)
        fun sheet() = page.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<SkuInfoBottomDialogFragment>().firstOrNull()
        assertTrue(StartChain.runUntil(10_000) { sheet()?.dialog?.isShowing == true })
        assertEquals("3002", sheet()!!.arguments?.getString("productId"))
    }
}
