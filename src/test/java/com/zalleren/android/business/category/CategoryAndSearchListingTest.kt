/*
 * Each test starts the backend before it runs and stops it afterwards, then reaches
 * ProductListActivity in one of two ways: by tapping a category image on the root screen's second
 * tab, or through a web link that BaseWebJumpNativeFragment handles. A third test checks that the
 * category images return after the activity is recreated. StartChain launches the screens and
 * polls conditions with millisecond limits, and failed asserts carry StartChain's screen dump as
 * their message.
 */
package com.zalleren.android.business.category

import android.app.Activity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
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
import org.robolectric.Robolectric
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

    /**
     * Checks that the next started screen is the product list, launches it, and polls for up to 20
     * s until the product's name is among its texts.
     */
    private fun assertOpensListShowing(from: Activity, product: String) {
        val intent = StartChain.nextStarted(from, 20_000)
        assertEquals(ProductListActivity::class.java.name, intent?.component?.className)
        // If the intent were null, the class-name assert above would already have failed, so this
        // !! is never reached with null.
        val list = StartChain.launch(intent!!)
        assertTrue(StartChain.screen(list).toString(), StartChain.runUntil(20_000) { product in StartChain.screen(list).texts })
    }

    @Test
    fun aCategoryOpensItsProductList() {
        val root = StartChain.launchRoot()
        StartChain.selectTab(root, 1)
        // Re-reads llRoot's children on each call, so the poll below sees them once they load; it
        // gives an empty list while llRoot is absent.
        fun images() = root.findViewById<ViewGroup>(com.ador.android.R.id.llRoot)?.let { r -> (0 until r.childCount).map { r.getChildAt(it) } }.orEmpty()
        assertTrue(StartChain.screen(root).toString(), StartChain.runUntil(20_000) { images().isNotEmpty() })
        // The first tab's first image is "Dresses", a category without sub-categories: its products open.
        images().first().performClick()
        assertOpensListShowing(root, "Floral Midi Dress")
    }

    @Test
    fun theCategoryImagesComeBackWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // commitNow adds the fragment at once, so its views exist before the poll starts.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, CategoryHomeFragment()).commitNow()
        fun images(a: Activity) = a.findViewById<ViewGroup>(com.ador.android.R.id.llRoot)?.childCount ?: 0
        assertTrue(StartChain.runUntil(20_000) { images(controller.get()) > 0 })
        // a rotation: the category pages are made again from their saved state
        val screen = controller.recreate().get()
        assertTrue(StartChain.screen(screen).toString(), StartChain.runUntil(20_000) { images(screen) > 0 })
    }

    @Test
    fun aCategoryLinkWithItsPageNumberOpensThatCategory() {
        val root = StartChain.launchRoot()
        // Drains the intents already started by the root launch, so the nextStarted below sees
        // only the one the link starts.
        while (shadowOf(root).nextStartedActivity != null) Unit
        // A web page's link to the Dresses category (101), its second page: the list of 101 opens.
        assertTrue(BaseWebJumpNativeFragment.shouldJumpActivity(root, "https://m.storefront.example/en/c/dresses_101/2"))
        val intent = StartChain.nextStarted(root, 5_000)
        assertEquals(ProductListActivity::class.java.name, intent?.component?.className)
        assertEquals("101", (intent!!.getSerializableExtra("params") as ProductListParams).cid)
    }
}
