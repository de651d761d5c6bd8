package com.klarna.mobile.sdk.internal.util

/** util.WeakReferenceDelegate under the name most SDK classes import. */
internal typealias WeakReferenceDelegate<T> = com.klarna.mobile.sdk.util.WeakReferenceDelegate<T>
