package com.klarna.mobile.sdk.core.communication.constants

// App lifecycle messages
// App foreground / background use-cases
internal object AppLifecycleMessages {

    /**
     * A paired pair of names for the app moving to the foreground or background.
     */
    internal const val applicationForegrounded = "applicationForegrounded"

    internal const val applicationBackgrounded = "applicationBackgrounded"
}
