package com.klarna.mobile.sdk.http

import okhttp3.OkHttpClient

internal object HttpClients {

    /**
     * Built on first use and shared. Derived builders reuse its connection pool and dispatcher.
     */
    private val sharedClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    /**
     * Creates a new builder based on the default client.
     */
    fun newBuilder(): OkHttpClient.Builder = getDefaultClient().newBuilder()

    /**
     * The default client.
     */
    val client: OkHttpClient
        get() = getDefaultClient()

    /**
     * Builds a new client from a builder based on the default client.
     */
    fun buildClient(): OkHttpClient {
        // Each call returns a new client instance.
        return newBuilder().build()
    }

    /**
     * Internal method to get the default client. Use [newBuilder], [client], or
     * [buildClient] instead.
     */
    private fun getDefaultClient(): OkHttpClient {
        return sharedClient
    }
}
