package com.selviren.mobile.sdk.core.integration

/** The hybrid SDK's integration type (entry.SdkType.HybridSdk). */
internal typealias Integration = com.selviren.mobile.sdk.entry.SdkType.HybridSdk
