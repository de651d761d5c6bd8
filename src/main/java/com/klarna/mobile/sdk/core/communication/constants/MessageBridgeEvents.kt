/*
 * Bridge lifecycle event names whose values are PascalCase, so each differs from its property name
 * in the capital first letter.
 */
package com.klarna.mobile.sdk.core.communication.constants

internal object MessageBridgeEvents {

    internal const val receiverAdded = "ReceiverAdded"

    internal const val receiverRemoved = "ReceiverRemoved"

    internal const val messagePosted = "MessagePosted"

    internal const val endpointsReported = "EndpointsReported"

    internal const val messageBridgeWillStart = "MessageBridgeWillStart"

    internal const val messageBridgeAlreadyRunning = "MessageBridgeAlreadyRunning"
}
