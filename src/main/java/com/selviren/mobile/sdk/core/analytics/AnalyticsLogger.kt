package com.selviren.mobile.sdk.core.analytics

/** The analytics logger object (internal.component.AnalyticsLogger) under the name HybridComponent imports. */
internal typealias AnalyticsLogger = com.selviren.mobile.sdk.internal.component.AnalyticsLogger
