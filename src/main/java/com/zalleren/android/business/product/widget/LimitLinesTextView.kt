/*
 * Shows a text that starts collapsed to four lines, with a toggle button when the text runs
 * longer. setContent registers a layout listener before assigning the text. Once the text is
 * measured, the listener shows or hides the button and sets the text view's height. Tapping the
 * button flips isCollapse, switches the height between four line heights and wrap content, and
 * updates the button's label and selected state.
 */
package com.zalleren.android.business.product.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.zalleren.android.R

class LimitLinesTextView constructor(
    val ctx: Context,
    attrs: AttributeSet? = null
) : FrameLayout(ctx, attrs) {

    private var tvContent: TextView? = null
    private var btnExpand: TextView? = null
    /**
     * The collapse state survives setContent calls; it is not reset when new text arrives.
     */
    private var isCollapse = true
    /**
     * Cached by the layout listener and reused by toggleCollapse, so it stays 0 until the first
     * over-long text is measured.
     */
    private var lineHeight = 0

    init {
        LayoutInflater.from(ctx).inflate(R.layout.view_limit_lines_text_view, this)
        initView()
    }

    private fun initCollapseStatus() {
        tvContent?.let { textView ->
            textView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The expand button is only needed when the text exceeds 4 lines
                    val showExpand = textView.lineCount > 4
                    btnExpand?.visibility = if (showExpand) View.VISIBLE else View.GONE
                    if (showExpand) {
                        val layoutParams = tvContent?.layoutParams
                        lineHeight = tvContent?.lineHeight ?: 0
                        if (layoutParams is LinearLayout.LayoutParams) {
                            // With a lineHeight of 40 px, the collapsed height is 160 px; the
                            // height changes only when the parent supplies LinearLayout params.
                            layoutParams.height = if (isCollapse) lineHeight * 4 else LayoutParams.WRAP_CONTENT
                            tvContent?.layoutParams = layoutParams
                        }
                    }
                    // Keeps listening through layout passes where the text has no lines yet, and
                    // stops after the first pass that measures any.
                    if (textView.lineCount > 0) {
                        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    private fun initView() {
        tvContent = findViewById(R.id.tv_content)
        btnExpand = findViewById<TextView?>(R.id.btn_expand)?.apply {
            isSelected = isCollapse
            setOnClickListener { toggleCollapse() }
        }
    }

    private fun toggleCollapse() {
        isCollapse = !isCollapse
        tvContent?.let {
            val layoutParams = it.layoutParams
            if (layoutParams is LinearLayout.LayoutParams) {
                layoutParams.height = if (isCollapse) lineHeight * 4 else LayoutParams.WRAP_CONTENT
                it.layoutParams = layoutParams
            }
        }
        btnExpand?.let {
            it.text = if (isCollapse) ctx.getString(R.string.View_More) else ctx.getString(R.string.View_Less)
            it.isSelected = isCollapse
        }
    }

    fun setContent(content: CharSequence) {
        initCollapseStatus()
        tvContent?.text = content
    }
}
