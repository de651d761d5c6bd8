/*
 * Builds the app's single shared gRPC client factory. getInstance lazily creates one GrpcHelper
 * using double-checked locking on a volatile field. handlerBuilder points the builder at the match
 * interface's gRPC host and sets a 30 second connect timeout. It then adds the header, Sentry and
 * force-update interceptors in that order.
 */
package com.zalleren.android.config

import com.zalleren.android.api.interceptor.ForceUpdateInterceptor
import com.zalleren.android.api.interceptor.HeaderClientInterceptor
import com.zalleren.android.api.interceptor.SentryClientInterceptor
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.grpc.GrpcClient
import com.zalleren.grpc.GrpcClientFactory
import java.util.concurrent.TimeUnit

/**
 * gRPC
 */
class GrpcHelper : GrpcClientFactory(false) {

    override fun handlerBuilder(builder: GrpcClient.Builder) {
        val host = MatchInterfaceFactory.getMatchInterface().getGrpcHost()
        // A host like a.example:2082 keeps port 2082, while a.example:1083 or a host without a
        // port gets 1082. A non-numeric port throws NumberFormatException.
        val hosts = host.split(":")
        var baseUrl = hosts.getOrNull(0) ?: "rpc.store.example"
        var rcpPort = hosts.getOrNull(1)?.toInt() ?: 1082
        if (rcpPort % 1000 != 82) {
            rcpPort = 1082
        }
        builder.baseUrl(baseUrl, rcpPort)
        builder.connectTimeout(30 * 1000L, TimeUnit.MILLISECONDS)
        builder.addInterceptor(HeaderClientInterceptor(debug))
        builder.addInterceptor(SentryClientInterceptor(debug))
        builder.addInterceptor(ForceUpdateInterceptor(debug))
    }

    companion object {
        const val SUCCESS_CODE = "00000000"

        @Volatile
        private var instance: GrpcHelper? = null

        fun getInstance(): GrpcHelper {
            return instance ?: synchronized(this) {
                instance ?: GrpcHelper().also { instance = it }
            }
        }
    }
}
