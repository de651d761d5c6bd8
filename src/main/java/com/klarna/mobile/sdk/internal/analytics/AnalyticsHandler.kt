package com.klarna.mobile.sdk.internal.analytics

/** The analytics manager of a component (analytics.AnalyticsManager) under the name Component uses. */
internal typealias AnalyticsHandler = com.klarna.mobile.sdk.analytics.AnalyticsManager
