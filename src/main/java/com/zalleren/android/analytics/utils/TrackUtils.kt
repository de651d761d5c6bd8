package com.zalleren.android.analytics.utils

import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent

object TrackUtils {

    /**
     * The check-out button's click as an action event of the screen, named by the caller
     * (e.g. "checkout_click").
     */
    fun clickCheckoutEvent(screenName: String, event: String) {
        trackActionEvent(TrackerEvent("", screenName, event))
    }
}
