package com.selviren.mobile.sdk.shared.logging

/**
 * The SDK logger (internal.log.Logger) under the name these callers use.
 */
internal typealias LogUtil = com.selviren.mobile.sdk.internal.log.Logger
