/*
 * Stacks one text item per string and collapses the stack to four line heights, with a toggle,
 * when the items together run past four lines. setData clears the old items and counters, then
 * inflates each item. Each item's one-shot layout listener adds its line count to a shared total,
 * and that total decides whether the button is shown. A delayed post then collapses the container,
 * and the button switches between that height and wrap content.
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

class LimitLinesView constructor(
    val ctx: Context,
    attrs: AttributeSet? = null
) : FrameLayout(ctx, attrs) {

    private var textContainer: LinearLayout? = null
    private var btnExpand: TextView? = null
    private var isCollapse = true
    private var lineHeight = 0
    /**
     * Sum over all current items, reset by setData; for example, three items of two lines each
     * give 6, which shows the button.
     */
    private var lineCount = 0

    init {
        LayoutInflater.from(ctx).inflate(R.layout.view_limit_lines_layout, this, true)
        initView()
    }

    private fun createItemView(itemText: String): View {
        val itemView = LayoutInflater.from(ctx).inflate(
            R.layout.item_limit_text_layout, textContainer, false
        )
        val tvContent = itemView.findViewById<TextView>(R.id.tv_content)
        tvContent?.text = itemText
        lineHeight = tvContent?.lineCount ?: 0
        tvContent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on the first callback, so each item adds its lines to the total only
                // once.
                tvContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                lineHeight = tvContent?.lineHeight ?: 0
                lineCount += tvContent?.lineCount ?: 0
                // Once any item has shown the button, later items no longer change it.
                if (btnExpand?.visibility != View.VISIBLE) {
                    val showExpand = lineCount > 4
                    btnExpand?.visibility = if (showExpand) View.VISIBLE else View.GONE
                }
            }
        })
        return itemView
    }

    private fun initView() {
        textContainer = findViewById(R.id.ll_container)
        btnExpand = findViewById<TextView?>(R.id.btn_expand)?.apply {
            setOnClickListener { toggleExpand() }
            isSelected = isCollapse
        }
    }

    private fun toggleExpand() {
        isCollapse = !isCollapse
        textContainer?.let {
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

    fun setData(infoList: List<String>) {
        textContainer?.removeAllViews()
        lineCount = 0
        // Hidden until the items' listeners have counted their lines.
        btnExpand?.visibility = View.GONE
        this.visibility = if (infoList.isNotEmpty()) VISIBLE else GONE
        if (infoList.isNotEmpty()) {
            infoList.forEach { itemText ->
                val itemView = createItemView(itemText)
                textContainer?.addView(itemView)
            }
        }
        // Collapse once the items have been laid out
        postDelayed({
            isCollapse = false
            toggleExpand()
        },100)
    }
}
