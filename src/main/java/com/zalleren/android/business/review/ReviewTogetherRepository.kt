/*
 * Wraps three review calls made through the backend service clients. fetchItemReviews returns a
 * liveData builder that emits loading first. It then emits either success, with each review's
 * display info already formatted, or an error. reviewLike and editReview are suspend functions
 * that return the response info or a success flag. Every request is wrapped in runCatching, so a
 * thrown exception is handled the same way as an unsuccessful response.
 */
package com.zalleren.android.business.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.telnedor.litbcore.http.Resource
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbVelaService
import com.zalleren.android.business.product.services.ItemReviewsParams
import com.zalleren.android.entity.product.ProductItemReviewEntity
import com.zalleren.android.entity.product.ReviewLikeResponse
import com.zalleren.android.util.FileUtil

/**
 * 评论: a product's reviews page by page, liking a review, and the service staff's approval edit.
 */
class ReviewTogetherRepository {

    /**
     * Each call returns a new LiveData whose block runs once it has an active observer, so callers
     * must observe the returned instance.
     */
    fun fetchItemReviews(params: ItemReviewsParams): LiveData<Resource<ProductItemReviewEntity>> = liveData {
        emit(Resource.loading(null))
        val parameters = mutableListOf<Pair<String, Any?>>(
            "pid" to params.productId,
            "page_no" to params.pageNo,
            "page_size" to params.pageSize,
            "tab_id" to params.tabId
        )
        // type is added only when it is set; without it the request carries four parameters.
        params.type?.let { parameters.add("type" to it) }
        val result = runCatching {
            LitbService.with().path(LitbApi.PRODUCT_ITEM_REVIEWS).parameters(parameters)
                .asyncIO<ProductItemReviewEntity>()
        }.getOrNull()
        if (result != null && result.isSuccess) {
            // Each review gets its reviewUiInfo from formatReviewInfo before success is emitted,
            // so observers receive entries that are already formatted.
            result.info?.reviews?.forEach { it.reviewUiInfo = it.formatReviewInfo() }
            emit(Resource.success(result.info))
        } else {
            // A thrown request and a failed response both end here. The message falls back to the
            // fixed network-failure text when there is no response or it has no errorMsg.
            emit(Resource.error(Throwable(result?.errorMsg ?: "网络请求失败"), null))
        }
    }

    /**
     * [like] is the state asked for; null when the request fails.
     */
    suspend fun reviewLike(productId: String, like: Boolean, reviewId: String): ReviewLikeResponse? {
        val result = runCatching {
            // The request includes the session id read from the "pref_sid" preference.
            LitbVelaService.with().path("vela.item.review.like")
                .parameters(
                    listOf(
                        "item_id" to productId,
                        "review_id" to reviewId,
                        "like" to like,
                        "sid" to FileUtil.loadString("pref_sid")
                    )
                )
                .asyncIO<ReviewLikeResponse>()
        }.getOrNull()
        // Only a successful response yields its info. A failed or thrown request gives null, and
        // so does a success that carries no info.
        return if (result != null && result.isSuccess) result.info else null
    }

    /**
     * Returns true only when the request completed and the response reports success; the response
     * body is ignored.
     */
    suspend fun editReview(reviewId: String, approve: Int): Boolean {
        val result = runCatching {
            LitbService.with().path("/review/editReviewByCusService")
                .parameters(listOf("review_id" to reviewId, "approve" to approve))
                .asyncIO<Any>()
        }.getOrNull()
        return result != null && result.isSuccess
    }
}
