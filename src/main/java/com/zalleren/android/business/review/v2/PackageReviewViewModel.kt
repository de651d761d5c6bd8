package com.zalleren.android.business.review.v2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsatia.protoapi.order.ImageInfo
import com.velsatia.protoapi.order.ProductReview
import com.velsatia.protoapi.order.ReviewTag
import com.zalleren.android.R
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.review.v2.beans.ReviewResultBean
import com.zalleren.android.util.LitbBitmapUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 包裹评价 ViewModel: loads what the package may be reviewed for, compresses the chosen photos,
 * uploads them per product and submits the review.
 */
class PackageReviewViewModel(
    val repository: PackageReviewRepository = PackageReviewRepository()
) : ViewModel() {

    val loadingEvent = MutableLiveData<Boolean>()

    // Points earned by the latest action; the page adds them to its running total
    val currentPointsGet = MutableLiveData<Int>()

    // Compressed copies of the gallery photos; null when compressing failed
    val compressGalleryPictureEvent = MutableLiveData<List<String>?>()

    // (taken photo, its compressed copy)
    val compressedFileResult = MutableLiveData<Pair<String, String>?>()

    // (all uploaded, message when not)
    val uploadPicturesEvent = MutableLiveData<Pair<Boolean, String>>()

    // (product layout index, uploaded pictures of that product)
    val uploadPictureResultEvent = MutableLiveData<Pair<Int, MutableList<ImageInfo>>>()

    val reviewResultEvent = MutableLiveData<ReviewResultBean>()

    // (review info, error message)
    val reviewInfoLiveData = MutableLiveData<Pair<PackageReviewInfo?, String?>>()

    fun getPackagePreviewInfo(orderId: Long, packageId: String) {
        loadingEvent.postValue(true)
        repository.getPackagePreviewInfo(orderId, packageId, {
            loadingEvent.postValue(false)
            reviewInfoLiveData.postValue(it to null)
        }, {
            loadingEvent.postValue(false)
            reviewInfoLiveData.postValue(null to it)
        })
    }

    fun compressFile(originPath: String?, compressFile: File) {
        originPath ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val path = runCatching { LitbBitmapUtil.compress(File(originPath), compressFile, 2048) }.getOrNull()
            loadingEvent.postValue(false)
            compressedFileResult.postValue(path?.let { originPath to it })
        }
    }

    fun compressGalleryPictures(originFilePaths: List<String>, targetDirPath: String) {
        loadingEvent.postValue(true)
        viewModelScope.launch(Dispatchers.IO + CompressGalleryExceptionHandler(this)) {
            compressGalleryPictureFiles(originFilePaths, this@PackageReviewViewModel, targetDirPath)
        }
    }

    /**
     * [paths] holds one list of compressed pictures per product layout; each product's uploaded
     * urls are posted with its index, then whether every picture went up.
     */
    fun uploadPicture(paths: List<List<String>>) {
        loadingEvent.postValue(true)
        viewModelScope.launch {
            var allUploaded = true
            paths.forEachIndexed { index, productPaths ->
                uploadProductPictures(productPaths, { urls ->
                    if (urls == null) {
                        allUploaded = false
                    } else {
                        uploadPictureResultEvent.postValue(index to urls.map { ImageInfo.newBuilder().setUrl(it).build() }.toMutableList())
                    }
                }, this@PackageReviewViewModel)
            }
            loadingEvent.postValue(false)
            uploadPicturesEvent.postValue(
                allUploaded to if (allUploaded) "" else BoxApplication.getInstance().getString(R.string.common_network_error)
            )
        }
    }

    /**
     * The result page may offer to copy the best-rated written review; the lowest rating given
     * decides whether to ask for a store review.
     */
    fun addPackageReview(
        orderId: Long,
        packageNo: String,
        deliveryRating: Int,
        deliveryReviewTag: List<ReviewTag>,
        productReviews: List<ProductReview>,
        customerName: String
    ) {
        loadingEvent.postValue(true)
        repository.addPackageReview(orderId, packageNo, deliveryRating, deliveryReviewTag, productReviews, customerName) { isSuccess, data ->
            loadingEvent.postValue(false)
            val best = productReviews.filter { it.text.isNotBlank() }.maxByOrNull { it.rating }
            val minRating = (productReviews.map { it.rating } + deliveryRating).minOrNull() ?: 0
            reviewResultEvent.postValue(
                ReviewResultBean(
                    isSuccess,
                    data,
                    best != null && best.rating >= 4,
                    best?.text ?: "",
                    best?.rating ?: 0,
                    minRating
                )
            )
        }
    }
}
