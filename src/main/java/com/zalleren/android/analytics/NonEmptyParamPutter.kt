/*
 * Function object that writes a key and value into the shared concurrent map, but only when the
 * value is non-null and non-empty.
 */
package com.zalleren.android.analytics

import java.util.concurrent.ConcurrentHashMap

internal class NonEmptyParamPutter(private val paramMap: ConcurrentHashMap<String, Any>)
    : Function2<String, String?, Unit> {
    override fun invoke(key: String, value: String?) {
        // A null or empty value leaves any existing entry for the key unchanged.
        if (!value.isNullOrEmpty())
            paramMap[key] = value
    }
}
