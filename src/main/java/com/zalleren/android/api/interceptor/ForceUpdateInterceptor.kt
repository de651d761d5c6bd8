/*
 * Checks each call once, when it is created. For a blocked method, the returned wrapper never
 * forwards start, so the listener's onClose runs at once inside start() on the caller's thread,
 * with the updateDesc text and empty trailers. Calls for other methods come back unchanged.
 */
package com.zalleren.android.api.interceptor

import com.zalleren.android.api.ForceUpdateManager
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Status

/**
 * Stops a gRPC call whose method this app version may no longer use (ForceUpdateManager): the
 * call is closed as cancelled without reaching the server.
 */
class ForceUpdateInterceptor(private val debug: Boolean) : ClientInterceptor {

    override fun <ReqT, RespT> interceptCall(
        method: MethodDescriptor<ReqT, RespT>,
        callOptions: CallOptions,
        next: Channel
    ): ClientCall<ReqT, RespT> {
        // The real call is created either way, but for a blocked method it is never started.
        val call = next.newCall(method, callOptions)
        if (!ForceUpdateManager.getInstance().checkForceUpdate(method.fullMethodName)) {
            return call
        }
        return object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(call) {
            override fun start(responseListener: ClientCall.Listener<RespT>, headers: Metadata) {
                responseListener.onClose(
                    Status.CANCELLED.withDescription(ForceUpdateManager.updateDesc),
                    Metadata()
                )
            }

            /**
             * These do nothing because the wrapped call was never started.
             */
            override fun request(numMessages: Int) {}

            override fun sendMessage(message: ReqT) {}

            override fun halfClose() {}
        }
    }
}
