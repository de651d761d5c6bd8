/*
 * Writes the init script asset's source text to app storage through the inherited save, typed to
 * String.
 */
package com.klarna.mobile.sdk.assets.update

import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.asset.fetch.AssetFile
import com.klarna.mobile.sdk.serialization.converters.ComponentConverter

internal class InitScriptUpdateTask(
    parentComponent: Component?,
    converter: ComponentConverter<String>,
    asset: AssetFile,
) : AssetUpdateTask<String>(parentComponent, converter, asset) {
    /**
     * Analytics tag used only when the write throws.
     */
    override val failureKey: String = "failedToUpdateInitScript"
}
