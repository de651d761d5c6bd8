package com.klarna.mobile.sdk.core.util

/** util.WeakReferenceDelegate under the name these callers import. */
internal typealias WeakReferenceDelegate<T> = com.klarna.mobile.sdk.util.WeakReferenceDelegate<T>
