/*
 * Five result outcome names as strings, each value spelled exactly like its constant.
 */
package com.klarna.mobile.sdk.core.communication.constants

internal object ResultTypes {

    internal const val success = "success"

    internal const val failure = "failure"

    internal const val completed = "completed"

    internal const val dismissed = "dismissed"

    internal const val other = "other"
}
