package com.klarna.mobile.sdk.internal.component

import com.klarna.mobile.sdk.analytics.AnalyticsEvents.AnalyticsEvent
import com.klarna.mobile.sdk.internal.analytics.events.EventCreator.AssetEventSink
import com.klarna.mobile.sdk.internal.analytics.events.EventCreator.LogEventFactory

/**
 * Entry point for components to build and log analytics events; the event goes to the
 * component's analytics manager (see [logEvent] in AnalyticsLogger.kt).
 */
internal object AnalyticsLogger {

    fun logEvent(component: Component?, event: AssetEventSink) = component.logEvent(event)

    fun createEventFromRecord(component: Component?, eventRecord: AnalyticsEvent): AssetEventSink =
        AssetEventSink(component, eventRecord.eventName, eventRecord.level)

    fun createEventWithTag(component: Component?, tag: String?, message: String?): AssetEventSink =
        LogEventFactory.create(component, tag, message)
}
