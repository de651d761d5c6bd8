/*
 * Binds product statuses into rows of the reason-list layout. The row whose id equals
 * currentStatusId is drawn in the primary color, and every other row is dark grey.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.ProductStatus

class ProductStatusAdapter : BaseQuickAdapter<ProductStatus, BaseViewHolder>(
    R.layout.item_return_reason_layout,
    null
) {
    /**
     * Starts at -1, so no row is highlighted unless a status has that id. Changing it only shows
     * after rows are rebound.
     */
    var currentStatusId: Int? = -1

    override fun convert(holder: BaseViewHolder, item: ProductStatus) {
        holder.setText(R.id.tvReason, item.name)
        holder.setTextColor(
            R.id.tvReason, if (item.id == currentStatusId) {
                ContextCompat.getColor(context, R.color.colorPrimary)
            } else {
                ContextCompat.getColor(context, R.color.color_333333)
            }
        )
        // Statuses have no sub-list, so the sub-reason arrow is hidden in every row.
        holder.setGone(R.id.ivSelectSubReason, true)
        // Only the last row has no divider. For example, with 4 items the row at position 3 has no
        // divider.
        holder.setVisible(R.id.underLine, holder.adapterPosition != data.size - 1)
    }
}
