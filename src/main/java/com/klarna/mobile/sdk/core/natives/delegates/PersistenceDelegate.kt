/*
 * Stores and reads string values for the wrapper in a private preferences file of its own,
 * separate from NativeDeviceIdentifier's file. Put and get requests are each answered with a
 * success flag.
 */
package com.klarna.mobile.sdk.core.natives.delegates

import android.content.Context
import com.klarna.mobile.sdk.core.communication.constants.BridgeMessages
import com.klarna.mobile.sdk.api.KlarnaMobileSDKCommon
import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.natives.NativeFunctionsController
import com.klarna.mobile.sdk.core.natives.NativeFunctionsDelegate

/**
 * Keeps key-value data for the wrapper in the SDK's preferences.
 */
internal class PersistenceDelegate : NativeFunctionsDelegate {

    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action in setOf(BridgeMessages.putData, BridgeMessages.getData)

    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        // Null when the SDK has no application. Puts then fail, and gets report that nothing was
        // found.
        val preferences = KlarnaMobileSDKCommon.application?.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val key = message.params["key"]
        if (message.action == BridgeMessages.putData) {
            // A put succeeds only when there are preferences and a key. success means the write
            // was queued, because apply writes asynchronously. A missing value is stored as null,
            // which removes the key.
            val stored = preferences != null && key != null
            if (stored) preferences!!.edit().putString(key, message.params["value"]).apply()
            nativeFunctionsController.sendResponse(message, BridgeMessages.putDataResponse, mapOf("success" to stored.toString()))
        } else {
            // A get with no key, no preferences or no stored value answers success "false" with
            // empty text as the value. For example, a stored "abc" gives success "true" and value
            // "abc".
            val value = key?.let { preferences?.getString(it, null) }
            nativeFunctionsController.sendResponse(
                message,
                BridgeMessages.getDataResponse,
                mapOf("success" to (value != null).toString(), "value" to (value ?: ""))
            )
        }
    }

    private companion object {
        const val PREFERENCES = "KlarnaInAppSDKData"
    }
}
