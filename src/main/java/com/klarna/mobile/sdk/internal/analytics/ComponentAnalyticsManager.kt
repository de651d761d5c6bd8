package com.klarna.mobile.sdk.internal.analytics

/** analytics.ComponentAnalyticsManager under the name PaymentViewController imports. */
internal typealias ComponentAnalyticsManager = com.klarna.mobile.sdk.analytics.ComponentAnalyticsManager
