/*
 * Shows a full-screen pager of review pictures, with the author, variant text, review body and a
 * helpful toggle for the review behind the current picture. The picture list comes from
 * ReviewInfoMediator.imageList. onCreate calls initView to attach the adapter and page callback,
 * then initData to select the starting picture and observe loaded reviews. Each page change
 * updates curPos, redraws the review panel and may request another page, which onReviewsLoaded
 * appends through ReviewInfoMediator before replacing the adapter list. isLoading and hasMore gate
 * those requests, and onDestroy resets the mediator.
 */
package com.zalleren.android.business.review.picture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.glide.loadImageCrop
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.gyf.immersionbar.ImmersionBar
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.product.services.ItemReviewsParams
import com.zalleren.android.business.review.ReviewTogetherViewModel
import com.zalleren.android.entity.product.ProductItemReviewEntity
import com.zalleren.android.model.BusEvent
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.viewmodel.InjectorUtil
import com.zhihu.matisse.internal.utils.UIUtils
import org.greenrobot.eventbus.EventBus

class PictureReviewActivity : BaseActivityV2() {
    // 当前选中图
    private var curPos: Int = 0

    // 当前选中图片品论id
    private var curReviewId: Int? = -1

    // 是否加载更多中
    private var isLoading = false

    // 是否还有更多
    private var hasMore: Boolean = true

    // 每页大小
    private val DEFAULT_PAGE_SIZE: Int = 20

    // 预加载阈值
    private val PRELOAD_SPACE_SIZE: Int = 10

    // 已点赞状态的图标
    private val helpfulSelected: Drawable? by lazy {
        ContextCompat.getDrawable(
            this,
            R.drawable.ic_helpful_selected,
        )?.apply {
            // setCompoundDrawables in updateHelpfulView draws with the drawable's own bounds, so
            // they are set once here to its minimum size.
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    /**
     * Icon for the not-liked state, sized the same way as helpfulSelected.
     */
    private val helpfulNormal: Drawable? by lazy {
        ContextCompat.getDrawable(
            this,
            R.drawable.ic_helpful,
        )?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    // 外部传递过来的图片url
    private val fromImgUrl: String? by lazy {
        intent.getStringExtra("imgUrl")
    }

    // 产品id
    private val productId: String by lazy {
        // Falls back to an empty string when the extra is missing; it is sent unchanged in every
        // page request.
        intent.getStringExtra("productId") ?: ""
    }

    /**
     * Views are looked up lazily on first use, which must come after setContentView; each is
     * nullable, so every use goes through a safe call and a missing view is skipped.
     */
    private val vpContainer: ViewPager2? by lazy {
        findViewById(R.id.vp_container)
    }
    private val tvAuthor: TextView? by lazy {
        findViewById(R.id.tv_author)
    }
    private val tvSku: TextView? by lazy {
        findViewById(R.id.tv_sku)
    }
    private val tvContent: TextView? by lazy {
        findViewById(R.id.tv_content)
    }
    private val tvHelpful: TextView? by lazy {
        findViewById(R.id.tv_helpful)
    }
    private val tvPos: TextView? by lazy {
        findViewById<TextView>(R.id.tv_pos)
    }
    private val vConvert: View? by lazy {
        findViewById<View>(R.id.v_convert)
    }
    private val scrollView: ScrollView? by lazy {
        findViewById<ScrollView>(R.id.scrollView)
    }

    /**
     * On first access the adapter gets a copy of the mediator's image list; later additions reach
     * it only through setNewInstance in onReviewsLoaded.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private val pagerAdapter: InnerPagerAdapter by lazy {
        InnerPagerAdapter().apply {
            setNewInstance(ReviewInfoMediator.imageList.toMutableList())
        }
    }
    private val viewModel: ReviewTogetherViewModel by viewModels {
        InjectorUtil.reviewTogetherViewModelFactory
    }
    /**
     * Read once when the activity is constructed and compared with each review's language in
     * formatReviewText.
     */
    private val languageId: String = FileUtil.loadString("pref_language_id")

    private fun checkLoadMore() {
        if (isLoading) {
            return
        }
        // Example: with 30 pictures and curPos 19, 30 - 19 - 1 = 10 is within the threshold, so a
        // request fires; at curPos 18 it gives 11 and nothing happens.
        if (hasMore && (pagerAdapter.data.size - curPos - 1 <= PRELOAD_SPACE_SIZE)) {
            isLoading = true
            val offset = ReviewInfoMediator.offsetSize
            // The result does not come back here; it arrives through productItemReviewsResource,
            // observed in initData, and is handled by onReviewsLoaded.
            viewModel.productItemReviewsEvent.postValue(
                ItemReviewsParams(productId, offset, DEFAULT_PAGE_SIZE).apply {
                    type = 1
                },
            )
        }
    }

    /**
     * “点赞” 动作
     */
    private fun doLikeAction() {
        // Finds the review behind the current picture and requests the opposite of its like state.
        val reviewInfoBean = pagerAdapter.data.getOrNull(curPos)
        if (reviewInfoBean != null) {
            val reviewInfo = ReviewInfoMediator.getReviewInfo(reviewInfoBean)
            if (reviewInfo == null) {
                return
            }
            val itemId = reviewInfo.itemId?.toString()
            // A null isLike counts as not liked, so the request asks to like.
            val likeStatus = !(reviewInfo.isLike == true)
            val reviewId = reviewInfo.reviewId
            if (itemId != null && reviewId != null) {
                // Local state changes only when the response carries a likeStatus; the failure
                // callback does nothing, so the UI keeps its old state.
                viewModel.reviewLike(
                    itemId,
                    likeStatus,
                    reviewId.toString(),
                    { response ->
                        response?.likeStatus?.let { responseStatus ->
                            reviewInfo.isLike = responseStatus
                            // The count moves by one in the direction the server returned; a null
                            // count stays null and is shown as 0.
                            reviewInfo.reviewLike = if (responseStatus) {
                                reviewInfo.reviewLike?.plus(1)
                            } else {
                                reviewInfo.reviewLike?.minus(1)
                            }
                            updateHelpfulView(reviewInfo)
                            val action = if (responseStatus) "helpful" else "cancel_helpful"
                            ReportUtils.sendReportEvent(
                                ReportUtils.createReviewPictureMode(action),
                                ECtrLogAction.CLICK,
                            )

                            // Broadcasts the review id, new status and new count to any EventBus
                            // subscriber.
                            EventBus.getDefault().post(
                                BusEvent("LIKE_REVIEW").apply {
                                    setData("reviewId", reviewId)
                                    setData("status", responseStatus)
                                    setData("dataSize", reviewInfo.reviewLike)
                                },
                            )
                        }
                    },
                    {
                        // nothing
                    },
                )
            }
        }
    }

    // 对用户名进行格式化，仅保留首尾
    private fun formatCustomerName(cn: String?): String {
        // Example: "Alice" becomes "A***e"; a one-letter name "A" becomes "A***A".
        if (cn.isNullOrEmpty()) {
            return ""
        }
        return "${cn.first()}***${cn.last()}"
    }

    /**
     * 根据当前语言得到评论的文本
     */
    private fun formatReviewText(item: ProductItemReviewEntity.ItemReviewInfo): String {
        // The translated or original text is run through AppUtil.addSchemeForUrl only when both
        // language ids are non-empty and differ. The converted value is also written back onto the
        // item. With matching or empty languages the review text is returned as stored.
        return if (languageId.isNotEmpty() &&
            item.languageId.toString().isNotEmpty() &&
            languageId != item.languageId.toString()
        ) {
            // Translated text is used only when the item is marked translated and destContent has
            // content; otherwise the original text is shown.
            if (item.hasBeenTranslated && !item.destContent.isNullOrEmpty()) {
                item.destContent = AppUtil.addSchemeForUrl(item.destContent)
                item.destContent ?: ""
            } else {
                item.reviewText = AppUtil.addSchemeForUrl(item.reviewText)
                item.reviewText ?: ""
            }
        } else {
            item.reviewText ?: ""
        }
    }

    /**
     * refreshReviewInfo runs after curPos is set, so the panel matches the starting picture. When
     * setCurrentItem later fires onPageSelected with the same index, the callback returns early.
     */
    private fun initData() {
        val index = ReviewInfoMediator.indexOfUrl(fromImgUrl)
        if (index >= 0) {
            curPos = index
        }
        refreshReviewInfo()
        vpContainer?.setCurrentItem(index, false)
        // Registered with the activity as lifecycle owner, after the pager is already showing its
        // first picture.
        viewModel.productItemReviewsResource.observe(this) { onReviewsLoaded(it) }
    }

    private fun onReviewsLoaded(resource: Resource<ProductItemReviewEntity?>) {
        when (resource.status) {
            Status.SUCCESS -> {
                resource.data?.reviews?.let { list ->
                    hasMore = list.size == DEFAULT_PAGE_SIZE
                    if (list.isNotEmpty()) {
                        ReviewInfoMediator.addList(list)
                        // The adapter receives a fresh copy of the whole mediator list, not only
                        // the new page; updatePicIndex then refreshes the total in the counter.
                        pagerAdapter.setNewInstance(ReviewInfoMediator.imageList.toMutableList())
                        updatePicIndex()
                    }
                } ?: kotlin.run {
                    // A missing reviews list is treated as the end of the data.
                    hasMore = false
                }
                // 加载更多结束
                isLoading = false
            }

            Status.ERROR -> {
                // An error also stops paging for the rest of this screen's life.
                hasMore = false
                // 加载更多结束
                isLoading = false
            }

            Status.LOADING -> {
            }

            else -> {
            }
        }
    }

    private fun initView() {
        vpContainer?.let {
            it.adapter = pagerAdapter
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Skips the reselect that initData's setCurrentItem causes, and any other
                    // repeat of the same position.
                    if (curPos == position) {
                        return
                    }
                    curPos = position
                    refreshReviewInfo()
                    checkLoadMore()
                }
            })
        }
        findViewById<View>(R.id.btn_close)?.setOnClickListener { onCloseClick(it) }
        tvHelpful?.setOnClickListener { onHelpfulClick(it) }
        ReportUtils.sendReportEvent(
            ReportUtils.createReviewPictureMode("review_picture"),
            ECtrLogAction.SHOW,
        )
    }

    /**
     * Finishes the screen and then sends the close click report.
     */
    private fun onCloseClick(view: View) {
        finish()
        ReportUtils.sendReportEvent(
            ReportUtils.createReviewPictureMode("close"),
            ECtrLogAction.CLICK,
        )
    }

    private fun onHelpfulClick(view: View) {
        doLikeAction()
    }

    /**
     * The position counter is always updated, but the text panel is rebuilt only when the review
     * id changes.
     */
    private fun refreshReviewInfo() {
        updatePicIndex()
        val reviewInfoBean = pagerAdapter.data.getOrNull(curPos)
        if (reviewInfoBean != null) {
            val reviewInfo = ReviewInfoMediator.getReviewInfo(reviewInfoBean)
            if (reviewInfo == null) {
                return
            }
            val reviewId = reviewInfo.reviewId
            // 同一条评论，不进行刷新
            if (reviewId != null && reviewId != curReviewId) {
                curReviewId = reviewInfo.reviewId
                updateHelpfulView(reviewInfo)
                tvAuthor?.let {
                    it.text = formatCustomerName(reviewInfo.customerName)
                }
                tvSku?.let {
                    val text = reviewInfo.productRetrenchedDto?.attributeDisplay ?: ""
                    it.text = text
                    it.isVisible = !it.text.isNullOrEmpty()
                }
                tvContent?.let {
                    it.text = formatReviewText(reviewInfo)
                }

                // A new review's text starts at the top of its scroll area.
                scrollView?.scrollTo(0, 0)
                // View heights are known only after layout, so the height is measured just before
                // the next draw. The listener removes itself to run once. Returning false cancels
                // that frame so the following draw uses the new height.
                tvContent?.viewTreeObserver?.addOnPreDrawListener(
                    object :
                        ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            resetScrollViewHeight()
                            tvContent?.viewTreeObserver?.removeOnPreDrawListener(this)
                            return false
                        }
                    },
                )
            }
        }
    }

    /**
     * Adds the heights of the visible author and variant views, a 4dp gap and the content view.
     * The total is then compared with a 100dp cap. Example at density 1: author 40 + gap 4 +
     * content 120 = 164 > 100, so the scroll view is fixed at 100px and vConvert is shown. A total
     * of 90 would leave it wrapping its content and hide vConvert.
     */
    private fun resetScrollViewHeight() {
        tvContent?.run {
            var contentViewHeight = 0
            if (tvAuthor != null && tvAuthor?.isVisible == true) {
                contentViewHeight += tvAuthor?.height ?: 0
            }
            if (tvSku?.isVisible == true) {
                contentViewHeight += tvSku?.height ?: 0
            }
            contentViewHeight += UIUtils.dp2px(this@PictureReviewActivity, 1 * 4f)
            contentViewHeight += this.height
            val maxScrollViewHeight = UIUtils.dp2px(this@PictureReviewActivity, 100f)
            if (contentViewHeight > maxScrollViewHeight) {
                scrollView?.layoutParams?.height = maxScrollViewHeight
                vConvert?.isVisible = true
            } else {
                scrollView?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                vConvert?.isVisible = false
            }
        }
    }

    /**
     * Called from refreshReviewInfo and from the like callback. Shows "label (count)" with a null
     * count as 0, and uses the red colour with the selected icon only when isLike is true.
     */
    fun updateHelpfulView(reviewInfo: ProductItemReviewEntity.ItemReviewInfo) {
        tvHelpful?.let {
            it.text = "${getString(R.string.helpful)} (${reviewInfo.reviewLike ?: 0})"
            val drawable = if (reviewInfo.isLike == true) {
                it.setTextColor(ContextCompat.getColor(it.context, R.color.color_e33124))
                helpfulSelected
            } else {
                it.setTextColor(Color.WHITE)
                helpfulNormal
            }
            it.setCompoundDrawables(drawable, null, null, null)
        }
    }

    /**
     * 大图内部适配器
     */
    inner class InnerPagerAdapter : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_big_picture_review,
    ) {

        /**
         * Loads each picture URL into the page's photoView, with a placeholder while it loads.
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            (holder.getView<ImageView>(R.id.photoView)).let {
                it.loadImageCrop(
                    it.context,
                    item,
                    R.drawable.icon_place_holder,
                )
            }
        }
    }

    /**
     * 更新选中图片位置
     */
    private fun updatePicIndex() {
        tvPos?.let {
            // Shown 1-based: curPos 0 with 25 pictures reads "1/25".
            it.text = "${curPos + 1}/${pagerAdapter.data.size}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, because the lazy view lookups need this layout. initView runs
        // before initData so the adapter and page callback exist before setCurrentItem.
        setContentView(R.layout.activity_picture_review)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(false)
            .statusBarColor(android.R.color.black)
            .init()

        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The mediator is reached as a single shared instance that outlives this activity, so it
        // is reset when the screen is destroyed.
        ReviewInfoMediator.reset()
    }
}
