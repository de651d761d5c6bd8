package com.klarna.mobile

import android.content.Context
import android.webkit.WebResourceRequest
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.util.WeakReferenceDelegate

/**
 * Debug switches of the SDK. Debugging is off in this app: no extra wrapper parameters are sent.
 */
internal class DebugManager(component: Component?) : Component {

    override var parentComponent: Component? by WeakReferenceDelegate(component)

    /** Extra query parameters for the wrapper url when debugging; null when debugging is off. */
    fun getDebugParameters(context: Context): Map<String, String>? =
        if (isDebugEnabled()) mapOf("debug" to "true") else null

    fun onWebResourceRequest(request: WebResourceRequest?) {}

    companion object {
        @JvmStatic
        fun isDebugEnabled(): Boolean = false
    }
}
