package com.klarna.mobile.sdk.payments.view

import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.klarna.mobile.DebugManager
import com.klarna.mobile.sdk.api.KlarnaMobileSDKCommon
import com.klarna.mobile.sdk.api.KlarnaResourceEndpoint
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentView
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentViewCallback
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentsSDKError
import com.klarna.mobile.sdk.bridge.PaymentViewAbstraction
import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.communication.resolver.SdkMethodResolver
import com.klarna.mobile.sdk.core.natives.PaymentComponents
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
import com.klarna.mobile.sdk.core.natives.delegates.PaymentsResponseDelegate
import com.klarna.mobile.sdk.core.natives.delegates.PersistenceDelegate
import com.klarna.mobile.sdk.core.natives.delegates.SDKMovingFullscreenDelegate
import com.klarna.mobile.sdk.core.natives.delegates.SandboxInternalBrowserDelegate
import com.klarna.mobile.sdk.core.natives.delegates.SeparateFullscreenDelegate
import com.klarna.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.klarna.mobile.sdk.core.natives.options.OptionsController
import com.klarna.mobile.sdk.core.natives.permissions.PermissionsController
import com.klarna.mobile.sdk.core.webview.KlarnaWebView
import com.klarna.mobile.sdk.core.webview.interception.InterceptionWebChromeClient
import com.klarna.mobile.sdk.core.webview.interception.InterceptionWebViewClient
import com.klarna.mobile.sdk.entry.SdkEntry
import com.klarna.mobile.sdk.entry.SdkType
import com.klarna.mobile.sdk.analytics.AnalyticsManager
import com.klarna.mobile.sdk.internal.analytics.ComponentAnalyticsManager
import com.klarna.mobile.sdk.internal.analytics.events.AnalyticsEvent
import com.klarna.mobile.sdk.internal.component.AnalyticsLogger
import com.klarna.mobile.sdk.internal.component.RootComponent
import com.klarna.mobile.sdk.internal.constants.SdkMethod
import com.klarna.mobile.sdk.internal.log.Logger
import com.klarna.mobile.sdk.internal.resources.managers.assets.AssetsControllerImpl
import com.klarna.mobile.sdk.internal.resources.managers.remote.config.ConfigManager
import com.klarna.mobile.sdk.internal.resources.managers.remote.wrapper.path.WrapperPathProvider
import java.lang.ref.WeakReference

/**
 * Controller for bridge, WebView, KlarnaPaymentView
 */
internal class PaymentViewController(paymentView: PaymentViewAbstraction, resourceEndpoint: KlarnaResourceEndpoint) : RootComponent {

    /**
     * KlarnaPaymentView that is used to display payment info
     */
    val paymentView: PaymentViewAbstraction = paymentView

    /**
     * Whether the view has been loaded
     */
    var isLoaded = false
        private set

    override var analyticsManager: AnalyticsManager = AnalyticsManager.create(this)

    override val configManager = ConfigManager.getInstance(this)

    override val assetsController = AssetsControllerImpl(this)

    override val debugManager = DebugManager(this)

    override val optionsController: OptionsController = OptionsController(SdkType.PaymentSdk(paymentView !is KlarnaPaymentView), resourceEndpoint)

    override val permissionsController = PermissionsController(this)

    override val experimentsManager = ExperimentsManager(this)

    override val apiFeaturesManager: ApiFeaturesManager? = ApiFeaturesManager(this)

    /**
     * Tracks the status of the native request
     */
    private val statusTracker = CallStateTracker(this)

    /**
     * Bridge between SDK and wrapper
     */
    private val bridge = SdkEntry(this)

    /**
     * The WebView that is added to the payment view at full size
     */
    var webView: WebView = KlarnaWebView(paymentView.context, optionsController.integration)

    /**
     * Delegate for callbacks between wrapper and native
     */
    private val paymentsResponseDelegate = PaymentsResponseDelegate(this)

    /**
     * Delegate for opening another application from a WebView
     */
    private val externalAppDelegate = ExternalAppDelegate()

    /**
     * Delegate for handshake between SDK and wrapper
     */
    private val handshakeDelegate = HandshakeDelegate()

    /**
     * Delegate for opening an internal browser from a WebView
     */
    private val internalBrowserDelegate = InternalBrowserDelegate()

    /**
     * Delegate for opening an internal browser from a WebView in sandbox mode
     */
    private val sandboxInternalBrowserDelegate = SandboxInternalBrowserDelegate()

    /**
     * Delegate for opening an external browser from a WebView
     */
    private val externalBrowserDelegate = ExternalBrowserDelegate()

    /**
     * Delegate for storage from wrapper to SDK
     */
    private val persistenceDelegate = PersistenceDelegate()

    /**
     * Delegate for logs sent from wrapper to SDK
     */
    private val loggingDelegate = LoggingDelegate()

    /**
     * Delegate for sending messages between different fullscreen layers
     */
    private val separateFullscreenDelegate = SeparateFullscreenDelegate()

    /**
     * Delegate for SDK-moving fullscreen messages
     */
    private val sdkMovingFullscreenDelegate = SDKMovingFullscreenDelegate()

    /**
     * Delegate sending experiments feature status
     */
    private val experimentsDelegate = ExperimentsDelegate()

    /**
     * Delegate sending api features status
     */
    private val apiFeaturesDelegate = ApiFeaturesDelegate()

    /**
     * Delegate sending payment component message
     */
    private val componentStatusDelegate = ComponentStatusDelegate()

    /**
     * Delegate sending HTTP request message
     */
    private val httpRequestDelegate = HttpRequestDelegate()

    /**
     * List of callbacks that are notified about events in the [paymentView]
     */
    private val callbacks by lazy { mutableListOf<KlarnaPaymentViewCallback>() }

    /**
     * Updates [available]. It is not expected to become true again once it is false.
     */
    fun setAvailable(isAvailable: Boolean) {
        // A false-to-true change is reported as an unexpected transition, but the new value is
        // still applied below.
        if (!available && isAvailable) {
            val event = AnalyticsLogger.createEventWithTag(
                component = this,
                tag = "isAvailableCanNotBecomeTrueOnceBecomeFalse",
                message = "Once `isAvailable` becomes false, it will not become true again."
            )
            AnalyticsLogger.logEvent(component = this, event = event)
        }

        // Log an analytics event only when the value changes
        if (available != isAvailable) {
            val event = AnalyticsLogger.createEventFromRecord(
                component = this,
                eventRecord = AnalyticsEvent.PAYMENT_VIEW_AVAILABILITY_CHANGED
            ).withPaymentView(paymentView)
            AnalyticsLogger.logEvent(component = this, event = event)
        }

        // Assigned last so both checks above compare against the previous value.
        available = isAvailable
    }

    /**
     * Availability of the associated [paymentView]. True by default.
     */
    var available = true
        private set

    /**
     * WebViewClient class that is assigned to the WebView
     */
    private val webViewClient: InterceptionWebViewClient

    /**
     * WebChromeClient class that is assigned to the WebView
     */
    private val webChromeClient: InterceptionWebChromeClient

    /**
     * Property initializers above, including available and the delegates, run before this block.
     * The two client fields are only assigned here, so loadWebView must stay after them.
     */
    init {
        try {
            // A missing application context is turned into an exception so asset initialization is
            // skipped. Any failure here is only logged and construction goes on.
            KlarnaMobileSDKCommon.getApplication()?.applicationContext
                ?: throw NullPointerException("Failed to retrieve application context")
            assetsController.initialize()
        } catch (e: Throwable) {
            Logger.logError(parentComponent = this, message = "Failed to initialize assets, error: ${e.message}")
        }

        val initEvent = AnalyticsLogger.createEventFromRecord(
            component = this,
            eventRecord = AnalyticsEvent.PAYMENTS_CONTROLLER_INIT
        )
            .withPaymentView(paymentView)
            .withWebView(webView)
        AnalyticsLogger.logEvent(component = this, event = initEvent)
        // Attach the WebView to the bridge
        val secondaryWebViews = paymentView.category
        // The WebView is attached to the bridge before components and delegates are registered
        // with it.
        bridge.attachPrimaryOwnedWebView(webView, secondaryWebViews)

        // Create the WebView needed for fullscreen messages
        bridge.createFullscreenWebView()

        // Only weak references to the view and WebView are handed to the bridge. The callbacks
        // list itself is shared, so later add and remove calls are visible through it.
        val registeredComponents = PaymentComponents(
            paymentView = WeakReference(paymentView),
            webView = WeakReference(webView),
            callbacks = callbacks
        )
        bridge.registerIntegrationComponents(registeredComponents)

        // Register all delegates with the bridge
        registerDelegates()

        // Created after the delegates are registered, and before loadWebView assigns them to the
        // WebView.
        webViewClient = InterceptionWebViewClient(bridge, paymentView)
        webViewClient.parentComponent = this

        // The chrome client gets this controller as its parent, while the view client gets the
        // bridge and payment view.
        webChromeClient = InterceptionWebChromeClient(this)

        loadWebView()
    }

    private fun loadWebView() {
        // If the WebView already has a parent, clients are not reassigned, the view is not added
        // again and no URL is reloaded. Android rejects adding a child that already has a parent.
        if (webView.parent != null) {
            return
        }
        webView.webViewClient = webViewClient
        webView.webChromeClient = webChromeClient
        // The WebView is added hidden at full size of the payment view.
        webView.visibility = View.INVISIBLE
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        paymentView.addView(webView, params)

        // Load the URI into the WebView
        val wrapperPath =
            WrapperPathProvider.wrapperPath
        if (wrapperPath != null) {
            val uriBuilder = Uri.parse("$URL_PATH_PREFIX$wrapperPath").buildUpon()
            uriBuilder.appendQueryParameter(URL_PARAM_PARAMS_MOCK, MOCK)
            uriBuilder.appendQueryParameter(URL_PARAM_STORE_ALL, STORE_ALL)
            uriBuilder.appendQueryParameter(URL_PARAM_LOG_LEVEL, LOG_LEVEL)
            uriBuilder.appendQueryParameter(URL_PARAM_ENDPOINT, optionsController.resourceEndpoint.alternative.wrapperName)

            // Append the debug parameters, if there are any
            debugManager.getDebugParameters(paymentView.context)?.let { debugParameters ->
                for ((key, value) in debugParameters) {
                    uriBuilder.appendQueryParameter(key, value)
                }
            }

            try {
                // Allow accessing the file paths in the WebView
                webView.settings.allowFileAccess = true
                // Load the wrapper
                webView.loadUrl(uriBuilder.build().toString())
            } catch (e: Throwable) {
                Logger.logError(parentComponent = this, message = "Failed to load url, exception: ${e.message}")
            }
        } else {
            // Without a wrapper path the WebView stays attached but empty.
            Logger.logError(parentComponent = this, message = "Failed to get wrapper path, unable to initialize Klarna Payments. This is a fatal error.")
        }
    }

    private fun registerDelegates() {
        bridge.registerDelegate(paymentsResponseDelegate)
        bridge.registerDelegate(handshakeDelegate)
        bridge.registerDelegate(internalBrowserDelegate)
        bridge.registerDelegate(sandboxInternalBrowserDelegate)
        bridge.registerDelegate(externalAppDelegate)
        bridge.registerDelegate(persistenceDelegate)
        bridge.registerDelegate(externalBrowserDelegate)
        bridge.registerDelegate(loggingDelegate)
        bridge.registerDelegate(separateFullscreenDelegate)
        bridge.registerDelegate(sdkMovingFullscreenDelegate)
        bridge.registerDelegate(experimentsDelegate)
        bridge.registerDelegate(apiFeaturesDelegate)
        bridge.registerDelegate(componentStatusDelegate)
        bridge.registerDelegate(httpRequestDelegate)
    }

    /**
     * Returns true, if the list of callbacks is not empty
     */
    fun hasCallbacks(): Boolean {
        // Read under the same lock that addCallback and removeCallback use.
        var result = false
        synchronized(callbacks) {
            result = callbacks.isNotEmpty()
        }
        return result
    }

    /**
     * Returns current value of [available] parameter
     */
    fun isAvailable(): Boolean = available

    /**
     * Sets [isLoaded] status
     */
    fun setLoaded(isLoaded: Boolean) {
        this.isLoaded = isLoaded
    }

    /**
     * Returns current value of [isLoaded] parameter
     */
    fun hasLoaded(): Boolean = isLoaded

    /**
     * Get bridge
     */
    fun getBridge(): SdkEntry = bridge

    /**
     * Hands the given string to the bridge
     */
    fun sendMessage(message: String) {
        // The string is stored in the bridge's returnUrl, which is the same field getSessionId
        // reads.
        bridge.setReturnUrl(message)
    }

    /**
     * Returns the string kept by the bridge
     */
    fun getSessionId(): String? = bridge.getReturnUrl()

    /**
     * Removes the given callback
     */
    fun removeCallback(callback: KlarnaPaymentViewCallback) {
        synchronized(callbacks) {
            // The delegate and the list are updated under one lock so they stay in step.
            paymentsResponseDelegate.removeCallback(callback)
            callbacks.remove(callback)
        }
    }

    /**
     * Notifies all callbacks of an error
     */
    fun notifyError(klarnaPaymentView: KlarnaPaymentView, error: KlarnaPaymentsSDKError) {
        // Callbacks are notified in the order they were added.
        for (callback in synchronized(callbacks) { callbacks.toList() }) {
            callback.onErrorOccurred(klarnaPaymentView, error)
        }
    }

    /**
     * Adds the given callback unless it is already present
     */
    fun addCallback(callback: KlarnaPaymentViewCallback) {
        synchronized(callbacks) {
            // The delegate is told about every add, while the list below ignores duplicates.
            paymentsResponseDelegate.addCallback(callback)
            if (!callbacks.contains(callback)) {
                callbacks.add(callback)
            }
        }
    }

    /**
     * Sends a message to the bridge
     */
    fun handleMessage(message: WebViewMessage) {
        // Only messages whose params resolve to an SdkMethod are marked pending. This happens
        // before sending, so a result that arrives during sendMessage is not overwritten with
        // PENDING afterwards.
        SdkMethodResolver.resolve(message.params)?.let {
            updateStatus(it, RequestState.PENDING)
        }
        bridge.sendMessage(message)
    }

    /**
     * Updates the status for a given method
     */
    fun updateStatus(method: SdkMethod?, state: RequestState) {
        // A null method leaves every state unchanged.
        if (method != null) {
            statusTracker.updateState(method, state)
        }
    }

    /**
     * Values are strings because they are sent as URL query parameters.
     */
    companion object {
        private const val URL_PARAM_LOG_LEVEL = "loglevel"
        private const val URL_PARAM_STORE_ALL = "storeall"
        private const val URL_PARAM_PARAMS_MOCK = "mockkp"
        private const val URL_PARAM_ENDPOINT = "endpoint"
        private const val URL_PATH_PREFIX = "file://"
        private const val LOG_LEVEL: String = "0"
        private const val STORE_ALL: String = "true"
        private const val MOCK: String = "true"
    }
}
