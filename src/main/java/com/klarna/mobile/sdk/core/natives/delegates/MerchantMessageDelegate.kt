/*
 * Forwards component messages addressed to the merchant to an event callback, which the owner can
 * replace at any time through the public var. actionType becomes the event name and is left out of
 * the params passed on.
 */
package com.klarna.mobile.sdk.core.natives.delegates

import com.klarna.mobile.sdk.api.callback.KlarnaEventCallback
import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.communication.constants.ComponentLifecycleMessages
import com.klarna.mobile.sdk.core.natives.NativeFunctionsController
import com.klarna.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.util.WeakReferenceDelegate

/**
 * Passes messages the component addresses to the merchant ("merchant" action, "actionType" as
 * the event name, the other params as its body) to [eventCallback].
 */
internal class MerchantMessageDelegate(
    var eventCallback: KlarnaEventCallback?,
    component: Component? = null
) : NativeFunctionsDelegate, Component {

    override var parentComponent: Component? by WeakReferenceDelegate(component)


    override fun canHandleMessage(message: WebViewMessage): Boolean =
        message.action == ComponentLifecycleMessages.merchant

    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        // A message without a source WebView or without an actionType is dropped.
        val webView = message.wrapper?.webView ?: return
        val eventName = message.params["actionType"] ?: return
        // Example: params actionType=resize and height=300 lead to onEvent(webView, "resize",
        // {height=300}). A null callback drops the message.
        eventCallback?.onEvent(webView, eventName, message.params.filterKeys { it != "actionType" })
    }
}
