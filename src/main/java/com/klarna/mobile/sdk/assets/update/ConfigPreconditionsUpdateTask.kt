/*
 * Saves a Precondition asset's source text into the app's files directory through the inherited
 * save, changing only the analytics tag.
 */
package com.klarna.mobile.sdk.assets.update

import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.asset.fetch.AssetFile
import com.klarna.mobile.sdk.asset.fetch.Precondition
import com.klarna.mobile.sdk.serialization.converters.ComponentConverter

/**
 * Stores config preconditions; write failures are reported under the key below.
 */
internal class ConfigPreconditionsUpdateTask(
    parentComponent: Component?,
    converter: ComponentConverter<Precondition>,
    asset: AssetFile,
) : AssetUpdateTask<Precondition>(parentComponent, converter, asset) {
    /**
     * Used as the event tag only when the write throws; skipped writes send no event.
     */
    override val failureKey: String = "failedToUpdateConfigPreconditions"
}
