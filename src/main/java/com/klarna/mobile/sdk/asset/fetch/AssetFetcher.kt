/*
 * Downloads a remote JSON asset over OkHttp on the IO dispatcher, parses it with the loader's
 * converter and stores it, while a second loader, `cache`, keeps the server's Last-Modified value
 * as a `Precondition`. `fetch` first clears both stored copies when `AssetStorage` reports them
 * outdated. It then sends a GET with If-Modified-Since taken from the cached `Precondition`, and
 * on a 200 body it validates, stores the asset and the new Last-Modified, and logs analytics.
 * `fetchManually` takes an explicit URL, sends no conditional header and only sets the cached
 * asset.
 */
package com.klarna.mobile.sdk.asset.fetch

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.klarna.mobile.sdk.api.KlarnaMobileSDKCommon
import com.klarna.mobile.sdk.core.analytics.event.AnalyticsEvent
import com.klarna.mobile.sdk.payload.AssetValidationPayload
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.internal.component.DispatcherProvider
import com.klarna.mobile.sdk.core.component.createEventFromRecord
import com.klarna.mobile.sdk.core.component.createEventWithTag
import com.klarna.mobile.sdk.core.component.logEvent
import com.klarna.mobile.sdk.core.io.assets.storage.AssetStorage
import com.klarna.mobile.sdk.core.log.Logger
import com.klarna.mobile.sdk.core.network.HttpClients
import com.klarna.mobile.sdk.core.util.Result
import com.klarna.mobile.sdk.core.util.ValidationResult
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Subclasses supply the cache layer, analytics names and event types, and the default URL through
 * `scheduleRefresh`.
 */
internal abstract class AssetFetcher<T>(component: Component?) : AssetLoader<T>(component) {

    companion object {

        /**
         * Read from 200 responses and kept in the cache layer, paired with the stored asset.
         */
        const val LAST_MODIFIED_HEADER = "Last-Modified"

        /**
         * Sent with the cached Last-Modified value so the server can answer 304 when nothing
         * changed.
         */
        const val IF_MODIFIED_SINCE_HEADER = "If-Modified-Since"

    }

    /**
     * Property which should backup the fetching cache layer
     */
    abstract var cache: AssetLoader<Precondition>?

    /**
     * Used for analytics
     */
    abstract val assetName: String

    /**
     * Used for analytics
     */
    abstract val updateEventType: AnalyticsEvent

    /**
     * Used for analytics
     */
    abstract val fetchEventType: AnalyticsEvent

    /**
     * Default URL the asset is fetched from
     */
    abstract fun scheduleRefresh(): String

    private fun reportError(errorMessage: String?) {
        // The tag is `assetName`, and the message names the resource file and the error text,
        // which may be null.
        val event = createEventWithTag(this, assetName, "Failed to fetch ${assetFile.resourceName} from remote, error: $errorMessage")
        logEvent(this, event)
    }

    private fun reportLastModified(lastModified: String?) {
        // `lastModified` is null when the response had no Last-Modified header or wrapping it
        // failed.
        logEvent(this, createEventFromRecord(this, updateEventType).withData("lastModified" to lastModified))
    }

    private fun sendFetchEvent() {
        val fetchEvent = createEventFromRecord(this, fetchEventType)
        logEvent(this, fetchEvent)
    }

    /**
     * Clears this loader's asset and then the cache layer, so no date stays behind without its
     * content.
     */
    override fun clearCachedAsset() {
        super.clearCachedAsset()
        cache?.clearCachedAsset()
    }

    /**
     * Built on first use and reused by every request this instance sends.
     */
    private val client: OkHttpClient by lazy {
        HttpClients.getOkHttpClient()
    }

    private fun enqueue(request: Request?, callback: ((Result<Throwable, Response?>) -> Unit)?) {
        // A null request launches nothing, so the callback is never invoked.
        request?.let {
            launch(DispatcherProvider.io()) {
                try {
                    val call = client.newCall(it)
                    val response = FirebasePerfOkHttpClient.execute(call)
                    // Only 200 hands the response on. A 304 and every other status pass null,
                    // which callers treat as nothing new. Only thrown exceptions become failures.
                    when (response.code()) {
                        200 -> {
                            callback?.invoke(Result.success(response))
                        }
                        304 -> {
                            Logger.info(this, "$assetFile already up to date")
                            callback?.invoke(Result.success(null))
                        }
                        else -> {
                            callback?.invoke(Result.success(null))
                        }
                    }
                } catch (e: Throwable) {
                    // The callback runs on the IO coroutine in both the success and failure paths.
                    callback?.invoke(Result.failure(e))
                }
            }
        }
    }

    /**
     * Builds the GET request. A null `newUrl` falls back to `scheduleRefresh()`. Any exception
     * while building, such as an unparsable URL, is logged and turns into a null request.
     */
    private fun reportLoadError(newUrl: String?): Request? {
        return try {
            // If newUrl passed, use that for the new request, otherwise fall back on the provided scheduleRefresh() url
            val url = newUrl ?: scheduleRefresh()
            Request.Builder().url(url).get().also { request ->
                // If updating current url, set existing last modified value to pick up changes
                if (newUrl.isNullOrBlank()) {
                    // The header is added only when the cache layer returns a value, so a request
                    // with no cached date downloads the full asset.
                    cache?.loadAsset()?.let { cachedAsset ->
                        request.header(IF_MODIFIED_SINCE_HEADER, cachedAsset.lastModified)
                    }
                }
            }.build()
        } catch (exception: Throwable) {
            Logger.error(this, "Failed to create a network request to fetch asset, message: ${exception.message}")
            null
        }
    }

    /**
     * The optional callback runs once the response has been handled, on the IO coroutine. It does
     * not run if the request could not be built.
     */
    fun fetch(callback: (() -> Unit)? = null) {
        // Check whether the stored assets are outdated, clearing each caching layer if required
        runCatching {
            val applicationContext = KlarnaMobileSDKCommon.getApplication()?.applicationContext
            if (applicationContext != null) {
                // Check isOutdated
                if (AssetStorage.isOutdated(this, applicationContext, cache?.assetFile)) {
                    // Clear the asset
                    AssetStorage.clear(applicationContext, assetFile)
                    // Clear fetcher cache
                    AssetStorage.clear(applicationContext, cache?.assetFile)
                    // The reload happens only after both stores have been cleared.
                    loadAsset(true)
                }
            }
        }
        // Built after the outdated check, so the If-Modified-Since value reflects the cache layer
        // after any clearing.
        val request = reportLoadError(newUrl = null)
        enqueue(request) { callbackResponse ->
            runCatching {
                callbackResponse.fold(
                    onSuccess = { response ->
                        val json = response?.body()?.string()
                        val assetDownloadedParsed = json?.let { getDownloaderConverter().fromJson(it) }
                        if (json != null && assetDownloadedParsed != null) {
                            // Keeps the parsed object together with the raw JSON it came from.
                            val assetDownloaded = AssetData(assetDownloadedParsed, json)
                            // A missing header or a wrapping error yields null. The asset is still
                            // stored, and null is passed to the cache layer.
                            val lastModifiedCache = runCatching {
                                response?.header(LAST_MODIFIED_HEADER)?.let { lastModified ->
                                    cache?.getDownloaderConverter()?.wrap(Precondition(lastModified))
                                }
                            }.getOrNull()
                            sendFetchEvent()
                            // `validate` reads the previously stored asset and date, so it must
                            // run before the two store calls below. Swapping them would compare
                            // the new data with itself.
                            validate(assetDownloaded, lastModifiedCache)
                            storeAsset(assetDownloaded)
                            cache?.storeAsset(lastModifiedCache)
                            Logger.info(this, "$assetFile updated to version: ${lastModifiedCache?.data?.lastModified ?: "unknown"}")
                            reportLastModified(lastModifiedCache?.data?.lastModified)
                        }
                    },
                    onFailure = { throwable ->
                        reportError(throwable.message)
                    })
                // Invoked after either fold branch. `getOrElse` covers exceptions thrown inside
                // the fold, so the caller is still notified.
                callback?.invoke()
            }.getOrElse { exception ->
                reportError(exception.message)
                callback?.invoke()
            }
        }
    }

    fun fetchManually(remoteUrl: String, callback: (() -> Unit)? = null) {
        val newRequest = reportLoadError(remoteUrl)
        enqueue(newRequest) { callbackResponse ->
            runCatching {
                callbackResponse.fold(
                    onSuccess = { response ->
                        val json = response?.body()?.string()
                        val assetDownloaded = json?.let { getDownloaderConverter().fromJson(it) }
                        if (json != null && assetDownloaded != null) {
                            // No validation, no analytics, and the cache layer's Last-Modified is
                            // left unchanged.
                            setCachedAsset(AssetData(assetDownloaded, json))
                        }
                    },
                    onFailure = { throwable ->
                        Logger.error(this, "Failed to manually fetch ${assetFile.resourceName} from remote ($remoteUrl), error: ${throwable.message}")
                    })
                callback?.invoke()
            }.getOrElse { exception ->
                Logger.error(this, "Failed to manually fetch ${assetFile.resourceName} from remote ($remoteUrl), error: ${exception.message}")
                callback?.invoke()
            }
        }
    }

    /**
     * Compares the downloaded date with the cached date, and the downloaded content with the
     * currently stored asset. It logs the outcome and returns it.
     */
    fun validate(assetServer: AssetData<T>?, assetBundle: AssetData<Precondition>?): ValidationResult {
        return try {
            val assetCache = cache?.loadAssetData()
            val assetBundleCurrent = loadAssetData()
            val isSameContent = isSameContent(assetServer, assetBundleCurrent)
            val validationResult =
                validateDates(assetBundle, assetCache, isSameContent)
            reportValidation(validationResult, assetServer, assetBundle, assetBundleCurrent, assetCache, isSameContent)
            validationResult
        } catch (e: Throwable) {
            val message = "Failed to validate asset, exception: ${e.message}"
            logEvent(this, createEventWithTag(this, AnalyticsEvent.ASSET_VALIDATION_ERROR.getName(), message))
            // Any exception while loading or comparing gives UNCERTAIN, together with an error
            // event.
            ValidationResult.UNCERTAIN
        }
    }

    /**
     * For a cached date of Monday and a remote date of Tuesday, differing content gives SUCCESS
     * and identical content gives UNCERTAIN. Equal dates give SUCCESS only with identical content,
     * and an older remote date gives FAILURE. With no remote date, identical content is UNCERTAIN
     * and anything else is FAILURE. With no cached date, a missing remote date is SUCCESS and a
     * present one is UNCERTAIN.
     */
    open fun validateDates(assetRemote: AssetData<Precondition>?, assetCurrent: AssetData<Precondition>?, isSameContent: Boolean): ValidationResult {
        val dateRemote = assetRemote?.data?.parseDate()
        val dateCurrent = assetCurrent?.data?.parseDate()

        val validationResult = if (dateCurrent != null) {
            if (dateRemote != null) {
                if (dateRemote.after(dateCurrent)) {
                    if (isSameContent) {
                        ValidationResult.UNCERTAIN
                    } else {
                        ValidationResult.SUCCESS
                    }
                } else if (dateRemote == dateCurrent) {
                    if (isSameContent) {
                        ValidationResult.SUCCESS
                    } else {
                        ValidationResult.FAILURE
                    }
                } else {
                    ValidationResult.FAILURE
                }
            } else {
                if (isSameContent) {
                    ValidationResult.UNCERTAIN
                } else {
                    ValidationResult.FAILURE
                }
            }
        } else {
            if (dateRemote == null) {
                ValidationResult.SUCCESS
            } else {
                ValidationResult.UNCERTAIN
            }
        }
        return validationResult
    }

    open fun isSameContent(assetCurrent: AssetData<T>?, assetRemote: AssetData<T>?): Boolean {
        // Relies on `AssetData` equality. Subclasses can override it to compare only relevant
        // fields.
        return assetCurrent == assetRemote
    }

    private fun reportValidation(
        validationResult: ValidationResult,
        assetServer: AssetData<T>?,
        assetBundle: AssetData<Precondition>?,
        assetBundleCurrent: AssetData<T>?,
        assetCache: AssetData<Precondition>?,
        isSameContent: Boolean
    ) {
        // SUCCESS and UNCERTAIN use recorded events, while FAILURE builds a tagged event with a
        // null message.
        val analyticsEventCreator = when (validationResult) {
            ValidationResult.SUCCESS -> createEventFromRecord(this, AnalyticsEvent.ASSET_VALIDATION_SUCCESS)
            ValidationResult.UNCERTAIN -> createEventFromRecord(this, AnalyticsEvent.ASSET_VALIDATION_UNCERTAIN)
            ValidationResult.FAILURE -> createEventWithTag(this, AnalyticsEvent.ASSET_VALIDATION_FAILURE.getName(), null)
        }
        // The payload carries the asset file, the new and cached `Precondition` data and the
        // content flag, but not the asset bodies.
        val analyticsEvent = analyticsEventCreator.createEvent(
            AssetValidationPayload(
                assetFile,
                assetBundle?.data,
                assetCache?.data,
                isSameContent
            )
        )
        logEvent(this, analyticsEvent)
    }

}
