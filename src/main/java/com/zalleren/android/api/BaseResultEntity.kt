/*
 * Mutable result holder that the Api*Response classes extend.
 */
package com.zalleren.android.api

import android.text.TextUtils

open class BaseResultEntity<T>(
    var code: Int? = null,
    var errorMsg: String? = "",
    var info: T? = null,
    var result: String? = ""
) {
    /**
     * Requires result to be exactly "success" and info to be non-null.
     */
    val isSuccess: Boolean
        get() = TextUtils.equals(result, "success") && info != null
}
