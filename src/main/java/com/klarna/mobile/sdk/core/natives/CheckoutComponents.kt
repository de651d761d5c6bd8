package com.klarna.mobile.sdk.core.natives

import android.view.ViewGroup
import android.webkit.WebView
import java.lang.ref.WeakReference

/** The checkout view and its WebView, handed to the native functions controller. */
internal class CheckoutComponents(
    val checkoutView: WeakReference<ViewGroup>,
    val webView: WeakReference<WebView>
) : IntegrationComponents()
