package com.klarna.mobile.sdk.entry.util

/** util.WeakReferenceDelegate under the name SdkEntry imports. */
internal typealias WeakReferenceDelegate<T> = com.klarna.mobile.sdk.util.WeakReferenceDelegate<T>
