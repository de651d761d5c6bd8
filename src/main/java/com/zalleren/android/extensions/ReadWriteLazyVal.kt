/*
 * Property delegate that runs its initializer on the first read, caches the result, and lets a
 * later assignment replace it; readWriteLazy is the public way to get one.
 */
package com.zalleren.android.extensions

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// lazily initialized property delegate whose value can also be overwritten

private class ReadWriteLazyVal<T : Any>(private val initializer: () -> T) :
  ReadWriteProperty<Any?, T> {
  /**
   * Null means unset; because T excludes null, the value never returns to null once read or
   * assigned, so the initializer runs at most once, and not at all if the property is assigned
   * first.
   */
  private var value: Any? = null
  override fun getValue(thisRef: Any?, property: KProperty<*>): T {
    if (value == null) {
      val result = initializer()
      // A null result throws IllegalStateException that names the property.
      if (result == null) {
        error("Initializer block of property ${property.name} " +"return null")
      }
      value = result
    }
    @Suppress("UNCHECKED_CAST")
    return value as T
  }
  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    this.value = value
  }
}

fun <T : Any> readWriteLazy(initializer: () -> T): ReadWriteProperty<Any?, T> = ReadWriteLazyVal(initializer)
