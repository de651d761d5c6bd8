/*
 * A result with no values set, so isSuccess is false.
 */
package com.zalleren.android.api

class ApiEmptyResponse<T> : BaseResultEntity<T>()
