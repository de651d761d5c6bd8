/*
 * Describes the host app's name, package, version and build number as the merchant payload. The
 * private constructor leaves the factory as the only way to build one, and the factory reads each
 * value from DeviceInfo at the moment it is called.
 */
package com.klarna.mobile.sdk.payload

import com.klarna.mobile.sdk.internal.util.DeviceInfo

data class MerchantInfoPayload private constructor(
    val appName: String?,
    val packageName: String?,
    val version: String?,
    val buildNumber: String?
) : Payload {

    override val name = "merchant"

    override fun toMap(): MutableMap<String, String?> {
        // The app name is written under the key name, not appName.
        return mutableMapOf(
            "name" to appName,
            "buildNumber" to buildNumber,
            "packageName" to packageName,
            "version" to version
        )
    }

    companion object Factory {
        fun create(): MerchantInfoPayload {
            val deviceInfoData = DeviceInfo
            return MerchantInfoPayload(
                appName = deviceInfoData.getAppName(),
                packageName = deviceInfoData.getPackageName(),
                version = deviceInfoData.getAppVersion(),
                buildNumber = deviceInfoData.getBuildNumber()
            )
        }
    }
}
