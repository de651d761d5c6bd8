/*
 * Creates a WeakReferenceDelegate, either empty or holding the given reference.
 */
package com.klarna.mobile.sdk.util

internal fun <T> weakReferenceDelegate() = WeakReferenceDelegate<T>()

internal fun <T> weakReferenceDelegate(reference: T) = WeakReferenceDelegate(reference)
