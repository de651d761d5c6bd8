/*
 * Backs a nullable property with a WeakReference, so a read returns the object only while
 * something else still holds it.
 */
package com.klarna.mobile.sdk.util

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/**
 * Delegates get() and set() of an instance to store its [WeakReference].
 */
internal class WeakReferenceDelegate<T>() {

    private var reference: WeakReference<T>? = null

    constructor(reference: T?) : this() {
        this.reference = WeakReference(reference)
    }

    operator fun getValue(thisRef: Any, property: KProperty<*>): T? {
        return reference?.get()
    }

    /**
     * Each assignment, null included, replaces the whole reference.
     */
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        reference = WeakReference(value)
    }
}
