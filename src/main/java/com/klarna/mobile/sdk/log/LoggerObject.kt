package com.klarna.mobile.sdk.log

/** The SDK logger (internal.log.Logger) under the name these callers import. */
internal typealias Logger = com.klarna.mobile.sdk.internal.log.Logger
