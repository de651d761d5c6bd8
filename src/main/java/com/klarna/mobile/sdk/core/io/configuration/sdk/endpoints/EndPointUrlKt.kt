@file:JvmName("EndPointUrlKt")

package com.klarna.mobile.sdk.core.io.configuration.sdk.endpoints

import com.klarna.mobile.sdk.shared.logging.LogUtil
import java.net.URL

internal fun EndPointUrl.toUrl(): URL? {
    return try {
        if (path.isNotEmpty()) {
            // in case there is / at the beginning of the path, we must not add another one
            val separator = if (path.first() == '/') "" else "/"
            URL(scheme, host, "$separator$path")
        } else {
            null
        }
    } catch (throwable: Throwable) {
        LogUtil.logError(this, "Failed to create url from endpoint object, exception: ${throwable.message}")
        null
    }
}

/**
 * A null URL becomes the text "null".
 */
internal fun EndPointUrl.toUrlString(): String = toUrl().toString()
