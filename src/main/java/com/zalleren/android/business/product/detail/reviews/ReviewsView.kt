/*
 * Renders one product review row: the author, the rating, the SKU text, an expandable comment, a
 * horizontal image strip, a "Helpful" like toggle and an optional expandable service reply.
 * bindData copies an item's fields into the cached child views and wires the click handlers.
 * Clicks go out through onExpandClick, onReviewImageClick and the onLikeClick lambda passed to
 * bindData. The view implements ExpandableStatusFix, so the reply text view reads and writes its
 * expand state through getStatus and setStatus. A like click changes the item at once and saves
 * the reply state. updateHelpfulView later writes the final like values and puts that saved reply
 * state back.
 */
package com.zalleren.android.business.product.detail.reviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.business.product.detail.models.ProductReviewsInfoModel
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.ProductItemReviewEntity

/**
 * review list item layout
 */
class ReviewsView(val ctx: Context, val attrs: AttributeSet? = null) :
    FrameLayout(ctx, attrs), ExpandableStatusFix {

    /**
     * Receives the review id, or 0 when it is null, and the new status each time the reply is
     * expanded or collapsed.
     */
    var onExpandClick: ((Int, StatusType) -> Unit)? = null

    /**
     * Receives the tapped position and the image adapter's data list.
     */
    var onReviewImageClick: ((Int, List<ProductItemReviewEntity.ItemReviewImg>) -> Unit)? = null

    /**
     * Holds the last bound item, which updateHelpfulView changes. It is null before the first bind
     * or after binding null.
     */
    var reviewInfo: ProductReviewsInfoModel.ReviewItemInfo? = null

    /**
     * Holds the reply's expand state, returned by getStatus. A null status is stored as
     * STATUS_CONTRACT.
     */
    private var replyStatusType: StatusType = StatusType.STATUS_CONTRACT
    /**
     * Snapshot of replyStatusType taken in onLikeClicked and reapplied to the reply text by
     * updateHelpfulView.
     */
    private var beforeReplyStatusType: StatusType = StatusType.STATUS_CONTRACT

    private var tvUserName: TextView? = null
    private var tvUserLevel: TextView? = null

    private var ratingContainer: View? = null
    private var rbRating: RatingBar? = null

    private var tvScore: TextView? = null
    private var tvSkuInfo: TextView? = null

    private var tvComment: ExpandableTextView? = null
    private var rvImages: RecyclerView? = null
    private var tvCommentTime: TextView? = null


    private var ivLike: ImageView? = null
    private var tvLike: TextView? = null
    private var likeContainer: View? = null

    private var serviceContainer: View? = null
    private var tvServiceName: TextView? = null
    private var tvReplyTime: TextView? = null
    private var tvServiceReply: ExpandableTextView? = null

    init {
        LayoutInflater.from(ctx).inflate(R.layout.item_product_reviews, this)

        initView()
    }

    /**
     * For example, a likeCount of 3 gives the Helpful string followed by "(3)". A count of 0 or
     * below gives the plain string.
     */
    private fun formatHelpfulText(likeCount: Int): String {
        val text: String = if (likeCount > 0) {
            ctx.getString(R.string.Helpful) + "(" + likeCount + ")"
        } else {
            ctx.getString(com.zalleren.android.R.string.Helpful)
        }
        return text
    }

    private fun initView() {
        this.tvUserName = findViewById(com.ador.android.R.id.tvUserName2)
        this.tvUserLevel = findViewById(com.ador.android.R.id.tvUserLevel2)
        this.ratingContainer = findViewById(R.id.ll_score_container)
        this.rbRating = findViewById(R.id.rb_rating)
        tvScore = findViewById(R.id.tv_score)
        tvSkuInfo = findViewById(R.id.tv_sku_info)

        tvComment = findViewById(R.id.tvUserComment2)
        rvImages = findViewById(com.ador.android.R.id.rvReviews2)
        tvCommentTime = findViewById(R.id.tv_review_time)

        ivLike = findViewById(R.id.ivLike)
        tvLike = findViewById(R.id.tvLike)
        likeContainer = findViewById(R.id.ll_like_container)

        serviceContainer = findViewById(R.id.cl_reply_container)
        tvServiceName = findViewById(R.id.tv_service_name)
        tvReplyTime = findViewById(R.id.tv_reply_time)
        tvServiceReply = findViewById(R.id.tv_service_reply)
    }

    @SuppressLint("SetTextI18n")
    fun bindData(itemInfo: ProductReviewsInfoModel.ReviewItemInfo?, onLikeClick: (ProductReviewsInfoModel.ReviewItemInfo) -> Unit) {
        this.reviewInfo = itemInfo
        // A null item only clears reviewInfo, and the views keep whatever was shown before.
        itemInfo?.apply {
            this@ReviewsView.tvUserName?.text = userName
            val reviewScore = reviewRating
            // A score of 0 or below hides the rating row, though the bar and text are still set. A
            // score of 4.5f is shown as "4.5".
            this@ReviewsView.ratingContainer?.visibility = if (reviewScore > 0.0f) View.VISIBLE else View.GONE
            this@ReviewsView.rbRating?.rating = reviewScore
            tvScore?.text = "$reviewScore"
            this@ReviewsView.tvSkuInfo?.apply {
                visibility = if (skuInfo.isNotBlank()) View.VISIBLE else View.GONE
                text = skuInfo
            }

            LogUtils.d("itemInfo comment $comment")
            // When isValidReview is false, the comment, the images and the reply container are all
            // hidden.
            this@ReviewsView.tvComment?.visibility = if (isValidReview) View.VISIBLE else View.GONE
            this@ReviewsView.tvComment?.setContent(comment)
            this@ReviewsView.tvCommentTime?.text = commentTime
            this@ReviewsView.rvImages?.apply {
                visibility = if (imgList.isNotEmpty() && isValidReview) View.VISIBLE else View.GONE
                // A new layout manager and adapter are created on every bind where images are
                // shown. A hidden strip keeps its old adapter.
                if (visibility == View.VISIBLE) {
                    layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
                    adapter = InnerRvAdapter(imgList).also {
                        it.setOnItemClickListener { _, _, position ->
                            onReviewImageClick?.invoke(position, it.data)
                        }
                    }
                }
            }

            this@ReviewsView.ivLike?.isSelected = isLike
            val likeCount = likeCount
            this@ReviewsView.tvLike?.text = formatHelpfulText(likeCount)
            // The listener captures this item, so later clicks change this same object.
            this@ReviewsView.likeContainer?.setOnClickListener { view ->
                onLikeClicked(this, onLikeClick, view)
            }

            this@ReviewsView.serviceContainer?.visibility =
                if (hasServiceReply && isValidReview) View.VISIBLE else View.GONE
            // If there is a reply but the review is not valid, the reply views are still filled
            // while their container stays hidden.
            if (hasServiceReply) {
                // A false expandReplyContent stores STATUS_EXPAND. It is stored before bind and
                // setContent, so getStatus already returns this item's state.
                setStatus(if (expandReplyContent.not()) StatusType.STATUS_EXPAND else StatusType.STATUS_CONTRACT)
                this@ReviewsView.tvServiceReply?.bind(this@ReviewsView)
                this@ReviewsView.tvServiceName?.text = "$serviceName ${ctx.getString(R.string.from_ADOR)}"
                this@ReviewsView.tvReplyTime?.text = replyTime

                this@ReviewsView.tvServiceReply?.setContent(replyContent)
                this@ReviewsView.tvServiceReply?.setExpandOrContractClickListener { type ->
                    onReplyExpandStatusChanged(this, type)
                }
            }
        }
    }

    override fun getStatus(): StatusType {
        return replyStatusType
    }

    override fun setStatus(status: StatusType?) {
        this.replyStatusType = status ?: StatusType.STATUS_CONTRACT
    }

    /**
     * Records the new state before notifying the owner, so getStatus matches what was clicked.
     */
    private fun onReplyExpandStatusChanged(info: ProductReviewsInfoModel.ReviewItemInfo, type: StatusType?) {
        this.replyStatusType = type ?: StatusType.STATUS_CONTRACT
        onExpandClick?.invoke(info.reviewId ?: 0, type!!)
    }

    /**
     * Toggles the like state on the item itself: with isLike false and likeCount 5, one click
     * gives true and 6, shown as "Helpful(6)". A second click goes back to false and 5. The reply
     * state is saved before onLikeClick runs.
     */
    private fun onLikeClicked(info: ProductReviewsInfoModel.ReviewItemInfo, onLikeClick: (ProductReviewsInfoModel.ReviewItemInfo) -> Unit, view: View) {
        var isLike = !info.isLike
        info.isLike = isLike
        if (isLike) {
            info.likeCount = info.likeCount.plus(1)
        } else {
            info.likeCount = info.likeCount.minus(1)
        }
        tvLike?.text = formatHelpfulText(info.likeCount)
        ivLike?.isSelected = isLike
        beforeReplyStatusType = replyStatusType
        onLikeClick.invoke(info)
    }

    /**
     * 内部 RecyclerView Adapter
     */
    inner class InnerRvAdapter constructor(
        dataList: MutableList<ProductItemReviewEntity.ItemReviewImg>, @LayoutRes layoutResId: Int = R.layout.item_product_reviews_photo
    ) : BaseQuickAdapter<ProductItemReviewEntity.ItemReviewImg, BaseViewHolder>(layoutResId, dataList) {
        override fun convert(holder: BaseViewHolder, item: ProductItemReviewEntity.ItemReviewImg) {
            // Loads the original image, center-cropped, showing the box-logo placeholder until it
            // arrives.
            holder.getViewOrNull<ImageView>(R.id.iv_review_photo).loadBitmap(item.originalImageUrl, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
        }
    }

    /**
     * Overwrites the like state in reviewInfo and in the views with the given values rather than
     * toggling. It does not re-run bindData.
     */
    fun updateHelpfulView(isLike: Boolean, likeCount: Int) {

        reviewInfo?.isLike = isLike

        reviewInfo?.likeCount = likeCount

        ivLike?.isSelected = isLike
        tvLike?.text = formatHelpfulText(likeCount)

        // Restores the reply expand state saved by the last onLikeClicked. Before any like click,
        // that saved state is STATUS_CONTRACT.
        tvServiceReply?.setCurrStatus(beforeReplyStatusType)
    }
}
