package com.selviren.mobile.sdk.log

/** The SDK logger (internal.log.Logger) under the name these callers import. */
internal typealias Logger = com.selviren.mobile.sdk.internal.log.Logger
