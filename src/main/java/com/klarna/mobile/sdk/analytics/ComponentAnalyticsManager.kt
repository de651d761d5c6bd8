package com.klarna.mobile.sdk.analytics

import com.klarna.mobile.sdk.internal.analytics.events.EventCreator
import com.klarna.mobile.sdk.core.di.SdkComponent
import com.klarna.mobile.sdk.log.Logger
import com.klarna.mobile.sdk.util.WeakReferenceDelegate

/**
 * ComponentAnalyticsManager is used to keep track of analytics events.
 *
 * On initialization, it accepts a parent component and a reference to the [AnalyticsManager]; it then augments an
 * event and passes it to the [AnalyticsManager] to log it.
 */
internal class ComponentAnalyticsManager(
    component: SdkComponent?,
    val event: AnalyticsManager
) : SdkComponent {

    /**
     * Held weakly so this manager does not keep its parent component alive; parentComponent reads
     * null once the parent has been collected.
     */
    private val parentComponentRef = WeakReferenceDelegate(component)

    override var parentComponent: SdkComponent? by parentComponentRef

    /**
     * Session id of the underlying [AnalyticsManager]
     * @return String? The session id, if any
     */
    val eventName: String? get() = event.getSessionId()

    /**
     * Log an event
     */
    fun sendEvent(event: EventCreator.AssetEventSink) {
        // Any Throwable from enriching or logging is caught and logged, so sendEvent never throws
        // to its caller.
        try {
            val enrichedEvent = enrichEvent(event)
            // The parameter shadows the property, so this.event is the AnalyticsManager.
            this.event.logEvent(enrichedEvent)
        } catch (throwable: Throwable) {
            Logger.logError(
                this,
                "Failed to log event: ${event.eventName} - ${throwable.message}"
            )
        }
    }

    /**
     * Enrich an event with the session id and the integration
     *
     * @param event Original event to be enriched
     * @return EventCreator.AssetEventSink New enriched event
     */
    private fun enrichEvent(event: EventCreator.AssetEventSink): EventCreator.AssetEventSink {
        return event
            .withSessionId(eventName)
            .withIntegration(optionsController?.integration)
    }
}
