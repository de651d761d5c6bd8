/*
 * Fetches the wrapper init script as a String asset, with storage and persistence sharing one
 * StringConverter and the WrapperInitScript file, and an InitScriptPreconditionLoader as its cache
 * of preconditions. Building a loader first creates that precondition loader and then calls
 * loadAsset. scheduleRefresh supplies the URL to fetch from, read from the config that
 * ConfigManager loads. The factory keeps a shared instance that getOrCreate reuses and gives a new
 * parent.
 */
package com.klarna.mobile.sdk.internal.io.assets.controller.initscript

import com.klarna.mobile.sdk.internal.analytics.events.AnalyticsEvent
import com.klarna.mobile.sdk.asset.fetch.AssetFetcher
import com.klarna.mobile.sdk.asset.fetch.AssetFile
import com.klarna.mobile.sdk.asset.fetch.AssetLoader
import com.klarna.mobile.sdk.asset.fetch.Precondition
import com.klarna.mobile.sdk.internal.io.assets.controller.config.ConfigManager
import com.klarna.mobile.sdk.internal.io.assets.controller.initscript.preconditions.InitScriptPreconditionLoader
import com.klarna.mobile.sdk.internal.io.assets.persistence.AssetPersistence
import com.klarna.mobile.sdk.internal.io.assets.persistence.InitScriptPersistence
import com.klarna.mobile.sdk.internal.io.assets.storage.AssetStorage
import com.klarna.mobile.sdk.internal.io.assets.storage.InitScriptStorage
import com.klarna.mobile.sdk.core.io.configuration.model.ConfigConstants
import com.klarna.mobile.sdk.core.io.configuration.model.ConfigFile
import com.klarna.mobile.sdk.core.io.configuration.model.config.findUrl
import com.klarna.mobile.sdk.core.io.configuration.model.config.findUrls
import com.klarna.mobile.sdk.core.io.configuration.model.config.endpoints.toUrlString
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.serialization.converters.ComponentConverter
import com.klarna.mobile.sdk.serialization.converters.StringConverter

internal class InitScriptLoader private constructor(
    component: Component?
) : AssetFetcher<String>(component) {

    override var assetFile: AssetFile = AssetFile.WrapperInitScript

    override var downloader: ComponentConverter<String> = StringConverter(parentComponent = this)

    override val storage: AssetStorage<String> =
        InitScriptStorage(parentComponent = this, downloader = downloader, assetFile = assetFile)

    override val persistence: AssetPersistence<String> =
        InitScriptPersistence(parentComponent = this, downloader = this.downloader, assetFile = this.assetFile)

    /**
     * Each InitScriptLoader builds a new precondition loader with itself as parent, and that
     * loader runs its own loadAsset inside this initializer, before this class's init block.
     */
    override var cache: AssetLoader<Precondition>? = InitScriptPreconditionLoader.createInstance(component = this)

    override val persistenceKey: String = "failedToLoadPersistedInitScript"

    override val assetName: String = "failedToFetchInitScript"

    override val preconditionsRequest: AnalyticsEvent = AnalyticsEvent.LOADED_PERSISTED_INIT_SCRIPT_SUCCESS

    override val fetchEventType: AnalyticsEvent = AnalyticsEvent.FETCH_INIT_SCRIPT_SUCCESS

    override val updateEventType: AnalyticsEvent = AnalyticsEvent.UPDATE_INIT_SCRIPT_SUCCESS

    /**
     * Runs last, after cache and every other property above have been set.
     */
    init {
        loadAsset()
    }

    // Resolves the init script URL from the config, falling back to the default URL
    override fun scheduleRefresh(): String {
        // Uses the inherited configManager when it is set, otherwise the shared ConfigManager for
        // parentComponent.
        val configManager = configManager ?: ConfigManager.getOrCreate(parentComponent)
        // A null anywhere in the chain below falls back to the fixed default script URL. This
        // covers no loaded file, no configuration or assets, no InitScript entry, or no URL
        // returned by findUrl for the alternative resource endpoint, which may itself be null.
        val file = configManager.loadAsset() as ConfigFile?
        val resourceUrl = file?.configuration
            ?.assets
            ?.findUrls(ConfigConstants.UrlNames.Assets.InitScript)?.urls
            ?.findUrl(optionsController?.resourceEndpoint?.alternative)?.endpoint?.toUrlString()
            ?: "https://assets.example/mobile-sdk/wrapper-init-script/v1/script/WrapperInitScript.js"
        return resourceUrl
    }

    companion object Factory {

        @Deprecated("use the createInstance method to create an instance")
        @JvmStatic
        fun getOrCreate(
            component: Component? = null
        ): InitScriptLoader {
            // Example: a first call with component A creates and stores a loader. A later call
            // with B returns that same loader with parentComponent set to B. A call with null
            // leaves its parent unchanged.
            if (instance == null) {
                createInstance(component)
            }
            component?.let { component -> instance?.parentComponent = component }
            return instance!!
        }

        private var instance: InitScriptLoader? = null

        @Synchronized
        fun createInstance(
            component: Component?
        ): InitScriptLoader {
            // Always builds a new loader, which starts loading, and stores it only when no
            // instance exists; the new loader is returned even when an older instance is kept.
            val loader = InitScriptLoader(component)
            if (instance == null) {
                instance = loader
            }
            return loader
        }

        /**
         * Reset the singleton instance
         */
        internal fun reset() {
            // After this, the next createInstance or getOrCreate call stores a fresh loader.
            instance = null
        }

    }

}
