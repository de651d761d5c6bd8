package com.selviren.mobile.sdk.assets.update

import com.selviren.mobile.sdk.internal.component.Component
import com.selviren.mobile.sdk.asset.fetch.AssetFile
import com.selviren.mobile.sdk.asset.fetch.Precondition
import com.selviren.mobile.sdk.serialization.converters.ComponentConverter

/**
 * Stores init script preconditions; write failures are reported under the key below.
 */
internal class InitScriptPreconditionsUpdateTask(
    parentComponent: Component?,
    converter: ComponentConverter<Precondition>,
    asset: AssetFile,
) : AssetUpdateTask<Precondition>(parentComponent, converter, asset) {
    override val failureKey: String = "failedToUpdateInitScriptPreconditions"
}
