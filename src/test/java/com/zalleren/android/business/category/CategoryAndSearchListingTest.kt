package com.zalleren.android.business.category

import android.app.Activity
import android.view.ViewGroup
import com.zalleren.android.business.listing.ProductListActivity
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.ui.fragment.BaseWebJumpNativeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Browsing to a product list against the backend stand-in: a category of the categories tab opens
 * its products.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryAndSearchListingTest {

    @Before
    fun setUp() = StartChain.startBackend()

    @After
    fun tearDown() = StartChain.stopBackend()

    private fun assertOpensListShowing(from: Activity, product: String) {
        val intent = StartChain.nextStarted(from, 20_000)
        assertEquals(ProductListActivity::class.java.name, intent?.component?.className)
        val list = StartChain.launch(intent!!)
        assertTrue(StartChain.screen(list).toString(), StartChain.runUntil(20_000) { product in StartChain.screen(list).texts })
    }

    @Test
    fun aCategoryOpensItsProductList() {
        val root = StartChain.launchRoot()
        StartChain.selectTab(root, 1)
        fun images() = root.findViewById<ViewGroup>(com.ador.android.R.id.llRoot)?.let { r -> (0 until r.childCount).map { r.getChildAt(it) } }.orEmpty()
        assertTrue(StartChain.screen(root).toString(), StartChain.runUntil(20_000) { images().isNotEmpty() })
        // The first tab's first image is "Dresses", a category without sub-categories: its products open.
        images().first().performClick()
        assertOpensListShowing(root, "Floral Midi Dress")
    }

    @Test
    fun aCategoryLinkWithItsPageNumberOpensThatCategory() {
        val root = StartChain.launchRoot()
        while (shadowOf(root).nextStartedActivity != null) Unit
        // A web page's link to the Dresses category (101), its second page: the list of 101 opens.
        assertTrue(BaseWebJumpNativeFragment.shouldJumpActivity(root, "https://m.storefront.example/en/c/dresses_101/2"))
        val intent = StartChain.nextStarted(root, 5_000)
        assertEquals(ProductListActivity::class.java.name, intent?.component?.className)
        assertEquals("101", (intent!!.getSerializableExtra("params") as ProductListParams).cid)
    }
}
