package com.klarna.mobile.sdk.payload

import com.klarna.mobile.sdk.entry.SdkEntry
import com.klarna.mobile.sdk.entry.SdkType

/**
 * Payload class for information related to the common SDK controller.
 * @param instanceId The instance ID of the SDK.
 * @param integration The integration type of the SDK.
 */
internal data class CommonSdkControllerPayload(
    val instanceId: String?,
    val integration: SdkType?
) : Payload {

    private val payloadType = "commonSdkController"

    override val name: String
        get() = payloadType

    /**
     * The enum name is stored, so renaming an SdkType constant changes the value sent.
     */
    override fun toMap(): MutableMap<String, String?> =
        mutableMapOf(
            "instanceId" to instanceId,
            "integration" to integration?.name
        )

    internal companion object Factory {

        /**
         * Builds [CommonSdkControllerPayload] from the given [SdkEntry] and return the model
         */
        fun create(sdkEntry: SdkEntry): CommonSdkControllerPayload {
            return CommonSdkControllerPayload(
                instanceId = sdkEntry.uuid,
                integration = sdkEntry.optionsController?.integration
            )
        }
    }
}
