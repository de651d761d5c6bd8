/*
 * Supplies a load-more footer for the adapter library's load-more module in which the fail, end
 * and complete states are empty views, so only the spinner can ever show anything. getRootView
 * builds one frame with four centred children carrying the ids that the four getter overrides look
 * up. The base convert then switches them by status. convert hides the spinner again unless
 * setShowLoading(true) was called before the row binds.
 */
package com.zalleren.android.ui.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R

/**
 * Load-more row that shows nothing once a page is complete; the spinner shows only while the host
 * has asked for it with [setShowLoading] (e.g. while "expand all" loads the next page).
 */
class NoCompleteLoadingView : BaseLoadMoreView() {

    /**
     * Read only when the row binds: the setter just stores it, so the footer must be rebound
     * before a change shows.
     */
    private var showLoading = false

    fun setShowLoading(show: Boolean) {
        showLoading = show
    }

    override fun getRootView(parent: ViewGroup): View {
        val context = parent.context
        val root = FrameLayout(context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A lambda, so that each child gets a fresh LayoutParams instead of all four sharing one
        // instance.
        val params = { FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER) }
        root.addView(ProgressBar(context).apply { id = R.id.load_more_loading_view }, params())
        root.addView(View(context).apply { id = R.id.load_more_load_fail_view }, params())
        root.addView(View(context).apply { id = R.id.load_more_load_end_view }, params())
        root.addView(View(context).apply { id = R.id.load_more_load_complete_view }, params())
        return root
    }

    override fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus) {
        super.convert(holder, position, loadMoreStatus)
        // Runs after super so it overrides the visibility the base class set for the loading
        // status; with the flag false the spinner stays gone even while a page loads.
        if (!showLoading) getLoadingView(holder).visibility = View.GONE
    }

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)
}
