/*
 * Renders one size-chart row as a horizontal strip of bordered, centered text cells built in code.
 * Each item is a list of pairs, and only the second value of each pair is shown. The container is
 * cleared before cells are added. Cell width comes from a lazily computed layout width that every
 * row shares.
 */
package com.zalleren.android.business.product.adapter

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R

import kotlin.Pair

class ProductSizeChartAdapter(private val screeWidth: Int) :
    BaseQuickAdapter<List<*>?, BaseViewHolder>(R.layout.item_product_detail_size_chart) {
    /**
     * Computed once on first use as screen width minus 24dp; for example, a 1080px screen with
     * getDp(24) = 72 gives 1008px, so four cells get 252px each.
     */
    private val layoutWidth by lazy { screeWidth - getDp(24) }
    private val textPadding by lazy { getDp(10) }

    override fun convert(holder: BaseViewHolder, item: List<*>?) {
        val layoutView = holder.getView<LinearLayout>(R.id.llSizeChart)
        // Holders are recycled, so cells from an earlier row must be removed first or they would
        // pile up.
        layoutView.removeAllViews()
        // A null row adds nothing. An empty list never runs the loop, so the width division below
        // never sees a size of zero.
        item?.forEach {
            // Each element must be a Pair, because the cast throws for anything else; the first
            // component is ignored.
            val (_, value) = it as Pair<*, *>
            val textView = AppCompatTextView(layoutView.context)
            textView.setTextSize(13f)
            textView.setTextColor(
                ContextCompat.getColor(
                    layoutView.context,
                    R.color.color_333333
                )
            )
            textView.gravity = Gravity.CENTER
            textView.setPadding(textPadding, textPadding, textPadding, textPadding)
            textView.background =
                ContextCompat.getDrawable(layoutView.context, R.drawable.shape_rect_color_dedede)
            // A null value leaves the cell blank, while a value that isn't a CharSequence fails
            // the cast.
            textView.text = value as CharSequence?
            val layoutParams = android.widget.LinearLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT
            )
            // Up to four cells share the available width evenly; otherwise each cell gets a fixed width.
            layoutParams.width = if (item.size <= 4) layoutWidth / item.size else getDp(90)
            textView.layoutParams = layoutParams
            layoutView.addView(textView)
        }
    }
}
