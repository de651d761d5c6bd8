package com.klarna.mobile.sdk.internal.util

/** util.RandomUtil under the name these callers import. */
internal typealias RandomUtil = com.klarna.mobile.sdk.util.RandomUtil
