/*
 * Hosts a checkout web view and connects it to the SDK's message bridge, acting as the root
 * component that owns the analytics, config, assets, options, permissions, experiments and
 * API-feature managers. Construction initializes assets, logs an init event, hands the web view
 * and the checkout components to the bridge and registers every native delegate. The web view is
 * attached and configured only on the first loadSnippet call. The merchant view and the event
 * callback are held weakly. resume and suspend send action messages through the bridge.
 */
package com.klarna.mobile.sdk.checkout.view

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import com.klarna.mobile.DebugManager
import com.klarna.mobile.R
import com.klarna.mobile.sdk.api.KlarnaMobileSDKCommon
import com.klarna.mobile.sdk.api.KlarnaResourceEndpoint
import com.klarna.mobile.sdk.api.callback.KlarnaEventCallback
import com.klarna.mobile.sdk.api.checkout.KlarnaCheckoutView
import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.natives.CheckoutComponents
import com.klarna.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.klarna.mobile.sdk.core.natives.delegates.ApiFeaturesDelegate
import com.klarna.mobile.sdk.core.natives.delegates.ComponentStatusDelegate
import com.klarna.mobile.sdk.core.natives.delegates.ExperimentsDelegate
import com.klarna.mobile.sdk.core.natives.delegates.ExternalAppDelegate
import com.klarna.mobile.sdk.core.natives.delegates.ExternalBrowserDelegate
import com.klarna.mobile.sdk.core.natives.delegates.HandshakeDelegate
import com.klarna.mobile.sdk.core.natives.delegates.HttpRequestDelegate
import com.klarna.mobile.sdk.core.natives.delegates.InternalBrowserDelegate
import com.klarna.mobile.sdk.core.natives.delegates.LoggingDelegate
import com.klarna.mobile.sdk.core.natives.delegates.MerchantMessageDelegate
import com.klarna.mobile.sdk.core.natives.delegates.PersistenceDelegate
import com.klarna.mobile.sdk.core.natives.delegates.SDKMovingFullscreenDelegate
import com.klarna.mobile.sdk.core.natives.delegates.SandboxInternalBrowserDelegate
import com.klarna.mobile.sdk.core.natives.delegates.SeparateFullscreenDelegate
import com.klarna.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.klarna.mobile.sdk.core.natives.options.OptionsController
import com.klarna.mobile.sdk.core.natives.permissions.PermissionsController
import com.klarna.mobile.sdk.core.webview.SdkWebView
import com.klarna.mobile.sdk.core.webview.interception.CheckoutWebChromeClient
import com.klarna.mobile.sdk.core.webview.interception.CheckoutWebViewClient
import com.klarna.mobile.sdk.entry.SdkEntry
import com.klarna.mobile.sdk.analytics.AnalyticsEvents.AnalyticsEvent
import com.klarna.mobile.sdk.analytics.AnalyticsManager
import com.klarna.mobile.sdk.internal.component.AnalyticsLogger
import com.klarna.mobile.sdk.internal.component.RootComponent
import com.klarna.mobile.sdk.internal.log.Logger
import com.klarna.mobile.sdk.internal.options.SdkOptions
import com.klarna.mobile.sdk.internal.resources.assets.config.manager.ConfigManager
import com.klarna.mobile.sdk.internal.resources.assets.controller.AssetsController
import com.klarna.mobile.sdk.internal.resources.assets.controller.AssetsControllerImpl
import com.klarna.mobile.sdk.internal.util.WeakReferenceDelegate
import java.lang.ref.WeakReference

/**
 * The options default to SdkOptions(false) when the caller passes none.
 */
internal class CheckoutController(view: KlarnaCheckoutView, endpoint: KlarnaResourceEndpoint, options: SdkOptions = SdkOptions(false)) :
    RootComponent {

    override var analyticsManager: AnalyticsManager = AnalyticsManager.create(this)

    override val configManager: ConfigManager = ConfigManager.getInstance(this)
    override val assetsController: AssetsController = AssetsControllerImpl(this)
    override val debugManager: DebugManager = DebugManager(this)
    override val optionsController: OptionsController = OptionsController(options, endpoint)
    override val permissionsController: PermissionsController = PermissionsController(this)
    override val experimentsManager = ExperimentsManager(this)
    override val apiFeaturesManager = ApiFeaturesManager(this)


    private var clientId: String? = null
    private var snippetId: String? = null
    private var loadTimer: Long = 0L

    /**
     * The view is held weakly, so this controller does not keep it alive; once it is collected,
     * checkoutView reads null and addView in loadSnippet does nothing.
     */
    private val _checkoutView: WeakReferenceDelegate<KlarnaCheckoutView> = WeakReferenceDelegate(
        view
    )
    internal var checkoutView by _checkoutView

    /**
     * Falls back to the web view's context when the view reference has been cleared.
     */
    val context: Context
        get() = checkoutView?.context ?: this.webView.context

    /**
     * Must stay declared after _checkoutView, because the context getter reads checkoutView while
     * webView is still uninitialized; at construction the view parameter keeps the reference
     * alive, so the view's context is used.
     */
    val webView: WebView = SdkWebView(context)

    internal val componentBridge: SdkEntry = SdkEntry(this)
    private val webViewClient = CheckoutWebViewClient(componentBridge, view)
    private val webChromeClient = CheckoutWebChromeClient(this)

    private val externalAppDelegate = ExternalAppDelegate()
    private val handshakeDelegate = HandshakeDelegate()
    private val internalBrowserDelegate = InternalBrowserDelegate()
    private val sandboxInternalBrowserDelegate = SandboxInternalBrowserDelegate()
    private val externalBrowserDelegate = ExternalBrowserDelegate()
    private val persistenceDelegate = PersistenceDelegate()
    private val loggingDelegate = LoggingDelegate()
    private val separateFullscreenDelegate = SeparateFullscreenDelegate()
    private val sdkMovingFullscreenDelegate = SDKMovingFullscreenDelegate()
    private val experimentsDelegate = ExperimentsDelegate()
    private val apiFeaturesDelegate = ApiFeaturesDelegate()
    private val merchantMessageDelegate = MerchantMessageDelegate(null, this)
    private val componentStatusDelegate = ComponentStatusDelegate()
    private val httpRequestDelegate = HttpRequestDelegate()

    /**
     * Weak, so a callback survives only while the caller keeps its own reference to it.
     */
    private val _callback: WeakReferenceDelegate<KlarnaEventCallback> = WeakReferenceDelegate()

    private var callback by _callback

    init {
        try {
            // A missing application context is thrown and caught below, so asset initialization is
            // skipped and logged while construction carries on.
            if (KlarnaMobileSDKCommon.getApplication()?.applicationContext == null) {
                throw NullPointerException("Failed to retrieve application context")
            } else {
                assetsController.initialize()
            }
        } catch (throwable: Throwable) {
            Logger.error(this, "Failed to initialize assets, error: ${throwable.message}")
        }
        AnalyticsLogger.logEvent(
            this,
            AnalyticsLogger.createEventFromRecord(this, AnalyticsEvent.CHECKOUT_CONTROLLER_INIT)
                .withView(view)
                .withWebView(webView)
        )
        // Bridge setup follows analytics logging, and delegates are registered last, after the
        // bridge knows both web views and the checkout components.
        componentBridge.attachPrimaryOwnedWebView(webView, null)
        componentBridge.createFullscreenWebView()
        componentBridge.registerIntegrationComponents(
            CheckoutComponents(
                WeakReference<ViewGroup>(view),
                WeakReference<WebView>(webView)
            )
        )
        registerDelegates()
    }

    /**
     * Client assignment and layout run only from loadSnippet, when the web view has no parent yet.
     */
    private fun configureWebView() {
        webView.webViewClient = webViewClient
        webView.webChromeClient = webChromeClient
        webView.attachToParent()
    }

    private fun registerDelegates() {
        componentBridge.registerDelegate(handshakeDelegate)
        componentBridge.registerDelegate(internalBrowserDelegate)
        componentBridge.registerDelegate(sandboxInternalBrowserDelegate)
        componentBridge.registerDelegate(externalAppDelegate)
        componentBridge.registerDelegate(persistenceDelegate)
        componentBridge.registerDelegate(externalBrowserDelegate)
        componentBridge.registerDelegate(loggingDelegate)
        componentBridge.registerDelegate(separateFullscreenDelegate)
        componentBridge.registerDelegate(sdkMovingFullscreenDelegate)
        componentBridge.registerDelegate(experimentsDelegate)
        componentBridge.registerDelegate(apiFeaturesDelegate)
        componentBridge.registerDelegate(merchantMessageDelegate)
        componentBridge.registerDelegate(componentStatusDelegate)
        componentBridge.registerDelegate(httpRequestDelegate)
    }

    /**
     * Takes raw HTML, not a URL. The same string is stored as snippetId.
     */
    fun loadSnippet(data: String) {
        // Configures and attaches only when the web view has no parent, so repeated loads reuse
        // the attached view.
        if (webView.parent == null) {
            configureWebView()
            checkoutView?.addView(webView)
        }

        snippetId = data
        // The current time is passed as the format argument of the base URL resource, and the same
        // value is kept in loadTimer.
        loadTimer = System.currentTimeMillis()
        val baseUrl = context.getString(R.string.checkout_base_url, loadTimer)
        val mimeType = "text/html"
        val encoding = "utf-8"
        // The history URL is set to the base URL.
        val historyUrl = baseUrl
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        Logger.debug(this, "Loaded snippet in webview")
    }

    val eventCallback: KlarnaEventCallback?
        get() = this.callback

    /**
     * The merchant message delegate gets the same callback, so both paths report to one listener.
     */
    fun setEventCallback(callback: KlarnaEventCallback?) {
        this.callback = callback
        merchantMessageDelegate.eventCallback = callback
    }


    /**
     * Clears only when the given callback is the one currently set, so a stale caller cannot
     * remove a newer callback. The merchant message delegate is cleared along with it.
     */
    fun clearCallback(callback: KlarnaEventCallback) {
        // Uses equals, so an equal but different instance also clears the callback.
        if (this.callback == callback) {
            this.callback = null
            merchantMessageDelegate.eventCallback = null
        }
    }

    fun resume() {
        val message = createActionMessage("resume")
        componentBridge.sendMessage(message)
    }

    fun suspend() {
        val message = createActionMessage("suspend")
        componentBridge.sendMessage(message)
    }

    /**
     * Each message gets a fresh UUID; for "resume" the parameter map is {"actionType": "resume"}.
     */
    private fun createActionMessage(action: String): WebViewMessage {
        return WebViewMessage(
            "actionToComponent",
            "Native",
            "KCO",
            WebViewMessage.generateUuid(),
            mapOf("actionType" to action)
        )
    }

    /**
     * The client id is stored and also passed to the bridge as its return URL.
     */
    fun setClientId(clientId: String) {
        this.clientId = clientId
        componentBridge.setReturnUrl(clientId)
    }

    // Re-adds the web view to its parent so that its layout params are applied.
    private fun WebView.attachToParent() {
        // Shadows the layoutParams property; -1 by -1 is MATCH_PARENT in both directions, used
        // when none were set.
        var layoutParams: ViewGroup.LayoutParams? = layoutParams
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(-1, -1)
        }
        (parent as? ViewGroup)?.apply {
            removeView(this@attachToParent)
            addView(this@attachToParent, layoutParams)
        } ?: run {
            setLayoutParams(layoutParams)
        }
        requestLayout()
    }
}
