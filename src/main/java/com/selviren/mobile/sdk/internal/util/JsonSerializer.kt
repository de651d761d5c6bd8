package com.selviren.mobile.sdk.internal.util

/** util.JsonSerializer under the name these callers import. */
internal typealias JsonSerializer = com.selviren.mobile.sdk.util.JsonSerializer
