package com.klarna.mobile.sdk.asset.fetch

import com.klarna.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.klarna.mobile.sdk.internal.component.DispatcherProvider
import com.klarna.mobile.sdk.core.di.SdkComponent
import com.klarna.mobile.sdk.core.di.buildAnalyticsEvent
import com.klarna.mobile.sdk.core.di.buildMessageEvent
import com.klarna.mobile.sdk.core.di.logEvent
import com.klarna.mobile.sdk.serialization.converters.ComponentConverter
import com.klarna.mobile.sdk.core.io.assets.persistence.AssetPersistence
import com.klarna.mobile.sdk.core.io.assets.storage.AssetStorage
import com.klarna.mobile.sdk.core.log.Logger
import com.klarna.mobile.sdk.core.util.WeakReferenceDelegate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

/**
 * Abstract class to load an asset from [AssetPersistence]. It also stores the asset in an in memory cache for use
 * later and can clear the cache if needed.
 *
 * @property parentComponent The parent component of this component.
 * @property persistence The [AssetPersistence] the asset is loaded from.
 * @property storage The [AssetStorage] that a fallback-loaded asset is written to.
 * @property downloader The [ComponentConverter] of this asset.
 * @property persistenceKey The name used for analytics events of this asset loader.
 * @property assetFile The name and resource name of the asset in persistence
 * @property cachedAsset The asset that has been loaded in this [AssetLoader].
 * @property job The [Job] of this loader's coroutine scope.
 */
internal abstract class AssetLoader<T>(initialParentComponent: SdkComponent?) : SdkComponent, CoroutineScope {

    /**
     * Source of both the persisted asset and the fallback asset.
     */
    internal abstract val persistence: AssetPersistence<T>

    internal abstract fun setAssetFile(assetFile: AssetFile)

    internal abstract fun setConverter(converter: ComponentConverter<T>)

    abstract val storage: AssetStorage<T>

    abstract val downloader: ComponentConverter<T>

    abstract val persistenceKey: String

    abstract val assetFile: AssetFile

    abstract val preconditionsRequest: AnalyticsEvent

    /**
     * Held weakly so this loader does not keep its parent alive.
     */
    override var parentComponent by WeakReferenceDelegate(initialParentComponent)

    private var cachedAsset: AssetData<T>? = null

    /**
     * Cancelling this job cancels every write launched by storeAsset.
     */
    private var job = Job()

    override val coroutineContext: CoroutineContext = DispatcherProvider.io + job

    /**
     * get the cached version of the asset when it has been loaded
     */
    @Synchronized
    fun getCachedAsset(): AssetData<T>? {
        return cachedAsset
    }

    /**
     * set the cached version of the asset that has been loaded
     *
     * @param assetData asset that has been loaded to set to cached asset
     */
    @Synchronized
    fun setCachedAsset(assetData: AssetData<T>?) {
        // Every cache change, including a clear to null, triggers onAssetLoaded under this lock.
        cachedAsset = assetData
        onAssetLoaded(assetData)
    }

    /**
     * Returns the cached asset unless [ignoreCache] is set. Otherwise the asset is loaded from [persistence], and if
     * that gives nothing, the fallback data is loaded, stored and cached.
     *
     * @param ignoreCache A flag to skip the in memory cache. This defaults to false.
     *
     * @return the loaded [AssetData], or null if loading failed
     */
    fun loadAssetData(ignoreCache: Boolean = false): AssetData<T>? = runCatching {
        // Any throwable in this block is reported through reportLoadError and turned into a null
        // result.
        val assetData = when {
            // This read is not synchronized, unlike getCachedAsset.
            !ignoreCache && cachedAsset != null -> cachedAsset
            else -> {
                // Persisted data wins; only when it is null is the fallback loaded.
                persistence.loadPersisted()?.let {
                    setCachedAsset(it)
                    // Only the persisted path logs the preconditions event; the fallback path does
                    // not.
                    scheduleRefresh()
                } ?: setCachedAsset(persistence.loadFallback()?.also { fallbackData ->
                    storeAsset(fallbackData)
                })
                // Returns whatever is cached after the update, which is null when both persistence
                // and fallback gave nothing.
                cachedAsset
            }
        }
        assetData
    }.onFailure { throwable ->
        reportLoadError(throwable.message)
    }.getOrNull()

    /**
     * Load an asset of type [T] through [loadAssetData].
     *
     * @param ignoreCache A flag to determine if the asset loader should load from cache or not. This defaults to false.
     *
     * @return the asset of type [T] when [AssetData] has loaded
     */
    @JvmOverloads
    open fun loadAsset(ignoreCache: Boolean = false): T? {
        // Null when loading failed or no asset exists.
        return loadAssetData(ignoreCache)?.data
    }

    /**
     * clear the stored value form the [AssetLoader] with [setCachedAsset]
     */
    open fun clearCachedAsset() {
        // Drops the cached value in memory only and leaves stored files untouched.
        setCachedAsset(null)
    }

    /**
     * store the asset in the [AssetLoader] for use later using [setCachedAsset] and write it to [storage]
     *
     * @param assetData The asset to store within cache
     */
    open fun storeAsset(assetData: AssetData<T>?) {
        // A null asset is ignored and does not clear the cache.
        if (assetData != null) {
            runCatching {
                setCachedAsset(assetData)
                // The write runs on the IO dispatcher after the cache is set, so the cache can
                // hold data that has not been written yet.
                launch(DispatcherProvider.io) {
                    runCatching { storage.writeAsset(assetData) }
                }
            }
        }
    }

    /**
     * Logs [preconditionsRequest] as an analytics event.
     */
    private fun scheduleRefresh() {
        // Only logs the analytics event; nothing here refreshes the asset.
        logEvent(buildAnalyticsEvent(preconditionsRequest))
    }

    /**
     * Post analytics event if loading of the asset fails.
     *
     * @param error The error from the thrown [Throwable]
     */
    private fun reportLoadError(error: String?) {
        // Logs the asset to the logger, while the analytics message uses only its file name.
        Logger.logError(this, "failed to load $assetFile, error: $error")
        logEvent(
            buildMessageEvent(
                persistenceKey,
                "Failed to load ${assetFile.fileName} from persistence, error: $error"
            )
        )
    }

    /**
     * On asset loaded with [setCachedAsset].
     *
     * @param assetData loaded asset, or null.
     */
    open fun onAssetLoaded(assetData: AssetData<T>?) {
        /* ignore by default */
    }

}
