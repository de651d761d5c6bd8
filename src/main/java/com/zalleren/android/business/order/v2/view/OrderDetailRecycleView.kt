/*
 * Hosts a vertical list and a back-to-top button with the same scroll logic as BackUpRecyclerView.
 * A running scroll sum drives the button against setBackVisibleHeight, a downward scroll within
 * four items of the end calls loadMoreListener, and every scroll event is forwarded to
 * onScrollListener. The inner list also accepts a sticky height and a sticky listener, which are
 * passed straight through. The default sticky height is the theme's action bar height plus the
 * status bar height. findViewHolderForAdapterPosition exposes the inner list's lookup, so callers
 * can reach rows through this view.
 */
package com.zalleren.android.business.order.v2.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.analytics.OnReportViewScrollListener
import com.zalleren.android.extensions.statusBarHeight
import kotlinx.android.synthetic.main.order_detail_recycle_view.view.*

class OrderDetailRecycleView : RelativeLayout {
    var loadMoreListener : OnLoadMoreListener? = null
    var backToTopListener : OnBackUpListener? = null
    var onScrollListener : OnScrollListener? = null

    private var firstVisibleItem = 0
    private var totalItemCount = 0
    // Pixel threshold for the button; 0, the default, never satisfies the 1.. range check, so the
    // button stays hidden.
    private var mVisibleHeight = 0
    // Running total of dy; it goes back to zero only when the button is tapped.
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

    // The Float sum is truncated by toInt; for example, an action bar of 168.0 px plus a 72 px
    // status bar gives 240.
    fun setStickHeight(height: Int = (getActionBarSize() + statusBarHeight()).toInt()) {
        recyclerview.setStickyHeight(height)
    }

    fun setStickyListener(stickyListener: (Boolean) -> Unit) {
        recyclerview.setStickyListener(stickyListener)
    }

    fun findViewHolderForAdapterPosition(position: Int) : RecyclerView.ViewHolder? {
        // Returns null when no holder is laid out for that position, for example before the first
        // layout pass.
        return recyclerview.findViewHolderForAdapterPosition(position)
    }

    private fun getActionBarSize() : Float {
        // Reads actionBarSize from the context's theme; getDimension falls back to 0F when the
        // theme does not define it, and the TypedArray must be recycled after each obtain.
        val arr = context.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        val value = arr.getDimension(0, 0F)
        arr.recycle()
        return value
    }

    fun setBackVisibleHeight(height: Int) {
        mVisibleHeight = height
    }

    fun init() {
        inflate(context, R.layout.order_detail_recycle_view, this)
        recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        recyclerview.addOnScrollListener(object : OnReportViewScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Accumulates signed deltas, so scrolling up lowers the total and can hide the
                // button again.
                mTotalScrolled += dy
                // Show the back-to-top button once scrolled past the configured height
                if (mVisibleHeight in 1..mTotalScrolled) {
                    backtotop.visibility = VISIBLE
                }else if (backtotop.visibility != GONE) {
                    backtotop.visibility = GONE
                }

                if (recyclerview.layoutManager is LinearLayoutManager) {
                    firstVisibleItem = (recyclerview.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    totalItemCount = (recyclerview.layoutManager as LinearLayoutManager).itemCount
                    val childCount: Int = recyclerview.childCount
                    if (dy > 0) {
                        // Example: first visible 40, 8 children and 50 items give 48 >= 46, so
                        // loadMore fires; it keeps firing on each downward event until the item
                        // count grows.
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

        backtotop.setOnClickListener {
            // Cleared here because the jump to position 0 is not reported as a matching negative
            // dy, so the total would otherwise stay high.
            mTotalScrolled = 0
            recyclerview.scrollToPosition(0)
            backtotop.visibility = GONE
            backToTopListener?.backToTop()
        }
    }

    fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>){
        recyclerview.adapter = adapter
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
