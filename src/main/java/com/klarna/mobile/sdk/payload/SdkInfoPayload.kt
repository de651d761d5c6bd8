package com.klarna.mobile.sdk.payload

import com.klarna.mobile.sdk.core.natives.NativeFunctionsController
import com.klarna.mobile.sdk.entry.SdkType
import com.klarna.mobile.sdk.internal.util.DeviceInfo
import com.klarna.mobile.sdk.internal.util.JsonUtils
import com.klarna.mobile.sdk.internal.util.TextUtils

/**
 * Payload class for SDK information.
 * @param packageName The package name of the SDK.
 * @param version The version of the SDK.
 * @param variant The variant of the SDK.
 * @param buildNumber The build number of the SDK.
 * @param integration The integration details.
 * @param deprecated Indicates whether the SDK is deprecated.
 * @param featureSet The set of features supported by the SDK.
 */
internal data class SdkInfoPayload(
    val packageName: String?,
    val version: String?,
    val variant: String?,
    val buildNumber: String?,
    var integration: String?,
    val deprecated: Boolean?,
    val featureSet: List<String>?
) : Payload {

    private val payloadType = "sdk"

    override val name: String
        get() = payloadType

    /**
     * The map is rebuilt on every read, so edits to the returned map are not kept, but a later
     * change to the var integration is reflected.
     */
    override fun toMap(): MutableMap<String, String?> =
        mutableMapOf(
            "packageName" to packageName,
            "version" to version,
            "variant" to variant,
            "buildNumber" to buildNumber,
            "integration" to integration,
            "deprecated" to deprecated?.toString(),
            "featureset" to featureSet?.let { JsonUtils.toJsonArray(it)?.toString() }
        )

    companion object Factory {
        /**
         * Builds [SdkInfoPayload] from the given [SdkType] and return the model
         */
        fun create(sdkType: SdkType?): SdkInfoPayload {
            // DeviceInfo is read directly, so every payload built here reports the same package,
            // version and build values.
            val deviceInfoData = DeviceInfo
            return SdkInfoPayload(
                packageName = deviceInfoData.packageName,
                version = deviceInfoData.version,
                buildNumber = deviceInfoData.buildNumber.toString(),
                variant = TextUtils.sdkVariant("full"),
                integration = sdkType?.name,
                deprecated = sdkType?.isDeprecated,
                featureSet = NativeFunctionsController.getSupportedHandshakeFeatures()
            )
        }
    }
}
