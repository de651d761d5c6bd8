/*
 * Adds fixed headers to each request passing through the OkHttp chain; addHeader appends, so every
 * listed value is sent, even next to existing headers of that name.
 */
package com.klarna.mobile.sdk.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

internal class HeaderInterceptor(val headers: Map<String, List<String>>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()
        headers.forEach { entry -> entry.value.forEach { v -> newRequest.addHeader(entry.key, v) } }
        return chain.proceed(newRequest.build())
    }
}
