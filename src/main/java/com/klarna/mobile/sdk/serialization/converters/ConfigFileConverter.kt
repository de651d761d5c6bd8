package com.klarna.mobile.sdk.serialization.converters

import com.klarna.mobile.sdk.core.io.configuration.model.ConfigFile
import com.klarna.mobile.sdk.internal.component.AnalyticsLogger
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.asset.fetch.AssetData
import com.klarna.mobile.sdk.asset.fetch.AssetFile
import com.klarna.mobile.sdk.internal.logging.logError
import com.klarna.mobile.sdk.internal.util.JsonSerializer
import com.klarna.mobile.sdk.internal.util.WeakReferenceDelegate

/**
 * Implementation of [ComponentConverter] for [AssetFile.ConfigJson].
 */
internal class ConfigFileConverter(parentComponent: Component?) : ComponentConverter<ConfigFile> {

    /**
     * Holds the parent weakly, so this converter never keeps its parent alive and parentComponent
     * may read null later.
     */
    private val componentDelegate = WeakReferenceDelegate<Component>(parentComponent)

    /**
     * The parent [Component] of the [ConfigFileConverter].
     */
    override var parentComponent: Component? by componentDelegate

    /**
     * Wrap a [ConfigFile] in an [AssetData] wrapper.
     * @param value the value to wrap.
     */
    override fun wrap(value: ConfigFile): AssetData<ConfigFile>? {
        return ComponentConverter.ConverterHelpers.wrapObject(this, value)
    }

    /**
     * JSON serialization of [value] bound to [ConfigFile].
     * @param value the [ConfigFile] to serialize.
     */
    override fun toJson(value: ConfigFile?): String? {
        return value?.let {
            try {
                // Any failure, including Errors, becomes a logged null, so callers see failure
                // only as a missing string.
                JsonSerializer.toJson(it)
            } catch (e: Throwable) {
                val message = "Failed to convert ${AssetFile.ConfigJson.fileName} to json, error: ${e.message}"
                logError(message)
                null
            }
        }
    }

    /**
     * JSON de-serialization of string [json] bound to [ConfigFile].
     * @param json the string to de-serialize.
     */
    override fun fromJson2(json: String?): ConfigFile? {
        return json?.let {
            try {
                // Gson may return null for input such as an empty string, which callers treat like
                // a failed parse.
                JsonSerializer.gson.fromJson(it, ConfigFile::class.java)
            } catch (e: Throwable) {
                val message = "Failed to parse ${AssetFile.ConfigJson.fileName}, error: ${e.message}"
                logError(message)
                // Unlike the serialize path, a parse failure also sends an analytics event tagged
                // "failedToParseConfig" with this converter as the source.
                AnalyticsLogger.logEvent(
                    this,
                    AnalyticsLogger.createEventWithTag(this, "failedToParseConfig", message)
                )
                // Returning null makes parseWrapped produce no wrapper rather than propagate the
                // error.
                null
            }
        }
    }

    /**
     * JSON de-serialization of string [json] bound to [ConfigFile] and wrap.
     * @param json the string to de-serialize and wrap.
     */
    override fun wrapJson(json: String?): AssetData<ConfigFile>? {
        return ComponentConverter.ConverterHelpers.parseWrapped(this, json)
    }
}
