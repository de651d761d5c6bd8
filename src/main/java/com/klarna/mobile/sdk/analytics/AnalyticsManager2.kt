package com.klarna.mobile.sdk.analytics

/** The component analytics manager (analytics.ComponentAnalyticsManager) under the name the card-scan screen uses. */
internal typealias AnalyticsManager2 = ComponentAnalyticsManager
