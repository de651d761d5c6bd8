/*
 * Both methods pass their arguments on unchanged to top-level functions imported under aliases.
 * The aliases are needed because, inside the object, an unaliased call to createTagged or
 * fromRecord would resolve to the member itself.
 */
package com.klarna.mobile.sdk.analytics.logging

import com.klarna.mobile.sdk.analytics.AnalyticsEvents
import com.klarna.mobile.sdk.internal.analytics.events.EventCreator
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.internal.analytics.logging.createTagged as taggedEvent
import com.klarna.mobile.sdk.internal.analytics.logging.fromRecord as recordEvent

/**
 * The event factory functions of internal.analytics.logging, as the object these callers use.
 */
internal object LogEventFactory {

    /**
     * Null component, tag or message are passed through as they are.
     */
    fun createTagged(component: Component?, tag: String?, message: String?): EventCreator.AssetEventSink =
        taggedEvent(component, tag, message)

    /**
     * Builds the event from an existing analytics record.
     */
    fun fromRecord(component: Component?, record: AnalyticsEvents.AnalyticsEvent): EventCreator.AssetEventSink =
        recordEvent(component, record)
}
