/*
 * WebView helpers that test for a missing URL and that log each script run before passing it on.
 */
package com.klarna.mobile.sdk.util2

import android.webkit.ValueCallback
import android.webkit.WebView
import com.klarna.mobile.sdk.log.Logger

private const val JAVASCRIPT_PREFIX = "javascript:"

internal fun WebView.hasNoUrl(): Boolean = url.isNullOrBlank()

/**
 * A call with only a script resolves here because the member needs two arguments, and the callback
 * then defaults to null.
 */
internal fun WebView.evaluateJavascript(script: String, valueCallback: ValueCallback<String>? = null) {
    Logger.log(this, "WebView.evaluateJavascript(script, valueCallback)")

    // Calls the WebView member function, not this extension
    evaluateJavascript(script, valueCallback)
}
