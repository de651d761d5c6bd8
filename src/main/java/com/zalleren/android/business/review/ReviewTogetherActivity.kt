/*
 * Shows a product's reviews as a paged list. Pages for the product id from the intent are
 * requested through ReviewTogetherViewModel, and each result is rendered in
 * forwardReviewsResource. The first page replaces the adapter contents and later pages are
 * appended. Once a review without content turns up, splitReviews folds it and the rest behind an
 * expand-all row, and the hidden part is held in the adapter. forwardLoadMore and the result
 * handler share pageNo, hasNext and the adapter's expand state to decide whether reaching the end
 * requests another page, completes or ends loading; like clicks go out on EventBus and come back
 * through handleEvent, which patches the matching row in place.
 */
package com.zalleren.android.business.review

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.zalleren.android.R
import com.zalleren.android.analytics.OnReportViewScrollListener
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.product.detail.reviews.ReviewsView
import com.zalleren.android.business.product.quick.preview.ProductPreviewMediator
import com.zalleren.android.business.product.services.ItemReviewsParams
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductItemReviewEntity
import com.zalleren.android.entity.product.ProductItemReviewEntity.ItemReviewImg
import com.zalleren.android.entity.product.ProductItemReviewEntity.ItemReviewInfo
import com.zalleren.android.entity.product.ReviewExpandAllItem
import com.zalleren.android.entity.product.ReviewNoMoreItemsItem
import com.zalleren.android.entity.product.ReviewStatisticItem
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.view.TitleView
import com.zalleren.android.ui.widget.NoCompleteLoadingView
import com.zalleren.android.viewmodel.InjectorUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ReviewTogetherActivity : BaseActivityV2() {

    /**
     * Filled from the intent's "dataSize" extra, then replaced by totalResults when page 1
     * arrives.
     */
    private var reviewCount: Int = 0
    private var noContentCount: Int = 0
    /**
     * Total minus the no-content count, set on page 1; zero or less means every review lacks
     * content, so those reviews are shown unfolded.
     */
    private var availableReviewCount: Int = 0

    /**
     * True when the last page came back full (20 reviews), which is the only signal used to ask
     * for another page.
     */
    private var hasNext: Boolean = false

    /**
     * Empty string when the intent has no "productId" extra.
     */
    private val productId by lazy {
        intent.getStringExtra("productId").orEmpty()
    }

    /**
     * Page to request next; while it is 1 the next result replaces the whole list, and it advances
     * only after a successful full page.
     */
    private var pageNo: Int = 1
    private val viewModel: ReviewTogetherViewModel by viewModels {
        InjectorUtil.reviewTogetherViewModelFactory
    }

    private val productViewModel: ProductDetailViewModel by viewModels {
        InjectorUtil.productDetailViewModelFactory
    }
    private val mAdapter by lazy {
        ReviewTogetherAdapter().apply {
            // The bus event posted here is also received by this activity's handleEvent, which
            // updates the row's like state and count on screen.
            onLikeClick = {
                viewModel.reviewLike(productId, it.isLike, it.reviewId?.toString() ?: "")
                EventBus.getDefault().post(BusEvent("LIKE_REVIEW").apply {
                    setData("reviewId", it.reviewId)
                    setData("status", it.isLike)
                    setData("dataSize", it.likeCount)
                })
            }
            // A blocking dialog stays up until editReview answers; the row at pos changes only
            // when the success callback reports true, and failure only closes the dialog.
            onApproveChange = { reviewId, approve, pos ->
                showLoadingDialog()
                viewModel.editReview(reviewId, approve, {
                    hideLoadingDialog()
                    if (it) {
                        updateEditReview(approve, pos)
                    }
                }, {
                    hideLoadingDialog()
                })
            }
            // With more pages pending, the footer switches to its loading look and the list
            // scrolls to the row before the given index (skipped for 0); with none, a no-more row
            // is appended.
            onExpandAllClick = {
                if (hasNext) {
                    (loadMoreModule.loadMoreView as? NoCompleteLoadingView)?.apply {
                        setShowLoading(true)
                    }
                    findViewById<RecyclerView>(R.id.reviewRv)?.let { recyclerView ->
                        if (it > 0) {
                            recyclerView.layoutManager?.scrollToPosition(it - 1)
                        }
                    }
                } else {
                    addData(ReviewNoMoreItemsItem())
                }
            }
            onItemReviewImgClick = { index, imgList ->
                doReviewImageClickAction(index, imgList)
            }
        }
    }

    /**
     * Converts the tapped review's images into preview entries, numbered by their position in
     * imgList and with an empty video string when none, and opens the preview at the tapped index.
     */
    private fun doReviewImageClickAction(
        index: Int,
        imgList: List<ItemReviewImg>
    ) {
        val id = productId
        val images = imgList.mapIndexed { index, it ->
            ProductItemEntity.ProductItemImage(index, it.originalImageUrl, null, it.imgId, null, false, it.video ?: "",)
        }
        ProductPreviewMediator.launchPreview(this, id, images.toMutableList(), index, false)
    }


    private val scrollListener by lazy {
        OnReportViewScrollListener()
    }

    /**
     * The intent's count goes into the title only when positive; further pages are driven by the
     * adapter's load-more footer through forwardLoadMore.
     */
    private fun initView() {
        reviewCount = intent.getIntExtra("dataSize", 0)
        if (reviewCount > 0) {
            findViewById<TitleView>(R.id.titleView).setText(getString(R.string.Reviews) + "(${reviewCount})")
        }
        mAdapter.loadMoreModule.let { moduleLoad ->
            moduleLoad.loadMoreView = NoCompleteLoadingView()
            moduleLoad.setOnLoadMoreListener {
                forwardLoadMore(this@ReviewTogetherActivity,moduleLoad)
            }
            moduleLoad.isEnableLoadMore = true
        }

        findViewById<RecyclerView>(R.id.reviewRv).apply {
            adapter = mAdapter
            (itemAnimator)?.apply {
                // Item change animations take no time, so the range rebinds from onResume swap
                // content at once.
                changeDuration = 0
            }
            addOnScrollListener(scrollListener)
        }
    }

    /**
     * Posts the product id and current pageNo to the view model; the result arrives through
     * productItemReviewsResource, observed in onCreate.
     */
    private fun loadMoreReview() {
        viewModel.productItemReviewsEvent.value = ItemReviewsParams(
            productId,
            pageNo
        )
    }

    /**
     * Keeps reviews up to the first one whose hasContent is exactly false, then adds an expand-all
     * row carrying noContentCount; from there on only entries whose hasContent is not true are
     * kept, in the adapter's remainingUnavailableReviewList. Example: [A true, B true, C false, D
     * null] gives [A, B, expand-all] with [C, D] held back. A null hasContent does not start the
     * fold, and with no false entry the list passes through unchanged.
     */
    private fun splitReviews(reviews: List<ItemReviewInfo>?): List<MultiItemEntity> {
        val firstIndex = reviews?.indexOfFirst {
            it.hasContent == false
        } ?: -1
        val reviewList = mutableListOf<MultiItemEntity>()
        if (firstIndex != -1) {//折叠没有内容的评论
            reviewList.addAll(reviews?.take(firstIndex) ?: mutableListOf<ItemReviewInfo>())
            reviewList.add(ReviewExpandAllItem(noContentCount))
            // takeLast(size - firstIndex) is the tail starting at firstIndex, including the first
            // no-content review.
            val remainingList = (reviews?.let { it.takeLast(it.size - firstIndex) }
                ?: mutableListOf<ItemReviewInfo>()).filter { it.hasContent != true }
            // Replaces any list held back from an earlier call.
            mAdapter.remainingUnavailableReviewList = (
                remainingList as? MutableList<MultiItemEntity> ?: mutableListOf()
            )
        } else {
            reviewList.addAll(reviews ?: mutableListOf<ItemReviewInfo>())
        }
        return reviewList
    }

    /**
     * Any missing value drops the update. The row is found by type 273 and review id and its data
     * changed; if that row is currently bound, its ReviewsView is updated directly without
     * rebinding.
     */
    private fun updateItemHelpfulView(reviewId: Int?, isLike: Boolean?, likeCount: Int?) {
        if (reviewId == null || isLike == null || likeCount == null) return
        // 273: review item type
        val pos = mAdapter.data.indexOfFirst {
            it.itemType == 273 && it is ItemReviewInfo && it.reviewId == reviewId
        }
        if (pos == -1) return
        val item = mAdapter.getItemOrNull(pos)
        if (item !is ItemReviewInfo) return
        item.reviewUiInfo?.let { reviewData ->
            if (reviewData.reviewId == reviewId) {
                reviewData.isLike = isLike
                reviewData.likeCount = likeCount

                mAdapter.getViewByPosition(pos, R.id.reviewsView)?.let {
                    if (it is ReviewsView) {
                        it.updateHelpfulView(isLike, likeCount)
                    }
                }
            }
        }
    }

    @Subscribe
    fun handleEvent(event: BusEvent) {
        when (event.eventContent) {
            "busevent_login_success" -> {
                // Resetting pageNo sends the next result into the page-1 branch, which rebuilds
                // the whole list.
                pageNo = 1
                viewModel.productItemReviewsEvent.value = ItemReviewsParams(
                    productId,
                    pageNo
                )
            }
            "LIKE_REVIEW" -> {
                // Keys match those set in onLikeClick; a value of another type becomes null and
                // the update is skipped.
                updateItemHelpfulView(
                    event.getData("reviewId") as? Int,
                    event.getData("status") as? Boolean,
                    event.getData("dataSize") as? Int
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_together)
        // Pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        initView()
        viewModel.productItemReviewsResource.observe(this) {
            forwardReviewsResource(this, it)
        }
        loadMoreReview()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        findViewById<RecyclerView>(R.id.reviewRv)?.apply {
            removeOnScrollListener(scrollListener)
        }
    }

    /**
     * Rebinds the rows currently visible, but only when the first visible position is above 0.
     * Example: rows 3 to 7 visible gives notifyItemRangeChanged(3, 5).
     */
    override fun onResume() {
        super.onResume()
        findViewById<RecyclerView>(R.id.reviewRv)?.apply {
            (layoutManager as? LinearLayoutManager)?.let {
                val firstCompletelyVisibleItemPosition =
                    it.findFirstVisibleItemPosition()
                val endPosition =
                    it.findLastVisibleItemPosition()
                if (firstCompletelyVisibleItemPosition > 0 && endPosition > 0 && endPosition >= firstCompletelyVisibleItemPosition) {
                    mAdapter.notifyItemRangeChanged(
                        firstCompletelyVisibleItemPosition,
                        endPosition - firstCompletelyVisibleItemPosition + 1
                    )
                }

            }
        }
    }

    companion object {
        /**
         * Called when the footer asks for more. Without an expand-all row (type 546) a page is
         * requested only if hasNext. With one, a page is requested only once the adapter is
         * expanded and hasNext holds; otherwise the spinner is hidden and loading is completed
         * when more pages exist or ended with the footer removed (loadMoreEnd(true)).
         */
        @JvmStatic
        fun forwardLoadMore(activity: ReviewTogetherActivity, moduleLoad: BaseLoadMoreModule) {
            // 546: expand-all item type
            val moreList = activity.mAdapter.data.lastOrNull{it.itemType == 546}
            if(moreList == null){
                if (activity.hasNext) {
                    (moduleLoad.loadMoreView as? NoCompleteLoadingView)?.setShowLoading(true)
                    activity.loadMoreReview()
                }
            }else{
                (moduleLoad.loadMoreView as? NoCompleteLoadingView)?.setShowLoading(true)
                if (activity.mAdapter.isExpandAll && activity.hasNext) {
                    activity.loadMoreReview() // 所有评论加载完成后需要再加载一次确认是否还有更多评论
                } else {
                    (moduleLoad.loadMoreView as? NoCompleteLoadingView)?.setShowLoading(false)
                    if (activity.hasNext) {
                        moduleLoad.loadMoreComplete()
                    } else {
                        moduleLoad.loadMoreEnd(true)
                    }
                }
            }
        }

        /**
         * On success and error the loading dialog is hidden; while loading it is shown only for
         * page 1.
         */
        @JvmStatic
        fun forwardReviewsResource(activity: ReviewTogetherActivity, reviewsResourceData : Resource<ProductItemReviewEntity>){
            when (reviewsResourceData.status) {
                Status.SUCCESS -> {
                    activity.hideLoadingDialog()
                    val data = reviewsResourceData.data
                    var reviews = data?.reviews
                    // Example: 20 reviews gives true, 13 gives false, and a null list gives false.
                    activity.hasNext = reviews?.size == 20
                    activity.mAdapter.totalRating = reviewsResourceData.data?.reviewAvgRating ?: 0f
                    if (activity.pageNo == 1) {
                        activity.mAdapter.totalResults = reviewsResourceData.data?.totalResults
                        activity.findViewById<TitleView>(R.id.titleView)
                            .setText(activity.getString(R.string.Reviews) + "(${reviewsResourceData.data?.totalResults})")
                        activity.reviewCount = reviewsResourceData.data?.totalResults ?: 0
                        activity.noContentCount = reviewsResourceData.data?.noContentCount ?: 0
                        // Example: 50 total with 12 without content gives 38.
                        activity.availableReviewCount = activity.reviewCount - activity.noContentCount
                        val reviewList = mutableListOf<MultiItemEntity>()
                        reviewsResourceData.data?.sizeReviewStatistic?.let {
                            // The statistics header appears only when there are more than two size
                            // statistics.
                            if (it.size > 2) {
                                reviewList.add(ReviewStatisticItem(it))
                            }
                        }
                        if(activity.availableReviewCount <= 0){//只有无评论 则直接全部显示
                            reviewList.addAll(reviews?.filter { it.hasContent != true } ?: listOf())
                        }else{
                            reviewList.addAll(activity.splitReviews(reviews))
                        }
                        // Replaces the previous contents, including after a login restart.
                        activity.mAdapter.setNewInstance(reviewList)
                    } else {
                        val reviewList = mutableListOf<MultiItemEntity>()
                        if(activity.availableReviewCount <= 0){
                            reviewList.addAll(reviews?.filter { it.hasContent != true } ?: listOf())
                        }else{
                            // Once an expand-all row exists, later pages add only their no-content
                            // reviews, appended after that row.
                            val moreList = activity.mAdapter.data.lastOrNull{it.itemType == 546}
                            if(moreList != null){//折叠已进行 只更新未折叠内容
                                reviewList.addAll(reviews?.filter { it.hasContent != true } ?: listOf())
                            }else{//折叠未进行 如果出现第二屏无内容评论也折叠
                                reviewList.addAll(activity.splitReviews(reviews))
                            }
                        }
                        activity.mAdapter.addData(reviewList)
                    }

                    val moreList = activity.mAdapter.data.lastOrNull{it.itemType == 546}
                    val hasMoreItem = moreList != null
                    // A short page leaves pageNo pointing at the page just loaded.
                    if (activity.hasNext) {
                        activity.pageNo++
                    }
                    if(hasMoreItem && !activity.mAdapter.isExpandAll){ // 所有评论加载完成后需要触发是否还有更多评论
                        // Loading stays open while an unexpanded expand-all row exists, even with
                        // no further page, so forwardLoadMore is called again.
                        activity.mAdapter.loadMoreModule.loadMoreComplete()
                    }else{
                        if (activity.hasNext) {
                            activity.mAdapter.loadMoreModule.loadMoreComplete()
                        } else {
                            activity.mAdapter.loadMoreModule.loadMoreEnd()
                        }
                    }
                }
                // Ends loading with the footer's end view kept (loadMoreEnd(false)).
                Status.ERROR -> {
                    activity.hideLoadingDialog()
                    activity.mAdapter.loadMoreModule.loadMoreEnd(false)
                }
                Status.LOADING -> {
                    if (activity.pageNo == 1) {
                        activity.showLoadingDialog()
                    }
                }
            }
        }
    }
}
