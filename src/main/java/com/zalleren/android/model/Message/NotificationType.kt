/*
 * Notification list item kinds; their ordinals act as item type codes, so order matters.
 */
package com.zalleren.android.model.Message

enum class NotificationType {
    /**
     * 站内信列表
     */
    InboxType,

    /**
     * 推荐列表头
     */
    RecommendTabType,

    /**
     * 空的
     */
    Empty
}
