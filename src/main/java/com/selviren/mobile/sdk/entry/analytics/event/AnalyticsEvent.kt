package com.selviren.mobile.sdk.entry.analytics.event

/** The SDK's analytics event records (analytics.AnalyticsEvents.AnalyticsEvent). */
internal typealias AnalyticsEvent = com.selviren.mobile.sdk.analytics.AnalyticsEvents.AnalyticsEvent
