/*
 * Collects the sections of one analytics event and flattens them into a map from section name to
 * that section's string map. There are five required sections and ten optional ones. The secondary
 * constructors build the required sections from an event name, a log level and an optional
 * component. Callers set the optional sections on the mutable fields afterwards. toMap reads the
 * fields only when it is called, so changes made after that call do not show up in the map it
 * returned.
 */
package com.klarna.mobile.sdk.analytics.payload

import com.klarna.mobile.sdk.analytics.AnalyticsEvents
import com.klarna.mobile.sdk.payload.BridgeMessagePayload
import com.klarna.mobile.sdk.payload.DeviceInfoPayload
import com.klarna.mobile.sdk.payload.ErrorPayload
import com.klarna.mobile.sdk.payload.MerchantInfoPayload
import com.klarna.mobile.sdk.payload.MessageBridgePayload
import com.klarna.mobile.sdk.payload.MessagePayload
import com.klarna.mobile.sdk.payload.MessageQueueControllerPayload
import com.klarna.mobile.sdk.payload.MetadataPayload
import com.klarna.mobile.sdk.payload.PaymentErrorPayload
import com.klarna.mobile.sdk.payload.PaymentViewPayload
import com.klarna.mobile.sdk.payload.SdkConfigPayload
import com.klarna.mobile.sdk.payload.SdkInfoPayload
import com.klarna.mobile.sdk.payload.WebViewMessagePayload
import com.klarna.mobile.sdk.payload.WebViewPayload
import com.klarna.mobile.sdk.payload.WebViewWrapperPayload
import com.klarna.mobile.sdk.internal.component.Component

/**
 * Fields are var so sections can be attached after construction, and the data class equals,
 * hashCode and copy cover all fifteen of them.
 */
internal data class AnalyticsEventPayloads(
    var metadata: MetadataPayload,
    var device: DeviceInfoPayload,
    var merchant: MerchantInfoPayload,
    var sdk: SdkInfoPayload,
    var sdkConfig: SdkConfigPayload,
    var messageBridge: MessageBridgePayload? = null,
    var webView: WebViewPayload? = null,
    var webViewWrapper: WebViewWrapperPayload? = null,
    var message: MessagePayload? = null,
    var webViewMessage: WebViewMessagePayload? = null,
    var bridgeMessage: BridgeMessagePayload? = null,
    var paymentView: PaymentViewPayload? = null,
    var messageQueueControllerPayload: MessageQueueControllerPayload? = null,
    var errorPayload: ErrorPayload? = null,
    var paymentsErrorPayload: PaymentErrorPayload? = null
) {
    /**
     * Each required section comes from its payload's create call. The SDK section gets the
     * component's integration, or null when the component or its optionsController is null.
     */
    constructor(
        component: Component?,
        name: String,
        level: AnalyticsEvents.LogLevel
    ) : this(
        metadata = MetadataPayload.create(
            eventName = name,
            eventLevel = level,
            component = component
        ),
        device = DeviceInfoPayload.create(),
        merchant = MerchantInfoPayload.create(),
        sdk = SdkInfoPayload.create(component?.optionsController?.integration),
        sdkConfig = SdkConfigPayload.create(component)
    )

    /**
     * Delegates with a null component, so metadata and sdkConfig are built without one and the SDK
     * section gets a null integration.
     */
    constructor(name: String, level: AnalyticsEvents.LogLevel) : this(
        component = null,
        name = name,
        level = level
    )

    // Optional sections are only added when present; insertion order is kept.
    fun toMap(): Map<String, Map<String, String>> {
        // mutableMapOf returns an insertion-ordered map, so the five required sections come first,
        // followed by the present optional ones in the order written below.
        val eventMap = mutableMapOf<String, Map<String, String>>()
        // Keys come from each payload's name. If two sections share a name, the later put replaces
        // the value while the key keeps its first position.
        eventMap[metadata.name] = metadata.toMap()
        eventMap[device.name] = device.toMap()
        eventMap[merchant.name] = merchant.toMap()
        eventMap[sdk.name] = sdk.toMap()
        eventMap[sdkConfig.name] = sdkConfig.toMap()
        messageBridge?.also {
            eventMap[it.name] = it.toMap()
        }
        webView?.also {
            eventMap[it.name] = it.toMap()
        }
        webViewWrapper?.also {
            eventMap[it.name] = it.toMap()
        }
        webViewMessage?.also {
            eventMap[it.name] = it.toMap()
        }
        bridgeMessage?.also {
            eventMap[it.name] = it.toMap()
        }
        paymentView?.also {
            eventMap[it.name] = it.toMap()
        }
        // message is put after paymentView rather than in field order, so its section appears
        // later in the map.
        message?.also {
            eventMap[it.name] = it.toMap()
        }
        messageQueueControllerPayload?.also {
            eventMap[it.name] = it.toMap()
        }
        errorPayload?.also {
            eventMap[it.name] = it.toMap()
        }
        paymentsErrorPayload?.also {
            eventMap[it.name] = it.toMap()
        }
        return eventMap
    }
}
