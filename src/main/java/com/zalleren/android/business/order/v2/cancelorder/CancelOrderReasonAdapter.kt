/*
 * Lists cancellation reasons by name, starting with no data, and shows a divider under every row
 * except the last by comparing the holder's adapter position with the data size.
 */
package com.zalleren.android.business.order.v2.cancelorder

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R

class CancelOrderReasonAdapter :
    BaseQuickAdapter<CancelReasonEntity.CancelReasonItem, BaseViewHolder>(
        R.layout.item_return_reason_layout,
        null
    ) {

    override fun convert(holder: BaseViewHolder, item: CancelReasonEntity.CancelReasonItem) {
        holder.setText(R.id.tvReason, item.name)
        holder.setVisible(R.id.underLine, holder.absoluteAdapterPosition != data.size - 1)
    }
}
