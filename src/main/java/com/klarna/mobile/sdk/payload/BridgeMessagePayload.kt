package com.klarna.mobile.sdk.payload

import com.klarna.mobile.sdk.core.webview.WebViewBridgeMessage

/**
 * Payload related to bridgeMessage.
 *
 * @property action The `action` from the bridge message.
 * @property receiverName The `receiverName` from the bridge message.
 * @property bridgeVersion The bridge version in the bridge message.
 * @property bridgeEndpointsAnalyticEndpointStaging Analyticendpoint in Staging.
 * @property bridgeEndpointsAnalyticEndpointProduction Analyticendpont in Production.
 * @property bridgeEndpointsDeviceInfoStaging DeviceInfoendpoint in Staging.
 * @property bridgeEndpointsDeviceInfoProduction DeviceInfoendpoint in Production.
 */
internal data class BridgeMessagePayload(
    val action: String?,
    val receiverName: String?,
    val bridgeVersion: String?,
    val bridgeEndpointsAnalyticEndpointStaging: String?,
    val bridgeEndpointsAnalyticEndpointProduction: String?,
    val bridgeEndpointsDeviceInfoStaging: String?,
    val bridgeEndpointsDeviceInfoProduction: String?
) : Payload {

    /**
     * Each key in toMap matches its property name, flattening the nested endpoint data.
     */
    override val name = "bridgeMessage"

    override fun toMap(): Map<String, String?> {
        return mutableMapOf(
            "action" to action,
            "receiverName" to receiverName,
            "bridgeVersion" to bridgeVersion,
            "bridgeEndpointsAnalyticEndpointStaging" to bridgeEndpointsAnalyticEndpointStaging,
            "bridgeEndpointsAnalyticEndpointProduction" to bridgeEndpointsAnalyticEndpointProduction,
            "bridgeEndpointsDeviceInfoStaging" to bridgeEndpointsDeviceInfoStaging,
            "bridgeEndpointsDeviceInfoProduction" to bridgeEndpointsDeviceInfoProduction,
        )
    }

    companion object {

        /**
         * Every step uses safe calls, so a null message or any missing level gives null fields and
         * never throws.
         */
        fun fromMessage(bridgeMessage: WebViewBridgeMessage?): BridgeMessagePayload {
            val bridgeData = bridgeMessage?.bridgeData
            val endpoints = bridgeData?.endpoints
            // Analytics and deviceInfo each supply a staging and a production value, giving four
            // of the seven entries.
            val analyticEndpoints = endpoints?.analytics
            val deviceInfo = endpoints?.deviceInfo
            // Argument order must match the constructor, as all seven values are nullable Strings
            // and a swap would still compile.
            return BridgeMessagePayload(
                bridgeMessage?.action,
                bridgeMessage?.receiverName,
                bridgeData?.version,
                analyticEndpoints?.staging,
                analyticEndpoints?.production,
                deviceInfo?.staging,
                deviceInfo?.production
            )
        }
    }
}
