package com.klarna.mobile.sdk.serialization.converters

import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.asset.fetch.AssetData

/**
 * A mini helper interface to convert to and from json,
 * into wrapper in [AssetData].
 */
internal interface ComponentConverter<T> : Component {
    /**
     * Serialize a value of type [T] into json.
     * @param value the value to be serialized.
     */
    fun toJson(value: T?): String?

    /**
     * De-serialize json into type [T].
     * @param json the json (if any) to parse.
     */
    fun fromJson2(json: String?): T?

    /**
     * Wraps a value of type [T] into a string [AssetData] wrapper.
     * @param value the value to wrap.
     */
    fun wrap(value: T): AssetData<T>?

    /**
     * De-serializes a string then wraps the value into an [AssetData] wrapper.
     * @param json the json (if any) to parse and then wrap.
     */
    fun wrapJson(json: String?): AssetData<T>?

    /**
     * A set of helper functions to support all the implementations of [ComponentConverter].
     */
    object ConverterHelpers {
        /**
         * Generic implementation for [ComponentConverter.wrapJson].
         */
        fun <T> parseWrapped(converter: ComponentConverter<T>, contents: String?): AssetData<T>? {
            // A null result covers both null input and a parse failure, so either way no wrapper
            // is built.
            val parsed = converter.fromJson2(contents)
            return if (parsed != null) {
                // The original contents are kept as the raw string rather than re-serializing the
                // parsed value.
                AssetData(parsed, contents)
            } else null
        }

        /**
         * Generic implementation for [ComponentConverter.wrap].
         */
        fun <T> wrapObject(converter: ComponentConverter<T>, holder: T): AssetData<T>? {
            // Always returns a wrapper, even when toJson yields null, so the raw string may be
            // null here.
            return AssetData(holder, converter.toJson(holder))
        }
    }
}
