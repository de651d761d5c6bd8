/*
 * Writes init script Precondition data to the asset's file by way of the inherited save, which
 * returns false when nothing is written.
 */
package com.klarna.mobile.sdk.assets.update

import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.asset.fetch.AssetFile
import com.klarna.mobile.sdk.asset.fetch.Precondition
import com.klarna.mobile.sdk.serialization.converters.ComponentConverter

/**
 * Stores init script preconditions; write failures are reported under the key below.
 */
internal class InitScriptPreconditionsUpdateTask(
    parentComponent: Component?,
    converter: ComponentConverter<Precondition>,
    asset: AssetFile,
) : AssetUpdateTask<Precondition>(parentComponent, converter, asset) {
    /**
     * Sent as the analytics tag only after a caught write exception, not for null content.
     */
    override val failureKey: String = "failedToUpdateInitScriptPreconditions"
}
