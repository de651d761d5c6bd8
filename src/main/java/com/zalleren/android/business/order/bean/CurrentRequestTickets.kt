/*
 * Wraps a related-tickets entity as a multi-type list item that always reports item type 2.
 */
package com.zalleren.android.business.order.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 当前售后单相关工单
 */
data class CurrentRequestTickets(
    /**
     * 售后单关联工单
     */
    var returningTickets: RelatedTicketsEntity
) : MultiItemEntity {
    override val itemType: Int get() {
        return 2
    }
}
