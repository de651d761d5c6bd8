/*
 * Base row for a multi-type adapter, whose item type comes from the DetailViewType.
 */
package com.zalleren.android.business.order.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

open class OrderDetailModel(
    val type: DetailViewType
) : MultiItemEntity {
    override val itemType: Int get() = type.type
}
