/*
 * Configures and creates gRPC channels: Builder collects host, port, timeout, an optional SSL
 * socket factory and interceptors, build() copies them into a GrpcClient, and realClient() turns
 * them into an OkHttp-based channel wrapped by AndroidChannelBuilder. realClient() reads
 * rpcCoreApp, so LitbGrpc.initialize must have run before it.
 */
package com.zalleren.grpc

import android.text.TextUtils
import com.zalleren.grpc.util.checkDuration
import com.zalleren.grpc.util.rpcCoreApp
import io.grpc.Channel
import io.grpc.ClientInterceptor
import io.grpc.android.AndroidChannelBuilder
import io.grpc.okhttp.OkHttpChannelBuilder
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory

/**
 * By default, the timeout is 3 seconds
 */
class GrpcClient constructor(builder: Builder) {

    @get:JvmName("host")
    val host: String?

    @get:JvmName("port")
    val port: Int?

    @get:JvmName("connectTimeout")
    val connectTimeout: Int

    @get:JvmName("interceptors")
    val interceptors: List<ClientInterceptor>

    @get:JvmName("sslSocketFactoryOrNull")
    val sslSocketFactoryOrNull: SSLSocketFactory?

    fun realClient(): Channel {
        // A missing port becomes 0, and connectTimeout, in milliseconds, is passed as the idle
        // timeout.
        val builder = OkHttpChannelBuilder.forAddress(host, port ?: 0).overrideAuthority(host)
            .usePlaintext()
            .idleTimeout(connectTimeout.toLong(), TimeUnit.MILLISECONDS)
            .maxInboundMessageSize(1262485504)
            .intercept(interceptors)
        // With no factory set, the plaintext setting above stays in effect.
        if (sslSocketFactoryOrNull != null) {
            builder.sslSocketFactory(sslSocketFactoryOrNull)
        }
        return AndroidChannelBuilder.usingBuilder(builder)
            .context(rpcCoreApp.applicationContext)
            .build()
    }

    init {
        host = builder.host
        port = builder.port
        connectTimeout = builder.connectTimeout
        interceptors = builder.interceptors
        sslSocketFactoryOrNull = builder.sslSocketFactoryOrNull
    }

    class Builder constructor() {
        internal var host: String? = null

        internal var port: Int? = null

        /**
         * Milliseconds; 3000 gives the 3-second default.
         */
        internal var connectTimeout: Int = 3000

        internal var sslSocketFactoryOrNull: SSLSocketFactory? = null

        /**
         * The built client keeps this same list, so interceptors added after build() also show up
         * there.
         */
        internal val interceptors: MutableList<ClientInterceptor> = mutableListOf()

        /**
         * @param baseUrl It is recommended not to write 'https://'
         */
        fun baseUrl(baseUrl: String, port: Int) = apply {
            // An empty baseUrl is rejected with a NullPointerException; any other value is stored
            // as the host unchanged.
            if (TextUtils.isEmpty(baseUrl)) {
                throw NullPointerException("grpc baseUrl == null")
            }
            host = baseUrl
            this.port = port
        }

        fun connectTimeout(timeout: Long, unit: TimeUnit) = apply {
            connectTimeout = checkDuration("timeout", timeout, unit)
        }

        fun sslSocketFactory(sslSocketFactory: SSLSocketFactory?) = apply {
            // A null argument leaves any earlier factory in place.
            sslSocketFactory?.let { sslSocketFactoryOrNull = it }
        }

        fun addInterceptor(interceptor: ClientInterceptor) = apply {
            interceptors.add(interceptor)
        }

        fun build(): GrpcClient {
            return GrpcClient(this)
        }
    }
}
