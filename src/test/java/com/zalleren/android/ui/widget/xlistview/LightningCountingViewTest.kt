package com.zalleren.android.ui.widget.xlistview

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The flash-sale countdown of product cards (ProductItemView passes the time left in ms): it
 * shows the time left, ticks once a second, and reports the end once, so the card hides it.
 */
@RunWith(RobolectricTestRunner::class)
class LightningCountingViewTest {

    @Test
    fun showsTheTimeLeftAndReportsTheEndOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LightningCountingView(activity)
        activity.setContentView(view)
        val states = mutableListOf<Boolean>()

        view.setCountingSeconds("0", "3000", "Ends in") { states.add(it) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("Ends in 00:00:02", view.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(listOf(true, true, true, false), states)
    }
}
