/*
 * Models the outcome of an API call as a success body, a failure message or a thrown error.
 */
package com.checkout.eventlogger.network.result

sealed class ApiResult<T> {
    data class Success<T>(val body: T): ApiResult<T>()
    data class Failure<T>(val errorMessage: String): ApiResult<T>()
    data class Error<T>(val cause: Throwable): ApiResult<T>()
}
