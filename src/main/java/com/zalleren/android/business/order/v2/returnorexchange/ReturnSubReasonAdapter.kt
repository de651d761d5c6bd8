/*
 * Binds return sub-reasons as rows. The row whose subReasonId equals currentSubReasonId gets
 * colorPrimary text, and all other rows get color_333333. The divider is hidden on the last row.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.ReturnReasonEntity

class ReturnSubReasonAdapter :
    BaseQuickAdapter<ReturnReasonEntity.SubReturnReason, BaseViewHolder>(R.layout.item_return_reason_layout) {
    /**
     * The default of -1 highlights nothing unless a sub-reason's id is -1; null matches only null
     * ids.
     */
    var currentSubReasonId: Int? = -1
    override fun convert(holder: BaseViewHolder, item: ReturnReasonEntity.SubReturnReason) {
        holder.setText(R.id.tvReason, item.name)
        holder.setTextColor(
            R.id.tvReason,
            if (item.subReasonId == currentSubReasonId) ContextCompat.getColor(
                context,
                R.color.colorPrimary
            ) else ContextCompat.getColor(context, R.color.color_333333)
        )
        // The selection icon is hidden on every row, so text colour alone marks the choice.
        holder.setGone(R.id.ivSelectSubReason, true)
        holder.setVisible(R.id.underLine, holder.adapterPosition != data.size - 1)
    }
}
