/*
 * Uploads local picture files in one multipart request and returns the ids the server reports for
 * them.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import com.zalleren.android.business.order.bean.UploadResponse
import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.MultipartRequest
import com.zalleren.android.request.OctetStreamUploadRequest
import com.zalleren.android.request.upload.RoePictureUploadRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun uploadPictureSync(paths: List<String>): List<String> = withContext(Dispatchers.IO) {
    val entities = mutableListOf<MultipartRequest.FileEntity>()
    // Each path becomes one part named "files" with MIME type image/jpeg, and its file name is the
    // last segment of the path.
    paths.forEach {
        MultipartRequest.FileEntity().also { fileEntity ->
            fileEntity.mName = "files"
            fileEntity.mFile = File(it)
            fileEntity.mFileName = fileEntity.mFile.name
            fileEntity.mMime = "image/jpeg"
            entities.add(fileEntity)
        }
    }
    val request: OctetStreamUploadRequest = RoePictureUploadRequest(null)
    request.setFileEntity(entities)
    val uploadResponse: UploadResponse? = HttpManager.getInstance().syncPostTicketsFile(request)
    // Ids are returned only when the response is non-null, success is true and items is non-null;
    // every other outcome, including a null response, gives an empty list.
    if (uploadResponse?.success == true) {
        uploadResponse.items?.let {
            val result = mutableListOf<String>()
            for (info in it) {
                // A null id adds an empty string, so there is one entry per returned item: ids "a"
                // and null give ["a", ""].
                result.add(info.id ?: "")
            }
            return@withContext result
        }
    }
    mutableListOf()
}
