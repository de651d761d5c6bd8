/*
 * Builds the root component that hybrid integrations use to run the SDK inside the host app's own
 * WebViews. Construction creates the managers, initializes assets, keeps the given callbacks only
 * when they are adapters made from one hybrid callback, registers every delegate with the SdkEntry
 * registry and hands it the return URL. After that the host calls initWebView when a WebView joins
 * the view hierarchy, bindWebView before each new page, and isUrlAllowed to screen URLs against
 * the configured blacklist. Merchant event listeners are added and removed through the merchant
 * event delegate.
 */
package com.klarna.mobile.sdk.fullscreen

import android.webkit.WebView
import com.klarna.mobile.DebugManager
import com.klarna.mobile.sdk.api.KlarnaEventListener
import com.klarna.mobile.sdk.api.KlarnaMobileSDKCommon
import com.klarna.mobile.sdk.api.KlarnaResourceEndpoint
import com.klarna.mobile.sdk.api.callback.KlarnaEventCallback
import com.klarna.mobile.sdk.api.hybrid.KlarnaFullscreenEventCallback
import com.klarna.mobile.sdk.api.hybrid.KlarnaHybridSDK
import com.klarna.mobile.sdk.api.hybrid.KlarnaHybridSDKCallback
import com.klarna.mobile.sdk.bridge.HybridSDKAbstraction
import com.klarna.mobile.sdk.entry.SdkEntry
import com.klarna.mobile.sdk.core.analytics.AnalyticsLogger
import com.klarna.mobile.sdk.analytics.AnalyticsManager
import com.klarna.mobile.sdk.internal.component.RootComponent
import com.klarna.mobile.sdk.core.integration.Integration
import com.klarna.mobile.sdk.core.io.assets.config.manager.ConfigManager
import com.klarna.mobile.sdk.core.io.assets.controller.AssetsControllerImpl
import com.klarna.mobile.sdk.log.Logger
import com.klarna.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.klarna.mobile.sdk.core.natives.delegates.ApiFeaturesDelegate
import com.klarna.mobile.sdk.core.natives.delegates.ComponentStatusDelegate
import com.klarna.mobile.sdk.core.natives.delegates.ExperimentsDelegate
import com.klarna.mobile.sdk.core.natives.delegates.ExternalAppDelegate
import com.klarna.mobile.sdk.core.natives.delegates.ExternalBrowserDelegate
import com.klarna.mobile.sdk.core.natives.delegates.FocusScrollingDelegate
import com.klarna.mobile.sdk.core.natives.delegates.HandshakeDelegate
import com.klarna.mobile.sdk.core.natives.delegates.HttpRequestDelegate
import com.klarna.mobile.sdk.core.natives.delegates.InternalBrowserDelegate
import com.klarna.mobile.sdk.core.natives.delegates.LoggingDelegate
import com.klarna.mobile.sdk.core.natives.delegates.MerchantEventDelegate
import com.klarna.mobile.sdk.core.natives.delegates.MerchantMessageDelegate
import com.klarna.mobile.sdk.core.natives.delegates.PersistenceDelegate
import com.klarna.mobile.sdk.core.natives.delegates.SandboxInternalBrowserDelegate
import com.klarna.mobile.sdk.core.natives.delegates.SeparateFullscreenDelegate
import com.klarna.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.klarna.mobile.sdk.core.natives.options.OptionsController
import com.klarna.mobile.sdk.core.natives.permissions.PermissionsController

/**
 * Class extending RootComponent to enable usage inside Hybrid SDKs
 */
internal class HybridComponent(
    hybridSDK: HybridSDKAbstraction,
    returnURL: String,
    eventCallback: KlarnaEventCallback?,
    fullscreenEventCallback: KlarnaFullscreenEventCallback?,
    resourceEndpoint: KlarnaResourceEndpoint
) : RootComponent {

    /**
     * Hybrid integrations supply no permissions controller.
     */
    override val permissionsController: PermissionsController? = null

    /**
     * Property initializers run in declaration order and all run before the init block, so every
     * manager here already exists when init uses assetsController.
     */
    override var analyticsManager: AnalyticsManager = AnalyticsManager.create(this)

    /**
     * isUrlAllowed reads the blacklist patterns from the configuration this manager loads.
     */
    override val configManager: ConfigManager = ConfigManager.getInstance(this)

    override val assetsController: AssetsControllerImpl = AssetsControllerImpl(this)

    override val debugManager: DebugManager = DebugManager(this)

    /**
     * Integration receives true only when hybridSDK is not a KlarnaHybridSDK instance.
     */
    override val optionsController: OptionsController =
        OptionsController(Integration(hybridSDK !is KlarnaHybridSDK), resourceEndpoint)

    override val experimentsManager: ExperimentsManager = ExperimentsManager(this)

    override val apiFeaturesManager: ApiFeaturesManager = ApiFeaturesManager(this)

    /**
     * Get the Registry responsible for handling all external logic from WebViews.
     */
    internal var delegateRegistry = SdkEntry(this)

    /**
     * Passes this while construction is still in progress, hence the LeakingThis suppression; the
     * checker stores its parent through a WeakReferenceDelegate.
     */
    @Suppress("LeakingThis")
    private val blacklistChecker = BlacklistChecker(this)

    /**
     * Each delegate field from here down is registered with delegateRegistry in the init block.
     */
    private var separateFullscreenDelegate = SeparateFullscreenDelegate()

    @Suppress("DEPRECATION")
    private var fullscreenCallbackDelegate = FullscreenCallbackDelegate(fullscreenEventCallback)

    private var externalAppDelegate = ExternalAppDelegate()

    private var handshakeDelegate = HandshakeDelegate()

    private var internalBrowserDelegate = InternalBrowserDelegate()

    private var sandboxInternalBrowserDelegate =
        SandboxInternalBrowserDelegate()

    private var externalBrowserDelegate = ExternalBrowserDelegate()

    private var persistenceDelegate = PersistenceDelegate()

    private var focusScrollingDelegate = FocusScrollingDelegate()

    private var loggingDelegate = LoggingDelegate()

    private var experimentsDelegate = ExperimentsDelegate()

    private var apiFeaturesDelegate = ApiFeaturesDelegate()

    /**
     * Both merchant delegates receive the same event callback; listeners from addEventListener go
     * only to this one.
     */
    private var merchantEventDelegate = MerchantEventDelegate(eventCallback)

    private var merchantMessageDelegate = MerchantMessageDelegate(eventCallback)

    private var componentStatusDelegate =
        ComponentStatusDelegate()

    private var httpRequestDelegate = HttpRequestDelegate()

    /**
     * Holds the callbacks only when they are the adapters created for a [KlarnaHybridSDKCallback]
     */
    private var eventCallback: KlarnaEventCallback? = null

    /**
     * Set in init like eventCallback: kept only when it is a FullscreenCallbackAdapter, otherwise
     * null.
     */
    private var fullscreenEventCallback: KlarnaFullscreenEventCallback? = null

    /**
     * Wraps one hybrid callback twice, once per interface, so that both errors and fullscreen
     * state changes reach it through the primary constructor.
     */
    @Deprecated("Replaced with primary constructor to utilize separate callback for events and fullscreen states")
    internal constructor(
        hybridSDK: HybridSDKAbstraction,
        returnURL: String,
        hybridSDKCallback: KlarnaHybridSDKCallback,
        resourceEndpoint: KlarnaResourceEndpoint,
    ) : this(
        hybridSDK,
        returnURL,
        HybridEventCallbackAdapter(hybridSDKCallback),
        FullscreenCallbackAdapter(hybridSDKCallback),
        resourceEndpoint
    )

    init {
        // Asset setup runs only when an application context exists; a missing context is thrown
        // and caught below, so construction still finishes and only logs the error.
        try {
            KlarnaMobileSDKCommon.application?.applicationContext
                ?: throw NullPointerException("Failed to retrieve application context")
            assetsController.initialize()
        } catch (error: Throwable) {
            Logger.logError(
                this,
                message = "Failed to initialize assets, error: ${error.message}",
            )
        }

        // Unqualified names here are the constructor parameters, which shadow the fields; a
        // callback the caller passed directly is not stored, only one built by the deprecated
        // constructor.
        this.eventCallback = eventCallback.takeIf { it is HybridEventCallbackAdapter }
        this.fullscreenEventCallback =
            fullscreenEventCallback.takeIf { it is FullscreenCallbackAdapter }

        // Each of the sixteen delegate fields is registered exactly once, the two fullscreen
        // delegates first.
        delegateRegistry.registerDelegate(separateFullscreenDelegate)
        delegateRegistry.registerDelegate(fullscreenCallbackDelegate)
        delegateRegistry.registerDelegate(handshakeDelegate)
        delegateRegistry.registerDelegate(internalBrowserDelegate)
        delegateRegistry.registerDelegate(sandboxInternalBrowserDelegate)
        delegateRegistry.registerDelegate(externalAppDelegate)
        delegateRegistry.registerDelegate(persistenceDelegate)
        delegateRegistry.registerDelegate(externalBrowserDelegate)
        delegateRegistry.registerDelegate(focusScrollingDelegate)
        delegateRegistry.registerDelegate(loggingDelegate)
        delegateRegistry.registerDelegate(experimentsDelegate)
        delegateRegistry.registerDelegate(apiFeaturesDelegate)
        delegateRegistry.registerDelegate(merchantEventDelegate)
        delegateRegistry.registerDelegate(merchantMessageDelegate)
        delegateRegistry.registerDelegate(componentStatusDelegate)
        delegateRegistry.registerDelegate(httpRequestDelegate)
        // The return URL is set only after every delegate is registered; a failure is logged and
        // construction continues.
        runCatching {
            delegateRegistry.setReturnUrl(returnURL)
        }.onFailure { e ->
            Logger.logError(
                this,
                message = "Failed to set return url. Error: ${e.message}",
            )
        }
    }

    /**
     * Call when a new page is about to be shown in a WebView
     */
    internal fun bindWebView(webView: WebView) {
        // Only notifies the registry of the coming page; attaching the WebView happens in
        // initWebView.
        delegateRegistry.notifyNewPageWillLoad(webView)
    }

    /**
     * Checks that the url matches none of the blacklisted url patterns from the configuration
     */
    fun isUrlAllowed(url: String): Boolean {
        // Returns true when no configuration is loaded or the pattern list is empty, and false as
        // soon as the URL matches any pattern.
        val allowed = !this.blacklistChecker.isBlacklisted(
            url,
            configManager.loadAsset()?.configuration?.featureToggles?.blacklistUrls
        )
        return allowed
    }

    /**
     * Call when a WebView is being added to the view hierarchy
     * The WebView will be attached to internal use
     */
    fun initWebView(webView: WebView) {
        // First attaches the given WebView as the primary one, then has the registry create the
        // fullscreen WebView.
        delegateRegistry.attachPrimaryUnownedWebView(webView)
        delegateRegistry.createFullscreenWebView()
    }

    companion object {
        /**
         * Reads the version from SdkEntry, so no component instance is needed.
         */
        fun getSdkVersion(): String = SdkEntry.getSdkVersion()
    }

    /**
     * Adds an event listener to listen for merchant events
     */
    fun addEventListener(listener: KlarnaEventListener) {
        // The listener is stored by the merchant event delegate, which also holds the
        // constructor's event callback.
        merchantEventDelegate.addEventListener(listener)
    }

    /**
     * Removes an event listener from listening for merchant events
     */
    fun removeEventListener(listener: KlarnaEventListener) {
        // Removes from the same merchant event delegate that addEventListener adds to.
        merchantEventDelegate.removeEventListener(listener)
    }
}
