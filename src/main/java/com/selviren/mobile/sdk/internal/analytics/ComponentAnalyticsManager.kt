package com.selviren.mobile.sdk.internal.analytics

/** analytics.ComponentAnalyticsManager under the name PaymentViewController imports. */
internal typealias ComponentAnalyticsManager = com.selviren.mobile.sdk.analytics.ComponentAnalyticsManager
