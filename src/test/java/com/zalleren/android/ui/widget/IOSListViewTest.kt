/*
 * Calls IOSListView.onScroll by hand to simulate reaching the bottom, and counts how often the
 * listener's onLoadMore fires. The count is one field shared by every list a test builds, so each
 * assertion covers all of those lists together.
 */
package com.zalleren.android.ui.widget

import android.widget.ArrayAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Paged lists (reviews, orders, replies): the next page is asked for once per end reached. */
@RunWith(RobolectricTestRunner::class)
class IOSListViewTest {

    private var pagesAsked = 0

    /**
     * Builds a list of simple text rows whose listener counts load requests and ignores refresh.
     */
    private fun list(rows: Int): IOSListView {
        val context = RuntimeEnvironment.getApplication()
        val list = IOSListView(context)
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, (1..rows).map { "row $it" })
        list.setIOSListViewListener(object : IOSListView.IOSListViewListener {
            override fun onRefresh() {}
            override fun onLoadMore() { pagesAsked++ }
        })
        return list
    }

    /** The footer row counts in the total, as in the list's own scroll callbacks. */
    private fun IOSListView.scrollToEnd(rows: Int) = onScroll(this, rows - 4, 5, rows + 1)

    @Test
    fun reachingTheEndAsksForOnePageUntilItArrives() {
        val list = list(10)
        list.setPullLoadEnable(true)
        list.scrollToEnd(10)
        // A second end-reach while the first page is still pending is not a new request.
        list.scrollToEnd(10)
        assertEquals(1, pagesAsked)
        // stopLoadMore ends the pending load, so the next end-reach asks again.
        list.stopLoadMore()
        list.scrollToEnd(10)
        assertEquals(2, pagesAsked)
    }

    @Test
    fun noPageIsAskedWhenLoadMoreIsOffOrTheListIsEmpty() {
        val list = list(10)
        // Load-more has not been enabled yet, so this end-reach asks for nothing.
        list.scrollToEnd(10)
        list.setPullLoadEnable(true)
        list.setNoMoreData()
        list.scrollToEnd(10)
        val empty = list(0)
        empty.setPullLoadEnable(true)
        // Empty list: first visible 0, one visible, total 1, which is the footer row alone.
        empty.onScroll(empty, 0, 1, 1)
        assertEquals(0, pagesAsked)
    }
}
