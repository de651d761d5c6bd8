/*
 * Holds a one-way cancel flag, volatile so other threads see it.
 */
package com.zalleren.android.api

class TelnedorRequestLifecycle {
    @Volatile var isCanceled: Boolean = false
        private set

    fun cancel() {
        isCanceled = true
    }
}
