/*
 * Uploads every picture path concurrently and collects the paths each upload returns. It passes
 * them to onFinished only if their count equals the input count.
 */
package com.zalleren.android.business.review.v2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * description 上传product图片
 */
suspend fun CoroutineScope.uploadProductPictures(
    paths: List<String>,
    onFinished: (List<String>?) -> Unit, model: PackageReviewViewModel
) {
    val productPicPaths = arrayListOf<String>()
    paths.map {
        // All uploads start before any is awaited.
        async {
            model.repository.uploadPictureSync(it)
        }
    }.map {
        productPicPaths.addAll(it.await())
    }
    // For example, three inputs returning 1, 1 and 0 paths give 2, so onFinished receives null.
    if (paths.size == productPicPaths.size) {
        onFinished(productPicPaths)
    } else {
        onFinished(null)
    }
}
