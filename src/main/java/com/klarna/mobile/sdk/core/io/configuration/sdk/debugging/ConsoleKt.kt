/*
 * Turns console config strings into access and logging enums by capitalizing them and matching
 * constant names, falling back when none match.
 */
@file:JvmName("ConsoleKt")

package com.klarna.mobile.sdk.core.io.configuration.sdk.debugging

import com.klarna.mobile.sdk.shared.logging.KlarnaAccessLevel
import com.klarna.mobile.sdk.shared.logging.LogUtil
import com.klarna.mobile.sdk.api.KlarnaLoggingLevel

internal fun String.toKlarnaAccessLevel(): KlarnaAccessLevel {
    return try {
        // "private" becomes "Private"; only the first letter changes, so remaining letters must
        // match the constant exactly.
        KlarnaAccessLevel.valueOf(capitalize())
    } catch (throwable: Throwable) {
        LogUtil.logError(this, "Invalid access level: $this. Setting it to Private.")
        KlarnaAccessLevel.Private
    }
}

internal fun String.toKlarnaLoggingLevel(): KlarnaLoggingLevel? {
    return try {
        KlarnaLoggingLevel.valueOf(capitalize())
    } catch (throwable: Throwable) {
        LogUtil.logError(this, "Invalid logging level: $this. Setting it to Off.")
        KlarnaLoggingLevel.Off
    }
}
