/*
 * Sends analytics events over HTTP to an endpoint URL resolved from the SDK configuration, with
 * hardcoded fallbacks. A caller passes an event sink to logEvent. shouldLog decides from
 * configuration overrides and the shared log level whether the event is reported. If it is, a
 * coroutine on the IO dispatcher builds the event and postEvent sends it as JSON. getUrl builds
 * the endpoint lazily and caches it in analyticsUrl until setUrl or updateUrl replaces it. The
 * companion holds the log level shared by every instance, a lazily created singleton for the
 * static logEvent, and a factory for per-component instances.
 */
package com.klarna.mobile.sdk.analytics

import com.klarna.mobile.DebugManager
import com.klarna.mobile.sdk.internal.log.Logger
import com.klarna.mobile.sdk.http.HttpClients
import com.klarna.mobile.sdk.internal.util.DeviceInfo
import com.klarna.mobile.sdk.internal.util.JsonSerializer
import com.klarna.mobile.sdk.internal.util.RandomUtil
import com.klarna.mobile.sdk.internal.util.WeakReferenceDelegate
import com.klarna.mobile.sdk.internal.analytics.model.LogLevel
import com.klarna.mobile.sdk.internal.analytics.events.EventCreator
import com.klarna.mobile.sdk.core.io.configuration.model.ConfigConstants
import com.klarna.mobile.sdk.core.io.configuration.model.config.AlternativeUrl
import com.klarna.mobile.sdk.core.io.configuration.model.config.AnalyticsLogLevel
import com.klarna.mobile.sdk.core.io.configuration.model.config.ConfigOverrides
import com.klarna.mobile.sdk.core.io.configuration.model.config.endpoints.EndPointUrl
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.internal.component.DispatcherProvider
import com.klarna.mobile.sdk.internal.io.assets.manager.config.ConfigManager
import com.klarna.mobile.sdk.core.io.configuration.model.config.findUrl
import com.klarna.mobile.sdk.core.io.configuration.model.config.findUrls
import com.klarna.mobile.sdk.core.io.configuration.model.config.endpoints.toUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException
import kotlin.coroutines.CoroutineContext

internal class AnalyticsManager private constructor(
    component: Component?,
    private val sessionId: String?,
    private val httpClient: OkHttpClient
) : Component, CoroutineScope {

    /**
     * Stored through WeakReferenceDelegate; when this reads null, configManager falls back to
     * ConfigManager.fromComponent.
     */
    override var parentComponent: Component? by WeakReferenceDelegate(component)

    private var analyticsUrl: HttpUrl? = null

    /**
     * Every coroutine launched by logEvent is a child of this job, so cancel() stops pending and
     * running posts together.
     */
    private val job: Job = Job()
    override val coroutineContext: CoroutineContext = job + DispatcherProvider.ioDispatcher

    /**
     * Generated once per instance on first use and sent as the "iid" query parameter on every post
     * from this instance.
     */
    private val instanceId: String by lazy { RandomUtil.randomInstanceId().toString() }

    override val configManager: ConfigManager?
        get() {
            val parent = parentComponent
            // A parent's config manager is preferred, so instances under one component read the
            // same configuration.
            return if (parent != null) parent.configManager else ConfigManager.fromComponent(this)
        }

    /**
     * Builds from configuration only while nothing is cached; whatever buildAnalyticsUrl returns
     * is stored and reused by later posts.
     */
    internal fun getUrl(): HttpUrl? {
        if (analyticsUrl != null) {
            return analyticsUrl
        }
        analyticsUrl = buildAnalyticsUrl()
        return analyticsUrl
    }

    internal fun getSessionId(): String? {
        return sessionId
    }

    internal fun setUrl(url: HttpUrl?) {
        analyticsUrl = url
    }

    /**
     * With no list given, the analytics URLs named EvtV1 are read from the loaded configuration;
     * either way the list goes to resolveBaseUrl.
     */
    private fun buildAnalyticsUrl(alternativeUrls: ArrayList<AlternativeUrl>? = null): HttpUrl? {
        try {
            val urls = alternativeUrls ?: run {
                // Resolve urls from config if none were given.
                configManager?.getAssetData()?.data?.configuration?.analytics?.let { urls ->
                    urls.findUrls(ConfigConstants.UrlNames.Analytics.EvtV1)
                }?.urls
            }
            // resolving and parsing the baseURL
            val baseUrl: String = resolveBaseUrl(urls)
            // resolveBaseUrl returns an empty string when it fails, which does not parse and so
            // goes to the fallback branch below.
            val parsedBaseUrl = baseUrl.toHttpUrlOrNull()
            // "inappsdk-android-v" + VERSION_NAME is appended when the url ends with "in-app" and it's not already there
            val analyticsUrlBuilder: HttpUrl.Builder?
            if (parsedBaseUrl != null) {
                analyticsUrlBuilder = parsedBaseUrl.newBuilder()
                val lastPathSegment = "inappsdk-android-v" + DeviceInfo.sdkVersion()

                // Skipping a URL that already has the segment keeps an already complete URL from
                // getting a second copy.
                if (!parsedBaseUrl.pathSegments.contains(lastPathSegment)) {
                    when {
                        // Example: a base ending in "/v1/in-app" gets "inappsdk-android-v" plus
                        // the SDK version appended as a new path segment; a base ending in any
                        // other path is kept unchanged.
                        parsedBaseUrl.toString().endsWith("in-app") -> {
                            analyticsUrlBuilder.addPathSegment(lastPathSegment)
                        }
                        parsedBaseUrl.toString().endsWith("in-app/") -> {
                            analyticsUrlBuilder.addPathSegment(lastPathSegment)
                        }
                    }
                }
                return analyticsUrlBuilder.build()
            } else {
                // no worries, parsing the fallback url won't throw a fatal exception
                Logger.logError(this, "Unparsable base url, make sure you are working with right url")
                // Same hardcoded production endpoint as the catch branch, used whether or not
                // debug is enabled.
                return "https://events.example/v1/in-app/inappsdk-android-v2.1.7".toHttpUrlOrNull()?.newBuilder()?.build()
            }
        } catch (t: Throwable) {
            // Any exception while resolving ends on the production fallback, never the staging
            // one.
            Logger.logError(this, "Failed to resolve endpoints for analytics, setting production endpoints as default.")
            // no worries, parsing the fallback url won't throw a fatal exception
            return "https://events.example/v1/in-app/inappsdk-android-v2.1.7".toHttpUrlOrNull()?.newBuilder()?.build()
        }
    }

    /**
     * Chooses PLAYGROUND when DebugManager reports debug and PRODUCTION otherwise, then looks up a
     * matching entry with findUrl using the alternative from optionsController. With no list, no
     * match or a null toUrl result, it falls back to the hardcoded staging or production URL. It
     * returns an empty string on exception.
     */
    private fun resolveBaseUrl(alternativeUrls: ArrayList<AlternativeUrl>?): String {
        return try {
            val isDebugOrStaging = DebugManager.isDebugEnabled()
            var baseUrl: EndPointUrl? = null
            alternativeUrls?.let { urls ->
                val alternative = optionsController?.resourceEndpoint?.alternative
                val environment = when (isDebugOrStaging) {
                    true -> ConfigConstants.Environment.PLAYGROUND
                    false -> ConfigConstants.Environment.PRODUCTION
                }
                baseUrl = urls.findUrl(alternative, environment)?.endpoint
            }
            baseUrl?.let { it.toUrl()?.toString() } ?: run {
                // Last resort are hardcoded urls
                if (isDebugOrStaging) {
                    "https://staging.events.example/v1/in-app/inappsdk-android-v2.1.7"
                } else {
                    "https://events.example/v1/in-app/inappsdk-android-v2.1.7"
                }
            }
        } catch (t: Throwable) {
            Logger.logError(this, "Failed to get base url, exception: ${t.message}")
            ""
        }
    }

    /**
     * Replaces the cached URL with one built from the given list, so the next postEvent uses it
     * without going back to configuration.
     */
    internal fun updateUrl(endPointUrls: ArrayList<AlternativeUrl>) {
        try {
            analyticsUrl = buildAnalyticsUrl(endPointUrls)
        } catch (t: Throwable) {
            Logger.logError(this, "Failed to update analytics url, exception: ${t.message}")
        }
    }

    // cancel job
    internal fun cancel() {
        // Once the job is cancelled, coroutines launched later in this scope never run their body,
        // so logEvent can still return true while nothing is posted.
        job.cancel()
    }

    /**
     * Logs and posts an event to the analytics endpoints.
     */
    fun logEvent(fallbackEventCreator: EventCreator.AssetEventSink): Boolean {
        // True means the event passed shouldLog and was scheduled, not that it was delivered.
        // False means it was filtered out or the check threw.
        try {
            // Check if should log before we create the event
            if (shouldLog(fallbackEventCreator)) {
                launch(DispatcherProvider.ioDispatcher) {
                    // If building the event throws, the event is dropped after printing the stack
                    // trace.
                    val eventCreator = try {
                        // Build the event
                        fallbackEventCreator.create()
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        null
                    }
                    // Forward the event to the analytics processor
                    eventCreator?.let { processEvent(it) }
                }

                return true
            }
        } catch (t: Throwable) {
            Logger.logError(this, "Failed to log event: ${fallbackEventCreator.eventName} - ${t.message}")
        }
        return false
    }

    /**
     * Forwards the event creator the analytics processor
     */
    private fun processEvent(eventCreator: EventCreator) {
        // postEvent already catches its own errors; this is a second guard so nothing escapes the
        // coroutine.
        try {
            // Dispatch
            postEvent(eventCreator)
        } catch (ex: IOException) {
            ex.printStackTrace()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    // Determines whether the event has to be reported
    internal fun shouldLog(creator: EventCreator.AssetEventSink): Boolean {
        // Event names in the applicable force-log override are reported regardless of level, even
        // when the level is OFF.
        val applicableOverrides: ConfigOverrides? = configManager?.getAssetData()?.data?.configuration?.overrides?.getApplicableOverrides()
        applicableOverrides?.analyticsForceLogEventsOverride?.let {
            if (it.contains(creator.eventName)) {
                return true
            }
        }

        // Level table: OFF reports nothing, ERROR only Error events, INFO Info and Error events,
        // ALL everything. Any other level, or a creator level outside the matched set, returns
        // false.
        val level = resolveLogLevel()
        when (level == AnalyticsLogLevel.OFF) {
            true -> return false
            false ->
                when (level) {
                    AnalyticsLogLevel.ERROR -> {
                        when (creator.level == LogLevel.Error) {
                            true -> return true
                            false -> Unit
                        }
                    }
                    AnalyticsLogLevel.INFO -> {
                        when (creator.level == LogLevel.Info || creator.level == LogLevel.Error) {
                            true -> return true
                            false -> Unit
                        }
                    }
                    AnalyticsLogLevel.ALL -> {
                        return true
                    }
                    else -> return false
                }
        }
        return false
    }

    // Posts the event to the analytics url
    private fun postEvent(eventCreator: EventCreator) {
        val url = getUrl()
        if (url != null) {
            try {
                val urlBuilder = url.newBuilder()
                urlBuilder.addPathSegment(eventCreator.eventName)
                urlBuilder.addQueryParameter("iid", instanceId)
                // The event's own session identifier wins; the manager's sessionId is used only
                // when that is null.
                urlBuilder.addQueryParameter("sid", eventCreator.metadata.sessionInfo.sessionIdentifier ?: sessionId)
                val timestamp = DeviceInfo.timestamp()
                urlBuilder.addQueryParameter("timestamp", timestamp)

                val jsonString = JsonSerializer.toJson(eventCreator.payload)
                // The payload is serialized to JSON and sent as the POST body with an
                // application/json media type.
                val requestBody = RequestBody.create("application/json".toMediaType(), jsonString)
                val request = Request.Builder()
                    .post(requestBody)
                    .url(urlBuilder.build())
                    .build()

                // Execute the request
                httpClient.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        // The logged level is the shared companion log level, not the level of the
                        // event.
                        Logger.logInfo(this, "Analytics Dispatcher: Submitted $logLevel: ${eventCreator.eventName}")
                    } else {
                        Logger.logWarning(this, "${eventCreator.eventName} + failed: ${response.code}, ${response.message}")
                    }
                }
            } catch (t: Throwable) {
                Logger.logError(this, "Failed to post event with exception: ${t.message}")
            }
        } else {
            Logger.logError(this, "Failed to post event. Analytics url was not correctly set.")
        }
    }

    private fun resolveLogLevel(): AnalyticsLogLevel {
        // A configured level override takes precedence over the companion level set through
        // setLogLevel.
        return configManager?.getAssetData()?.data?.configuration?.overrides?.getApplicableOverrides()?.analyticsLevelOverride ?: logLevel
    }

    companion object {

        /**
         * Compile-time true, so setLogLevel always applies the new level.
         */
        private const val LOGGING_ENABLED = true

        @Deprecated("Use AnalyticsManager.logAnalyticEvent() if possible")
        fun logEvent(fallbackEventCreator: EventCreator.AssetEventSink) {
            try {
                getOrCreateInstance().logEvent(fallbackEventCreator)
            } catch (t: IllegalStateException) {
                t.printStackTrace()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        /**
         * Lives in the companion, so one value is read by every instance's resolveLogLevel.
         */
        private var logLevel = AnalyticsLogLevel.INFO
        internal fun getLogLevel() = logLevel

        internal fun setLogLevel(level: AnalyticsLogLevel) {
            if (!LOGGING_ENABLED) return
            logLevel = level
        }

        @Volatile
        private var instance: AnalyticsManager? = null

        private fun getOrCreateInstance(): AnalyticsManager {

            // Double-checked locking with the volatile field means only one singleton is created
            // even when threads race on first use.
            return instance ?: synchronized(this) {
                // The singleton has no parent component and no session id, so its "sid" comes only
                // from each event's session info.
                instance ?: AnalyticsManager(null, null, HttpClients.client).also { instance = it }
            }
        }

        @JvmOverloads
        fun create(
            component: Component?,
            sessionId: String? = RandomUtil.randomSessionId().toString(),
            httpClient: OkHttpClient = HttpClients.client
        ): AnalyticsManager = AnalyticsManager(component, sessionId, httpClient)
    }
}
