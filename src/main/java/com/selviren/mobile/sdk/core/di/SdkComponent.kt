package com.selviren.mobile.sdk.core.di

/** The SDK component (internal.component.Component) under the name these callers import. */
internal typealias SdkComponent = com.selviren.mobile.sdk.internal.component.Component
