package com.klarna.mobile.sdk.api.callback

import android.view.View
import com.klarna.mobile.sdk.KlarnaMobileSDKError

/**
 * The merchant's callback for a component's events and errors.
 */
interface KlarnaEventCallback {

    fun onEvent(view: View, eventName: String, params: Map<String, Any>)

    fun onErrorOccurred(view: View, error: KlarnaMobileSDKError)
}
