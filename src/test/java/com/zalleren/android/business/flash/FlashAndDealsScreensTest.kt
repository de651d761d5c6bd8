/*
 * Opens real screens against the backend StartChain starts before each test and stops after each.
 * Each screen's visible texts are polled until every expected string appears or 20 seconds pass.
 */
package com.zalleren.android.business.flash

import android.app.Activity
import android.content.Intent
import com.zalleren.android.business.deals.DealsActivity
import com.zalleren.android.ui.activity.StartChain
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The flash sale page and the deals page against the backend stand-in: what each shows on screen. */
@RunWith(RobolectricTestRunner::class)
class FlashAndDealsScreensTest {

    @Before
    fun setUp() = StartChain.startBackend()

    @After
    fun tearDown() = StartChain.stopBackend()

    private fun assertShows(screen: Activity, vararg texts: String) {
        // The failure message is the screen's full text dump, so a missing string shows what was
        // on screen instead.
        assertTrue(StartChain.screen(screen).toString(),
            StartChain.runUntil(20_000) { StartChain.screen(screen).texts.containsAll(texts.toList()) })
    }

    @Test
    fun theFlashSalePageShowsTodaysDiscountedProducts() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // jumpToFlashHome starts its page from this blank activity; the started intent is read
        // back from its shadow and launched as a live screen.
        jumpToFlashHome(from)
        assertShows(StartChain.launch(shadowOf(from).nextStartedActivity), "Floral Midi Dress")
    }

    /** One sale row a top category with discounted products, its best discount highlighted. */
    @Test
    fun theDealsPageShowsEachCategorysSale() {
        val deals = StartChain.launch(Intent(RuntimeEnvironment.getApplication(), DealsActivity::class.java))
        assertShows(deals, "Women's Clothing", "Up to", "33% off", "Home & Garden")
    }
}
