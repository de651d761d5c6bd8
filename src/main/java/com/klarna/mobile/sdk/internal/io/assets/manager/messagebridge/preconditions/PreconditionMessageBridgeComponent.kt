package com.klarna.mobile.sdk.internal.io.assets.manager.messagebridge.preconditions

import com.klarna.mobile.sdk.analytics.AnalyticsEvent
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.asset.fetch.AssetFile
import com.klarna.mobile.sdk.asset.fetch.AssetLoader
import com.klarna.mobile.sdk.asset.fetch.Precondition
import com.klarna.mobile.sdk.serialization.converters.ComponentConverter
import com.klarna.mobile.sdk.serialization.converters.PreconditionConverter
import com.klarna.mobile.sdk.assets.update.AssetStorage
import com.klarna.mobile.sdk.assets.update.MessageBridgePreconditionsUpdateTask
import com.klarna.mobile.sdk.internal.io.assets.persistence.AssetPersistence
import com.klarna.mobile.sdk.internal.io.assets.persistence.BridgePersister

/**
 * Singleton class handling the fetching of Message Bridge Script Preconditions.
 */
internal class PreconditionMessageBridgeComponent private constructor(parentComponent: Component?) :
    AssetLoader<Precondition>(parentComponent) {

    override var assetFile: AssetFile = AssetFile.MessageBridgePreconditions
    override var contentConverter: ComponentConverter<Precondition> = PreconditionConverter(this)
    /**
     * Takes contentConverter and assetFile, so those declarations must precede this one. The same
     * holds for assetLoader below.
     */
    override val assetPersistence: AssetPersistence<Precondition> =
        BridgePersister(this, contentConverter, assetFile)
    override val assetLoader: AssetStorage<Precondition> =
        MessageBridgePreconditionsUpdateTask(this, contentConverter, assetFile)
    override val persistedSuccessEvent =
        AnalyticsEvent.LOADED_PERSISTED_MESSAGE_BRIDGE_PRECONDITION_SUCCESS
    override val persistanceErrorName: String = "failedToLoadPersistedMessageBridgePrecondition"

    /**
     * Placed after the overridden properties so they are set before loadAsset reads them, since
     * initializers run in declaration order.
     */
    init {
        @Suppress("LeakingThis")
        loadAsset()
    }

    internal companion object {
        /** The singleton instance of this class. */
        private var instance: PreconditionMessageBridgeComponent? = null

        /**
         * Creates a new instance of [PreconditionMessageBridgeComponent] and assigns it to a singleton [instance].
         *
         * In case this method is called while there is a live [instance], the existing [instance] is kept.
         *
         * @param parentComponent the parent [Component] the [PreconditionMessageBridgeComponent] reports to.
         */
        @Synchronized
        internal fun newInstance(parentComponent: Component?): PreconditionMessageBridgeComponent {
            // Construction starts loading right away, even when a stored instance already exists
            // and is kept. The caller gets the new object either way.
            val newPreconditionMessageBridgeComponent = PreconditionMessageBridgeComponent(parentComponent)
            if (instance == null) {
                instance = newPreconditionMessageBridgeComponent
            }

            return newPreconditionMessageBridgeComponent
        }

        /** Clears the singleton instance of this class. */
        internal fun clearInstance() {
            // Drops the reference only, so getOrCreateInstance then builds a new one.
            instance = null
        }

        /**
         * Retrieves the existing instance of this class, or creates a new one and returns it.
         *
         * @param parentComponent the parent [Component] the [PreconditionMessageBridgeComponent] reports to.
         */
        @JvmStatic
        internal fun getOrCreateInstance(
            parentComponent: Component? = null
        ): PreconditionMessageBridgeComponent {
            if (instance == null) {
                newInstance(parentComponent)
            }
            // Only a non-null parent replaces the stored instance's parent.
            parentComponent?.let { instance?.parentComponent = parentComponent }

            // newInstance fills instance whenever it was null, so it is set here.
            return instance!!
        }
    }
}
