package com.klarna.mobile.sdk.message

/**
 * An action together with its payload.
 */
data class Message(
    val action: String,
    val payload: Map<String, String> = mapOf()
)
