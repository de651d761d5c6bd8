/*
 * Coroutine exception handler for picture compression: any uncaught failure it receives ends the
 * loading state and posts null as the compressed result.
 */
package com.zalleren.android.business.review.v2

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * description 压缩picture文件失败处理
 */
class CompressGalleryExceptionHandler(private val model: PackageReviewViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.loadingEvent.postValue(false)
        // Null on this event marks a failure, as distinct from the file list posted on success.
        model.compressGalleryPictureEvent.postValue(null)
    }
}
