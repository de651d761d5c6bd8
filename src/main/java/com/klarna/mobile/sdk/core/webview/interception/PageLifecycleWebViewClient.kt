/*
 * Passes page load events from the WebView to the owning WebViewWrapper and rewrites two kinds of
 * URL before they load. Both shouldOverrideUrlLoading overloads share redirectSpecialUrl, which
 * loads a replacement URL and cancels the original navigation; other URLs load as usual. Resource
 * requests are reported to the inherited debugManager before the base class handles them.
 */
package com.klarna.mobile.sdk.core.webview.interception

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.klarna.mobile.sdk.core.webview.WebViewWrapper
import com.klarna.mobile.sdk.internal.component.Component

/**
 * [WebViewClient] that provides an interception point for Page events.
 *
 * @param component the [Component] that owns this [WebViewClient]
 * @param pageLifecycleListener a listener that will be triggered in such events as onPageStarted.
 */
@SuppressLint("SetJavaScriptEnabled")
@Suppress("KDocMissingDocumentation")
internal class PageLifecycleWebViewClient(component: Component?, private val pageLifecycleListener: WebViewWrapper, context: Context) : BaseWebViewClient(component, context) {
    /**
     * Redirect url if it is special ending with pdf or starting with //
     */
    private fun redirectSpecialUrl(view: WebView, url: String?): Boolean {
        // Checks run in order, so a protocol-relative URL ending in .pdf takes the viewer branch.
        return when {
            url?.endsWith(".pdf") == true -> {
                // A PDF link is opened through an online document viewer, with the original URL
                // embedded unencoded as its url parameter.
                view.loadUrl("https://docs.google.com/viewerng/viewer?url=$url")
                return true
            }
            url?.startsWith("//") == true -> {
                view.loadUrl("https:$url")
                return true
            }

            else -> false
        }
    }

    @SuppressLint("DeprecatedMethod")
    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return redirectSpecialUrl(view, url)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return redirectSpecialUrl(view, request.url?.toString())
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // After the base handler runs, the listener is told the page started and then that it is
        // loading, in that order.
        pageLifecycleListener.onPageStarted()
        pageLifecycleListener.onPageLoading()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // If debugManager is null, the request is only passed on to the base class.
        debugManager?.onWebResourceRequest(request)
        return super.shouldInterceptRequest(view, request)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Runs after the base handler, matching the order used in onPageStarted.
        pageLifecycleListener.onPageFinished()
    }
}
