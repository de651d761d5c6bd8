/*
 * Implements KlarnaCheckoutAPI so that every member only writes an error-level entry to the
 * Android log under the KlarnaCheckoutSDK tag. No state is kept, so suspend, resume and setSnippet
 * can be called in any order.
 */
package com.klarna.mobile.sdk.api.checkout

import android.util.Log
import com.klarna.mobile.sdk.api.options.KlarnaCheckoutOptions
import com.klarna.mobile.sdk.bridge.KlarnaCheckoutAPI

/**
 * Implementation of KlarnaCheckoutAPI; its members are not implemented yet.
 */
open class KlarnaCheckoutSDK : KlarnaCheckoutAPI {
    override val checkoutOptions: KlarnaCheckoutOptions
        get() {
            // Not implemented.
            Log.e("KlarnaCheckoutSDK", "'checkoutOptions' variable not implemented (KlarnaCheckoutSDK is work in progress)")
            // A new options object with both flags false is built on each read, so two reads never
            // return the same instance.
            return KlarnaCheckoutOptions(false, false)
        }

    override fun resume() {
        // Not implemented.
        Log.e("KlarnaCheckoutSDK", "'resume()' method not implemented (KlarnaCheckoutSDK is work in progress)")
    }

    override fun setSnippet(snippet: String) {
        // Not implemented.
        Log.e("KlarnaCheckoutSDK", "'setSnippet()' method not implemented (KlarnaCheckoutSDK is work in progress)")
    }

    override fun suspend() {
        // Not implemented.
        Log.e("KlarnaCheckoutSDK", "'suspend()' method not implemented (KlarnaCheckoutSDK is work in progress)")
    }
}
