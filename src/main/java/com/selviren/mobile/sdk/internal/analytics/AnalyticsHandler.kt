package com.selviren.mobile.sdk.internal.analytics

/** The analytics manager of a component (analytics.AnalyticsManager) under the name Component uses. */
internal typealias AnalyticsHandler = com.selviren.mobile.sdk.analytics.AnalyticsManager
