/*
 * Handles a tap on a message in the carousel. It looks up the notification content at the tapped
 * index and opens its link with the layout's context when there is one. It always sends a click
 * report for that content.
 */
package com.zalleren.android.business.account.view

import android.view.View
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.account.PersonalNotification
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.ui.widget.MessageCarouselLayout
import kotlin.collections.getOrNull

class NotificationClickCallback(
    private val notification: PersonalNotification,
    private val layout: MessageCarouselLayout,
) : Function2<View, Int, Unit> {
    override fun invoke(v: View, index: Int) {
        // For an out-of-range index, getOrNull gives null. No link opens, and the report's id
        // becomes the text "null" from calling toString on null.
        val content = notification.contentList.getOrNull(index)
        content?.linkUrl?.let { linkUrl ->
            ParseDeepLinkActivity.openDeepLinkActivity(
                layout.context, linkUrl
            )
        }
        ReportUtils.sendReportEvent(
            ReportUtils.createPersonalNotificationEvent(
                content?.id.toString()
            ), ECtrLogAction.CLICK
        )
    }
}
