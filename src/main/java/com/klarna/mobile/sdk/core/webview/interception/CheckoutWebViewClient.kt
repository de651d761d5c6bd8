/*
 * Forwards each page start in the checkout WebView to the SdkEntry through notifyNewPageWillLoad,
 * after the default WebViewClient handling has run.
 */
package com.klarna.mobile.sdk.core.webview.interception

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.klarna.mobile.sdk.api.checkout.KlarnaCheckoutView
import com.klarna.mobile.sdk.entry.SdkEntry
import com.klarna.mobile.sdk.util.WeakReferenceDelegate

/**
 * WebViewClient of the checkout WebView: tells the bridge when a new page starts loading.
 */
internal class CheckoutWebViewClient(bridge: SdkEntry, checkoutView: KlarnaCheckoutView) : WebViewClient() {

    /**
     * Held weakly, so once the SdkEntry is collected, page starts are no longer reported to it.
     */
    private val bridge: SdkEntry? by WeakReferenceDelegate(bridge)

    private val checkoutView: KlarnaCheckoutView? by WeakReferenceDelegate(checkoutView)

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        bridge?.notifyNewPageWillLoad(view)
    }
}
