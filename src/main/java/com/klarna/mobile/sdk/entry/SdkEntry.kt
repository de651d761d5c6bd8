package com.klarna.mobile.sdk.entry

import android.app.Activity
import android.webkit.WebView
import com.klarna.mobile.sdk.core.communication.CommunicationController
import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.natives.IntegrationComponents
import com.klarna.mobile.sdk.core.natives.NativeDeviceIdentifier
import com.klarna.mobile.sdk.core.natives.NativeFunctionsController
import com.klarna.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.klarna.mobile.sdk.core.natives.version.SDKVersionController
import com.klarna.mobile.sdk.core.webview.WebViewManager
import com.klarna.mobile.sdk.core.webview.WebViewRegistry
import com.klarna.mobile.sdk.core.webview.WebViewRole
import com.klarna.mobile.sdk.entry.analytics.event.AnalyticsEvent
import com.klarna.mobile.sdk.payload.CommonSdkControllerPayload
import com.klarna.mobile.sdk.internal.component.AnalyticsLogger
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.entry.util.RandomUtil
import com.klarna.mobile.sdk.entry.util.WeakReferenceDelegate
import com.klarna.mobile.sdk.internal.util.DeviceInfo
import java.lang.ref.WeakReference

/**
 * Controller that connects the SDK's web views with the native functions.
 */
internal class SdkEntry(parentComponent: Component) : Component {

    /**
     * An object representing the reference to the parent Component.
     */
    override var parentComponent: Component? by WeakReferenceDelegate(parentComponent)

    /**
     * An object representing the controller that handles the communication between the web and native realms.
     */
    private val communicationController = CommunicationController(this)

    /**
     * An object representing the controller that handles the version.
     */
    private val versionController = SDKVersionController(this)

    /**
     * An object representing the UUID associated with the SDK.
     */
    val uuid = RandomUtil.newUuid().toString()

    /**
     * The controller responsible for executing native functions.
     */
    private val nativeFunctionsController: NativeFunctionsController

    /**
     * The manager that keeps `WebView`s associated with the [SdkEntry].
     */
    private val webViewManager: WebViewManager

    /**
     * Runs before the fields below are assigned, so nothing here may rely on webViewManager or
     * nativeFunctionsController; only the properties declared above the init block are set by this
     * point.
     */
    init {
        apiFeaturesManager?.init()
        AnalyticsLogger.logEvent(
            this,
            AnalyticsLogger.createEventFromRecord(this, AnalyticsEvent.CONTROLLER_INITIALIZED)
                .withPayload(CommonSdkControllerPayload.create(this))
        )
        // The manager gets only a weak reference to the communication controller, so this SdkEntry
        // holds the strong reference that keeps it alive for the manager.
        webViewManager = WebViewManager(this, WeakReference(communicationController))
        // Must come after webViewManager is assigned, since it is passed in as a weak reference;
        // swapping the two would pass an uninitialized value.
        nativeFunctionsController =
            NativeFunctionsController(
                WeakReference(communicationController),
                WeakReference(webViewManager)
            ).apply {
                // Wires the controller into this component tree so it can reach values that
                // components look up through their parents.
                this.parentComponent = this@SdkEntry
            }
        // Runs last, once every controller exists, so any work it triggers through this component
        // finds them set.
        versionController.checkVersion()
    }

    /**
     * Attaches a [WebView] that the SDK does not own and registers it with the native functions controller.
     * @param webView - A [WebView] instance.
     */
    fun attachPrimaryUnownedWebView(webView: WebView) {
        // Any failure, from attaching, registering or logging, is swallowed, so a caller never
        // learns whether the web view was attached.
        try {
            val webViewName = WebViewRole.PRIMARYUNOWNED
            val attachedWebView = webViewManager.attachWebView(
                webView = webView,
                webViewName = webViewName
            )
            // Registers the value returned by the manager, not the raw WebView passed in.
            nativeFunctionsController.addPrimaryUnownedWebView(attachedWebView)
            AnalyticsLogger.logEvent(
                this,
                AnalyticsLogger.createEventFromRecord(this, AnalyticsEvent.ATTACH_WEB_VIEW)
                    .withView(webView)
            )
        } catch (e: Throwable) {
            // Ignored
        }
    }

    /**
     * A method to inform the [SdkEntry] that a new page will load in the given [WebView].
     * @param webView - A [WebView] instance.
     */
    fun notifyNewPageWillLoad(webView: WebView) {
        // Logged before the manager is told, so the event comes before any work the new page
        // triggers.
        AnalyticsLogger.logEvent(
            this,
            AnalyticsLogger.createEventFromRecord(this, AnalyticsEvent.NEW_PAGE_WILL_LOAD)
                .withView(webView)
        )
        webViewManager.onNewPageWillLoad(webView)
    }

    /**
     * Attaches a [WebView] that the SDK owns and registers it with the native functions controller.
     * @param webView - A [WebView] instance.
     * @param messageId - An ID for a message
     */
    fun attachPrimaryOwnedWebView(webView: WebView, messageId: String?) {
        // Same silent failure handling as the unowned case; a throw partway through can leave the
        // view attached but not registered.
        try {
            val webViewName = WebViewRole.PRIMARYOWNED
            val attachedWebView = webViewManager.attachWebView(
                webView = webView,
                webViewName = webViewName,
                messageId = messageId
            )
            // Only owned web views go into the global registry; unowned ones are never registered
            // there.
            WebViewRegistry.getInstance().register(attachedWebView)
            nativeFunctionsController.addPrimaryOwnedWebView(attachedWebView)
            AnalyticsLogger.logEvent(
                this,
                AnalyticsLogger.createEventFromRecord(this, AnalyticsEvent.ATTACH_WEB_VIEW)
                    .withView(webView)
            )
        } catch (e: Throwable) {
            // Ignored
        }
    }

    /**
     * A method to set the `returnURL`.
     */
    fun setReturnUrl(returnURL: String) {
        nativeFunctionsController.setReturnURL(returnURL)
    }

    /**
     * A function to create a [WebView] that component is opened in full screen.
     */
    fun createFullscreenWebView() {
        nativeFunctionsController.createFullscreenWebView()
    }

    /**
     * A method to register a [NativeFunctionsDelegate]
     * @param delegate. An object holding methods be called by the native SDK functions.
     */
    fun registerDelegate(delegate: NativeFunctionsDelegate) {
        nativeFunctionsController.registerDelegate(delegate)
    }

    /**
     * A method to register integration components to [SdkEntry].
     */
    fun registerIntegrationComponents(integrationComponents: IntegrationComponents) {
        nativeFunctionsController.registerIntegrationComponents(integrationComponents)
    }

    /**
     * Returns null when no return URL has been set on the native functions controller.
     */
    internal fun getReturnUrl(): String? {
        return nativeFunctionsController.getReturnURL()
    }

    /**
     * A method for sending a native message to a WebView
     * @param message - Message formatted as a WebViewMessage object
     */
    internal fun sendMessage(message: WebViewMessage) {
        nativeFunctionsController.sendMessage(message)
    }

    internal fun openSandboxBrowser(activity: Activity, returnUrl: String): Boolean {
        return nativeFunctionsController.openSandboxBrowser(activity, returnUrl)
    }

    /**
     * Available without an instance, so the identifier can be read before any SdkEntry exists.
     */
    companion object {
        /**
         * Getter for device Identifier.
         */
        fun getDeviceIdentifier(): String {
            return NativeDeviceIdentifier.get()
        }

        fun getSdkVersion(): String = DeviceInfo.sdkVersion()
    }
}
