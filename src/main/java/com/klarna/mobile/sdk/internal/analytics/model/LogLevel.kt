package com.klarna.mobile.sdk.internal.analytics.model

/** Analytics event levels (analytics.AnalyticsEvents.LogLevel). */
internal typealias LogLevel = com.klarna.mobile.sdk.analytics.AnalyticsEvents.LogLevel
