package com.zalleren.android.analytics

import androidx.recyclerview.widget.RecyclerView

/**
 * A list scroll listener that reports the rows shown ([visibleReport]) each time the list comes
 * to rest.
 */
open class OnReportViewScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.visibleReport()
        }
    }
}
