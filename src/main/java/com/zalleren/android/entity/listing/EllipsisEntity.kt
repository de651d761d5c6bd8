/*
 * List entry that always reports item type 1 to the adapter.
 */
package com.zalleren.android.entity.listing

import com.chad.library.adapter.base.entity.MultiItemEntity

class EllipsisEntity : MultiItemEntity {
    override val itemType: Int get() =
        1
}
