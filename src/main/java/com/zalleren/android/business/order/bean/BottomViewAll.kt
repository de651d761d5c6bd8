/*
 * List entry with no data whose item type is always 5.
 */
package com.zalleren.android.business.order.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class BottomViewAll : MultiItemEntity {
    override val itemType: Int get() {
        return 5
    }
}
