/*
 * Calls HomePresenter's three fetch methods in the order the feed needs them. The tabs come first,
 * then one tab's floors by its tabId, then recommended products by its categoryIds. Each call goes
 * through await, which turns the success and failure callbacks into a returned value.
 */
package com.zalleren.android.business.home

import android.os.Looper
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.request.HttpManager
import com.zalleren.android.ui.activity.StartChain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home tab's feed as HomePresenter loads it: the tabs, a tab's floors (banner, categories,
 * products) and the recommended products under them, page after page.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedAgainstStandInTest {

    @Before
    fun setUp() {
        StartChain.startBackend()
    }

    @After
    fun tearDown() {
        HttpManager.getInstance().recycle()
        StartChain.stopBackend()
    }

    /** The answers come on the main looper: run it until one has come. */
    private fun <T> await(call: ((T) -> Unit, (Any?) -> Unit) -> Unit): T {
        var answer: Any? = null
        // error starts as the sentinel "none", so a failure callback that passes null still counts
        // as a change and ends the wait.
        var error: Any? = "none"
        call({ answer = it }, { error = it })
        val end = System.currentTimeMillis() + 20_000
        while (answer == null && error == "none" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A failure, or a wait that timed out, fails here; on timeout the answer is still null and
        // the cast below returns it.
        assertEquals("none", error)
        @Suppress("UNCHECKED_CAST")
        return answer as T
    }

    @Test
    fun aTabShowsItsFloorsAndThenItsRecommendedProducts() {
        val presenter = HomePresenter(null)
        val tabs = await { ok, fail -> presenter.fetchHomeTabs(ok, fail) }
        // Only a tab with category ids can feed the category floor and the recommended products
        // below.
        val tab = tabs.first { !it.categoryIds.isNullOrEmpty() }

        val floors = await { ok, fail -> presenter.fetchHomeFrontModules(1, tab.tabId.orEmpty(), "US", ok, fail) }
        assertEquals(
            listOf(HomeLayoutType.BannerOne, HomeLayoutType.FlashDeal, HomeLayoutType.CategoryOne, HomeLayoutType.CollectionOne).map { it.layoutType },
            floors.map { it.itemType }
        )
        // The category floor, third at index 2, holds one block per comma-separated id: "12,34,56"
        // means 3 blocks.
        assertEquals(tab.categoryIds!!.split(",").size, floors[2].layout?.blocks?.size)

        val page1 = await { ok, fail -> presenter.fetchHomeRecommendProducts(tab.categoryIds!!, 1, "US", ok, fail) {} }
        assertTrue(page1.second.isNotEmpty())
        // The first of the pair must be at least the number of products on this page.
        assertTrue(page1.first >= page1.second.size)
        assertTrue(page1.second.all { it.itemType == HomeLayoutType.Product.layoutType })
    }
}
