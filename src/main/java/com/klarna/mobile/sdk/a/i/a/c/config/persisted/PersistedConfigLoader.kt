/*
 * Loads the preconditions used when downloading config, as an AssetLoader of Precondition. Its
 * storage and persistence share one PreconditionConverter and the ConfigPreconditions asset file.
 * Construction calls loadAsset at once, so every loader the factory builds starts loading
 * immediately.
 */
package com.klarna.mobile.sdk.a.i.a.c.config.persisted

import com.klarna.mobile.sdk.internal.analytics.events.AnalyticsEvent
import com.klarna.mobile.sdk.asset.fetch.AssetFile
import com.klarna.mobile.sdk.asset.fetch.AssetLoader
import com.klarna.mobile.sdk.asset.fetch.Precondition
import com.klarna.mobile.sdk.internal.io.assets.persistence.AssetPersistence
import com.klarna.mobile.sdk.internal.io.assets.persistence.ConfigPersistence
import com.klarna.mobile.sdk.internal.io.assets.storage.AssetStorage
import com.klarna.mobile.sdk.internal.io.assets.storage.ConfigStorage
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.serialization.converters.ComponentConverter
import com.klarna.mobile.sdk.serialization.converters.PreconditionConverter

/**
 * Cache loader for preconditions used when downloading config
 */
internal class PersistedConfigLoader private constructor(
    component: Component?
) : AssetLoader<Precondition>(component) {

    override var assetFile: AssetFile = AssetFile.ConfigPreconditions

    override var downloader: ComponentConverter<Precondition> = PreconditionConverter(parentComponent = this)

    /**
     * Kotlin initializes properties in declaration order, so downloader and assetFile must stay
     * above this line; if either were declared below, it would still be null when passed here.
     */
    override val storage: AssetStorage<Precondition> =
        ConfigStorage(parentComponent = this, downloader = downloader, assetFile = this.assetFile)

    override val persistence: AssetPersistence<Precondition> =
        ConfigPersistence(parentComponent = this, downloader = downloader, assetFile = this.assetFile)

    override val persistenceKey: String = "failedToLoadPersistedConfigPrecondition"

    override val preconditionsRequest: AnalyticsEvent = AnalyticsEvent.LOADED_PERSISTED_CONFIG_PRECONDITION_SUCCESS

    /**
     * Runs after every property initializer above, so loadAsset sees the storage, persistence and
     * keys already set.
     */
    init {
        loadAsset()
    }

    companion object Factory {

        private var instance: PersistedConfigLoader? = null

        /**
         * Each call constructs a new loader, which starts loading at once, and returns that new
         * loader; instance keeps only the first loader built since the last reset.
         */
        @Synchronized
        fun createInstance(
            component: Component?
        ): PersistedConfigLoader {
            val loader = PersistedConfigLoader(component)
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
