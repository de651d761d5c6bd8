/*
 * Checks the add-to-cart source string: tracePopup records the popup entry, traceH5Params the web
 * page, and concatParamsOnAddCart joins them, with "0.0" in place of the page when none was
 * traced.
 */
package com.zalleren.android.common.track

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackHookerTest {

    @Test
    fun addToCartSourceIsTheBottomEntryAndTheTopEntrysPageId() {
        // Each case calls tracePopup again before its page, so each expected string reflects only
        // that pair of calls.
        TrackHooker.tracePopup()
        TrackHooker.traceH5Params("https://127.0.0.1/fc/123")
        assertEquals("5.4.popup.fc.123", TrackHooker.concatParamsOnAddCart())

        // An active page takes the second-to-last path segment as its id.
        TrackHooker.tracePopup()
        TrackHooker.traceH5Params("https://127.0.0.1/active/summer/x.html")
        assertEquals("5.4.popup.tights.summer", TrackHooker.concatParamsOnAddCart())
    }

    @Test
    fun popupAloneHasNoPageId() {
        TrackHooker.tracePopup()
        assertEquals("5.4.popup.0.0", TrackHooker.concatParamsOnAddCart())
    }
}
