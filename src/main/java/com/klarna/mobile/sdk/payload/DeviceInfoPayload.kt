/*
 * Carries the device's platform, model and OS version as a payload named "device". create reads
 * the model and version from DeviceInfo and sets the system to "android", and toMap exposes the
 * three values under fixed keys.
 */
package com.klarna.mobile.sdk.payload

import com.klarna.mobile.sdk.internal.device.DeviceInfo

data class DeviceInfoPayload(
    val system: String?,
    val model: String?,
    val osVersion: String?
) :
    Payload {

    private val eventType = "device"

    override val name: String get() = eventType

    /**
     * Null fields stay in the map as null entries rather than being dropped.
     */
    override fun toMap(): Map<String, String?> {
        return mutableMapOf(
            "system" to system,
            "model" to model,
            "osVersion" to osVersion
        )
    }

    companion object {

        fun create(): DeviceInfoPayload {
            val deviceInfo = DeviceInfo

            val model = deviceInfo.model()
            val version = deviceInfo.osVersion()

            return DeviceInfoPayload(
                "android",
                model,
                version
            )
        }
    }
}
