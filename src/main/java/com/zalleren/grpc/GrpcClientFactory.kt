package com.zalleren.grpc

import io.grpc.Channel
import io.grpc.ManagedChannel

/**
 * Makes the app's one gRPC channel on first use; the subclass sets host, timeout and interceptors
 * on the builder. A channel is made anew (the old one shut down) when the host or port changed.
 */
abstract class GrpcClientFactory(val debug: Boolean) {

    abstract fun handlerBuilder(builder: GrpcClient.Builder)

    private var built: Pair<String, Channel>? = null

    val client: Channel
        @Synchronized get() {
            val builder = GrpcClient.Builder()
            handlerBuilder(builder)
            val where = "${builder.host}:${builder.port}"
            built?.takeIf { it.first == where }?.let { return it.second }
            (built?.second as? ManagedChannel)?.shutdown()
            return builder.build().realClient().also { built = where to it }
        }
}
