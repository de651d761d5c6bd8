package com.zalleren.android.config

import io.grpc.Channel

/**
 * The app's one gRPC channel, made by GrpcHelper from the gRPC host setting; made anew when that
 * setting changed.
 */
val grpcClient: Channel
    get() = GrpcHelper.getInstance().client

/**
 * A response's result code means success only when it is GrpcHelper.SUCCESS_CODE.
 */
fun rpcSuccess(code: String): Boolean = code == GrpcHelper.SUCCESS_CODE

@JvmName("rpcSuccessOf")
fun String.rpcSuccess(): Boolean = rpcSuccess(this)
