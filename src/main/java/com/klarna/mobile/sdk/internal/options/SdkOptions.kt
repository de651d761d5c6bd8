package com.klarna.mobile.sdk.internal.options

/** The checkout SDK's integration type (entry.SdkType.CheckoutSdk) under the name CheckoutController uses. */
internal typealias SdkOptions = com.klarna.mobile.sdk.entry.SdkType.CheckoutSdk
