package com.zalleren.android.request.upload

import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.OctetStreamUploadRequest
import com.zalleren.android.request.RequestResultListener

/**
 * Uploads a picture of a package review to the review uploader; the answer's info lists the
 * stored picture paths.
 */
class PackageReviewPictureUploadRequest(listener: RequestResultListener?) : OctetStreamUploadRequest(listener) {

    init {
        addStringBody("return_type", "json")
    }

    override fun getUploadUrl(): String {
        return String.format(URL_FMT, MatchInterfaceFactory.getMatchInterface().getUploadHost())
    }

    companion object {
        private const val URL_FMT = "https://%s/product_uploader/review_upload.php"
    }
}
