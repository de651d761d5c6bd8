package com.klarna.mobile.sdk.entry.analytics.event

/** The SDK's analytics event records (analytics.AnalyticsEvents.AnalyticsEvent). */
internal typealias AnalyticsEvent = com.klarna.mobile.sdk.analytics.AnalyticsEvents.AnalyticsEvent
