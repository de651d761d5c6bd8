/*
 * Keeps a process-wide, insertion-ordered map from each original image URL to the review that owns
 * it, so the picture viewer can list images and look up reviews; initList resets the state before
 * addList appends more.
 */
package com.zalleren.android.business.review.picture

import com.zalleren.android.entity.product.ProductItemReviewEntity

object ReviewInfoMediator {

    private val urlMap: MutableMap<String, ProductItemReviewEntity.ItemReviewInfo> by lazy {
        mutableMapOf()
    }

    /**
     * Counts reviews passed in, not images, and addList does not filter out reviews without
     * images.
     */
    var offsetSize = 0

    fun initList(reviewList: List<ProductItemReviewEntity.ItemReviewInfo>) {
        reset()
        // Example: reviews with 2, 0 and 1 images give offsetSize 2 and imageSize 3.
        addList(reviewList.filter { !it.reviewImgs.isNullOrEmpty() }.toMutableList())
    }

    fun addList(reviewList: List<ProductItemReviewEntity.ItemReviewInfo>) {
        offsetSize += reviewList.size
        reviewList.forEach { reviewEntity ->
            reviewEntity.reviewImgs?.forEach { img ->
                img.originalImageUrl?.let { url ->
                    urlMap[url] = reviewEntity
                }
            }
        }
    }

    val imageList: List<String>
        get() = urlMap.keys.toMutableList()

    val imageSize: Int
        get() = imageList.size

    fun getReviewInfo(imgUrl: String): ProductItemReviewEntity.ItemReviewInfo? {
        return urlMap[imgUrl]
    }

    fun indexOfUrl(imgUrl: String?): Int {
        return if (imgUrl.isNullOrEmpty()) {
            -1
        } else {
            // A repeated URL keeps its first position but maps to the later review, and an unknown
            // URL gives -1.
            urlMap.keys.indexOf(imgUrl)
        }
    }

    fun reset() {
        offsetSize = 0
        urlMap.clear()
    }

}
