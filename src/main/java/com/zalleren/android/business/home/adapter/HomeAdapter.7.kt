package com.zalleren.android.business.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.dip2px
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.widget.banner.ToplistViewPager
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.setCtrShowEvent
import com.zalleren.android.business.flash.HomeFlashDealData
import com.zalleren.android.business.flash.HomeFlashDealLayout
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.toplist.ToplistViewPagerAdapter
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.home.AggEntity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.entity.home.LayoutModule
import com.zalleren.android.extensions.setRadius
import com.zalleren.android.ui.view.CommonIndicatorView
import com.zalleren.android.ui.view.coupon.HomeCouponView
import com.zalleren.android.util.AppUtil

class HomeAdapter(
    private val screenName: String,
    val categoryName: String,
    private val tabPosition: Int
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(), LoadMoreModule {

    private var flashData: HomeFlashDealData? = null

    /**
     * P4数据绑定
     */
    fun bindP4Data(holder: BaseViewHolder, item: AggEntity) {
        val items = item.items
        // Exactly four products are required because the price and image slots are indexed 0 to 3;
        // any other count leaves the holder with its previous contents.
        if (items == null || items.size != 4) return

        holder.itemView.setRadius(4)

        val title2 = if (item.aggTitle2.isNullOrEmpty()) {
            item.aggTitle1
        } else {
            item.aggTitle1 + " " + item.aggTitle2
        }
        holder.getView<TextView>(com.ador.android.R.id.tv_title).text = title2

        val parentLeftPadding = 16.dp
        // Each card takes half the screen minus 16dp, and each image takes half of that. For
        // example, a 1080px screen at density 3 gives 540 - 48 = 492 and images of 246px.
        val innerWidth = getScreeWidth() / 2 - parentLeftPadding
        val cl3cl4Width = innerWidth / 2
        val img1 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct1)
        val img2 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct2)
        val img3 = holder.getView<AppCompatImageView>(R.id.ivProduct3)
        val img4 = holder.getView<AppCompatImageView>(R.id.ivProduct4)

        val p4_cl1 = holder.itemView.findViewById<ConstraintLayout>(R.id.p4_cl1)
        p4_cl1.setRadius(4)

        // The resize is posted so that it applies after the pending layout pass.
        holder.getView<ConstraintLayout>(com.ador.android.R.id.p4_cl1).post {
            // 四张商品图按格子宽度设为正方形
            listOf(img1, img2, img3, img4).forEach { image ->
                val params = image.layoutParams
                params.width = cl3cl4Width
                params.height = cl3cl4Width
                image.layoutParams = params
            }
        }

        val p4_cl2 = holder.itemView.findViewById<ConstraintLayout>(R.id.p4_cl2)
        p4_cl2.setRadius(4)

        val p4_cl3 = holder.itemView.findViewById<ConstraintLayout>(R.id.p4_cl3)
        p4_cl3.setRadius(4)

        val p4_cl4 = holder.itemView.findViewById<ConstraintLayout>(R.id.p4_cl4)
        p4_cl4.setRadius(4)

        //数据上报
        val productIds = StringBuilder()
        val categoryIds = StringBuilder()
        // Ids are joined with a trailing comma, e.g. "11,12,13,14,", and the reporting call
        // receives them as is.
        for (entity in items) {
            productIds.append(entity.productId).append(",")
            categoryIds.append(entity.categoryId).append(",")
        }
        holder.itemView.setCtrShowEvent(
            ReportUtils.createAggsShowEvent(
                "HomeRecommendType_" + item.type,
                item.dtype,
                productIds.toString(),
                categoryIds.toString(),
                (holder.adapterPosition - firstProductPosition + 1).toString()
            )
        )

        holder.getView<TextView>(R.id.tv_price1).text = items[0].salePriceDesc
        holder.getView<TextView>(R.id.tv_price2).text = items[1].salePriceDesc
        holder.getView<TextView>(R.id.tv_price3).text = items[2].salePriceDesc
        holder.getView<TextView>(R.id.tv_price4).text = items[3].salePriceDesc
    }

    /**
     * 快入区域数据绑定
     */
    fun bindQuickArea(holder: BaseViewHolder, item: HomeFloorEntity) {
        val mRecyclerView = holder.itemView
            .findViewById<RecyclerView>(com.ador.android.R.id.recycler_view)

        val tvCategory = holder.itemView.findViewById<AppCompatTextView>(com.ador.android.R.id.tvCategory)
        val civ = holder.itemView.findViewById<CommonIndicatorView>(R.id.civ)

        //标题
        item.header?.let { header ->
            val content = header.title?.textInfo?.content ?: ""
            if (TextUtils.isEmpty(content)) {
                tvCategory.visibility = View.GONE
            } else {
                tvCategory.visibility = View.VISIBLE
                tvCategory.text = content
            }
        }
        item.layout?.let { layout ->
            //快入区域数据
            val spanCount = layout.blocks?.size ?: 0

            //获取快入区域数据,两边数据交叉存储，方便区分一二级
            val items = mutableListOf<LayoutModule>()
            // Only one or two source rows are handled; with three or more blocks the list stays
            // empty, so the adapter gets no entries while spanCount still equals the block count.
            if (layout.blocks?.size ?: 0 == 1) {
                items.addAll(layout.blocks?.get(0)?.blocks ?: mutableListOf())
            } else if (layout.blocks?.size ?: 0 == 2) {
                // Interleaving row 0 and row 1 as r0[0], r1[0], r0[1], r1[1]... matches a two-span
                // horizontal grid, which fills each column top to bottom, so row 0 stays on top
                // and row 1 below. If row 1 is shorter, the leftover row-0 entries are appended
                // back to back and shift into the bottom span.
                layout.blocks?.get(0)?.blocks?.forEachIndexed { index, block ->
                    items.add(items.size, block)
                    if ((layout.blocks?.get(1)?.blocks?.size
                            ?: 0) > index
                    ) {
                        layout.blocks?.get(1)?.blocks?.get(index)?.let {
                            items.add(items.size, it)
                        }
                    }
                }
            }

            //左右箭头滚动监听
            var startX = 0f
            var startY = 0f
            // A new listener and new counters are built on each bind. The RecyclerView is recycled
            // and no listener is removed here apart from the post block, so earlier listeners can
            // stay attached.
            val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dx == 0) return

                    // startX accumulates dx into the current horizontal offset; it is reset to 0
                    // when the post block runs, not on each scroll.
                    startX += dx
                    when (civ.currentState) {
                        // From the initial state, any nonzero offset shows the right-hand state;
                        // an offset of exactly 0 shows the left one.
                        ARROW_STATE_INIT -> {
                            if (startX == 0f) {
                                civ.setCurrentState(ARROW_STATE_LEFT)
                            } else {
                                civ.setCurrentState(ARROW_STATE_RIGHT)
                            }
                        }
                        ARROW_STATE_LEFT -> {
                            // Reaching or passing the end of the scroll range switches to the
                            // right state; returning to offset 0 or less switches back to left.
                            if (startX >= startY) {
                                civ.setCurrentState(ARROW_STATE_RIGHT)
                            }
                        }
                        ARROW_STATE_RIGHT -> {
                            if (startX <= startY) {
                                civ.setCurrentState(ARROW_STATE_LEFT)
                            }
                        }
                    }
                }
            }
            // Runs after layout so computeHorizontalScrollRange and width are real; before layout
            // both can be 0 and the scroll room would read as none.
            mRecyclerView.post {
                // 布局完成后计算可横向滚动的距离
                startX = 0f
                // startY is reused as the maximum scroll offset, e.g. range 1500px and width
                // 1080px give 420f. The listener compares the running offset startX against it.
                startY = (mRecyclerView.computeHorizontalScrollRange() - mRecyclerView.width).toFloat()
                // With nothing to show or no room to scroll, the arrow never needs to flip, so the
                // listener is detached. This runs after line 219 has attached it.
                if (items.isEmpty() || startY <= 0f) {
                    mRecyclerView.removeOnScrollListener(scrollListener)
                }
            }
            val quickAreaAdapter = HomeQuickAreaAdapter()
            quickAreaAdapter.categoryName = categoryName
            quickAreaAdapter.templateId = item.templateId
            quickAreaAdapter.templateSort = item.templateSort
            quickAreaAdapter.tabPosition = tabPosition
            quickAreaAdapter.data.addAll(items)
            mRecyclerView.adapter = quickAreaAdapter

            // 第一行的入口数决定每项宽度和指示器显示
            val blockCount = item.layout?.blocks?.size ?: 0
            val firstRowCount = if (blockCount > 0) item.layout?.blocks?.get(0)?.blocks?.size ?: 0 else 0
            // Up to 4 entries in the first row share the screen width in quarters; more use
            // fifths, e.g. a 1080px screen gives 270px or 216px per entry.
            if (firstRowCount <= 4) {
                quickAreaAdapter.itemWidth = AppUtil.getScreenWidth() / 4
            } else {
                quickAreaAdapter.itemWidth = AppUtil.getScreenWidth() / 5
            }
            // The indicator is shown only when the first row has more than 5 entries, so a row of
            // exactly 5 fits in fifths without an indicator.
            if (firstRowCount > 5) {
                civ.visibility = View.VISIBLE
            } else {
                civ.visibility = View.GONE
            }
            // spanCount is the number of source rows, so the horizontal grid has one span per row.
            // A count of 0 comes from missing blocks; GridLayoutManager rejects a span count below
            // 1.
            mRecyclerView.layoutManager =
                GridLayoutManager(holder.itemView.context, spanCount, RecyclerView.HORIZONTAL, false)
            mRecyclerView.addOnScrollListener(scrollListener)
        }
    }

    /**
     * 置顶数据绑定
     */
    fun bindTopListData(holder: BaseViewHolder, item: AggEntity) {
        // Uses 16.5dp instead of the 16dp in bindP4Data. This width is handed to the pager adapter
        // for its item cells.
        val innerWidth = getScreeWidth() / 2 - dip2px(context, 16.5f)
        val cl3cl4Width = innerWidth / 2

        val title2 = if (item.aggTitle2.isNullOrEmpty()) {
            item.aggTitle1
        } else {
            item.aggTitle1 + " " + item.aggTitle2
        }
        holder.getView<TextView>(com.ador.android.R.id.tv_title).text = title2

        val mViewPager2 =
            holder.getView<ToplistViewPager>(com.ador.android.R.id.viewPager).mViewPager2

        // The cast assumes the list uses StaggeredGridLayoutManager. Any other layout manager's
        // params would throw ClassCastException here.
        val params = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        params.marginStart = 12.dp
        params.marginEnd = 6.dp
        holder.itemView.layoutParams = params

        val pageList1 = ArrayList<ProductItemEntity>()
        val pageList2 = ArrayList<ProductItemEntity>()

        //数据上报
        val productIds = StringBuilder()
        val categoryIds = StringBuilder()
        item.items?.let {
            // The first page holds up to 3 products and the second page holds the rest, e.g. 7
            // items split as 3 and 4. With 3 or fewer items the second page stays empty.
            if (it.size > 3) {
                pageList1.addAll(it.subList(0, 3))
                pageList2.addAll(it.subList(3, it.size))
            } else {
                pageList1.addAll(it)
            }
            it.forEach { entity ->
                productIds.append(entity.productId).append(",")
                categoryIds.append(entity.categoryId).append(",")
            }
        }
        mViewPager2.setCtrShowEvent(
            ReportUtils.createAggsShowEvent(
                "HomeRecommendType_" + item.type,
                item.dtype,
                productIds.toString(),
                categoryIds.toString(),
                (holder.adapterPosition - firstProductPosition + 1).toString()
            )
        )
        mViewPager2.adapter =
            ToplistViewPagerAdapter(
                item, cl3cl4Width, pageList1, pageList2,
                holder.adapterPosition - firstProductPosition + 1
            )
        holder.getView<ToplistViewPager>(com.ador.android.R.id.viewPager).autoScroll()
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        if (item is HomeFloorEntity) {
            when (item.type) {
                HomeLayoutType.BannerOne.layoutType -> bindBannerOne(holder, item)
                HomeLayoutType.BannerTwo.layoutType -> bindBannerTwo(holder, item, null)
                HomeLayoutType.BannerThree.layoutType -> bindBannerThree(holder, item, null)
                HomeLayoutType.BannerFour.layoutType -> bindBannerFour(holder, item, null)
                HomeLayoutType.CollectionOne.layoutType -> bindCollectionOne(holder, item, null)
                HomeLayoutType.CollectionTwo.layoutType -> bindCollectionTwo(holder, item, null)
                HomeLayoutType.CategoryOne.layoutType -> bindCategoryOne(holder, item, null)
                HomeLayoutType.CategoryTwo.layoutType -> bindCategoryTwo(holder, item, null)
                HomeLayoutType.AdvanceSale.layoutType -> bindAdvanceSale(holder, item, null)
                HomeLayoutType.HotProducts.layoutType -> bindHotProducts(holder, item, false, null)
                HomeLayoutType.NewProducts.layoutType -> bindHotProducts(holder, item, true, null)
                HomeLayoutType.HotCategory.layoutType -> bindHotCategory(holder, item, null)
                HomeLayoutType.MostPopular.layoutType -> bindMostPopular(holder, item, null)
                HomeLayoutType.FlashDeal.layoutType -> {
                    val mHomeFlashDealLayout = holder.getView<HomeFlashDealLayout>(R.id.homeFlashDeal)
                    // A skeleton is created on every bind and hidden only by the callbacks or by
                    // the cached path.
                    val mSkeletonView = initSkeletonView(holder.getView<FrameLayout>(R.id.flContainer))
                    // flashData is cached across binds. Without a cache, the data is fetched
                    // first; with a cache, the cached data is drawn at once and then refreshed by
                    // a second fetch, so the skeleton hides right away.
                    if (null == flashData) {
                        mHomeFlashDealLayout.fetchFlashData(screenName,
                            item.flashCategoryId ?: "",
                            {
                                // Only the cache is updated here; the current holder is redrawn by
                                // the fetch's own later callbacks.
                                flashData = it
                            }, {
                                mSkeletonView.hide()
                                showLayoutHeight(holder.getView<HomeFlashDealLayout>(R.id.homeFlashDeal), false)
                            }, {
                                LogUtils.d("FlashDeal", "$categoryName ${item.itemType}")
                            }, {
                                mSkeletonView.hide()
                                showLayoutHeight(mHomeFlashDealLayout, true)
                            }, {
                                // The failure callback removes this floor from the adapter, so the
                                // section disappears instead of leaving an empty slot.
                                remove(item)
                            })
                    } else {
                        showLayoutHeight(mHomeFlashDealLayout, true)
                        flashData?.let {
                            mHomeFlashDealLayout.onBindData(
                                screenName,
                                it,
                                { flashId: String, _: Int, _: String ->
                                    LogUtils.d("FlashDeal", "$categoryName ${item.itemType} $flashId")
                                },
                                item.flashCategoryId ?: ""
                            )
                            mSkeletonView.hide()
                        }
                        mHomeFlashDealLayout.fetchFlashData(screenName,
                            item.flashCategoryId ?: "",
                            {
                                flashData = it
                            }, {
                                mSkeletonView.hide()
                                showLayoutHeight(holder.getView<HomeFlashDealLayout>(R.id.homeFlashDeal), false)
                            }, {
                                LogUtils.d("FlashDeal", "$categoryName ${item.itemType}")
                            }, {
                                mSkeletonView.hide()
                                showLayoutHeight(mHomeFlashDealLayout, true)
                            }, {
                                remove(item)
                            })
                    }
                }
                HomeLayoutType.NewCoupon.layoutType -> {
                    LogUtils.d("新人券position=>", holder.adapterPosition.toString())
                    val mCouponLayout = holder.getView<HomeCouponView>(com.ador.android.R.id.couponView)
                    // Always true here, so the coupon request is always made as for a new user.
                    val isNewUser = true
                    mCouponLayout.fetchCouponData(isNewUser, taskSuccessCallback = {
                        showLayoutHeight(mCouponLayout, true)
                    }, taskFailCallback = {
                        showLayoutHeight(mCouponLayout, false)
                    }, requestErrorCallback = {
                        remove(item)
                    })
                }
                HomeLayoutType.NewUser.layoutType -> {
                    LogUtils.d("LITB_NEWUSER", "NewUser Zone " + HomeLayoutType.NewUser.layoutType)
                    bindNewUserProducts(holder, item, null)
                }
                HomeLayoutType.NewUserBanner.layoutType -> {
                    bindNewUserProductsBanner(holder, item, null)
                }
                HomeLayoutType.COMMUNITY_SECOND_TAB.layoutType -> bindCommunityData(
                    holder,
                    item
                )
                HomeLayoutType.EvenlyBanner.layoutType -> bindEvenlyBanner(holder, item)
                HomeLayoutType.Quick.layoutType -> bindQuickArea(holder, item)
                HomeLayoutType.AutoPlayRatioBanner.layoutType -> bindAutoPlayRatioBanner(holder, item)
            }
        } else if (item is HomeProductEntity) {
            bindProduct(holder, item)
        } else {
            // Types that are neither floors, products nor AggEntity skip binding, but they still
            // reach the trace call below.
            val aggData = item as? AggEntity
            if (aggData != null) {
                val aggItems = aggData.items
                when (aggData.itemType) {
                    HomeLayoutType.TopList.layoutType -> bindTopListData(holder, aggData)
                    HomeLayoutType.Product4.layoutType -> bindP4Data(holder, aggData)
                    HomeLayoutType.Category4.layoutType -> bindC4Data(holder, aggData)
                    HomeLayoutType.Product1And3.layoutType ->
                        if (aggItems != null && aggItems.size >= 4) {
                            bindP1And3Data(holder, aggData)
                        }
                    HomeLayoutType.Product1And2.layoutType ->
                        if (aggItems != null && aggItems.size >= 3) {
                            bindP1And2Data(holder, aggData)
                        }
                    HomeLayoutType.FlashP1And2.layoutType -> bindFlash1B2S(holder, aggData)
                    HomeLayoutType.FlashP3.layoutType -> bindFlashP3(holder, aggData)
                }
            }
        }

        // Runs on every bind, so the log fires each time the last row is bound or rebound, not
        // once per list.
        if (holder.layoutPosition == (data.size - 1))
            LogUtils.d("我是底部")

        TrackHooker.setTraceAreaParam(
            holder.itemView,
            HomeLayoutType.findParamByType(item.itemType)
        )
    }

    var fastAddToCart: ((String, View, String) -> Unit)? = null

}
