/*
 * Lets a caller set only the callbacks it needs on a fresh ResultBuilder, then dispatches a
 * BaseResultEntity by its subtype to the matching callback and calls onComplete afterwards; any
 * callback left unset stays a no-op.
 */
package com.zalleren.android.api

/**
 * The callbacks parseData dispatches to: one of success, empty, failed (code, message) or error,
 * then complete.
 */
class ResultBuilder<T> {
    var onSuccess: (data: T) -> Unit = {}
    var onDataEmpty: () -> Unit = {}
    var onFailed: (code: Int?, message: String?) -> Unit = { _, _ -> }
    var onError: (e: Throwable) -> Unit = {}
    var onComplete: () -> Unit = {}
}

inline fun <T> BaseResultEntity<T>.parseData(listenerBuilder: ResultBuilder<T>.() -> Unit) {

    val builder = ResultBuilder<T>()

    listenerBuilder.invoke(builder)

    when (this) {
        is ApiSuccessResponse -> {
            builder.onSuccess.invoke(this.response)
        }
        is ApiEmptyResponse -> {
            builder.onDataEmpty.invoke()
        }
        is ApiFailedResponse -> {
            builder.onFailed.invoke(this.code, this.message)
        }
        is ApiErrorResponse -> {
            builder.onError.invoke(this.throwable)
        }
    }

    // Runs after whichever branch matched, or after none if no branch matched; if the chosen
    // callback throws, this call is skipped.
    builder.onComplete()
}
