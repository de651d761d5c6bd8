/*
 * Opens the home tab and waits until the search icon shows and a default keyword is stored under
 * "search_default_keyword", then opens the search screen from that icon. On that screen, an empty
 * IME search starts a product list whose ProductListParams keywords equal the hint. Typing "usb"
 * draws matching suggestions, and tapping one opens its product. Searching "submarine" opens a
 * list showing the no-results text. Each next screen comes from StartChain.nextStarted on the
 * search activity.
 */
package com.zalleren.android.business.searchv2

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.zalleren.android.R
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.ui.activity.StartChain
import com.zalleren.android.ui.activity.Taps
import com.zalleren.android.util.FileUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Searching from the home tab's search icon: an empty search looks for the default word the field
 * shows; a typed word's suggestions are drawn and one tapped opens its products; a word that finds
 * nothing opens a list that says so.
 */
@RunWith(RobolectricTestRunner::class)
class SearchByTapsTest {

    @After
    fun tearDown() = StartChain.stopBackend()

    @Test
    fun anEmptySearchATappedSuggestionAndAWordWithoutProducts() {
        val root = StartChain.openTab(0)
        // Both must hold before opening search, because the field's hint is checked straight
        // after.
        StartChain.runUntil(10_000) {
            root.findViewById<View>(R.id.ivSearch)?.let(StartChain::seen) == true && FileUtil.loadString("search_default_keyword").isNotEmpty()
        }
        root.findViewById<View>(R.id.ivSearch)!!.performClick()
        val search = StartChain.launch(StartChain.nextStarted(root, 5_000)!!)
        val field = search.findViewById<EditText>(R.id.searchEdit)!!

        assertEquals("Braided USB-C Cable", field.hint.toString())
        // The field is still empty, so the search runs on the hint's word, as the params below
        // show.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // This intent is only read, never launched; only its "params" extra matters here.
        val defaultList = StartChain.nextStarted(search, 5_000)!!
        assertEquals("Braided USB-C Cable", (defaultList.getSerializableExtra("params") as ProductListParams).keywords)

        field.setText("usb")
        assertTrue(StartChain.screen(search).toString(), StartChain.runUntil(5_000) {
            // "usb" must bring up the lamp and the cable but not the charger pad, so the
            // suggestions are filtered by the typed word.
            StartChain.screen(search).texts.let { "LED Desk Lamp" in it && "Braided USB-C Cable" in it && "Wireless Charger Pad" !in it }
        })
        Taps.tap(search, "LED Desk Lamp")
        val lamp = StartChain.launch(StartChain.nextStarted(search, 5_000)!!)
        assertTrue(StartChain.screen(lamp).toString(), StartChain.runUntil(10_000) { "US$19.99" in StartChain.screen(lamp).texts })

        // The same field is reused; the search activity is still there after the lamp page opened
        // over it.
        field.setText("submarine")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val none = StartChain.launch(StartChain.nextStarted(search, 5_000)!!)
        assertTrue(StartChain.screen(none).toString(), StartChain.runUntil(10_000) {
            "Sorry, your search returned no results" in StartChain.screen(none).texts
        })
    }
}
