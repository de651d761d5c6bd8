package com.klarna.mobile.sdk.a.i.a.c.e.kpwrapper

import com.klarna.mobile.sdk.api.KlarnaMobileSDKCommon
import com.klarna.mobile.sdk.core.io.configuration.model.ConfigConstants
import com.klarna.mobile.sdk.core.io.configuration.model.config.findUrl
import com.klarna.mobile.sdk.core.io.configuration.model.config.findUrls
import com.klarna.mobile.sdk.core.io.configuration.model.config.endpoints.toUrlString
import com.klarna.mobile.sdk.analytics.AnalyticsEvent
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.asset.fetch.AssetFetcher
import com.klarna.mobile.sdk.asset.fetch.AssetFile
import com.klarna.mobile.sdk.asset.fetch.AssetLoader
import com.klarna.mobile.sdk.asset.fetch.Precondition
import com.klarna.mobile.sdk.serialization.converters.ComponentConverter
import com.klarna.mobile.sdk.serialization.converters.StringConverter
import com.klarna.mobile.sdk.assets.update.AssetStorage
import com.klarna.mobile.sdk.assets.update.KpWrapperUpdateTask
import com.klarna.mobile.sdk.impl.io.assets.manager.config.ConfigManager
import com.klarna.mobile.sdk.a.i.a.c.e.kpwrapper.precondition.PreconditionKpWrapperLoader
import com.klarna.mobile.sdk.impl.io.assets.persistence.AssetPersistence
import com.klarna.mobile.sdk.impl.io.assets.persistence.KpWrapperPersister
import com.klarna.mobile.sdk.log.Logger
import java.io.File
import kotlin.jvm.JvmStatic

/**
 * Loader responsible for fetching, persisting and loading asset logic of index.html.
 */
internal class KpWrapperLoader private constructor(parentComponent: Component?) :
    AssetFetcher<String>(parentComponent) {

    /** File enum reference of the kp wrapper */
    override var assetFile: AssetFile = AssetFile.IndexHtml

    /** Converter to be used to serialize and de-serialize asset content */
    override var cacheStore: ComponentConverter<String> = StringConverter(this)

    /** Backend used for fetching the asset remotely */
    override val storage: AssetStorage<String> =
        KpWrapperUpdateTask(this, cacheStore, assetFile)

    /** [KpWrapperPersister] used for persisting and loading asset locally */
    override val persistence: AssetPersistence<String> =
        KpWrapperPersister(this, cacheStore, assetFile)

    /** Loader of the kp wrapper preconditions */
    override var cache: AssetLoader<Precondition>? =
        PreconditionKpWrapperLoader.createInstance(this)

    /** Analytics events triggered by [KpWrapperLoader] **/
    override val loadedState: AnalyticsEvent =
        AnalyticsEvent.LOADED_PERSISTED_KP_WRAPPER_SUCCESS
    override val persistenceKey: String = "failedToLoadPersistedKpWrapper"
    override val assetName: String = "failedToFetchKpWrapper"
    override val fetchEventType: AnalyticsEvent =
        AnalyticsEvent.FETCH_KP_WRAPPER_SUCCESS
    override val updateEventType: AnalyticsEvent =
        AnalyticsEvent.UPDATE_KP_WRAPPER_SUCCESS

    /**
     * Returns the kp wrapper url from the configuration, or the default cdn url
     */
    override fun scheduleRefresh(): String {

        // Falls back to the shared ConfigManager when none is set here.
        val configManager = configManager ?: ConfigManager.getOrCreate(parentComponent)
        val configFile = configManager.loadAsset()
        val urlArray = configFile?.configuration?.assets?.findUrls(ConfigConstants.UrlNames.Assets.KpWrapper)?.urls

        // Picks the configured KpWrapper URL whose endpoint matches the options' alternative
        // resource endpoint. A null anywhere in this chain, from a missing config to no match,
        // falls back to the default CDN URL below.
        return (urlArray?.findUrl(optionsController?.resourceEndpoint?.alternative)
            ?.endpoint?.toUrlString())

            ?: "https://x.klarnacdn.net/mobile-sdk/klarna-mobile-sdk-payments-wrapper-v2/v1/index.html"
    }

    /**
     * Placed after the property initializers, which Kotlin runs in declaration order, so the
     * overrides above are assigned before loadAsset runs.
     */
    init {
        this.loadAsset()
    }

    companion object {

        private var instance: KpWrapperLoader? = null

        /**
         * Returns the instance of the [KpWrapperLoader] by singleton.
         *
         * @param parentComponent: a potential parent component to override be part of a eventual parent hierarchy.
         * @return a [KpWrapperLoader] instance
         */
        @Deprecated(
            "use the createInstance method to create an instance"
        )
        @JvmStatic
        fun getOrCreate(parentComponent: Component? = null): KpWrapperLoader {
            if (instance == null) {
                createInstance(parentComponent)
            }
            // A given parent is set on the shared instance even when it already existed, so the
            // last caller's parent wins.
            parentComponent?.let {
                instance?.setParentComponent(it)
            }

            // Non-null here because createInstance stores its loader whenever instance is still
            // null.
            return instance!!
        }

        /**
         * Creates an instance of the [KpWrapperLoader].
         *
         * @param parentComponent: a potential parent component to override be part of a eventual parent hierarchy.
         * @return a [KpWrapperLoader] instance
         */
        @Synchronized
        internal fun createInstance(parentComponent: Component?): KpWrapperLoader {
            // Every call builds and loads a fresh loader, but only the first one is kept as the
            // shared instance. Later results are returned without being stored.
            val kpWrapperLoader = KpWrapperLoader(parentComponent)
            if (instance == null) {
                instance = kpWrapperLoader
            }

            return kpWrapperLoader
        }

        /**
         * Clears the instance.
         */
        internal fun clearInstance() {
            // The next getOrCreate then builds and loads a new loader.
            instance = null
        }

        /**
         * Method used to get the kp-wrapper file's absolute path as a [String].
         *
         * @return the absolute path, or null if it is not available
         */
        fun getWrapperFilePath(): String? {
            // Yields null when no application is set or when anything throws while resolving the
            // path.
            val wrapperAbsolutePath: String? = try {
                KlarnaMobileSDKCommon.application?.applicationContext?.run {
                    // The path is built from filesDir without checking that the file exists, so it
                    // may point to a wrapper not yet persisted.
                    val wrapperFile = File(filesDir, AssetFile.IndexHtml.fileName)
                    wrapperFile.absolutePath
                }
            } catch (exception: Throwable) {
                Logger.logError(this, "Failed to open kp wrapper file, exception: ${exception.message}")
                null
            }
            return wrapperAbsolutePath
        }
    }

}
