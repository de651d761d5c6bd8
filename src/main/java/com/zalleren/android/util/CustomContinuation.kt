/*
 * Splits a coroutine Result into two callbacks: failures go to resumeException and successes to
 * resume, while subclasses still supply context.
 */
package com.zalleren.android.util

import kotlin.coroutines.Continuation

abstract class CustomContinuation<T> (
) : Continuation<T> {
    abstract fun resume(value: T)
    abstract fun resumeException(exception: Throwable)

    override fun resumeWith(result: Result<T>) {
        result.exceptionOrNull()?.let {
            resumeException(it)
        } ?: run {
            resume(result.getOrNull() as T)
        }
    }
}
