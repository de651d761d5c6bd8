/*
 * Result2 holds exactly one of an error or a value. fold turns either case into one result type by
 * calling only the function that matches the case.
 */
package com.klarna.mobile.sdk.util

import com.klarna.mobile.sdk.util.Result2.Error
import com.klarna.mobile.sdk.util.Result2.Value

/*
 * Holds either an error of type [E] or a value of type [V].
 */
sealed class Result2<out E, out V> {
    data class Error<out E>(val error: E) : Result2<E, Nothing>()
    data class Value<out V>(val value: V) : Result2<Nothing, V>()

    fun <T> fold(error: (E) -> T, value: (V) -> T): T {
        return when (this) {
            is Error<E> -> error(this.error)
            is Value<V> -> value(this.value)
        }
    }

    /**
     * The factories return the Result2 supertype, so callers get Result2 rather than Error or
     * Value.
     */
    companion object {

        fun <E> error(error: E): Result2<E, Nothing> = Error(error)

        fun <V> value(value: V): Result2<Nothing, V> = Value(value)
    }
}
