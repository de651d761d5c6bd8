/*
 * Wraps a thrown error; the base fields keep their defaults.
 */
package com.zalleren.android.api

data class ApiErrorResponse<T>(val throwable: Throwable) : BaseResultEntity<T>()
