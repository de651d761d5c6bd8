/*
 * Wraps a list of notification items that defaults to an empty list.
 */
package com.zalleren.android.business.account

data class PersonalNotification(var contentList: List<NotificationItem> = ArrayList())
