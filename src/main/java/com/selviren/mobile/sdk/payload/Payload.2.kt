package com.selviren.mobile.sdk.payload

/**
 * Named event whose fields are flattened to nullable strings for sending.
 */
interface Payload {

    fun getName(): String

    fun toMap(): Map<String, String?>

}
