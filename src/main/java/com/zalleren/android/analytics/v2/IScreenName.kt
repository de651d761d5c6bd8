package com.zalleren.android.analytics.v2

/**
 * A screen the event log names: its screen name and the values sent with its events.
 */
interface IScreenName {
    fun screenName(): String

    fun trackProperties(): Map<String, Any>
}
