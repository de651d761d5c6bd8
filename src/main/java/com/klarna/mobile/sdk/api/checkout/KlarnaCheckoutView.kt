package com.klarna.mobile.sdk.api.checkout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The view Klarna Checkout is shown in; the checkout controller adds its WebView to it.
 */
class KlarnaCheckoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
