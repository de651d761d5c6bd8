/*
 * Wraps a vertical RecyclerView and a back-to-top button from an inflated layout, and turns the
 * list's scroll events into three callbacks. One scroll listener, added in init, keeps a running
 * sum of vertical scroll. That sum shows or hides the button against the height from
 * setBackVisibleHeight. The same listener asks loadMoreListener for data when a downward scroll
 * nears the end of the list, then forwards each scroll event to onScrollListener. Tapping the
 * button jumps to the first item, clears the sum and calls backToTopListener.
 */
package com.zalleren.android.business.order.v2.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.analytics.OnReportViewScrollListener
import kotlinx.android.synthetic.main.common_back_up_recyvler_view.view.*

class BackUpRecyclerView : RelativeLayout {
    var loadMoreListener : OnLoadMoreListener? = null
    var backToTopListener : OnBackUpListener? = null
    var onScrollListener : OnScrollListener? = null

    private var firstVisibleItem = 0
    private var totalItemCount = 0
    // Threshold in pixels for showing the button; the default 0 keeps it hidden, because the range
    // check in onScrolled needs at least 1.
    private var mVisibleHeight = 0
    // Sum of every dy since creation or the last back-to-top tap, so it stands for the distance
    // from the top only as long as onScrolled reports each movement.
    private var mTotalScrolled = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    fun setBackVisibleHeight(height: Int) {
        mVisibleHeight = height
    }

    fun init() {
        inflate(context, R.layout.common_back_up_recyvler_view, this)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv_root.layoutManager = layoutManager

        rv_root.addOnScrollListener(object : OnReportViewScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: with a threshold of 600, a sum of 650 shows the button, and scrolling
                // back up by 100 leaves 550, which hides it.
                mTotalScrolled += dy
                // Show the back-to-top button once scrolled past the configured height
                if (mVisibleHeight in 1..mTotalScrolled) {
                    back_to_top.visibility = VISIBLE
                }else if (back_to_top.visibility != GONE) {
                    back_to_top.visibility = GONE
                }

                if (rv_root.layoutManager is LinearLayoutManager) {
                    firstVisibleItem = (rv_root.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    totalItemCount = (rv_root.layoutManager as LinearLayoutManager).itemCount
                    val childCount: Int = rv_root.childCount
                    if (dy > 0) {
                        // Example: first visible 15, 6 attached children and 25 items give 21 >=
                        // 21, so loading is requested; each further downward event inside this
                        // window requests it again, so loadMore must tolerate repeated calls.
                        if (firstVisibleItem + childCount >= totalItemCount - 4) {
                            loadMoreListener?.loadMore()
                        }
                    }
                }
                onScrollListener?.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                onScrollListener?.onScrollStateChanged(recyclerView, newState)
            }
        })

        back_to_top.setOnClickListener {
            // Cleared by hand because scrollToPosition jumps without reporting the skipped
            // distance as dy, which would leave the sum stale.
            mTotalScrolled = 0
            rv_root.scrollToPosition(0)
            back_to_top.visibility = GONE
            backToTopListener?.backToTop()
        }
    }

    fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>){
        rv_root.adapter = adapter
    }

    interface OnLoadMoreListener{
        fun loadMore()
    }

    interface OnBackUpListener{
        fun backToTop()
    }

    interface OnScrollListener{
        fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
        fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
    }
}
