/*
 * Wraps a list of recommend tabs as one list item whose item type is the RecommendTabType ordinal.
 */
package com.zalleren.android.model.Message

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.model.RecommendTabEntity

class NotificationTab(var tabList:List<RecommendTabEntity.Tab> = arrayListOf()): MultiItemEntity {
    override val itemType: Int get() {
        return NotificationType.RecommendTabType.ordinal
    }
}
