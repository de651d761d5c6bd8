/*
 * Compresses the given pictures one after another into the target directory. It then posts the
 * resulting file list and ends the loading state.
 */
package com.zalleren.android.business.review.v2

import com.zalleren.android.util.LitbBitmapUtil

import java.io.File

/**
 * description 压缩图片文件
 */
suspend fun compressGalleryPictureFiles(
    originFilePaths: List<String>,
    model: PackageReviewViewModel,
    targetDirPath: String
) {
    // Output order matches input order, and the index plus the current time keeps file names
    // distinct within one call.
    val compressFileList = originFilePaths.mapIndexed { index, originFilePath ->
        LitbBitmapUtil.compress(
            File(originFilePath),
            File(
                targetDirPath,
                "litb_compress_${index}_${System.currentTimeMillis()}.jpg"
            ),
            2048
        )

    }
    // If any compression throws, neither event is posted here.
    model.compressGalleryPictureEvent.postValue(compressFileList)
    model.loadingEvent.postValue(false)

}
