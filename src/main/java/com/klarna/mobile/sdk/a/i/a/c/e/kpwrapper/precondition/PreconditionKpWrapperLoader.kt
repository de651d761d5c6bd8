package com.klarna.mobile.sdk.a.i.a.c.e.kpwrapper.precondition

import com.klarna.mobile.sdk.analytics.AnalyticsEvent
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.asset.fetch.AssetFile
import com.klarna.mobile.sdk.asset.fetch.AssetLoader
import com.klarna.mobile.sdk.asset.fetch.Precondition
import com.klarna.mobile.sdk.serialization.converters.ComponentConverter
import com.klarna.mobile.sdk.serialization.converters.PreconditionConverter
import com.klarna.mobile.sdk.assets.update.AssetStorage
import com.klarna.mobile.sdk.assets.update.KpWrapperPreconditionsUpdateTask
import com.klarna.mobile.sdk.impl.io.assets.persistence.AssetPersistence
import com.klarna.mobile.sdk.impl.io.assets.persistence.KpWrapperPreconditionsPersister

/**
 * Loader responsible for persisting and fetching logic of the preconditions of the kp wrapper
 */
internal class PreconditionKpWrapperLoader private constructor(parentComponent: Component?) :
    AssetLoader<Precondition>(parentComponent) {

    /** File enum reference of the kp wrapper preconditions */
    override var assetFile: AssetFile = AssetFile.IndexPreconditions

    /** [PreconditionConverter] used to serialize and de-serialize [Precondition] content */
    override var cacheStore: ComponentConverter<Precondition> =
        PreconditionConverter(this)

    /** Backend used for fetching the asset remotely */
    override val storage: AssetStorage<Precondition> =
        KpWrapperPreconditionsUpdateTask(this, cacheStore, assetFile)

    /** a [KpWrapperPreconditionsPersister] used for persisting and loading asset locally */
    override val persistence: AssetPersistence<Precondition> =
        KpWrapperPreconditionsPersister(this, cacheStore, assetFile)
    override val persistenceKey: String = "failedToLoadPersistedKpWrapperPrecondition"
    override val loadedState: AnalyticsEvent =
        AnalyticsEvent.LOADED_PERSISTED_KP_WRAPPER_PRECONDITION_SUCCESS

    /**
     * Runs after the property initializers above, so storage and persistence are assigned before
     * loadAsset.
     */
    init {
        this.loadAsset()
    }

    companion object Factory {

        /**
         * Singleton instance of [PreconditionKpWrapperLoader]
         */
        private var instance: PreconditionKpWrapperLoader? = null

        /**
         * Creates instance of [PreconditionKpWrapperLoader]
         *
         * @param parentComponent: parent component to be used for this loader
         */
        @Synchronized
        internal fun createInstance(parentComponent: Component?): PreconditionKpWrapperLoader {
            // Each call constructs a new loader, and its init loads the asset straight away.
            val instance = PreconditionKpWrapperLoader(parentComponent)

            // The local val shadows the companion property, so the property is reached as
            // Factory.instance. Only the first loader created is stored, and later ones are
            // returned unstored.
            if (Factory.instance == null) {
                Factory.instance = instance
            }

            return instance
        }

        /**
         * Destroys the instance
         */
        internal fun clearInstance() {
            // Lets the next createInstance store its loader as the shared one. Loaders already
            // returned are not affected by this.
            instance = null
        }
    }
}
