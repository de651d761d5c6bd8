/*
 * Exposes the review repository to the UI. Posting ItemReviewsParams to productItemReviewsEvent
 * starts a fetch whose Resource stream appears on productItemReviewsResource. Liking and editing a
 * review run in viewModelScope and report back through callbacks.
 */
package com.zalleren.android.business.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.telnedor.litbcore.http.Resource
import com.zalleren.android.business.product.services.ItemReviewsParams
import com.zalleren.android.entity.product.ProductItemReviewEntity
import com.zalleren.android.entity.product.ReviewLikeResponse
import com.zalleren.android.viewmodel.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * 评论列表 ViewModel: each posted ItemReviewsParams loads one page of the product's reviews.
 */
class ReviewTogetherViewModel(
    private val repository: ReviewTogetherRepository = ReviewTogetherRepository()
) : ViewModel() {

    val productItemReviewsEvent = SingleLiveEvent<ItemReviewsParams>()

    /**
     * switchMap drops the previous request's LiveData when new params arrive, so only the latest
     * page reaches observers. Nothing loads until this LiveData is observed.
     */
    val productItemReviewsResource: LiveData<Resource<ProductItemReviewEntity>> =
        productItemReviewsEvent.switchMap { repository.fetchItemReviews(it) }

    fun reviewLike(
        productId: String,
        like: Boolean,
        reviewId: String,
        callback: ((ReviewLikeResponse?) -> Unit)? = null,
        failure: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            val response = repository.reviewLike(productId, like, reviewId)
            // callback receives only a non-null response; a failed like calls failure instead.
            // Either callback may be absent.
            if (response != null) callback?.invoke(response) else failure?.invoke()
        }
    }

    fun editReview(reviewId: String, approve: Int, success: (Boolean) -> Unit, failure: () -> Unit) {
        viewModelScope.launch {
            // A failed request still reaches success, as false, because the repository reports
            // failures that way. failure runs only if an exception escapes the repository call.
            runCatching { repository.editReview(reviewId, approve) }
                .onSuccess(success)
                .onFailure { failure() }
        }
    }
}
