package com.selviren.mobile.sdk.internal.util

/** util.RandomUtil under the name these callers import. */
internal typealias RandomUtil = com.selviren.mobile.sdk.util.RandomUtil
