/*
 * One multi-type list entry holding products to return; its item type is always 1.
 */
package com.zalleren.android.business.order.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ToReturnProduct(var products:MutableList<ProductTicketEntity>):MultiItemEntity {
    override val itemType: Int get() = 1
}
