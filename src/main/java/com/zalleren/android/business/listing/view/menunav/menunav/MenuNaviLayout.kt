/*
 * Shows items in a horizontal, paged grid with a RecyclerViewScrollBar beneath it, stacked in a
 * vertical LinearLayout. The init block reads the styled attributes into fields first, then builds
 * the grid and scroll bar from them, so that order must stay. setAdapter can reorder the data with
 * rearrange so each page reads row by row, then hands it to an AbsMenuNaviAdapter, which sizes
 * each cell to a fraction of the screen width. setLines changes the row count afterwards and must
 * come before setAdapter for the reorder to match.
 */
package com.zalleren.android.business.listing.view.menunav.menunav

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.util.AppUtil

class MenuNaviLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mScrollBar: RecyclerViewScrollBar
    /**
     * Columns per page; used by rearrange and passed to the adapter for cell width.
     */
    private var spanCount: Int = 5
    /**
     * Rows of the horizontal grid; stays 0 unless the lines attribute or setLines sets it.
     */
    private var lines=0
    private var scrollBarTopMargin: Int = 0
    private var scrollBarWidth: Int = 0
    private var scrollBarHeight: Int = 0
    private var scrollBarTrackColor: Int = 0
    private var scrollBarRadius: Int = 0
    private var scrollBarThumbColor: Int = 0

    private val DEFAULT_TRACK_COLOR = Color.parseColor("#f0f0f0")
    private val DEFAULT_THUMB_COLOR = Color.parseColor("#ffc107")
    private val DEFAULT_SCROLL_BAR_WIDTH = 48F
    private val DEFAULT_SCROLL_BAR_HEIGHT = 2F

    /**
     * Rounds to the nearest pixel: 2 dp at density 2.75 gives 5.5 + 0.5 = 6.
     */
    private fun  dp2px( dp:Float):Int {
        val scale: Float = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    init {
        initAttr(context, attributeSet, defStyleAttr)
        initData(context)
    }

    private fun initAttr(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) {
        val ta =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.MenuNaviLayout, defStyleAttr, 0)
        // Only attributes present in the XML or style are visited, so absent ones keep their field
        // initializers rather than the fallback values given below.
        val typedArrayIndexList = (0 until ta.indexCount).map { ta.getIndex(it) }
        typedArrayIndexList.forEach {
            when (it) {
                R.styleable.MenuNaviLayout_lines -> {
                    lines = ta.getInt(it, 1)
                }
                R.styleable.MenuNaviLayout_spanCount -> {
                    spanCount = ta.getInt(it, 5)
                }
                R.styleable.MenuNaviLayout_scrollBarHeight -> {
                    scrollBarHeight =
                        ta.getDimensionPixelSize(
                            it,
                            dp2px(DEFAULT_SCROLL_BAR_HEIGHT)
                        )
                }
                R.styleable.MenuNaviLayout_scrollBarTopMargin -> scrollBarTopMargin =
                    ta.getDimensionPixelSize(it, 0)
                R.styleable.MenuNaviLayout_scrollBarRadius -> scrollBarRadius =
                    ta.getDimensionPixelSize(it, 0)
                R.styleable.MenuNaviLayout_scrollBarThumbColor -> {
                    scrollBarThumbColor =
                        ta.getColor(it, DEFAULT_THUMB_COLOR)
                }
                R.styleable.MenuNaviLayout_scrollBarTrackColor -> {
                    scrollBarTrackColor =
                        ta.getColor(it, DEFAULT_TRACK_COLOR)
                }
                R.styleable.MenuNaviLayout_scrollBarWidth -> {
                    scrollBarWidth =
                        ta.getDimensionPixelSize(
                            it,
                            dp2px(DEFAULT_SCROLL_BAR_WIDTH)
                        )
                }
            }
        }
        // A TypedArray must be recycled once read.
        ta.recycle()
    }


    private fun initData(context: Context) {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        mRecyclerView = RecyclerView(context)
        mRecyclerView.layoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mRecyclerView.setHasFixedSize(true)
        // With horizontal orientation the span count is the number of rows; coercion keeps it at
        // least 1 while lines is still 0.
        mRecyclerView.layoutManager = GridLayoutManager(context, lines.coerceAtLeast(1), GridLayoutManager.HORIZONTAL, false)
        mScrollBar = RecyclerViewScrollBar(context)
        // Must follow initAttr, since the scroll bar's size, margin and colours come from the
        // attribute fields.
        setupScrollBar()
        // Adding order puts the grid above the scroll bar in this vertical layout.
        addView(mRecyclerView)
        addView(mScrollBar)
    }

    // Reorders items so that a horizontal grid with several lines fills column by column;
    // empty cells are padded with null.
    private fun <T> rearrange(data:List<T>): List<T> {
        // A single row already shows items in list order, so no reordering is needed.
        if(lines<=1){
            return data
        }
        return if (data.isNullOrEmpty()) {
            data
        } else {
            // dataSize is the number of cells on one full page of spanCount columns by lines rows.
            val dataSize = spanCount*lines
            val dataCount = data.size
            if (dataCount <= spanCount) {
                val list= mutableListOf<T>()
                list.addAll(data)
                list
            } else {
                val mutableList= mutableListOf<T>()
                val itemCount= if(dataCount<dataSize){
                    if(dataCount<spanCount){
                        lines*dataCount
                    }else{
                        dataSize
                    }
                }else{
                    val remainder=dataCount%dataSize
                    if(remainder==0){
                        dataCount
                    }else if(remainder<spanCount){
                        dataCount/dataSize*dataSize+remainder*lines
                    }else{
                        (dataCount/dataSize+1)*dataSize
                    }
                }

                for (i in 0 until itemCount){
                    val startIndex=i/dataSize*dataSize
                    val calIndex=i-startIndex
                    val dataIndex=calIndex%lines*spanCount+startIndex+calIndex/lines
                    if(dataIndex>=0 && dataIndex<dataCount){
                        mutableList.add(data[dataIndex])
                    }else{
                        // Cells past the data become null: 7 items give 10 cells, and position 5
                        // maps to index 7.
                        @Suppress("UNCHECKED_CAST")
                        mutableList.add(null as T)
                    }
                }
                mutableList
            }
        }
    }

    private fun scrollToStart() {
        scrollToStart(true)
    }

    private fun setupScrollBar() {
        val params = LayoutParams(scrollBarWidth, scrollBarHeight)
        params.topMargin = scrollBarTopMargin
        mScrollBar.layoutParams = params
        mScrollBar.setTrackColor(scrollBarTrackColor).setThumbColor(scrollBarThumbColor)
            .setRadius(scrollBarRadius).applyChange()
    }

    /** Rows of the horizontal grid; set before setAdapter, which rearranges the items by it. */
    fun setLines(lines: Int) {
        // Rows, not columns, become the layout manager's span count because the grid scrolls
        // horizontally.
        this.lines = lines
        (mRecyclerView.layoutManager as GridLayoutManager).spanCount = lines
    }

    /**
     * mode 1 keeps data as given and mode 0 reorders it; any other value leaves itemData empty, so
     * setData returns early and the adapter keeps its previous items.
     */
    fun <T> setAdapter(adapter: AbsMenuNaviAdapter<T>, data: List<T>, mode:Int) {
        if (data.isEmpty()) return
        var itemData:List<T> = mutableListOf()
        when(mode){
            1->{
               itemData=data
            }
            0->{
               itemData=rearrange(data)
            }
        }
        // The span count must reach the adapter before view holders are created, since it sets
        // each cell's width.
        adapter.setSpanCount(spanCount)
        adapter.setData(itemData)
        mRecyclerView.adapter = adapter
        // The scroll bar is attached only if it is visible at this moment.
        if (mScrollBar.visibility == View.VISIBLE) {
            mScrollBar.attachRecyclerView(mRecyclerView)
        }
        scrollToStart()


    }

    private fun scrollToStart(smooth: Boolean) {
        mScrollBar.setScrollBySelf(true)
        // Scrolls only if the list has moved from its start.
        if (mRecyclerView.computeHorizontalScrollOffset() > 0) {
            if (smooth) {
                mRecyclerView.smoothScrollToPosition(0)
            } else {
                mRecyclerView.scrollToPosition(0)
            }
        }
    }


    /**
     * Base adapter whose subclasses supply the item layout; cells are sized so spanCount of them
     * fit across the screen width.
     */
    abstract class AbsMenuNaviAdapter<T>(val context: Context) :
        RecyclerView.Adapter<AbsMenuNaviViewHolder>() {

        private var spanCount = 5
        val mData = mutableListOf<T>()
        /**
         * Read once when the adapter is built and used for every cell width.
         */
        var screenWidth = AppUtil.getScreenWidth()

        override fun getItemCount(): Int {
            return mData.size
        }


        fun setData(data: List<T>) {
            data.apply {
                // Empty input returns before clearing, leaving the current items shown.
                if (this.isEmpty()) return
                mData.clear()
                mData.addAll(this)
                notifyDataSetChanged()
            }
        }

        fun setSpanCount(count: Int) {
            spanCount = count
        }

        override fun onBindViewHolder(holder: AbsMenuNaviViewHolder, position: Int) {
            if(mData[position]==null){
                holder.view.visibility = View.VISIBLE
            }else{
                holder.view.visibility = View.VISIBLE
            }
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsMenuNaviViewHolder {
            // Inflating with the parent but without attaching yields RecyclerView.LayoutParams,
            // which the next line casts and sets to screenWidth/spanCount, e.g. 1080/5 = 216 px.
            val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
            (view.layoutParams as RecyclerView.LayoutParams).width=screenWidth/spanCount
            return AbsMenuNaviViewHolder(view)
        }

        abstract  @LayoutRes fun getLayoutId(): Int

    }


    class AbsMenuNaviViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
