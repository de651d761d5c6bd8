/*
 * Data-free list entry that always reports the multi-item type 6.
 */
package com.zalleren.android.business.order.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class ReturnProgressTitle : MultiItemEntity {
    override val itemType: Int
        get() = 6
}
