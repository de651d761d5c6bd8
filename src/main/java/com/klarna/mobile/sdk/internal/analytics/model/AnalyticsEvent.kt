package com.klarna.mobile.sdk.internal.analytics.model

/** The SDK's analytics event records (analytics.AnalyticsEvents.AnalyticsEvent). */
internal typealias AnalyticsEvent = com.klarna.mobile.sdk.analytics.AnalyticsEvents.AnalyticsEvent
