package com.selviren.mobile.sdk.internal.analytics.log

/** Analytics event levels (analytics.AnalyticsEvents.LogLevel). */
internal typealias LogLevel = com.selviren.mobile.sdk.analytics.AnalyticsEvents.LogLevel
