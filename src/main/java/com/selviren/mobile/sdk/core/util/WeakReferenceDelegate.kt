package com.selviren.mobile.sdk.core.util

/** util.WeakReferenceDelegate under the name these callers import. */
internal typealias WeakReferenceDelegate<T> = com.selviren.mobile.sdk.util.WeakReferenceDelegate<T>
