package com.klarna.mobile.sdk.util2

import android.util.Base64
import com.klarna.mobile.sdk.log.Logger
import java.nio.charset.Charset

/**
 * Helper method to encode [ByteArray] to a [String]
 */
internal fun ByteArray.encodeBase64(): String =
    try {
        // NO_WRAP keeps the output on one line with no trailing newline; any failure is logged and
        // returned as an empty string rather than thrown.
        Base64.encodeToString(this, Base64.NO_WRAP)
    } catch (throwable: Throwable) {
        val msg = "Failed to encode byte array with exception: ${throwable.message}"
        Logger.logError(this, msg)
        ""
    }

/**
 * Helper method to decode [String] to a [ByteArray]
 */
internal fun String.decodeBase64(): ByteArray =
    try {
        // Malformed input throws inside Base64.decode; it is caught, logged and turned into an
        // empty array.
        Base64.decode(this, Base64.NO_WRAP)
    } catch (throwable: Throwable) {
        val msg = "Failed to decode string \"$this\" with exception: ${throwable.message}"
        Logger.logError(this, msg)
        byteArrayOf()
    }

/**
 * Helper method to encode a [String] into a [Base64] encoded [String]
 */
internal fun String.encodeBase64Utf8(): String =
    try {
        // encodeToString = Base64.encode + String(bytearray)
        Base64.encodeToString(this.toByteArray(), Base64.NO_WRAP)
    } catch (throwable: Throwable) {
        val msg = "Failed to encode string \"$this\" with exception: ${throwable.message}"
        Logger.logError(this, msg)
        ""
    }

/**
 * Helper method to decode a [Base64] encoded [String] into a [String]
 */
internal fun String.decodeBase64ToString(): String? =
    try {
        // Charset.defaultCharset() is UTF-8 on Android; null is returned only when decoding
        // throws.
        Base64.decode(this, Base64.NO_WRAP)?.let { bytearray ->
            String(bytearray, Charset.defaultCharset())
        }
    } catch (throwable: Throwable) {
        val msg = "Failed to decode string \"$this\" with exception: ${throwable.message}"
        Logger.logError(this, msg)
        null
    }
