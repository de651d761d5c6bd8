/*
 * Wraps a result with its load status, optional data and optional error; each factory fixes the
 * status, and only error carries a throwable.
 */
package com.telnedor.litbcore.http

data class Resource<out T>(val status: Status, val data: T?, val throwable: Throwable?) {

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(throwable: Throwable?, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, throwable)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
