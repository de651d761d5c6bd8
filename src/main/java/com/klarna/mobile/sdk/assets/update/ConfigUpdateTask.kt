/*
 * Stores the config asset's source text in app storage through the inherited save, typed to
 * ConfigFile.
 */
package com.klarna.mobile.sdk.assets.update

import com.klarna.mobile.sdk.core.io.configuration.model.ConfigFile
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.asset.fetch.AssetFile
import com.klarna.mobile.sdk.serialization.converters.ComponentConverter

internal class ConfigUpdateTask(
    parentComponent: Component?,
    converter: ComponentConverter<ConfigFile>,
    asset: AssetFile,
) : AssetUpdateTask<ConfigFile>(parentComponent, converter, asset) {
    /**
     * Tag for the analytics event sent when the file write throws.
     */
    override val failureKey: String = "failedToUpdateConfig"
}
