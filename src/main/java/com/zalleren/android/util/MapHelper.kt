package com.zalleren.android.util

object MapHelper {

    /** The value kept under the key, or the default when the key is absent or holds null. */
    @JvmStatic
    fun get(map: Map<String, Any?>, key: String, default: Any): Any = map[key] ?: default
}
