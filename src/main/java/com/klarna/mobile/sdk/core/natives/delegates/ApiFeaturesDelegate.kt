/*
 * Answers the wrapper's API features request with an empty features list, sent back to the WebView
 * the request came from.
 */
package com.klarna.mobile.sdk.core.natives.delegates

import com.klarna.mobile.sdk.core.communication.constants.ApiFeatureMessages
import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.natives.NativeFunctionsController
import com.klarna.mobile.sdk.core.natives.NativeFunctionsDelegate

/**
 * Answers the wrapper's question which API features this SDK has (none beyond the base set).
 */
internal class ApiFeaturesDelegate : NativeFunctionsDelegate {

    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action in setOf(ApiFeatureMessages.apiFeatures)

    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        // The list is sent as the JSON text "[]" inside a string param, because response params
        // are strings.
        nativeFunctionsController.sendResponse(message, ApiFeatureMessages.apiFeaturesResponse, mapOf("features" to "[]"))
    }
}
