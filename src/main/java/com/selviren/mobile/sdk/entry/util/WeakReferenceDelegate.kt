package com.selviren.mobile.sdk.entry.util

/** util.WeakReferenceDelegate under the name SdkEntry imports. */
internal typealias WeakReferenceDelegate<T> = com.selviren.mobile.sdk.util.WeakReferenceDelegate<T>
