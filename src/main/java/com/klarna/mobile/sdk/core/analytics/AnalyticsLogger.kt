package com.klarna.mobile.sdk.core.analytics

/** The analytics logger object (internal.component.AnalyticsLogger) under the name HybridComponent imports. */
internal typealias AnalyticsLogger = com.klarna.mobile.sdk.internal.component.AnalyticsLogger
