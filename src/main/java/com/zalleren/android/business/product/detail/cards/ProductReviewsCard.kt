/*
 * Shows a product's reviews on the detail page: a label with the total count, an average rating, a
 * rating breakdown, one row per review and a button leading to the full review page. Once
 * onActivityCreate runs, the card finds its views, gets the shared product detail view model and a
 * review view model from the context, and observes the reviews resource so each emission rebinds
 * the whole card. Review rows send like taps to the review view model and image taps to the
 * preview mediator. updateItemHelpfulView patches the helpful state of matching rows without
 * rebinding.
 */
package com.zalleren.android.business.product.detail.cards

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.base.BaseModuleCard
import com.zalleren.android.business.product.detail.ProductDetailViewModelV2
import com.zalleren.android.business.product.detail.models.ProductReviewsInfoModel
import com.zalleren.android.business.product.detail.reviews.ReviewStatisticView
import com.zalleren.android.business.product.detail.reviews.ReviewsView
import com.zalleren.android.business.product.quick.preview.ProductPreviewMediator
import com.zalleren.android.business.review.ReviewTogetherViewModel
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductItemReviewEntity
import com.zalleren.android.extensions.setOnThrottleClickListener
import com.zalleren.android.viewmodel.InjectorUtil

class ProductReviewsCard(
    val ctx: Context, attrs: AttributeSet? = null
) : BaseModuleCard(ctx, attrs) {

    /**
     * Both stay null unless the context is a ViewModelStoreOwner; in that case nothing is observed
     * and the card keeps its layout's default state.
     */
    private var viewModel: ProductDetailViewModelV2? = null
    private var reviewViewModel: ReviewTogetherViewModel? = null

    private var tvReviewsLabel: TextView? = null
    private var ratingContainer: View? = null
    private var rbAvgRating: RatingBar? = null
    private var tvAvgScore: TextView? = null
    private var statisticView: ReviewStatisticView? = null
    private var llReviews: LinearLayout? = null
    private var btnMore: View? = null

    override fun getLayoutResId(): Int {
        return R.layout.card_product_reviews_layout
    }

    /**
     * initView has to run before the observer is registered, because bindData writes into the
     * views it finds. Using the context as the store owner gives this card the same
     * ProductDetailViewModelV2 instance as other users of that context.
     */
    override fun onActivityCreate(owner: LifecycleOwner) {
        initView()

        if (ctx is ViewModelStoreOwner) {
            viewModel =
                ViewModelProvider(ctx).get(ProductDetailViewModelV2::class.java)

            reviewViewModel =
                ViewModelProvider(
                    ctx, InjectorUtil.reviewTogetherViewModelFactory
                ).get(ReviewTogetherViewModel::class.java)

            viewModel?.reviewsResource?.observe(owner, Observer {
                bindData(it)
            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindData(info: ProductReviewsInfoModel?) {
        // A null model, or a total of zero or less, hides the whole card. A non-null model with a
        // zero total is still bound after hiding.
        visibility = if (info == null || info.totalSize <= 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
        info ?: return
        val strReviewsLabel = ctx.getString(R.string.Reviews)
        val total = info.totalSize

        // For example, a total of 5 produces the label text followed by "(5)".
        tvReviewsLabel?.text = if (total <= 0) {
            strReviewsLabel
        } else {
            "$strReviewsLabel($total)"
        }

        val avgRating = info.reviewAvgRating
        // A positive average shows the rating row and fills the bar and score. Zero or less hides
        // the row and leaves the old values in place.
        ratingContainer?.visibility = if (avgRating > 0) View.VISIBLE else View.GONE
        if (avgRating > 0) {
            rbAvgRating?.rating = avgRating
            tvAvgScore?.text = avgRating.toString()
        }

        statisticView?.bindData(info.reviewStatistic)

        val reviews = info.reviewList

        // Rows are cleared first so that each emission rebuilds the list rather than appending
        // duplicates.
        llReviews?.removeAllViews()
        reviews.forEachIndexed { index, item ->
            val reviewView = ReviewsView(ctx)
            // The index captured here is the row position, which the image preview uses to look up
            // originNetReviewList; the two lists must stay in the same order. The preview opens at
            // the tapped image's position.
            reviewView.onReviewImageClick = { position, imgList ->
                doReviewImageClickAction(index, position, imgList)
            }
            llReviews?.addView(reviewView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            (reviewView.layoutParams as? LinearLayout.LayoutParams)?.topMargin = getDp(22)
            // The like callback does nothing while the product id is null or blank. It passes the
            // row's current isLike, and a null reviewId is sent as an empty string.
            reviewView.bindData(item) {
                val productId = viewModel?.productId
                if (productId.isNullOrBlank()) return@bindData

                reviewViewModel?.reviewLike(
                    productId,
                    item.isLike,
                    item.reviewId?.toString() ?: ""
                )
            }
        }
        btnMore?.let { button ->
            button.visibility = if (total > 2) View.VISIBLE else View.GONE
            button.setOnThrottleClickListener {
                val productId = viewModel?.productId ?: return@setOnThrottleClickListener
                // The count is read from the resource's latest value when the button is clicked,
                // not from the total captured at bind time, and falls back to 0 when there is no
                // value.
                val count = viewModel?.reviewsResource?.value?.totalSize ?: 0
                NativeJumper.jumpReviewPage(ctx, productId, count)
            }
        }
    }

    /**
     * Opens the preview with the images of the review at index, at the tapped image's position. If
     * the model or originNetReviewList is null, nothing happens; a review without images gives an
     * empty list.
     */
    private fun doReviewImageClickAction(index: Int, position: Int, itemImageList: List<ProductItemReviewEntity.ItemReviewImg>) {
        val model = viewModel?.reviewsResource?.value ?: return
        val originNetReviewList = model.originNetReviewList ?: return
        val productId: String? = viewModel?.productId
        // Preview images are taken from the original network review at the same position
        val list = originNetReviewList[index].reviewImgs?.mapIndexed { imgIndex, img ->
            ProductItemEntity.ProductItemImage(
                imgIndex,
                img.originalImageUrl,
                imgId = img.imgId,
                videoUrl = img.video ?: ""
            )
        }?.toMutableList() ?: mutableListOf()

        ProductPreviewMediator.launchPreview(context, productId, list, position, false)
    }

    private fun initView() {
        tvReviewsLabel = findViewById(R.id.tvReviewsLabel)
        ratingContainer = findViewById(com.ador.android.R.id.llRating)
        rbAvgRating = findViewById(R.id.rb_avg_rating)
        tvAvgScore = findViewById(R.id.tv_avg_score)
        statisticView = findViewById(R.id.reviewStatisticView)
        llReviews = findViewById(R.id.llReviews)
        btnMore = findViewById(R.id.btn_more)
    }

    /**
     * Returns without doing anything if any argument is null. Otherwise every ReviewsView child
     * whose reviewInfo has the same reviewId is updated, so duplicate ids are all updated.
     * Children of other types, or without reviewInfo, are skipped.
     */
    fun updateItemHelpfulView(reviewId: Int?, isLike: Boolean?, likeCount: Int?) {

        if (reviewId == null || isLike == null || likeCount == null) {
            return
        }

        llReviews?.let {
            for (index in 0 until it.childCount) {
                val child = it.getChildAt(index)
                if (child is ReviewsView) {
                    val info = child.reviewInfo ?: continue

                    if (info.reviewId == reviewId) {
                        child.updateHelpfulView(isLike, likeCount)
                    }
                }
            }
        }
    }
}
