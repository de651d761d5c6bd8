/*
 * Holds one notification entry, with every field nullable and defaulting to null.
 */
package com.zalleren.android.business.account

data class NotificationItem(
    val content: String? = null,
    val linkUrl: String? = null,
    val languageId: String? = null,
    val id: Long? = null
)
