/*
 * Exception whose message combines the HTTP code and the HTTP message.
 */
package com.zalleren.android.api

class HttpException(httpCode: Int, httpMessage: String) : Exception("HTTP Exception $httpCode $httpMessage")
