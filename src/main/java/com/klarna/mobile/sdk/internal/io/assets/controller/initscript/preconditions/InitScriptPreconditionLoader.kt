/*
 * Loads the preconditions used when downloading the init script, as an AssetLoader of
 * Precondition. Its storage and persistence share one PreconditionConverter and the
 * InitPreconditions file. InitScriptLoader creates one through createInstance for its cache, and
 * construction calls loadAsset at once.
 */
package com.klarna.mobile.sdk.internal.io.assets.controller.initscript.preconditions

import com.klarna.mobile.sdk.internal.analytics.events.AnalyticsEvent
import com.klarna.mobile.sdk.asset.fetch.AssetFile
import com.klarna.mobile.sdk.asset.fetch.AssetLoader
import com.klarna.mobile.sdk.asset.fetch.Precondition
import com.klarna.mobile.sdk.internal.io.assets.persistence.AssetPersistence
import com.klarna.mobile.sdk.internal.io.assets.persistence.InitScriptPreconditionPersistence
import com.klarna.mobile.sdk.internal.io.assets.storage.AssetStorage
import com.klarna.mobile.sdk.internal.io.assets.storage.InitScriptPreconditionStorage
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.serialization.converters.ComponentConverter
import com.klarna.mobile.sdk.serialization.converters.PreconditionConverter

/**
 * Cache loader for preconditions used when downloading the init script
 */
internal class InitScriptPreconditionLoader private constructor(
    component: Component?
) : AssetLoader<Precondition>(component) {

    override var assetFile: AssetFile = AssetFile.InitPreconditions

    override var downloader: ComponentConverter<Precondition> = PreconditionConverter(parentComponent = this)

    /**
     * downloader and assetFile are declared above because Kotlin initializes properties in order;
     * declared after this line, they would still be null here.
     */
    override val storage: AssetStorage<Precondition> =
        InitScriptPreconditionStorage(parentComponent = this, downloader = downloader, assetFile = this.assetFile)

    override val persistence: AssetPersistence<Precondition> =
        InitScriptPreconditionPersistence(parentComponent = this, downloader = downloader, assetFile = this.assetFile)

    override val persistenceKey: String = "failedToLoadPersistedInitScriptPrecondition"

    override val preconditionsRequest = AnalyticsEvent.LOADED_PERSISTED_INIT_SCRIPT_PRECONDITION_SUCCESS

    /**
     * Runs after every property above is set, so loadAsset sees the wired storage and persistence.
     */
    init {
        loadAsset()
    }

    companion object Factory {

        private var instance: InitScriptPreconditionLoader? = null

        @Synchronized
        fun createInstance(
            component: Component?
        ): InitScriptPreconditionLoader {
            // Each call constructs and returns a new loader; instance keeps only the first one
            // built since the last reset, so each InitScriptLoader that calls this gets its own
            // loader.
            val loader = InitScriptPreconditionLoader(component)
            if (instance == null) {
                instance = loader
            }
            return loader
        }

        /**
         * Reset the singleton instance
         */
        internal fun reset() {
            instance = null
        }

    }

}
