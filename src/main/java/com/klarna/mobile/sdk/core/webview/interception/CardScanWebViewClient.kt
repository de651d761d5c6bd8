/*
 * Serves card-scan bridge calls from web content as locally built JSON responses instead of
 * network fetches. Both shouldInterceptRequest overloads go through interceptPgwRequest. It
 * answers only when the URL contains the bridge marker and isTrustedPgwRequest accepts the Referer
 * host and any origin query host as HTTPS hosts within allowedDomains. The matching path segment
 * picks one of two abstract hooks that subclasses implement, and the two build helpers wrap a
 * serialized request object in a UTF-8 JSON stream. Failures are logged and give null, so the
 * WebView falls back to its default loading.
 */
package com.klarna.mobile.sdk.core.webview.interception

import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.klarna.mobile.sdk.core.communication.CardScanEnabledRequest
import com.klarna.mobile.sdk.core.communication.CardScanRequest
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.internal.component.createEventWithTag
import com.klarna.mobile.sdk.internal.component.logEvent
import com.klarna.mobile.sdk.internal.logging.Logger
import com.klarna.mobile.sdk.internal.util.JsonSerializer
import com.klarna.mobile.sdk.internal.util.WeakReferenceDelegate
import java.io.ByteArrayInputStream

/**
 * Intercepts card scanning requests
 *
 * @property parentComponent the [Component] that owns this [WebViewClient]
 */
internal abstract class CardScanWebViewClient(parentComponent: Component?) : WebViewClient(), Component {

    override var parentComponent: Component? by WeakReferenceDelegate(parentComponent)

    /**
     * Domains whose hosts are allowed to use card scanning
     */
    val allowedDomains = arrayOf("klarna.com", "klarna.net", "klarnacdn.net")

    /**
     * Returning true tells the WebView the render crash was handled, so the app process is not
     * killed; the event is logged with the WebView attached.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // The RenderProcessGoneDetail accessors need API 26, so older devices get a message
        // without crash details.
        val errorMessage =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) "WebViewClient received render process gone: " +
                "didCrash: ${detail?.didCrash()}, " +
                "rendererPriorityAtExit: ${detail?.rendererPriorityAtExit()}"
            else "WebViewClient received render process gone"
        Logger.logInfo(this, errorMessage)
        logEvent(createEventWithTag("webViewRenderProcessFailed", errorMessage).withWebView(view))
        return true
    }

    @Suppress("OverridingDeprecatedMember")
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // This overload passes no request, so isTrustedPgwRequest rejects it and the call always
        // defers to the default handling.
        val result = interceptPgwRequest(url, null)
        return result ?: super.shouldInterceptRequest(view, url)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun interceptPgwRequest(url: String?, request: WebResourceRequest?): WebResourceResponse? {
        // Parsing or trust-check errors are caught here, logged, and turned into a null result so
        // loading continues normally.
        try {
            val parsedUrl = Uri.parse(url)
            if (url?.contains("pgw-in-app-sdk-bridge") == true) {
                if (isTrustedPgwRequest(request, parsedUrl)) {
                    // For example, a trusted URL with path segment scanCardNoAndExpiration and
                    // query id=5 calls cardScanResponse("5"); a bridge URL with neither segment
                    // returns null.
                    return if (parsedUrl.pathSegments.contains("scanCardNoAndExpiration")) {
                        cardScanResponse(parsedUrl.getQueryParameter("id"))
                    } else if (parsedUrl.pathSegments.contains("cardScanningEnabled")) {
                        cardScanEnabledResponse(parsedUrl.getQueryParameter("id"))
                    } else {
                        null
                    }
                }
            }
        } catch (e: Throwable) {
            val errorDescription = "Failed to parse url for pgw, exception: ${e.message}"
            Logger.logError(this, errorDescription)
            logEvent(createEventWithTag("failedToProcessCardScanning", errorDescription))
        }

        return null
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // Passes the request itself so that its Referer header can be checked.
        val result = interceptPgwRequest(request?.url?.toString(), request)
        return result ?: super.shouldInterceptRequest(view, request)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun isTrustedPgwRequest(request: WebResourceRequest?, parsedUrl: Uri): Boolean {
        // Without a request there are no headers to inspect, so it is never trusted.
        if (request == null) {
            return false
        }

        return try {
            val trustedHosts = ArrayList<String>()

            // Check the referer
            val referrer = try { Uri.parse(request.requestHeaders["Referer"]) } catch (e: Throwable) { null }
            val refererHost = referrer?.host
            // A missing, unparseable or non-HTTPS Referer rejects the request outright.
            if (refererHost == null || !referrer.isHttpsUri()) {
                false
            } else {
                // Every collected host must equal an allowed domain or end with a dot plus one, so
                // pay.klarna.com passes while notklarna.com fails.
                trustedHosts.add(refererHost)

                // Check the origin query param, if present
                val origin = try { Uri.parse(parsedUrl.getQueryParameter("origin")) } catch (e: Throwable) { null }
                val originHost = origin?.host
                when {
                    // An origin that parses but has no host or is not HTTPS rejects the request.
                    // If parsing failed, origin is null and only the Referer host is checked.
                    origin != null && (originHost == null || !origin.isHttpsUri()) -> false
                    else -> {
                        if (originHost != null) {
                            trustedHosts.add(originHost)
                        }

                        if (trustedHosts.size == 0) {
                            false
                        } else {
                            // Verify that all trusted hosts are part of the allowed domains
                            trustedHosts.all { trustedHost ->
                                allowedDomains.any { trustedHost == it || trustedHost.endsWith(".$it") }
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Any unexpected error during the check is logged and treated as untrusted.
            val errorDescription = "Failed to parse the origin url in pgw request, exception: ${e.message}"
            Logger.logError(this, errorDescription)
            logEvent(createEventWithTag("failedToParseOriginCardScanning", errorDescription))
            return false
        }
    }

    /**
     * A null Uri, or any scheme other than exactly lowercase https, yields false.
     */
    private fun Uri?.isHttpsUri(): Boolean {
        return this?.scheme == "https"
    }

    /**
     * Subclasses build the bridge reply; returning null lets the WebView load the request
     * normally.
     */
    abstract fun cardScanResponse(id: String?): WebResourceResponse?

    abstract fun cardScanEnabledResponse(id: String?): WebResourceResponse?

    fun buildCardScanEnabledResponse(id: String?, isSupported: Boolean): WebResourceResponse? {
        var result: WebResourceResponse? = null
        try {
            // The serialized CardScanEnabledRequest becomes a UTF-8 JSON body; if serialization
            // throws, the error is logged and null is returned.
            val cardScanEnabledRequest = CardScanEnabledRequest(id, isSupported)
            val cardScanEnabledJson = JsonSerializer.serialize(cardScanEnabledRequest)
            val cardScanEnabledJsonStream = ByteArrayInputStream(cardScanEnabledJson.toByteArray())
            result = WebResourceResponse("application/json", "utf-8", cardScanEnabledJsonStream)
        } catch (e: Throwable) {
            val errorDescription = "Failed to create card scan enabled response, exception: ${e.message}"
            Logger.logError(this, errorDescription)
            logEvent(createEventWithTag("failedToCheckIfCardScanningIsSupported", errorDescription))
        }

        return result
    }

    fun buildCardScanResponse(id: String?, result: CardScanRequest?): WebResourceResponse? {
        // The caller's scan result is mutated so that its id matches the request being answered.
        result?.id = id

        var returnResult: WebResourceResponse? = null

        try {
            // With no scan result, an object carrying only the id and null fields is sent, so the
            // page still gets a reply for its id.
            val cardScanFinalResult = result ?: CardScanRequest(id, null, null, null, null)

            val cardScanFinalResultJson = JsonSerializer.serialize(cardScanFinalResult)
            val cardScanFinalResultJsonStream = ByteArrayInputStream(cardScanFinalResultJson.toByteArray())
            returnResult = WebResourceResponse("application/json", "utf-8", cardScanFinalResultJsonStream)
        } catch (e: Throwable) {
            val errorDescription = "Failed to create card scanning response, exception: ${e.message}"
            Logger.logError(this, errorDescription)
            logEvent(createEventWithTag("failedToProcessCardScanning", errorDescription))
        }

        return returnResult
    }
}
