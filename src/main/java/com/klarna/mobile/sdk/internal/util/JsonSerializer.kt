package com.klarna.mobile.sdk.internal.util

/** util.JsonSerializer under the name these callers import. */
internal typealias JsonSerializer = com.klarna.mobile.sdk.util.JsonSerializer
