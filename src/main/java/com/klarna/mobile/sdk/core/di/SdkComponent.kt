package com.klarna.mobile.sdk.core.di

/** The SDK component (internal.component.Component) under the name these callers import. */
internal typealias SdkComponent = com.klarna.mobile.sdk.internal.component.Component
