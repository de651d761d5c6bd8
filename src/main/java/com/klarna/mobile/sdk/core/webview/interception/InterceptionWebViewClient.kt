/*
 * Reports each page start in the payment view's WebView to the SdkEntry through
 * notifyNewPageWillLoad, after WebViewClient's own handling. The bridge and the payment view are
 * both held weakly.
 */
package com.klarna.mobile.sdk.core.webview.interception

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.klarna.mobile.sdk.bridge.PaymentViewAbstraction
import com.klarna.mobile.sdk.entry.SdkEntry
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.util.WeakReferenceDelegate

/**
 * WebViewClient of the payment view's WebView: tells the bridge when a new page starts loading.
 */
internal class InterceptionWebViewClient(bridge: SdkEntry, paymentView: PaymentViewAbstraction) :
    WebViewClient(), Component {

    /**
     * Constructed without an initial component, unlike the bridge and payment view below.
     */
    override var parentComponent: Component? by WeakReferenceDelegate()

    private val bridge: SdkEntry? by WeakReferenceDelegate(bridge)

    private val paymentView: PaymentViewAbstraction? by WeakReferenceDelegate(paymentView)

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // If the SdkEntry has been collected, the call is skipped and this page start goes
        // unreported.
        bridge?.notifyNewPageWillLoad(view)
    }
}
