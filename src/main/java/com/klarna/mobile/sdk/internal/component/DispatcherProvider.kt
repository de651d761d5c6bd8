/*
 * Central source of coroutine dispatchers, returning Dispatchers.Main and Dispatchers.IO from
 * getters on each access.
 */
package com.klarna.mobile.sdk.internal.component

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal object DispatcherProvider {

    val mainDispatcher: CoroutineDispatcher
        get() = Dispatchers.Main

    val ioDispatcher: CoroutineDispatcher
        get() = Dispatchers.IO
}
