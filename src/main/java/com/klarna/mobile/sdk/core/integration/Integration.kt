package com.klarna.mobile.sdk.core.integration

/** The hybrid SDK's integration type (entry.SdkType.HybridSdk). */
internal typealias Integration = com.klarna.mobile.sdk.entry.SdkType.HybridSdk
