package com.selviren.mobile.sdk.assets.update

import com.selviren.mobile.sdk.internal.component.Component
import com.selviren.mobile.sdk.asset.fetch.AssetFile
import com.selviren.mobile.sdk.serialization.converters.ComponentConverter

/**
 * Stores the init script; write failures are reported under the key below.
 */
internal class InitScriptUpdateTask(
    parentComponent: Component?,
    converter: ComponentConverter<String>,
    asset: AssetFile,
) : AssetUpdateTask<String>(parentComponent, converter, asset) {
    override val failureKey: String = "failedToUpdateInitScript"
}
