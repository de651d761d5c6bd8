package com.zalleren.grpc.util

import android.app.Application
import android.util.Log
import io.grpc.Metadata
import java.util.concurrent.TimeUnit

/**
 * Tag of the pool GrpcRequest runs its blocking calls on.
 */
val GRPC_THREAD_POOL_TAG = "grpc_thread_pool"

/**
 * Set by LitbGrpc.initialize; GrpcClient builds its channel with this application's context.
 */
lateinit var rpcCoreApp: Application

fun logger(tag: String, msg: String) {
    Log.d(tag, msg)
}

/**
 * A plain ASCII header key, as sent in the gRPC metadata.
 */
fun metadataKey(name: String): Metadata.Key<String> =
    Metadata.Key.of(name, Metadata.ASCII_STRING_MARSHALLER)

/**
 * The duration in milliseconds as an Int; a negative one, one over Int.MAX_VALUE ms or one that
 * rounds down to 0 ms from a positive value is refused.
 */
fun checkDuration(name: String, duration: Long, unit: TimeUnit): Int {
    require(duration >= 0) { "$name < 0" }
    val millis = unit.toMillis(duration)
    require(millis <= Int.MAX_VALUE) { "$name too large." }
    require(millis != 0L || duration <= 0) { "$name too small." }
    return millis.toInt()
}
