/*
 * Turns pulling the list past its end into a request for more items: it inflates a layout holding
 * a RecyclerView, a "more" label and a WaterMoreView, then attaches an over-scroll decorator to
 * the list. The decorator's update listener records the pull distance in mOffset and drives the
 * loading view. Its state listener later reads that stored distance to decide whether to call the
 * registered RightMoreListCallback. Touch dispatch keeps the parent from taking leftward
 * horizontal drags, so the gesture stays with the list.
 */
package com.telnedor.litbcore.widget.pulllayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.telnedor.litbcore.R
import com.telnedor.litbcore.utils.setDrawableRight
import com.telnedor.litbcore.widget.RecyclerViewAtViewPager2
import com.telnedor.litbcore.widget.pulllayout.overscroll.IOverScrollDecor
import com.telnedor.litbcore.widget.pulllayout.overscroll.OverScrollDecoratorHelper

import kotlin.math.abs

class RightMoreListView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Stays null until setRightMoreListener is called; while it is null, a long enough pull does
     * nothing.
     */
    private var moreListCallback: RightMoreListCallback? = null
    /**
     * Written only by the offset listener and read by the state listener, so it holds the last
     * pull distance seen before a state change.
     */
    private var mOffset = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.item_right_more_list, this, true)
        initView()
    }

    private fun formatDescMore(text: CharSequence): String {
        return text.toList().joinToString("\n")
    }

    private fun initView() {
        val rv: RecyclerViewAtViewPager2 = findViewById(R.id.recyclerView)
        val decor = OverScrollDecoratorHelper.setUpOverScroll(rv, 1)

        findViewById<AppCompatTextView>(R.id.tvMore).visibility = View.INVISIBLE

        decor.setOverScrollUpdateListener { decor, state, offset ->
            handleOverScrollOffset(this@RightMoreListView, decor, state, offset)
        }

        decor.setOverScrollStateListener { decor, oldState, newState ->
            handleOverScrollState(this@RightMoreListView, decor, oldState, newState)
        }

    }

    private fun handleOverScrollOffset(
        view: RightMoreListView,
        decor: IOverScrollDecor,
        state: Int,
        offset: Float
    ) {

        // Only negative offsets are handled. The value is truncated, then made positive: -142.7
        // becomes 142, which becomes the loading view's fraction of 100f.
        if (offset > 0) return
        val absOffset = abs(offset.toInt())
        findViewById<WaterMoreView>(R.id.loadingView).setFraction(absOffset, 100f)
        view.mOffset = absOffset
        // The label is hidden first and then shown for any negative offset, so at exactly zero it
        // stays hidden.
        findViewById<AppCompatTextView>(R.id.tvMore).visibility = View.INVISIBLE
        if (offset < 0) {
            findViewById<AppCompatTextView>(R.id.tvMore).visibility = View.VISIBLE
        }
    }

    // Requests more items once the list bounces back after being pulled far enough past its end.
    private fun handleOverScrollState(
        view: RightMoreListView,
        decor: IOverScrollDecor,
        oldState: Int,
        newState: Int
    ) {
        // This fires on a move into state 3 from any state except 1, and only when the stored pull
        // exceeds 130. A pull of 142 calls the callback; a pull of 120 does not.
        if (newState == 3 && oldState != 1) {
            if (mOffset > 130) {
                Log.d("newState", newState.toString())
                moreListCallback?.more(view)
            }
        }
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        val view = findViewById<RecyclerViewAtViewPager2>(R.id.recyclerView)
        view?.adapter = adapter
    }

    fun setRightMoreListener(callback: RightMoreListCallback) {
        moreListCallback = callback
    }

    fun setWhiteStyle(){
        findViewById<AppCompatTextView>(R.id.tvMore).setTextColor(Color.WHITE)
        findViewById<AppCompatTextView>(R.id.tvMore).setDrawableRight(R.drawable.vertcor_view_more_white)
        findViewById<WaterMoreView>(R.id.loadingView).setColor(Color.parseColor("#1A000000"))
    }

    fun setRippleHeight(height: Int) {
        var lp = findViewById<WaterMoreView>(R.id.loadingView)?.layoutParams
        if (lp != null) {
            lp.height = height
        }
        // Assigning layoutParams back is what makes the new height take effect, because it
        // requests a fresh layout.
        findViewById<WaterMoreView>(R.id.loadingView).layoutParams = lp
    }

    fun setLayoutManger(lm: RecyclerView.LayoutManager) {
        val view = findViewById<RecyclerViewAtViewPager2>(R.id.recyclerView)
        view?.layoutManager = lm
    }

    private var offsetX = 0f
    private var offsetY = 0f

    private var downX = 0f
    private var downY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Each event first allows the parent to intercept again, so a block lasts only until the
        // next dispatched event.
        parent.requestDisallowInterceptTouchEvent(false)
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = ev.x - downX
                    val dy = ev.y - downY

                    // Displacement is measured from the down point, not the previous move. For
                    // example, dx=-40 and dy=10 blocks the parent, while a rightward or mostly
                    // vertical drag leaves it free.
                    if (ev.x < downX && (abs(dx) > abs(dy))) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
