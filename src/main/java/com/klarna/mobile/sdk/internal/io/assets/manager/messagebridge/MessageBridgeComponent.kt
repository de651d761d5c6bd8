package com.klarna.mobile.sdk.internal.io.assets.manager.messagebridge

import com.klarna.mobile.sdk.core.io.configuration.model.ConfigConstants
import com.klarna.mobile.sdk.core.io.configuration.model.config.endpoints.toUrlString
import com.klarna.mobile.sdk.core.io.configuration.model.config.findUrl
import com.klarna.mobile.sdk.core.io.configuration.model.config.findUrls
import com.klarna.mobile.sdk.analytics.AnalyticsEvent
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.asset.fetch.AssetFetcher
import com.klarna.mobile.sdk.asset.fetch.AssetFile
import com.klarna.mobile.sdk.asset.fetch.AssetLoader
import com.klarna.mobile.sdk.asset.fetch.Precondition
import com.klarna.mobile.sdk.serialization.converters.ComponentConverter
import com.klarna.mobile.sdk.serialization.converters.StringConverter
import com.klarna.mobile.sdk.assets.update.AssetStorage
import com.klarna.mobile.sdk.assets.update.MessageBridgeUpdateTask
import com.klarna.mobile.sdk.internal.io.assets.manager.config.ConfigManager
import com.klarna.mobile.sdk.internal.io.assets.manager.messagebridge.preconditions.PreconditionMessageBridgeComponent
import com.klarna.mobile.sdk.internal.io.assets.persistence.AssetPersistence
import com.klarna.mobile.sdk.internal.io.assets.persistence.DefaultPersister

/**
 * Singleton class handling the fetching of Message Bridge Script.
 */
internal class MessageBridgeComponent private constructor(parentComponent: Component?) :
    AssetFetcher<String>(parentComponent) {

    override var assetFile: AssetFile = AssetFile.MessageBridgeScript
    override var contentConverter: ComponentConverter<String> = StringConverter(this)
    /**
     * Built from contentConverter and assetFile, so both must stay declared above this line.
     */
    override val assetLoader: AssetStorage<String> =
        MessageBridgeUpdateTask(this, contentConverter, assetFile)
    override val assetPersistence: AssetPersistence<String> =
        DefaultPersister(this, contentConverter, assetFile)
    /**
     * Every message bridge component builds its own precondition loader, which starts loading at
     * construction. Only the first one becomes the shared precondition singleton.
     */
    override var preconditionLoader: AssetLoader<Precondition>? =
        PreconditionMessageBridgeComponent.newInstance(this)
    override val persistedSuccessEvent =
        AnalyticsEvent.LOADED_PERSISTED_MESSAGE_BRIDGE_SUCCESS
    override val errorName: String = "failedToFetchMessageBridge"
    override val analyticsFetchEvent = AnalyticsEvent.FETCH_MESSAGE_BRIDGE_SUCCESS
    override val analyticsUpdateEvent = AnalyticsEvent.UPDATE_MESSAGE_BRIDGE_SUCCESS
    override val persistanceErrorName: String = "failedToLoadPersistedMessageBridge"

    /**
     * Kotlin runs initializers in declaration order, so this block sees every override above
     * already set; moving it higher would let loadAsset read null properties.
     */
    init {
        @Suppress("LeakingThis")
        loadAsset()
    }

    // Resolves the script URL from the loaded configuration, falling back to the default URL.
    override fun scheduleRefresh(): String =
        (configManager ?: ConfigManager.getOrCreateInstance(parentComponent))
            .loadAsset()
            ?.configuration
            ?.assets
            ?.findUrls(ConfigConstants.UrlNames.Assets.MessageBridge)
            ?.urls
            ?.findUrl(optionsController?.resourceEndpoint?.alternative)
            ?.endpoint
            ?.toUrlString()
            ?: "https://assets.example/mobile-sdk/mobile-js-snippet/v1/app.min.js"

    internal companion object {
        /** The singleton instance of this class. */
        private var instance: MessageBridgeComponent? = null

        /**
         * Creates a new instance of [MessageBridgeComponent] and assigns it to a singleton [instance].
         *
         * In case this method is called while there is a live [instance], the existing [instance] is kept.
         *
         * @param parentComponent the parent [Component] the [MessageBridgeComponent] reports to.
         */
        @Synchronized
        internal fun newInstance(parentComponent: Component?): MessageBridgeComponent {
            // A fresh component is built and starts loading on every call. The caller gets this
            // new object even when an earlier instance stays stored as the singleton.
            val newMessageBridgeComponent = MessageBridgeComponent(parentComponent)
            if (instance == null) {
                instance = newMessageBridgeComponent
            }

            return newMessageBridgeComponent
        }

        /** Clears the singleton instance of this class. */
        internal fun clearInstance() {
            // Only drops the reference, so the next getOrCreateInstance builds and loads a new
            // component.
            instance = null
        }

        /**
         * Retrieves the existing instance of this class, or creates a new one and returns it.
         *
         * @param parentComponent the parent [Component] the [MessageBridgeComponent] reports to.
         */
        @JvmStatic
        @Deprecated(message = "use the createInstance method to create an instance")
        internal fun getOrCreateInstance(parentComponent: Component? = null): MessageBridgeComponent {
            if (instance == null) {
                newInstance(parentComponent)
            }
            // A non-null parent re-parents the stored singleton, while null leaves its current
            // parent in place.
            parentComponent?.let { instance?.parentComponent = parentComponent }

            // newInstance stores its result whenever instance is null, so it is set by this point.
            return instance!!
        }
    }
}
