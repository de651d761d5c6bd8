/*
 * Builds analytics events in two steps. An AssetEventSink gathers named sections through chained
 * calls, then create() stamps the level, timestamp and session id into a leading meta section and
 * wraps everything in an EventCreator. LogEventFactory only picks the level for a new sink; its
 * tagged variant also adds a message section.
 */
package com.klarna.mobile.sdk.internal.analytics.events

import android.view.View
import android.webkit.WebView
import com.klarna.mobile.sdk.analytics.AnalyticsEvents.LogLevel
import com.klarna.mobile.sdk.bridge.PaymentViewAbstraction
import com.klarna.mobile.sdk.entry.SdkType
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.internal.util.DeviceInfo
import com.klarna.mobile.sdk.payload.Payload

/**
 * A built analytics event: its name, its metadata and the sections that are posted as JSON.
 */
internal class EventCreator(
    val eventName: String,
    val metadata: Metadata,
    val payload: Map<String, Any?>
) {

    class SessionInfo(val sessionIdentifier: String?)

    class Metadata(val level: LogLevel, val timestamp: String, val sessionInfo: SessionInfo)

    /**
     * Collects an event's sections until [create] builds it.
     */
    class AssetEventSink(
        component: Component?,
        val eventName: String,
        val level: LogLevel
    ) {
        /**
         * The linked map keeps sections in insertion order, so the body lists them in the order
         * they were put. Putting a key again replaces its value but keeps its original position.
         */
        private val sections = linkedMapOf<String, Any?>()
        private var sessionId: String? = null

        init {
            // When the component or its options controller is null, no integration section is
            // added at all, rather than one with a null value.
            component?.optionsController?.integration?.let { withIntegration(it) }
        }

        /**
         * Returns the sink itself so calls chain. A later put with the same key, including a
         * second withIntegration, overwrites the earlier value.
         */
        fun put(entry: Pair<String, Any?>): AssetEventSink = apply { sections[entry.first] = entry.second }

        fun withSessionId(sessionId: String?): AssetEventSink = apply { this.sessionId = sessionId }

        fun withIntegration(integration: SdkType?): AssetEventSink =
            put("integration" to integration?.name)

        /**
         * Each field is turned into a string or left null, so a null paymentView still adds a
         * section whose three values are all null.
         */
        fun withPaymentView(paymentView: PaymentViewAbstraction?): AssetEventSink =
            put(
                "paymentView" to mapOf(
                    "category" to paymentView?.category,
                    "isAvailable" to paymentView?.isAvailable?.toString(),
                    "isLoaded" to paymentView?.isLoaded?.toString()
                )
            )

        fun withWebView(webView: WebView?): AssetEventSink =
            put(
                "webView" to mapOf(
                    "webViewUrl" to webView?.url,
                    "webViewInstanceId" to webView?.hashCode()?.toString()
                )
            )

        fun withView(view: View?): AssetEventSink = put("view" to view?.javaClass?.name)

        fun withPayload(payload: Payload): AssetEventSink = put(payload.name to payload.toMap())

        fun describe(): String = "$eventName ($level)"

        fun create(): EventCreator {
            val metadata = Metadata(level, DeviceInfo.timestamp(), SessionInfo(sessionId))
            // For example, an Error event named "x" with session "s" starts with meta {eventName
            // x, level error, timestamp, sessionId s}, followed by the sections in put order.
            val body = linkedMapOf<String, Any?>(
                "meta" to mapOf(
                    "eventName" to eventName,
                    "level" to level.name.lowercase(),
                    "timestamp" to metadata.timestamp,
                    "sessionId" to sessionId
                )
            )
            // A section put under the key "meta" replaces the generated meta block here.
            body.putAll(sections)
            return EventCreator(eventName, metadata, body)
        }
    }

    /**
     * Events by level, and error events named by a tag with a message.
     */
    object LogEventFactory {

        fun debug(component: Component?, name: String) = AssetEventSink(component, name, LogLevel.Debug)

        fun info(component: Component?, name: String) = AssetEventSink(component, name, LogLevel.Info)

        fun error(component: Component?, name: String) = AssetEventSink(component, name, LogLevel.Error)

        /**
         * A null tag becomes the event name "unknown". The message section is added even when
         * message is null.
         */
        fun create(component: Component?, tag: String?, message: String?): AssetEventSink =
            AssetEventSink(component, tag ?: "unknown", LogLevel.Error).put("message" to message)

        fun createTaggedEvent(component: Component?, tag: String?, message: String?) = create(component, tag, message)

        fun createDebugEvent(component: Component?, name: String) = debug(component, name)

        fun createInfoEvent(component: Component?, name: String) = info(component, name)

        fun createErrorEvent(component: Component?, name: String) = error(component, name)
    }
}
