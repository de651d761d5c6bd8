/*
 * Shows NewFlashSaleDetailPopupWindow over a bare activity, with three sorts and index 2 as the
 * caller's selection. The test lays out the popup's list by hand, reads each row's selected mark,
 * taps one row and records the listener's callbacks in the order they arrive.
 */
package com.zalleren.android.ui.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.model.NewSortModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The product lists' sort popup: it shows the caller's selection and reports the sort tapped. */
@RunWith(RobolectricTestRunner::class)
class SortPopupTest {

    @Test
    fun tappedSortIsReportedThenThePopupIsToldToClose() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val popup = NewFlashSaleDetailPopupWindow(activity)
        val events = mutableListOf<String>()
        popup.setPopupWindowListener(object : NewFlashSaleDetailPopupWindow.NewSortPopupWindowClickListener {
            override fun onItemClick() { events += "close" }
            override fun onSortSelect(index: Int) { events += "sort $index" }
        })
        val sorts = arrayListOf(NewSortModel("Popular", "1", 0, 0), NewSortModel("Price", "4", 0, 0), NewSortModel("New", "5", 0, 0))
        popup.showWithSelect(activity.window.decorView, sorts, 2)

        val list = (popup.contentView as ViewGroup).getChildAt(0) as RecyclerView
        // Measuring and laying out the list here, 1080 wide, makes the RecyclerView create its
        // rows; getChildAt below needs them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        fun selectedMark(row: Int) = list.getChildAt(row).findViewById<View>(R.id.icon_item_selected).visibility
        assertEquals(View.VISIBLE, selectedMark(2))
        assertEquals(View.GONE, selectedMark(0))

        list.getChildAt(1).performClick()
        // The tapped row's index must be reported first and the close request second; the reverse
        // order fails this check.
        assertEquals(listOf("sort 1", "close"), events)
    }
}
