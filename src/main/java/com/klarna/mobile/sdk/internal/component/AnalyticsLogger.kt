/*
 * Extension functions that build analytics events for a possibly null component and log them.
 * Events come from a name and level, from an analytics record whose level picks the
 * LogEventFactory method, or from a tag and message; logEvent then records the calling class and
 * sends the event to the component's analytics manager, or to AnalyticsManager when none is found.
 */
package com.klarna.mobile.sdk.internal.component

import com.klarna.mobile.sdk.analytics.AnalyticsManager
import com.klarna.mobile.sdk.internal.analytics.events.EventCreator.AssetEventSink
import com.klarna.mobile.sdk.internal.analytics.events.EventCreator.LogEventFactory
import com.klarna.mobile.sdk.internal.analytics.model.AnalyticsEvent
import com.klarna.mobile.sdk.internal.analytics.model.LogLevel
import com.klarna.mobile.sdk.internal.constants.MessageKeys
import com.klarna.mobile.sdk.internal.log.Logger

internal fun Component?.logEvent(
    event: AssetEventSink,
    loggedFrom: Any? = this,
) {
    try {
        // loggedFrom defaults to the receiver, so a null component adds no loggedFrom entry unless
        // one is passed.
        loggedFrom?.let { event.put(MessageKeys.loggedFrom to it.javaClass.name) }
        this?.analyticsManager?.logEvent(event) ?: AnalyticsManager.logEvent(event)
    } catch (e: Throwable) {
        Logger.logError(this ?: AnalyticsManager, "Failed to log event: ${event.describe()} - ${e.message}")
    }
}

internal fun Component?.createEvent(
    eventName: String,
    level: LogLevel = LogLevel.Debug
): AssetEventSink {
    return AssetEventSink(this, eventName, level)
}

internal fun Component?.createEventFromRecord(
    event: AnalyticsEvent
): AssetEventSink {
    return when (event.level) {
        LogLevel.Debug -> LogEventFactory.debug(this, event.eventName)
        LogLevel.Info -> LogEventFactory.info(this, event.eventName)
        LogLevel.Error -> LogEventFactory.error(this, event.eventName)
    }
}

internal fun Component?.createEventWithTag(
    tag: String?,
    message: String?
) = LogEventFactory.create(this, tag, message)
