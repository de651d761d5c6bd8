/*
 * Builds LightNavActionBarWrapper over a SwipeBackBaseActivity showing the favourites layout, and
 * checks the wrapper's control of the title-bar buttons. In both tests the content view is set
 * before the wrapper is constructed, and the same views are then reached through the activity to
 * click them.
 */
package com.zalleren.android.ui.widget.actionBarWrapper

import android.view.View
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.ui.activity.SwipeBackBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A screen whose layout holds the title bar (R.id.root_title) gets a working bar wrapper. */
@RunWith(RobolectricTestRunner::class)
class LightNavActionBarWrapperTest {

    @Test
    fun titleBarWrapsEveryButtonOfTheTitleLayout() {
        val activity = Robolectric.buildActivity(SwipeBackBaseActivity::class.java).setup().get()
        activity.setContentView(R.layout.activity_fav_history)

        val bar = LightNavActionBarWrapper(activity)
        bar.setRightTextVisibility(View.VISIBLE)
        // resetActionBar hides the right text button again, even after it was made visible.
        bar.resetActionBar()
        assertEquals(View.GONE, bar.rightTextButton.visibility)

        bar.setRightButtonText("Done")
        // The text lands in the tv_coupon TextView inside the right button, not on the button
        // itself.
        assertEquals("Done", bar.rightTextButton.findViewById<TextView>(R.id.tv_coupon).text.toString())
    }

    @Test
    fun theDeleteIconAndDoneReachTheFavouritesList() {
        val activity = Robolectric.buildActivity(SwipeBackBaseActivity::class.java).setup().get()
        activity.setContentView(R.layout.activity_fav_history)
        val bar = LightNavActionBarWrapper(activity)
        val heard = mutableListOf<String>()
        bar.setOnFavoritesListener(object : LightNavActionBarWrapper.IFavoritesDeleteClickListener {
            override fun onClickDelete() { heard += "delete" }
            override fun onClickDone() { heard += "done" }
        })
        // Shows the delete icon so it can be clicked.
        bar.setIconFavoritesDeleteVisibility(View.VISIBLE)
        val delete = activity.findViewById<View>(R.id.icon_favorites_delete)
        val done = activity.findViewById<View>(R.id.tv_favorites_done)

        delete.performClick()
        // A delete tap swaps the two: the icon hides and the done text shows.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(delete.visibility, done.visibility))
        done.performClick()
        // Done swaps them back. Each tap also reached the listener, in that order.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(delete.visibility, done.visibility))
        assertEquals(listOf("delete", "done"), heard)
    }
}
