/*
 * Builds a tweet's page as one list: a ConcatAdapter puts the head rows (pictures, text with
 * products, title) before the paged recommended reviews. Paging runs through the view model's
 * recommendEvent, and each result reads back the posted number to decide between replacing and
 * appending. A product heart tap is kept in tempProduct and posted through productFavoriteEvent,
 * either at once or, after a sign-in, when the matching bus event arrives. The answer is written
 * back onto that product and the head is redrawn.
 */
package com.zalleren.android.business.communityv2

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.model.BusEvent
import com.zalleren.android.util.AppUtil
import com.zalleren.android.viewmodel.CommunityViewModelFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A tweet of the recommend feed (extra "params", its ReviewDto): its pictures, text and products,
 * then the reviews recommended with it (recommendReviews with its tweetId), 20 a page.
 */
class TweetDetailActivity : BaseActivityV2() {

    /**
     * Null when the extra is missing or is not a ReviewDto; the page then has no banner and the
     * share text is empty.
     */
    private val params: CommunityRecommendData.ReviewDto? by lazy {
        intent.getSerializableExtra("params") as? CommunityRecommendData.ReviewDto
    }

    private val viewModel: CommunityViewModel by viewModels(factoryProducer = {
        CommunityViewModelFactory(CommunityRepository())
    })

    /**
     * The last page shown. It moves only on a successful result, so after a failed page the next
     * load-more asks for the same page again.
     */
    private var pageNo = 1

    // The product whose heart was tapped last, kept for its result and for a retry after signing in.
    private var tempProduct: ProductRecommendEntity.RecommendItem? = null

    private val headAdapter by lazy {
        TweetDetailAdapter().apply {
            // When jumpLoginForResult returns false the favourite is posted now; otherwise the tap
            // waits in tempProduct for onLoginCallBack.
            onProductFavoriteClick = { product, _ ->
                tempProduct = product
                if (!AppUtil.jumpLoginForResult(this@TweetDetailActivity, "fromTweetDetail", 0)) {
                    postFavorite()
                }
            }
        }
    }

    private val mAdapter by lazy {
        CommunityRecommendAdapter().apply {
            loadMoreModule.setOnLoadMoreListener { loadMore() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tweet_detail)
        EventBus.getDefault().register(this)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this::onBackClick)
        findViewById<ImageView>(R.id.ivShare).setOnClickListener(this::onShareClick)
        findViewById<RecyclerView>(R.id.rvTweetDetail).apply {
            layoutManager = LinearLayoutManager(this@TweetDetailActivity)
            // Head rows come first and reviews after, in one scrolling list.
            adapter = ConcatAdapter(headAdapter, mAdapter)
        }
        val review = params
        val head = mutableListOf<MultiItemEntity>()
        // A banner row is added only when the tweet has pictures.
        if (review != null && review.tweetImages.isNotEmpty()) {
            TweetDetailBanner.map(review)?.let { head.add(it) }
        }
        TweetDetailInfo.map(review)?.let { head.add(it) }
        head.add(TweetRecommendTitle(getString(R.string.you_may_also_like)))
        headAdapter.setNewInstance(head)

        viewModel.recommendResource.observe(this, ::onRecommendResourceChanged)
        viewModel.productFavoriteResource.observe(this, ::onFavoriteResourceChanged)
        // Set before the page is posted, since recommendResource's switchMap reads
        // recommendTweetId when the event arrives.
        viewModel.recommendTweetId = review?.tweetId
        viewModel.recommendEvent.value = pageNo
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun loadMore() {
        viewModel.recommendEvent.value = pageNo + 1
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onShareClick(view: View) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, params?.tweetText ?: "")
        startActivity(Intent.createChooser(intent, null))
    }

    private fun onRecommendResourceChanged(resource: Resource<CommunityRecommendData>) {
        when (resource.status) {
            Status.SUCCESS -> {
                val list = resource.data?.communityRecommendReviewList
                    ?.filter { it.itemType in CommunityData.FIVE_TYPES } ?: emptyList()
                // The page number that was posted, e.g. 1 on open or 3 after two load-mores, so
                // page 1 replaces the list and later pages append.
                val page = viewModel.recommendEvent.value ?: 1
                if (page == 1) {
                    mAdapter.setNewInstance(list.toMutableList())
                } else {
                    mAdapter.addData(list)
                }
                pageNo = page
                // The end is judged on the unfiltered list: a page whose reviews all fall outside
                // FIVE_TYPES adds nothing to the list yet still lets loading continue.
                if (resource.data?.communityRecommendReviewList.isNullOrEmpty()) {
                    mAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            // Only the loading footer reports the failure; pageNo stays as it was.
            Status.ERROR -> mAdapter.loadMoreModule.loadMoreFail()
            else -> {
            }
        }
    }

    private fun postFavorite() {
        val product = tempProduct ?: return
        // The product's present state goes with its id (null counts as not favourite); the
        // repository call is what flips it.
        viewModel.productFavoriteEvent.value = Pair(product.isFavorite ?: false, product.itemId.toString())
    }

    private fun onFavoriteResourceChanged(resource: Resource<Boolean>) {
        when (resource.status) {
            Status.LOADING -> showLoadingDialog()
            Status.SUCCESS -> {
                hideLoadingDialog()
                // The returned state is stored on the same product object the head row reads, and
                // the whole head is redrawn because convertInfo rebuilds the product rows.
                tempProduct?.isFavorite = resource.data
                headAdapter.notifyDataSetChanged()
            }
            Status.ERROR -> hideLoadingDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginCallBack(event: BusEvent) {
        // Signed in from a heart tap: the tap is replayed.
        if (event.eventContent == "bus_event_tweet_detail") {
            // Replays with whatever tempProduct holds; with none, postFavorite returns without a
            // request.
            postFavorite()
        }
    }
}
