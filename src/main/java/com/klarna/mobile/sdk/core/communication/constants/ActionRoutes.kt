/*
 * Two route name strings, each value identical to its constant name.
 */
package com.klarna.mobile.sdk.core.communication.constants

internal object ActionRoutes {

    internal const val actionToComponent = "actionToComponent"

    internal const val actionToNative = "actionToNative"
}
