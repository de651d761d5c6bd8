/*
 * Completion message names; the completed value also appears in ResultTypes.
 */
package com.klarna.mobile.sdk.core.communication.constants

internal object CompletionMessages {

    internal const val completed = "completed"

    internal const val hideOnUrl = "hideOnUrl"
}
