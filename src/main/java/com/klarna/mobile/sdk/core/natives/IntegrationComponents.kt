package com.klarna.mobile.sdk.core.natives

import android.webkit.WebView
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentViewCallback
import com.klarna.mobile.sdk.bridge.PaymentViewAbstraction
import java.lang.ref.WeakReference

/**
 * The merchant-facing objects of one integration, handed to the native functions controller.
 */
internal sealed class IntegrationComponents

/** The payment view, its WebView and the merchant's callbacks (a shared, live list). */
internal class PaymentComponents(
    val paymentView: WeakReference<PaymentViewAbstraction>,
    val webView: WeakReference<WebView>,
    val callbacks: List<KlarnaPaymentViewCallback>
) : IntegrationComponents()
