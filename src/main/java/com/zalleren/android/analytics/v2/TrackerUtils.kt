/*
 * Analytics helpers that silently drop null events. Action events go to TrackerService, while
 * screen events go first to the Track singleton and then to TrackerService.
 */
package com.zalleren.android.analytics.v2

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zalleren.android.analytics.Track

const val TRACKER_TAG = "LitbTracker"

/**
 * Built on first access and reused after that.
 */
val PRETTY_GSON: Gson by lazy { GsonBuilder().setPrettyPrinting().create() }

val GSON: Gson by lazy { Gson() }

private fun log(s: String) {
    Log.d(TRACKER_TAG, s)
}

fun trackActionEvent(event: TrackerEvent?) {
    if (event == null) return
    TrackerService.reportEvent(event)
}

fun trackScreenEvent(event: TrackerEvent?) {
    if (event == null) return
    Track.getSingleton().GAScreenTrack(40, event.screenName)
    TrackerService.reportScreen(event)
}

fun log(event: TrackerEvent) {
}
