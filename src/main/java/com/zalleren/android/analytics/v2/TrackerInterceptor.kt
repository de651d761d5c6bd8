package com.zalleren.android.analytics.v2

import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TrackerInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Requests other than GET pass through unchanged.
        var request: Request = chain.request()
        // Only GET requests get the common parameters and the referer header
        if ("GET".equals(request.method, ignoreCase = true)) {
            var url: HttpUrl = chain.request().url
            val commonParams = AppLogHelper.commonParams
            val originalUrl = url
            val builder = originalUrl.newBuilder()
            // Each value is added as a further query parameter, so a key already in the URL ends
            // up repeated.
            for ((key, value) in commonParams) {
                value?.let {
                    builder.addQueryParameter(key, value)
                }
            }
            url = builder.build()
            // Keep only tab and printable ASCII, which are valid in a header value
            request = chain.request().newBuilder()
                .addHeader("referer", TrackerService.getHttpReferer().filter { it >= ' ' && it <= '~' || it == '\t' })
                .url(url)
                .build()
        }
        return chain.proceed(request)
    }
}
