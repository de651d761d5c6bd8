package com.klarna.mobile.sdk.serialization.converters

import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.asset.fetch.AssetData
import com.klarna.mobile.sdk.asset.fetch.Precondition
import com.klarna.mobile.sdk.internal.logging.logError
import com.klarna.mobile.sdk.internal.util.JsonSerializer
import com.klarna.mobile.sdk.internal.util.WeakReferenceDelegate

/**
 * Implementation of [ComponentConverter] for [Precondition].
 */
internal class PreconditionConverter(parentComponent: Component?) : ComponentConverter<Precondition> {

    /**
     * Weak reference, so the parent may be gone and parentComponent may then read null.
     */
    private val componentDelegate = WeakReferenceDelegate<Component>(parentComponent)

    /**
     * The parent [Component] of the [PreconditionConverter].
     */
    override var parentComponent: Component? by componentDelegate

    /**
     * Wrap a [Precondition] in an [AssetData] wrapper.
     * @param value the value to wrap.
     */
    override fun wrap(value: Precondition): AssetData<Precondition>? {
        return ComponentConverter.ConverterHelpers.wrapObject(this, value)
    }

    /**
     * JSON serialization of [value] bound to [Precondition].
     * @param value the [Precondition] to serialize.
     */
    override fun toJson(value: Precondition?): String? {
        return value?.let {
            try {
                JsonSerializer.toJson(it)
            } catch (e: Throwable) {
                // The message embeds the object itself, so its toString output ends up in the log.
                val message = "Failed to convert precondition to json. Error: ${e.message}.\nContents: $it"
                logError(message)
                null
            }
        }
    }

    /**
     * JSON de-serialization of string [json] bound to [Precondition].
     * @param json the string to de-serialize.
     */
    override fun fromJson2(json: String?): Precondition? {
        return json?.let {
            try {
                // Gson may return null for blank input, which is indistinguishable from a failed
                // parse here.
                JsonSerializer.gson.fromJson(it, Precondition::class.java)
            } catch (e: Throwable) {
                // The raw json contents are logged in full; no analytics event is sent, unlike the
                // config converter.
                val message = "Failed to convert json to precondition object. Error: ${e.message}.\nContents: $it"
                logError(message)
                null
            }
        }
    }

    /**
     * JSON de-serialization of string [json] bound to [Precondition] and wrap.
     * @param json the string to de-serialize and wrap.
     */
    override fun wrapJson(json: String?): AssetData<Precondition>? {
        return ComponentConverter.ConverterHelpers.parseWrapped(this, json)
    }
}
