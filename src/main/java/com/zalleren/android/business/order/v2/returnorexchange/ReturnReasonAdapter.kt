/*
 * Binds return reasons into list rows. It highlights the selected reason and marks the reasons
 * that open a further sub-reason list.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.ReturnReasonEntity

/**
 * 退货原因列表
 * @see [item_return_reason_layout]
 */
class ReturnReasonAdapter : BaseQuickAdapter<ReturnReasonEntity.ReturnReason, BaseViewHolder>(
    R.layout.item_return_reason_layout,
    null
) {
    /**
     * Holds a subReasonId, not a row position. The value -1 highlights nothing unless a reason
     * carries that id.
     */
    var currentReasonId: Int? = -1

    override fun convert(holder: BaseViewHolder, item: ReturnReasonEntity.ReturnReason) {
        holder.setText(R.id.tvReason, item.name)
        holder.setTextColor(
            R.id.tvReason, if (item.subReasonId == currentReasonId) {
                ContextCompat.getColor(context, R.color.colorPrimary)
            } else {
                ContextCompat.getColor(context, R.color.color_333333)
            }
        )
        // The arrow appears only when the reason has sub-reasons. A null or empty list hides it.
        holder.setGone(R.id.ivSelectSubReason, item.subReasonList.isNullOrEmpty())
        holder.setVisible(R.id.underLine, holder.adapterPosition != data.size - 1)
    }
}
