/*
 * Message origins, each carrying its string form, such as THREEDS as "3ds".
 */
package com.klarna.mobile.sdk.core.communication.constants

internal enum class MessageSource(val value: String) {
    COMPONENT("component"),
    USER("user"),
    HIDE_ON_URL("hideOnUrl"),
    THREEDS("3ds"),
    EXTERNAL_APP("externalApp")
}
