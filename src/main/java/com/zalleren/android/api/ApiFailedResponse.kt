/*
 * Passes a server code and message into the base code and errorMsg fields.
 */
package com.zalleren.android.api

data class ApiFailedResponse<T>(
    val c: Int?,
    val message: String?,
) : BaseResultEntity<T>(c, message)
