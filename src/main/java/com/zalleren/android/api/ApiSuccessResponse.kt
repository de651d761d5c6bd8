/*
 * Puts the response into the base info field; result keeps its default.
 */
package com.zalleren.android.api

class ApiSuccessResponse<T>(val response: T) : BaseResultEntity<T>(info = response)
