package com.klarna.mobile.sdk.payload

import com.klarna.mobile.sdk.core.io.configuration.model.ConfigFile
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.internal.io.assets.manager.config.ConfigManager

/**
 * Payload class for SDK configuration information.
 * @param version The version of the configuration.
 */
internal data class SdkConfigPayload(
    val version: String?
) : Payload {

    private val payloadType = "sdkConfig"

    override val name: String
        get() = payloadType

    override fun toMap(): MutableMap<String, String?> =
        mutableMapOf("version" to version)

    companion object Factory {

        /**
         * Builds [SdkConfigPayload] from the given [Component] and return the model
         */
        fun create(component: Component?): SdkConfigPayload {
            // The component's own config manager wins; only when the component or its manager is
            // null is one resolved from the component, which may itself be null.
            val configManager = component?.configManager ?: ConfigManager.fromComponent(component)
            val configFile: ConfigFile? = configManager.cachedAsset?.data
            // Any missing link, such as no cached asset, no parsed file or no meta block, yields a
            // null version rather than failing.
            val version = configFile?.meta?.version
            return SdkConfigPayload(version)
        }
    }
}
