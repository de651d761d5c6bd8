package com.klarna.mobile.sdk.core.natives

import com.klarna.mobile.sdk.core.communication.WebViewMessage

/**
 * Handles the WebView messages of one kind for the native functions controller.
 */
internal interface NativeFunctionsDelegate {

    fun canHandleMessage(message: WebViewMessage): Boolean

    fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController)
}
