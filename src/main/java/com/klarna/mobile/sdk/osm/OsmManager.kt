/*
 * Renders a single on-site messaging placement and opens its links in an in-app browser, while
 * acting as the root that supplies its own analytics, config, assets, options and version
 * components. The caller first sets osmParams and hostActivity, then calls render. render clears
 * the stored placement config, checks the remote feature toggle and the parameters, and fetches
 * through OsmRenderer on the IO dispatcher. The renderer's outcome is passed back on the main
 * dispatcher, where the config is stored, one of the caller's callbacks runs and an analytics
 * event is logged. openUrl uses the same weakly held activity to start InternalBrowserActivity.
 */
package com.klarna.mobile.sdk.osm

import android.app.Activity
import android.content.Intent
import com.klarna.mobile.DebugManager
import com.klarna.mobile.sdk.KlarnaMobileSDKError
import com.klarna.mobile.sdk.api.KlarnaMobileSDKCommon
import com.klarna.mobile.sdk.api.KlarnaResourceEndpoint
import com.klarna.mobile.sdk.api.osm.KlarnaOSMError
import com.klarna.mobile.sdk.core.io.osm.configuration.PlacementConfig
import com.klarna.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.klarna.mobile.sdk.core.natives.browser.ui.InternalBrowserActivity
import com.klarna.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.klarna.mobile.sdk.core.natives.options.OptionsController
import com.klarna.mobile.sdk.core.natives.permissions.PermissionsController
import com.klarna.mobile.sdk.core.natives.version.SDKVersionController
import com.klarna.mobile.sdk.entry.SdkType
import com.klarna.mobile.sdk.internal.analytics.AnalyticsDelegate
import com.klarna.mobile.sdk.analytics.AnalyticsManager
import com.klarna.mobile.sdk.internal.analytics.event.AnalyticsEvent
import com.klarna.mobile.sdk.payload.OsmPayload
import com.klarna.mobile.sdk.internal.component.DispatcherProvider
import com.klarna.mobile.sdk.internal.component.RootComponent
import com.klarna.mobile.sdk.internal.di.createAnalyticsEvent
import com.klarna.mobile.sdk.internal.di.createErrorEvent
import com.klarna.mobile.sdk.internal.di.logAnalyticsEvent
import com.klarna.mobile.sdk.internal.io.assets.config.manager.ConfigManager
import com.klarna.mobile.sdk.internal.io.assets.controller.AssetsController
import com.klarna.mobile.sdk.internal.io.placement.OsmRenderer
import com.klarna.mobile.sdk.internal.log.Logger
import com.klarna.mobile.sdk.internal.util.WeakReferenceDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext

/**
 * As a CoroutineScope, every launch made from this class runs on the IO dispatcher by default and
 * is a child of the single job field.
 */
internal class OsmManager(
    resourceEndpoint: KlarnaResourceEndpoint
) : CoroutineScope, RootComponent {

    /**
     * These three components are always null for this root, so any component that reads them
     * through RootComponent gets null.
     */
    override val permissionsController: PermissionsController? = null
    override val experimentsManager: ExperimentsManager? = null
    override val apiFeaturesManager: ApiFeaturesManager? = null
    /**
     * Properties are initialized in declaration order, so each constructor that receives this can
     * only rely on the properties declared above it; reordering these lines changes what they see.
     */
    override var analyticsManager: AnalyticsManager = AnalyticsManager(this, AnalyticsDelegate.create(this))
    override val configManager: ConfigManager = ConfigManager.getInstance(this)
    override val assetsController: AssetsController = AssetsController(this)
    override val debugManager: DebugManager = DebugManager(this@OsmManager)
    /**
     * The only use of the constructor's resourceEndpoint; it is paired with the OSM SDK type.
     */
    override val optionsController: OptionsController =
        OptionsController(SdkType.OsmSdk, resourceEndpoint)
    internal val osmRenderer: OsmRenderer = OsmRenderer(this)
    val sdkVersionController: SDKVersionController = SDKVersionController(this)

    private var job: Job = Job()

    /**
     * Starts with several null arguments and a fixed "en-US" string; because render checks
     * clientId, placementKey and region, the caller must fill those in before a render can pass
     * validation.
     */
    internal var osmParams: OsmClientParams =
        OsmDefaults.let {
            OsmClientParams(null, null, "en-US", null, it.isDeprecated(), null, it.getName())
        }
    /**
     * Held through WeakReferenceDelegate, so once the activity is collected this reads null:
     * render then reports the missing-host error and openUrl only logs an error.
     */
    var hostActivity: Activity? by WeakReferenceDelegate()
    private var placementConfig: PlacementConfig? = null

    /**
     * An assets setup failure is caught and only logged, so construction still completes and the
     * version check below still runs.
     */
    init {
        try {
            // The elvis throw turns a missing application context into the caught path, which
            // skips assetsController.initialize().
            KlarnaMobileSDKCommon.getApplication()?.applicationContext
                ?: throw NullPointerException("Failed to retrieve application context")

            // Validation passed, initialize assets controller
            assetsController.initialize()
        } catch (throwable: Throwable) {
            Logger.e(this, "Failed to initialize assets, error: ${throwable.message}")
        }

        sdkVersionController.checkVersion()
    }

    /**
     * Returns only the first missing item in this fixed order; for example, with both clientId and
     * region null the caller sees only the missing client ID error. Every error here is
     * non-retriable, and null means rendering may proceed.
     */
    private fun getValidationError(): KlarnaOSMError? = when {
        osmParams.clientId == null ->
            KlarnaOSMError(
                name = "KlarnaOSMErrorMissingClientId",
                message = "Client ID was not set",
                retriable = false
            )

        osmParams.placementKey == null ->
            KlarnaOSMError(
                name = "KlarnaOSMErrorMissingPlacementKey",
                message = "Placement Key was not set",
                retriable = false
            )

        hostActivity == null -> KlarnaOSMError(
            name = "KlarnaOSMErrorMissingHost",
            message = "Host Activity was not set",
            retriable = false
        )

        osmParams.region == null ->
            KlarnaOSMError(
                name = "KlarnaOSMErrorMissingRegion",
                message = "Region was not set",
                retriable = false
            )

        else -> null
    }

    /**
     * The disabled and validation errors are delivered synchronously on the calling thread, while
     * renderer outcomes arrive later through coroutines on the main dispatcher.
     */
    fun render(onError: (KlarnaMobileSDKError) -> Unit, onSuccess: (PlacementConfig?) -> Unit) {
        // Cleared first so getPlacementConfig cannot return a previous placement while this render
        // is running or after it fails.
        setPlacementConfig(null)

        val configFile = configManager.getAsset()
        // The comparison `!= false` treats a missing config file or toggle as enabled: a null
        // configFile gives null != false, which is true. Only an explicit false disables
        // rendering.
        val isOsmConfigEnabled = configFile?.configuration?.featureToggles?.osm?.enabled != false
        if (!isOsmConfigEnabled) {
            // Unlike the validation errors, this error is marked retriable.
            onError(
                KlarnaOSMError(
                    name = "KlarnaOSMErrorDisabled",
                    message = "Klarna OSM rendering is disabled.",
                    retriable = true,
                )
            )
            logAnalyticsEvent(
                createAnalyticsEvent(AnalyticsEvent.OSM_RENDER_DISABLED)
                    .with(OsmPayload.Factory.create(osmParams))
            )
            return
        }

        getValidationError()?.let { error ->
            onError(error)
            logAnalyticsEvent(
                createErrorEvent("osmInvalidClientParams", error.message)
            )
            return
        }

        // Each renderer callback launches its own main-dispatcher coroutine on this scope before
        // it touches state or calls the caller.
        launch(DispatcherProvider.getIo()) {
            osmRenderer.render(
                clientParams = osmParams,
                onSuccess = { config ->
                    launch(DispatcherProvider.getMain()) {
                        // Stored before the content check, so a config that is reported as invalid
                        // can still be read from getPlacementConfig.
                        setPlacementConfig(config)
                        // Both a null config and a config without content take this path, so
                        // onSuccess never receives null even though its parameter type allows it.
                        if (config?.content == null) {
                            onError(
                                KlarnaOSMError(
                                    name = "KlarnaOSMErrorInvalidPlacementConfig",
                                    message = "Placement config is invalid.",
                                    retriable = false,
                                )
                            )
                            this@OsmManager.logAnalyticsEvent(
                                this@OsmManager.createErrorEvent(
                                    "osmFetchedInvalidPlacement",
                                    "Placement config is invalid."
                                )
                            )
                            return@launch
                        }
                        onSuccess(config)
                        this@OsmManager.logAnalyticsEvent(
                            this@OsmManager.createAnalyticsEvent(AnalyticsEvent.OSM_RENDER_SUCCESS)
                                .with(OsmPayload.Factory.create(osmParams))
                        )
                    }
                },
                onFailure = { error ->
                    launch(DispatcherProvider.getMain()) {
                        onError(error)
                        this@OsmManager.logAnalyticsEvent(
                            this@OsmManager.createErrorEvent("osmFailedToFetchPlacement", error.message)
                        )
                    }
                }
            )
        }
    }

    /**
     * Returns nothing, and failures are never thrown to the caller; the outcome is visible only in
     * the logged analytics events.
     */
    internal fun openUrl(url: String) {
        // Reads the weak reference once, so the null check and startActivity use the same
        // instance.
        val hostActivity = this.hostActivity

        if (hostActivity != null) {
            try {
                val intent = Intent(hostActivity, InternalBrowserActivity::class.java)
                intent.apply {
                    // The URL is wrapped in a JSON object under "uri" and passed as a string
                    // extra.
                    putExtra("url_data", JSONObject().put("uri", url).toString())
                    putExtra("3dSecure", false)
                    putExtra("hideAddressBar", true)
                    putExtra("session_id", analyticsManager.getSessionId())
                    // Assigning the flags replaces any flags already set on the intent instead of
                    // adding to them.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                hostActivity.startActivity(intent)

                logAnalyticsEvent(
                    createAnalyticsEvent(AnalyticsEvent.OSM_OPEN_URL_SUCCESS)
                        .with(OsmPayload.Factory.create(osmParams, url = url))
                )
            } catch (throwable: Throwable) {
                // Any throwable from building or starting the intent, such as a missing activity
                // declaration, ends up here as an error event.
                logAnalyticsEvent(
                    createErrorEvent(
                        "osmFailedToOpenUrl",
                        "OSM tried to open a url but failed. Error: ${throwable.message}"
                    )
                )
            }
        } else {
            logAnalyticsEvent(
                createErrorEvent(
                    "osmFailedToOpenUrl",
                    "OSM tried to open a url but the host activity was null."
                )
            )
        }
    }

    // region GETTERS & SETTERS

    override val coroutineContext: CoroutineContext
        get() = DispatcherProvider.getIo() + job

    /**
     * render calls this with null at its start and with the fetched config on the main thread.
     */
    fun setPlacementConfig(config: PlacementConfig?) {
        placementConfig = config
    }

    fun getPlacementConfig(): PlacementConfig? {
        return placementConfig
    }

    // endregion
}
