/*
 * Wraps ticket progress entries as a single multi-type list item.
 */
package com.zalleren.android.business.order.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ReturnHistory(
    var histories: List<TicketListResponseEntity.ProgressTicketEntity>
): MultiItemEntity{
    /**
     * Always 4, whatever the histories hold.
     */
    override val itemType: Int
        get() = 4

}
