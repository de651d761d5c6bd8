/*
 * Top-level helpers that build EventCreator.AssetEventSink analytics events for a component, from
 * a tag and name, from a name and level, or from an analytics record.
 */
package com.klarna.mobile.sdk.internal.analytics.logging

import com.klarna.mobile.sdk.analytics.AnalyticsEvents
import com.klarna.mobile.sdk.internal.analytics.events.EventCreator
import com.klarna.mobile.sdk.internal.component.Component

/**
 * Arguments go to createTaggedEvent unchanged, nulls included.
 */
internal fun createTagged(
    component: Component?,
    tag: String?,
    name: String?
): EventCreator.AssetEventSink = EventCreator.LogEventFactory.createTaggedEvent(
    component,
    tag,
    name
)

/**
 * Builds the sink directly instead of through LogEventFactory; the level is Debug unless given.
 */
internal fun createMessage(
    component: Component?,
    name: String,
    level: AnalyticsEvents.LogLevel = AnalyticsEvents.LogLevel.Debug
): EventCreator.AssetEventSink =
    EventCreator.AssetEventSink(
        component,
        name,
        level
    )

// Picks the event factory that matches the record's log level.
internal fun fromRecord(
    component: Component?,
    record: AnalyticsEvents.AnalyticsEvent
): EventCreator.AssetEventSink =
    when (record.level) {
        // The when has no else branch, so each LogLevel value needs its own case; only record.name
        // is passed on.
        AnalyticsEvents.LogLevel.Debug -> {
            EventCreator.LogEventFactory.createDebugEvent(
                component,
                record.name
            )
        }
        AnalyticsEvents.LogLevel.Error -> {
            EventCreator.LogEventFactory.createErrorEvent(
                component,
                record.name
            )
        }
        AnalyticsEvents.LogLevel.Info -> {
            EventCreator.LogEventFactory.createInfoEvent(
                component,
                record.name
            )
        }
    }
