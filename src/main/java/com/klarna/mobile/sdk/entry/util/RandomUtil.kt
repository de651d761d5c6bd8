package com.klarna.mobile.sdk.entry.util

/** util.RandomUtil under the name SdkEntry imports. */
internal typealias RandomUtil = com.klarna.mobile.sdk.util.RandomUtil
