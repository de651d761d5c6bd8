package com.klarna.mobile.sdk.shared.logging

/**
 * The SDK logger (internal.log.Logger) under the name these callers use.
 */
internal typealias LogUtil = com.klarna.mobile.sdk.internal.log.Logger
