package com.selviren.mobile.sdk.entry.util

/** util.RandomUtil under the name SdkEntry imports. */
internal typealias RandomUtil = com.selviren.mobile.sdk.util.RandomUtil
