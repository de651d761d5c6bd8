package com.klarna.mobile.sdk.internal.logging

/** The SDK logger (internal.log.Logger) under the name these callers import. */
internal typealias Logger = com.klarna.mobile.sdk.internal.log.Logger

/** Logs an error of the SDK under its own tag. */
internal fun logError(message: String) = Logger.logError(null, message)
