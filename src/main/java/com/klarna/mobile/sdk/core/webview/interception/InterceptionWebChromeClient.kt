/*
 * Routes the page's console output into the SDK's debug log, tagged by this client's class name.
 */
package com.klarna.mobile.sdk.core.webview.interception

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.internal.log.Logger
import com.klarna.mobile.sdk.util.WeakReferenceDelegate

/**
 * WebChromeClient of the payment view's WebView: writes the page's console to the SDK log.
 */
internal class InterceptionWebChromeClient(component: Component?) : WebChromeClient(), Component {

    override var parentComponent: Component? by WeakReferenceDelegate(component)

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        consoleMessage?.let { Logger.debug(this, "${it.message()} (${it.sourceId()}:${it.lineNumber()})") }
        // Returning true marks the message as handled by this client.
        return true
    }
}
