/*
 * Wraps one progress ticket entity as a list item with the fixed type 3.
 */
package com.zalleren.android.business.order.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ReturnWithProgress(
    var progressInfo: TicketListResponseEntity.ProgressTicketEntity
) : MultiItemEntity {
    override val itemType: Int
        get() = 3
}
