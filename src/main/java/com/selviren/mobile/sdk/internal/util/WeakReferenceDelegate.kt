package com.selviren.mobile.sdk.internal.util

/** util.WeakReferenceDelegate under the name most SDK classes import. */
internal typealias WeakReferenceDelegate<T> = com.selviren.mobile.sdk.util.WeakReferenceDelegate<T>
