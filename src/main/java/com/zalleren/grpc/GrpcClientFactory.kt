package com.zalleren.grpc

import io.grpc.Channel

/**
 * Makes the app's one gRPC channel on first use; the subclass sets host, timeout and interceptors
 * on the builder.
 */
abstract class GrpcClientFactory(val debug: Boolean) {

    abstract fun handlerBuilder(builder: GrpcClient.Builder)

    val client: Channel by lazy {
        val builder = GrpcClient.Builder()
        handlerBuilder(builder)
        builder.build().realClient()
    }
}
