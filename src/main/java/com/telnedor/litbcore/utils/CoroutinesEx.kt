package com.telnedor.litbcore.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/** Runs block on the IO dispatcher; the caller awaits the result. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun <T> asyncIO(block: suspend CoroutineScope.() -> T): Deferred<T> =
    GlobalScope.async(Dispatchers.IO) { block() }
