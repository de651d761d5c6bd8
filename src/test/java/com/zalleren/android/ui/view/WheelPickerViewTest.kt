/*
 * Drives WheelPickerView and WheelView through their selection, scroll and measure calls, and
 * checks the clamped positions and the items they report. Each test builds its own view, so no
 * state passes between tests.
 */
package com.zalleren.android.ui.view

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Quantity and tax-type pickers: the pick stays within the list, the wheel is as high as its rows, and the gender wheel's index. */
@RunWith(RobolectricTestRunner::class)
class WheelPickerViewTest {

    /**
     * A getter, so each use fetches the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun selectionStaysWithinTheList() {
        val picker = WheelPickerView<Int>(context)
        val picked = mutableListOf<Pair<Int, Int>>()
        picker.setData(arrayListOf(1, 2, 3))
        picker.setOnItemSelectedListener(object : WheelPickerView.OnItemSelectedListener<Int> {
            override fun onItemSelected(p: WheelPickerView<*>, data: Int, position: Int) {
                picked += data to position
            }
        })
        // 7 is clamped to the last index, 2, and the listener is not called: picked ends up
        // holding only the scroll's entry.
        picker.setmSelectedItemPosition(7)
        assertEquals(2, picker.selectedItemPosition)
        picker.scrollWheel(10_000f) // a long pull down goes to the first entry, not beyond
        assertEquals(0, picker.selectedItemPosition)
        picker.scrollWheel(10_000f) // already first: nothing new to report
        // One report only: the first scroll's move to data 1 at index 0.
        assertEquals(listOf(1 to 0), picked)
    }

    @Test
    fun wrappedWheelIsAsHighAsItsRowsNotAllItIsOffered() {
        val picker = WheelPickerView<Int>(context)
        // Both specs are AT_MOST. The height must come out below the 2000 offered, while the width
        // takes all 300.
        picker.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        assertTrue(picker.measuredHeight in 1 until 2000)
        assertEquals(300, picker.measuredWidth)
    }

    @Test
    fun wheelViewReportsTheIndexCountedWithItsOffset() {
        val wheel = WheelView(context)
        var reported: Pair<Int, String>? = null
        // With offset 1, the reported index is the list index plus 1, so "Female" at index 1 comes
        // back as 2.
        wheel.setOffset(1)
        wheel.setItems(listOf("Male", "Female"))
        wheel.setSeletion(0)
        wheel.setOnWheelViewListener(object : WheelView.OnWheelViewListener {
            override fun onSelected(selectedIndex: Int, item: String) {
                reported = selectedIndex to item
            }
        })
        wheel.scrollWheel(-10_000f)
        assertEquals(2 to "Female", reported)
    }
}
