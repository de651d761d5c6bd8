package com.klarna.mobile.sdk.serialization.converters

import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.asset.fetch.AssetData
import com.klarna.mobile.sdk.internal.util.WeakReferenceDelegate

/**
 * Basic no-op implementation of [ComponentConverter] for [String].
 */
internal class StringConverter(parentComponent: Component?) : ComponentConverter<String> {

    /**
     * Weak reference, so parentComponent may read null once the parent is collected.
     */
    private val componentDelegate = WeakReferenceDelegate<Component>(parentComponent)

    /**
     * The parent [Component] of the [StringConverter].
     */
    override var parentComponent: Component? by componentDelegate

    /**
     * No-op mapping of [value] bound to String.
     * @param value the [String] to serialize.
     */
    override fun toJson(value: String?): String? {
        // Identity mapping, so the wrapped raw string equals the value itself.
        return value
    }

    /**
     * No-op mapping of [json] bound to [String].
     * @param json the string to directly cast.
     */
    override fun fromJson2(json: String?): String? {
        return json
    }

    /**
     * No-op mapping string [json] bound to [String] and wrap.
     * @param json the string to directly cast and wrap.
     */
    override fun wrapJson(json: String?): AssetData<String>? {
        // Only a null json yields no wrapper; any other string, even empty, is wrapped unchanged.
        return ComponentConverter.ConverterHelpers.parseWrapped(this, json)
    }

    /**
     * Wrap a [String] in an [AssetData] wrapper.
     * @param value the value to wrap.
     */
    override fun wrap(value: String): AssetData<String>? {
        return ComponentConverter.ConverterHelpers.wrapObject(this, value)
    }
}
