/*
 * Suspend, resume and merchant message names, plus two action strings whose values duplicate
 * ActionRoutes exactly, so either object yields the same text.
 */
package com.klarna.mobile.sdk.core.communication.constants

// Component lifecycle messages
internal object ComponentLifecycleMessages {

    internal const val suspend = "suspend"

    internal const val resume = "resume"

    //  Parent (Native)
    internal const val actionToComponent = "actionToComponent"

    // Child (WebView)
    internal const val actionToNative = "actionToNative"

    internal const val merchant = "merchant"
}
