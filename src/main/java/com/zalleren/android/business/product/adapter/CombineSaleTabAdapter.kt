/*
 * Shows combine-sale tab names and styles the selected tab bold and dark, the others plain and
 * lighter. The selection lives only in selectPosition, which notifySelectPosition updates before
 * it redraws every row.
 */
package com.zalleren.android.business.product.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.bold
import com.zalleren.android.R
import com.zalleren.android.entity.product.CombineSaleInfo

class CombineSaleTabAdapter(
    data: MutableList<CombineSaleInfo.CombineSaleTabInfo>, val mainProductId: String
) : BaseQuickAdapter<CombineSaleInfo.CombineSaleTabInfo, BaseViewHolder>(
    R.layout.item_product_combine_sale_tab, data
) {
    /**
     * Starts at 0, so the first tab is selected before any call to notifySelectPosition.
     */
    private var selectPosition: Int = 0;

    override fun convert(holder: BaseViewHolder, item: CombineSaleInfo.CombineSaleTabInfo) {
        holder.setText(R.id.tvTabName, item.name)
        holder.getView<AppCompatTextView>(R.id.tvTabName).also {
            it.text = item.name
            // Both the bold flag and the colour are recalculated from selectPosition on every
            // bind, so recycled views never keep a stale style.
            it.bold(selectPosition == holder.layoutPosition)
            it.setTextColor(
                ContextCompat.getColor(
                    it.context, if (selectPosition == holder.layoutPosition) R.color.color_333333 else R.color.color_666666
                )
            )
        }
    }

    fun notifySelectPosition(position: Int) {
        // Skipping an unchanged position avoids a full redraw; any other position rebinds every
        // row.
        if (selectPosition == position) return
        selectPosition = position
        notifyDataSetChanged()
    }
}
