/*
 * Renders a product's reviews as one mixed list: review rows, a statistics header, an "unavailable
 * reviews" expand row and a load-end footer. The init block maps each item type to its layout, and
 * convert binds each row by that type. Which review replies are expanded is kept in
 * reviewsIdAndStates, so a review keeps its state when its view is recycled. Tapping the expand
 * row hides that row, appends remainingUnavailableReviewList and reports a scroll target through
 * onExpandAllClick. Each callback field runs only if the host has set it.
 */
package com.zalleren.android.business.review

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.business.product.detail.models.ProductReviewsInfoModel
import com.zalleren.android.business.product.detail.reviews.ReviewStatisticView
import com.zalleren.android.business.product.detail.reviews.ReviewsView
import com.zalleren.android.entity.product.ProductItemReviewEntity
import com.zalleren.android.entity.product.ReviewExpandAllItem
import com.zalleren.android.entity.product.ReviewStatisticItem
import com.zalleren.android.ui.view.ExpandableTextView
import kotlin.math.min

class ReviewTogetherAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(), LoadMoreModule,
    ExpandableTextView.OnExpandListener {

    var totalResults: Int? = 0
    var totalRating: Float = 0.0f
    /**
     * These items are appended to the end of data the first time the expand row is tapped.
     */
    var remainingUnavailableReviewList = mutableListOf<MultiItemEntity>()
    /**
     * Once true, the expand row shows plain count text with no arrow and no click listener.
     */
    var isExpandAll = false
    var onItemReviewImgClick: ((Int, List<ProductItemReviewEntity.ItemReviewImg>) -> Unit)? = null
    var onApproveChange: (String, Int, Int) -> Unit = { _, _, _ -> }
    var onLikeClick: ((ProductReviewsInfoModel.ReviewItemInfo) -> Unit)? = null
    /**
     * Gets the data size from before the append plus at most 3. With 10 rows and 5 appended items,
     * it gets 13.
     */
    var onExpandAllClick: ((Int) -> Unit)? = null

    /**
     * Holds the review ids whose service reply is expanded. It is read on each bind and changed by
     * onExpandClick, so expansion survives view recycling.
     */
    internal val reviewsIdAndStates = HashSet<Int>()

    /**
     * One value for every expand row. After a tap it is GONE, so a rebound row stays hidden.
     */
    private var rlViewAllReviewsVisibility = View.VISIBLE


    init {
        // item types: review, view-all-unavailable, load-more end, review statistics
        addItemType(273, R.layout.item_review_together)
        addItemType(546, R.layout.item_view_all_unavailable_reviews)
        addItemType(819, R.layout.item_no_complete_view_load_more)
        addItemType(1092, R.layout.item_review_top)

    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            // The cast uses as?, so a type-273 item that is not ItemReviewInfo leaves the holder
            // unbound.
            273 -> {
                (item as? ProductItemReviewEntity.ItemReviewInfo)?.let {

                    holder.getViewOrNull<ReviewsView>(R.id.reviewsView)?.apply {
                        onReviewImageClick = { i, list ->
                            onItemReviewImgClick?.invoke(i, list)
                        }
                        val info = it.reviewUiInfo
                        // Reply expansion is restored only for reviews that have a service reply.
                        if (info?.hasServiceReply == true) {
                            // put the data into cell;
                            info.expandReplyContent = reviewsIdAndStates.contains(it.reviewId)

                        }

                        bindData(info) {
                            onLikeClick?.invoke(it)
                        }
                        // The listener is set again on every bind because the holder may now show
                        // a different review.
                        onExpandClick = { reviewId, state ->
                            if (state == StatusType.STATUS_EXPAND) {
                                reviewsIdAndStates.add(reviewId)

                            } else {
                                reviewsIdAndStates.remove(reviewId)

                            }
                        }
                        LogUtils.d("reviewsIdAndStates == $reviewsIdAndStates   ,reviewsIdAndStates.contains(it.reviewId)  == ${reviewsIdAndStates.contains(it.reviewId)}")

                    }

                }
            }

            546 -> {
                // This cast does not check the type, so a type-546 item that is not a
                // ReviewExpandAllItem throws ClassCastException.
                bindExpandAllItem(holder, item as ReviewExpandAllItem)

            }

            819 -> {
                // only the load-end view is shown, never "load error" or "load more"
                holder.getView<View>(R.id.load_more_load_fail_view).isVisible = false
                holder.getView<View>(R.id.load_more_load_end_view).apply {
                    isVisible = true

                }

                holder.getView<View>(R.id.load_more_load_complete_view).isVisible = false
                holder.getView<View>(R.id.load_more_loading_view).isVisible = false

            }

            1092 -> {
                (item as? ReviewStatisticItem)?.let {
                    // A null title becomes an empty string and a null percent becomes 0 before the
                    // pairs reach the view.
                    it.statistics?.let { statistics ->
                        statistics.map {
                            (it.title ?: "") to (it.percent ?: 0.0f)

                        }.toMutableList().let { list ->
                            holder.getViewOrNull<ReviewStatisticView>(R.id.reviewStatisticView)?.bindData(list)
                        }

                    }
                }

            }

        }
    }

    private val positionsAndStates = SparseArray<Int>()

    private fun bindExpandAllItem(holder: BaseViewHolder, reviewExpandAllItem: ReviewExpandAllItem) {
        val tvViewAllReviews = holder.getView<TextView>(R.id.tvViewAllReviews)
        val rlViewAllReviews =
                holder.getView<View>(R.id.rlViewAllReviews).apply {
                    visibility = rlViewAllReviewsVisibility
                }
        // After expansion the row is only a label. Its listener and arrow are removed so it cannot
        // append the list twice.
        if (isExpandAll) {
            tvViewAllReviews.setOnClickListener(null)
            tvViewAllReviews.text = String.format(
                tvViewAllReviews.context.getString(R.string.comments_with_no_content),
                reviewExpandAllItem.noContentCount

            )

            tvViewAllReviews.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        } else {
            tvViewAllReviews.text =
                String.format(
                    tvViewAllReviews.context.getString(R.string.comments_with_no_content_view_all),
                    reviewExpandAllItem.noContentCount

                )

            tvViewAllReviews.setCompoundDrawablesWithIntrinsicBounds(

                0, 0, R.drawable.ic_arrow_expand_111_12dp, 0
            )

            tvViewAllReviews.compoundDrawablePadding = 3.getDp()

            // The view is hidden at once and the shared visibility is stored, so later binds of
            // this row also stay hidden.
            tvViewAllReviews.setOnClickListener { view ->
                rlViewAllReviews.isVisible = false

                tvViewAllReviews.isVisible = false

                rlViewAllReviewsVisibility = View.GONE

                // collapse this item's row
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                    // Height 0 collapses the row. The item stays in data, so later positions do
                    // not shift.
                    height = 0

                }.also {
                    holder.itemView.layoutParams = it

                }

                isExpandAll = true
                tvViewAllReviews.text =
                    String.format(
                        tvViewAllReviews.context.getString(R.string.comments_with_no_content),
                        reviewExpandAllItem.noContentCount

                    )

                tvViewAllReviews.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                // The size is read before addData because addData makes data longer.
                val size = data.size
                addData(remainingUnavailableReviewList)
                onExpandAllClick?.invoke(size + min(remainingUnavailableReviewList.size, 3)
                )

                // Clearing the listener stops a second tap from running the append again.
                view.setOnClickListener(null)

            }

        }


    }

    /**
     * Stores the expand state under the view's Int tag. A view with no Int tag is ignored.
     */
    override fun onExpand(view: ExpandableTextView?) {
        (view?.tag as? Int)?.let {
            positionsAndStates.put(it, view.expandState)


        }
    }

    /**
     * Writes to the same key as onExpand, so the last expand or shrink is the one kept.
     */
    override fun onShrink(view: ExpandableTextView?) {
        (view?.tag as? Int)?.let {
            positionsAndStates.put(it, view.expandState)


        }
    }


    /**
     * index must be within data. If the item there is not a review, only the redraw happens.
     */
    fun updateEditReview(approved: Int, index: Int) {
        (data[index] as? ProductItemReviewEntity.ItemReviewInfo)?.apply {
            this.approved = approved
        }
        notifyItemChanged(index)
    }


}
