package com.klarna.mobile.sdk.internal.util

import org.json.JSONArray

/** JSON helpers for payload values. */
internal object JsonUtils {
    fun toJsonArray(list: List<*>?): JSONArray? = list?.let { runCatching { JSONArray(it) }.getOrNull() }
}
