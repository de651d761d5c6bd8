/*
 * Load-more row for BaseRecyclerViewAdapterHelper lists, built in code as a frame of four centred
 * views: a spinner, a retry text, a "no more" text and an empty completion view. Each view gets
 * the id that the getters below use to find it, and the base class shows one of them per load
 * state.
 */
package com.zalleren.android.ui.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R

/**
 * The app's load-more row for BRVAH lists: a spinner while the next page loads, a retry text when
 * it failed and, only when [showNoMore] is set, a "no more" text once the last page is in.
 */
class LitbCommonLoadMoreView(private val showNoMore: Boolean = false) : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        val context = parent.context
        val root = FrameLayout(context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // These ids must match the ones looked up in the getters, since holder.getView finds the
        // views by id.
        root.addView(ProgressBar(context).apply { id = R.id.load_more_loading_view }, center())
        root.addView(TextView(context).apply { id = R.id.load_more_load_fail_view; setText(R.string.Retry) }, center())
        root.addView(TextView(context).apply { id = R.id.load_more_load_end_view; setText(R.string.load_no_more_items) }, center())
        root.addView(View(context).apply { id = R.id.load_more_load_complete_view }, center())
        return root
    }

    private fun center() = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
    )

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)

    /**
     * With showNoMore false, the end view stays in place but its text is emptied each time it is
     * fetched, so the end state shows a blank row rather than a message.
     */
    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView<View>(R.id.load_more_load_end_view).also {
        if (!showNoMore) (it as TextView).text = ""
    }

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)
}
