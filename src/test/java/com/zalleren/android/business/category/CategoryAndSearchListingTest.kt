package com.zalleren.android.business.category

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.zalleren.android.R
import com.zalleren.android.business.listing.ProductListActivity
import com.zalleren.android.business.searchv2.SearchWordsActivity
import com.zalleren.android.ui.activity.StartChain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Browsing to a product list against the backend stand-in: a category of the categories tab opens
 * its products; a word submitted on the search page opens the products that hold it.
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
        val root = StartChain.launch(StartChain.nextStarted(StartChain.launch(StartChain.launcherIntent()), 20_000)!!)
        StartChain.selectTab(root, 1)
        fun images() = root.findViewById<ViewGroup>(com.ador.android.R.id.llRoot)?.let { r -> (0 until r.childCount).map { r.getChildAt(it) } }.orEmpty()
        assertTrue(StartChain.screen(root).toString(), StartChain.runUntil(20_000) { images().isNotEmpty() })
        // The first tab's first image is "Dresses", a category without sub-categories: its products open.
        images().first().performClick()
        assertOpensListShowing(root, "Floral Midi Dress")
    }

    @Test
    fun aSearchWordOpensItsProducts() {
        val search = StartChain.launch(Intent(RuntimeEnvironment.getApplication(), SearchWordsActivity::class.java))
        val edit = search.findViewById<EditText>(R.id.searchEdit)
        edit.setText("lamp")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertOpensListShowing(search, "LED Desk Lamp")
    }
}
