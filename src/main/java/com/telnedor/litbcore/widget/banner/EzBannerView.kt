/*
 * Makes a looping banner by wrapping the caller's RecyclerView.Adapter so that ViewPager2 sees two
 * extra pages: a copy of the last item before the first and a copy of the first item after the
 * last. When a scroll settles on either copy, the page callback jumps without animation to the
 * matching real page. mCurrentPosition holds the raw ViewPager2 page and is the shared state that
 * position, nextPosition, the indicator and saved state all read. Auto switching posts one
 * runnable that advances a page every interval while the banner is at least half on screen; a
 * finger down pauses it and lifting restarts it. setAdapter and every change to the wrapped data
 * go through reset, which posts a jump to page 1 and restarts the timer.
 */
package com.telnedor.litbcore.widget.banner

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.os.PowerManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telnedor.litbcore.widget.banner.indicator.BannerIndicator
import kotlin.math.abs

/**
 * 封装一个banner，其循环逻辑基于ViewPager2实现
 */
class EzBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * 轮播的间隔时间
     */
    var interval: Long = 5000L

    /**
     * 是否开启自动轮播
     */
    private var mIsAutoSwitch = true

    /**
     * 当前ViewPager2的页码
     */
    private var mCurrentPosition: Int = -1

    /**
     * 触摸View时按下的坐标
     */
    private var mDownX: Int = 0
    private var mDownY: Int = 0

    /**
     * Stays null until setAdapter is called, so count, position and wrapperCount fall back to 0,
     * -1 and 0.
     */
    private var mWrapperAdapter: WrapperAdapter<*>? = null

    /**
     * A single instance, so removeCallbacks can cancel the pending switch before nextPage posts it
     * again, which keeps at most one switch queued.
     */
    private val mAutoSwitchRunnable: AutoSwitchRunnable = AutoSwitchRunnable()

    /**
     * Shared by every WrapperAdapter, which registers it on the wrapped adapter; setAdapter
     * unregisters it from the previous one first.
     */
    private val mAdapterDataObserver: AdapterDataObserver = AdapterDataObserver()

    private var mIndicator: BannerIndicator? = null

    private val mViewPager2: ViewPager2 by lazy { ViewPager2(context) }
    private val mImageView: InterceptClickImageView by lazy { InterceptClickImageView(context) }

    /**
     * Raw page count including the two copies, e.g. 3 real items give 5.
     */
    private val wrapperCount: Int
        get() = mWrapperAdapter?.itemCount ?: 0


    /**
     * The indicator view is added only when both an indicator and an adapter exist. Its real count
     * and real position are posted 50 ms later rather than sent at once.
     */
    private fun initIndicator() {
        if (mIndicator == null
            || adapter == null
        ) {
            return
        }
        addView(mIndicator?.indicatorView)
        postDelayed({
            mIndicator?.onChanged(count, position)
        }, 50)
    }

    /**
     * Returns false when the pager is not shown or the device is not interactive. Otherwise the
     * visible rect must cover at least half of the banner: a 1000x400 banner showing 1000x150
     * gives 0.375, so it returns false.
     */
    private fun isVisible(): Boolean {
        if (!mViewPager2.isShown) {
            return false
        }
        val systemService = context.getSystemService(Context.POWER_SERVICE) as PowerManager

        if (!systemService.isInteractive) {
            return false
        }

        val rect = Rect()
        val localVisible: Boolean = mViewPager2.getLocalVisibleRect(rect)
        val area: Int = rect.width() * rect.height()
        val percent = area * 1.0f / (this.width * this.height)
        return if (percent < 0.5f) {
            false
        } else {
            localVisible
        }
    }

    /**
     * Reposts the switch after interval. With interval at 0 or below nothing is queued, so
     * switching stops until startAutoSwitch runs with a positive interval.
     */
    private fun nextPage() {
        removeCallbacks(mAutoSwitchRunnable)

        if (interval > 0) {
            postDelayed(mAutoSwitchRunnable, interval)
        }
    }

    private fun removeIndicatorView() = mIndicator?.apply {
        this@EzBannerView.removeView(indicatorView)
    }

    /**
     * Forwards view types, view creation and binding to the wrapped adapter with positions mapped
     * by fixPosition.
     */
    inner class WrapperAdapter<VH : RecyclerView.ViewHolder>(val adapter: RecyclerView.Adapter<VH>) :
        RecyclerView.Adapter<VH>() {
        init {
            adapter.registerAdapterDataObserver(mAdapterDataObserver)
        }

        override fun getItemCount(): Int {
            // Only more than one item gets the two copies; with 0 or 1 items the count passes
            // through, so nothing loops.
            return if (adapter.itemCount > 1) (adapter.itemCount + 2) else adapter.itemCount
        }

        override fun getItemViewType(position: Int): Int {
            return adapter.getItemViewType(fixPosition(position))
        }

        fun getRealCount(): Int {
            return adapter.itemCount
        }

        /**
         * With 3 real items (5 pages): page 0 maps to 2, pages 1 to 3 map to 0 to 2, and page 4
         * maps to 0. Any other value, such as the initial -1, is returned unchanged.
         */
        private fun fixPosition(position: Int): Int {
            var position = position
            if (adapter.itemCount > 1) {
                if (position > 0 && position < itemCount - 1) {
                    position--
                } else if (position == 0) {
                    position = adapter.itemCount - 1
                } else if (position == itemCount - 1) {
                    position = 0
                }
            }
            return position
        }

        fun getRealPosition(): Int {
            return fixPosition(mCurrentPosition)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            adapter.onBindViewHolder(holder, fixPosition(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            // The view type passed in was already taken from the wrapped adapter, so the holder it
            // creates is used for binding as is.
            return adapter.onCreateViewHolder(parent, viewType) as VH
        }
    }

    init {
        mViewPager2.apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            offscreenPageLimit = 1
            registerOnPageChangeCallback(PageFixCallback())
        }

        mImageView.apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
        }

        addView(mViewPager2)
        addView(mImageView)
        // Stays hidden until showOnlyImage(true) swaps it in for the pager.
        mImageView.visibility = GONE

        // The lambda reads clickSingleImageCallback at click time, so assigning that property
        // later still takes effect.
        mImageView.clickCallback = { clickSingleImageCallback(it) }
    }

    /**
     * 自动切换一页
     */
    inner class AutoSwitchRunnable : Runnable {
        /**
         * Switches with animation to mCurrentPosition + 1 only when enabled and visible, but
         * always calls nextPage, so the timer keeps ticking while the banner is hidden.
         */
        override fun run() {
            if (mIsAutoSwitch && isVisible()) {
                setCurrentItem(nextPosition)
            }

            nextPage()
        }
    }

    inner class PageFixCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            mIndicator?.onPageScrollStateChanged(state)
        }


        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Acts only once a scroll has settled exactly on a page. With 3 real items, settling
            // on page 4 jumps to 1 and settling on page 0 jumps to 3.
            if (positionOffset == 0.0f) {
                mCurrentPosition = position
                val count = wrapperCount
                if (count > 1) {

                    if (mCurrentPosition == wrapperCount - 1) {
                        setCurrentItem(1, false)
                    } else if (mCurrentPosition == 0) {
                        setCurrentItem(wrapperCount - 2, false)
                    }
                }
                // The indicator gets the raw ViewPager2 page here, whereas onPageSelected gives it
                // the real index.
                mIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        }

        /**
         * The raw page is stored first, because position derives the real index from it.
         */
        override fun onPageSelected(position: Int) {
            mCurrentPosition = position
            mIndicator?.onPageSelected(this@EzBannerView.position)
            onPageSelect(this@EzBannerView.position)
        }
    }

    inner class AdapterDataObserver : RecyclerView.AdapterDataObserver() {
        /**
         * Calls the banner's notifyDataSetChanged, which rebinds every page and resets to the
         * first real item, then sends the indicator the new real count. Each range callback below
         * funnels into this.
         */
        override fun onChanged() {
            notifyDataSetChanged()
            mIndicator?.onChanged(count, position)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            onChanged()
        }
    }

    /**
     * 当前实际下标
     */
    val position: Int
        get() = mWrapperAdapter?.getRealPosition() ?: -1

    /**
     * 下一个ViewPager2页码
     */
    val nextPosition: Int
        get() = mCurrentPosition + 1

    /**
     * 总页码
     */
    val count: Int
        get() = mWrapperAdapter?.getRealCount() ?: 0

    val adapter: RecyclerView.Adapter<*>?
        get() = mWrapperAdapter?.adapter

    /**
     * Takes a raw ViewPager2 page. For jumps without animation, the indicator is also told the
     * real position derived from mCurrentPosition.
     */
    fun setCurrentItem(item: Int, smoothScroll: Boolean = true) {
        mViewPager2.setCurrentItem(item, smoothScroll)

        if (!smoothScroll) {
            mIndicator?.onPageSelected(position)
        }
    }

    /**
     * 仅显示图片
     * @param showIndicatorWhenOnlyImage 仅显示图片时, 是否显示指示器
     */
    fun showOnlyImage(show: Boolean, showIndicatorWhenOnlyImage: Boolean = false) {
        // The indicator's visibility follows the flag. If its view was detached it is added, and
        // 50 ms later it is set to one page with the first one current.
        if (show) {
            mViewPager2.visibility = GONE
            mImageView.visibility = VISIBLE
            mIndicator?.indicatorView?.isVisible = showIndicatorWhenOnlyImage
            if (showIndicatorWhenOnlyImage) {
                mIndicator?.indicatorView?.let { if (it.parent == null) addView(it) }

                // 添加完成后将指示器设置为仅有一页，当前在第一页
                postDelayed({
                    mIndicator?.onChanged(1, 0)
                }, 50)
            }
        } else {
            mViewPager2.visibility = VISIBLE
            mImageView.visibility = GONE
            // Makes the indicator visible again; its count stays as last set until the next
            // onChanged.
            mIndicator?.indicatorView?.isVisible = true
        }
    }

    /**
     * 设置仅显示单张图片时图片点击事件回调
     */
    var clickSingleImageCallback: (View?) -> Unit = {}

    /**
     * 支持设置index
     */
    fun addItemDecoration(decor: RecyclerView.ItemDecoration, index: Int) {
        // The index sets where this decoration goes among the pager's RecyclerView decorations.
        mViewPager2.addItemDecoration(decor, index)
    }

    fun addItemDecoration(decor: RecyclerView.ItemDecoration) {
        mViewPager2.addItemDecoration(decor)
    }

    /**
     * A finger down cancels auto switching and up, cancel or outside restarts it, so no switch
     * happens while the banner is held.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.actionMasked) {
            MotionEvent.ACTION_DOWN -> stopAutoSwitch()
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_OUTSIDE -> startAutoSwitch()
        }

        // 屏蔽父view的竖向点击事件
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x.toInt()
                mDownY = ev.y.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                // Compares movement since the previous event, not since the first down. When
                // horizontal beats vertical, the parent is asked not to intercept, so horizontal
                // drags stay with the pager.
                if (abs(moveX - mDownX) > abs(moveY - mDownY)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                mDownX = moveX
                mDownY = moveY
            }

            else -> {}
        }

        // The event is always passed on, so the pager still handles every touch.
        return super.dispatchTouchEvent(ev)
    }

    fun startAutoSwitch() {
        mIsAutoSwitch = true
        nextPage()
    }

    /**
     * Cancels the queued switch; nothing is posted again until startAutoSwitch.
     */
    fun stopAutoSwitch() {
        mIsAutoSwitch = false
        removeCallbacks(mAutoSwitchRunnable)
    }

    fun reset() {
        // Posted, so the jump runs from the view's message queue after the current call returns.
        // Page 1 is the first real item when there is more than one.
        post {
            setCurrentItem(1, false)
            startAutoSwitch()
        }
    }

    fun notifyDataSetChanged() {
        mWrapperAdapter?.notifyDataSetChanged()

        reset()
    }

    /**
     * 页码切换回调
     */
    var onPageSelect: (Int) -> Unit = {}

    @Suppress("UNCHECKED_CAST")
    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        mWrapperAdapter?.adapter?.unregisterAdapterDataObserver(mAdapterDataObserver)
        // The old adapter is unregistered first, so its changes no longer reset this banner. The
        // indicator is added only if its view has no parent yet, which avoids adding it twice.
        mWrapperAdapter = WrapperAdapter(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        mViewPager2.adapter = mWrapperAdapter
        if (mIndicator?.indicatorView?.let { it.parent == null } == true) {
            initIndicator()
        }

        reset()
    }

    fun setPageTransformer(transformer: ViewPager2.PageTransformer) {
        mViewPager2.setPageTransformer(transformer)
    }

    var orientation: Int
        get() = mViewPager2.orientation
        set(value) {
            mViewPager2.orientation = value
        }

    val viewPager2: ViewPager2
        get() = mViewPager2

    /**
     * Passing the same instance does nothing. The old indicator's view is removed before the new
     * one is set; without an adapter it is added later by setAdapter.
     */
    fun setIndicator(indicator: BannerIndicator?) {
        if (mIndicator == indicator) {
            return
        }

        removeIndicatorView()

        mIndicator = indicator
        initIndicator()
    }

    /**
     * 用于显示单图的ImageView
     */
    fun showImage(): AppCompatImageView? = mImageView

    /**
     * Restores the raw page without animation and always restarts auto switching, even if it was
     * stopped before saving.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        mCurrentPosition = state.mCurrentItem
        super.onRestoreInstanceState(state.superState)
        setCurrentItem(mCurrentPosition, false)

        startAutoSwitch()
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState()).also {
            it.mCurrentItem = mCurrentPosition
        }
    }

    /**
     * The parcel holds the super state followed by one int, and both reading constructors read it
     * in that order.
     */
    class SavedState : BaseSavedState {
        var mCurrentItem = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(mCurrentItem)
        }

        private fun readValues(source: Parcel) {
            mCurrentItem = source.readInt()
        }

        constructor(superState: Parcelable?) : super(superState)
        constructor(source: Parcel) : super(source) {
            readValues(source)
        }

        /**
         * Constructor taking a class loader, available from Android N.
         */
        @RequiresApi(api = Build.VERSION_CODES.N)
        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            readValues(source)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR, as Parcelable requires; createFromParcel uses the constructor without a
         * class loader.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
