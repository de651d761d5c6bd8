package com.zalleren.android.business.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.lifeCycle
import com.telnedor.litbcore.widget.pulllayout.RightMoreListView
import com.zalleren.android.R
import com.zalleren.android.analytics.DeduplicationReport
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.business.communityv2.CommunityExploreData
import com.zalleren.android.business.flash.jumpToFlashHome
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.home.AggEntity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.LayoutModule
import com.zalleren.android.model.BusEvent
import com.zalleren.android.util.AppUtil
import org.greenrobot.eventbus.EventBus

class HomeAdapter(val categoryName: String, val tabPosition: Int) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(), LoadMoreModule {

    private fun bindCategoryTwoClick(homeAdapter: HomeAdapter,
                                     ivCategoryTwoCover: AppCompatImageView,
                                     item: HomeFloorEntity,
                                     layout: LayoutModule,
                                     view: View) {
        itemClickWithDefaults(
            homeAdapter,
            ivCategoryTwoCover,
            item.itemType,
            layout.url,
            false,
            4
        )
        ReportUtils.sendReportEvent(
            event = ReportUtils.createHomeCategoryEvent(
                moduleType = HomeLayoutType.CategoryTwo.layoutType,
                categoryName = homeAdapter.categoryName,
                tabIndex = homeAdapter.tabPosition,
                moduleIndex = "0",
                categoryId = layout.categoryId,
                templateSort = item.templateSort,
                templateId = item.templateId
            ),
            action = ECtrLogAction.CLICK
        )
    }

    private fun bindCollectionOne(holder: BaseViewHolder, item: HomeFloorEntity, trackCall: ((hasData: Boolean) -> Unit)?) {
        // hasData is true when either a header or a non-empty block list exists, even though
        // blocks alone decide whether the list is filled below.
        trackCall?.invoke(item.header != null || item.layout?.blocks?.isNotEmpty() == true)
        val rvCollectionOne = holder.getView<RecyclerView>(R.id.rvCollectionOne)
        val tvFloorTitle = holder.getView<AppCompatTextView>(R.id.tvFloorTitle)
        tvFloorTitle.text = item.header?.title?.textInfo?.content ?: ""
        // Without a layout the title is still set but the list keeps whatever adapter it had from
        // a previous bind.
        val layoutModule = item.layout ?: return
        val collectionAdapter = layoutModule.blocks?.let {
            HomeCollectionAdapter(it, categoryName, bindViewClick = { _, position, block ->
                NativeJumper.jumpProductDetail(context, block.productId.toString())
                ReportUtils.sendReportEvent(
                    ReportUtils.createHomeProductEvent(
                        moduleType = HomeLayoutType.CollectionOne.layoutType,
                        categoryName = categoryName,
                        tabIndex = tabPosition,
                        moduleIndex = position.toString(),
                        modulePro = block.productId,
                        categoryId = block.categoryId,
                        templateSort = item.templateSort,
                        templateId = item.templateId
                    ),
                    ECtrLogAction.CLICK
                )
            })
        } ?: return
        // Exposure is sent each time an item is converted, so scrolling a product back into view
        // reports it again.
        collectionAdapter.setOnItemConvert { itemView, position, block ->
            ReportUtils.sendReportEvent(
                ReportUtils.createHomeProductEvent(
                    moduleType = HomeLayoutType.CollectionOne.layoutType,
                    categoryName = categoryName,
                    tabIndex = tabPosition,
                    moduleIndex = position.toString(),
                    productId = block.productId,
                    categoryId = block.categoryId ?: "",
                    templateSort = item.templateSort,
                    templateId = item.templateId
                ),
                ECtrLogAction.SHOW
            )
            TrackHooker.setTraceAreaChildIndexParam(itemView, position)
        }
        rvCollectionOne.adapter = collectionAdapter
    }

    private fun bindCollectionTwo(holder: BaseViewHolder, item: HomeFloorEntity, trackCall: ((hasData: Boolean) -> Unit)?) {
        // Either a cover image or at least one block counts as data for tracking.
        trackCall?.invoke(!item.layout?.imgUrl.isNullOrEmpty() || item.layout?.blocks?.isNotEmpty() == true)
        val rvCollectionTwo = holder.getView<RightMoreListView>(R.id.rvCollectionTwo)
        val ivCTCover = holder.getView<AppCompatImageView>(R.id.ivCTCover)
        val layout = item.layout
        val andAddScrollListener = BindCollectionTwoScrollListener()
        val layoutModule = layout ?: return
        // The cover is reported as shown only when an image url exists; otherwise it is hidden and
        // no SHOW event is sent.
        if (!layoutModule.imgUrl.isNullOrEmpty()) {
            ivCTCover.visibility = View.VISIBLE
            loadBitmap(
                ivCTCover,
                imgUrl = layoutModule.imgUrl,
                placeholder = EImagePlaceholder.BIG_LOGO_PH,
                scaleType = ImageView.ScaleType.CENTER_CROP
            )
            ReportUtils.sendReportEvent(
                event = ReportUtils.createHomeProductEvent(
                    moduleType = HomeLayoutType.CollectionTwo.layoutType,
                    categoryName = categoryName,
                    tabIndex = tabPosition,
                    moduleIndex = "1",
                    productId = layoutModule.productId,
                    categoryId = layoutModule.categoryId,
                    templateSort = item.templateSort,
                    templateId = item.templateId
                ),
                action = ECtrLogAction.SHOW
            )
        } else {
            ivCTCover.visibility = View.GONE
        }
        ivCTCover.setOnClickListener(
            BindCollectionTwoCoverClickListener(
                this,
                ivCTCover,
                item,
                layoutModule
            )
        )
        // A fresh scroll listener is built per bind, so the remove call here only detaches that
        // new instance; a listener added by an earlier bind of this recycled view stays attached
        // and keeps counting.
        if (layoutModule.blocks.isNullOrEmpty()) {
            rvCollectionTwo.visibility = View.GONE
            rvCollectionTwo.findViewById<RecyclerView>(com.ador.android.R.id.recyclerView)
                .removeOnScrollListener(andAddScrollListener)
        } else {
            rvCollectionTwo.visibility = View.VISIBLE
            ReportUtils.sendReportEvent(
                ReportUtils.createHomeFloorTwoEvent(),
                ECtrLogAction.SHOW
            )
            val collectionAdapter = HomeCollectionAdapter(
                layoutModule.blocks!!,
                categoryName,
                BindCollectionTwoAdapterListener(layoutModule, this, ivCTCover, item)
            )
            // CollectionTwo items carry their event in a view tag instead of sending it right
            // away, unlike CollectionOne.
            collectionAdapter.setOnItemConvert { itemView, position, block ->
                itemView.setTag(
                    R.id.eventTag,
                    ReportUtils.createHomeProductEvent(
                        moduleType = HomeLayoutType.CollectionTwo.layoutType,
                        categoryName = categoryName,
                        tabIndex = tabPosition,
                        moduleIndex = position.toString(),
                        productId = block.productId,
                        categoryId = block.categoryId,
                        templateSort = item.templateSort,
                        templateId = item.templateId
                    )
                )
            }
            // Once a block image loads, the outer list is asked to lay out again so its height can
            // follow the loaded image.
            collectionAdapter.imageCallback = BindCollectionTwoImageCallback(rvCollectionTwo)
            rvCollectionTwo.setAdapter(collectionAdapter)
            // The "more" listener is replaced on every bind, so it always sees the current
            // layoutModule rather than one from a recycled row.
            rvCollectionTwo.setRightMoreListener { view ->
                // The "more" entry sits after all blocks
                TrackHooker.setTraceAreaChildIndexParam(view, (layoutModule.blocks?.size ?: 0) + 1)
                itemClickWithDefaults(this, view, item.itemType, layoutModule.url ?: "", false, 4)
                ReportUtils.sendReportEvent(ReportUtils.createHomeFloorTwClickEvent(), ECtrLogAction.CLICK)
            }
            rvCollectionTwo
                .findViewById<RecyclerView>(com.ador.android.R.id.recyclerView)
                .addOnScrollListener(andAddScrollListener)
        }
    }

    private class BindCollectionTwoCoverClickListener constructor(
        private val homeAdapter: HomeAdapter,
        private val ivCTCover: AppCompatImageView,
        private val item: HomeFloorEntity,
        private val layout: LayoutModule
    ): View.OnClickListener {
        override fun onClick(view: View?) {
            itemClickWithDefaults(homeAdapter, ivCTCover, item.itemType, layout.url ?: "", false, 4)
            ReportUtils.sendReportEvent(
                event = ReportUtils.createHomeProductEvent(
                    HomeLayoutType.CollectionTwo.layoutType,
                    homeAdapter.categoryName,
                    homeAdapter.tabPosition,
                    "1",
                    layout.productId,
                    categoryId = layout.categoryId,
                    templateSort = item.templateSort,
                    templateId = item.templateId
                ),
                action = ECtrLogAction.CLICK
            )
        }
    }

    private class BindCollectionTwoScrollListener constructor(): RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(rv, dx, dy)
            // Vertical-only or layout-triggered callbacks arrive with dx of 0 and are skipped, so
            // only horizontal scrolling of the strip is counted.
            if (dx == 0) {
                return
            }
            // The count lives on a shared static field, so every CollectionTwo floor adds to one
            // total, and each onScrolled callback with horizontal movement adds one, not each
            // gesture.
            HomeCollectionAdapter.HomeCollectionHolder.tapCountForHomeTwo += 1
        }
    }

    private class BindCollectionTwoAdapterListener constructor(
        private val layoutModule: LayoutModule,
        private val homeAdapter: HomeAdapter,
        private val ivCTCover: AppCompatImageView,
        private val item: HomeFloorEntity
    ) : (View, Int, LayoutModule) -> Unit {
        /**
         * Tapping any block opens the floor's url, not the tapped product, and reports the same
         * floor click as the "more" entry.
         */
        override fun invoke(view: View, position: Int, block: LayoutModule) {
            // The cover's child index is set to blocks size plus one, the slot after the last
            // block, e.g. three blocks give index 4; with null blocks the index is left unchanged.
            layoutModule.blocks?.size?.plus(1)?.let {
                TrackHooker.setTraceAreaChildIndexParam(ivCTCover, it)
            }
            itemClickWithDefaults(homeAdapter, ivCTCover, item.itemType, layoutModule.url ?: "", false, 4)
            ReportUtils.sendReportEvent(ReportUtils.createHomeFloorTwClickEvent(), ECtrLogAction.CLICK)
        }
    }

    private class BindCollectionTwoImageCallback constructor(
        private val rvCollectionTwo: RightMoreListView
    ) : HomeCollectionAdapter.HomeCollectionHolder.ImageLoadListener {
        override fun onSuccess() {
            rvCollectionTwo.requestLayout()
        }
    }

    private class BindCommunityDataAdapterClick constructor(): OnItemClickListener {
        override fun onItemClick(
            baseQuickAdapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            NativeJumper.jumpCommunityArticleDetail(
                view.context,
                baseQuickAdapter.data[position].toString(),
                hashMapOf<String, Any>().apply {
                    put("pagePath", "ArticleDetails")
                    put("event_type", "ArticleDetailPageRequest")
                    put("from", "HomePage")
                }
            )
        }
    }

    private var communityDataTracker: DeduplicationReport? = null

    private fun bindCommunityData(holder: BaseViewHolder, item: HomeFloorEntity) {
        val otherData = item.otherData
        if (otherData is CommunityExploreData) {
            val tvCOMore = holder.getView<TextView>(R.id.tvCOMore)
            tvCOMore.setOnClickListener { bindCommunityDataBusClick() }
            val rvCommunityTab = holder.getView<RightMoreListView>(R.id.rvCommunityTab)
            val adapter = HomeCommunityFloorAdapter()
            adapter.setOnItemClick(BindCommunityDataAdapterClick())
            adapter.setNewInstance(otherData.communityRecommendOrderList)
            rvCommunityTab.setAdapter(adapter)
            rvCommunityTab.setRightMoreListener {
                EventBus.getDefault().post(BusEvent("bus_event_home_community_click").apply { data = null })
            }
            // The tracker is created once per adapter and bound to the first community list view
            // seen; later binds only restart it.
            if (communityDataTracker == null) {
                communityDataTracker = DeduplicationReport(rvCommunityTab, context.lifeCycle())
            }
            communityDataTracker?.startTrack()
        }
    }

    private fun bindCommunityDataBusClick() {
        EventBus.getDefault().post(BusEvent("bus_event_home_community_click").apply { data = null })
    }

    private fun bindEvenlyBannerBlocks(
        homeAdapter: HomeAdapter,
        item: HomeFloorEntity,
        holder: BaseViewHolder,
        banner: LinearLayout,
        blocks: List<LayoutModule>
    ) {
        // The SHOW event is sent before the ratio check, so a floor hidden for ratio zero is still
        // reported as shown.
        ReportUtils.sendReportEvent(
            ReportUtils.createBannerEvent(
                moduleType = 6,
                categoryName = homeAdapter.categoryName,
                tabIndex = homeAdapter.tabPosition,
                moduleIndex = "1",
                templateSort = item.templateSort,
                templateId = item.templateId
            ),
            ECtrLogAction.SHOW
        )
        // A ratio of exactly zero hides the whole row instead of dividing by zero; a null ratio
        // falls through and is treated as 1.
        if (item.ratio == 0F) {
            holder.itemView.visibility = View.GONE
        } else {
            // Set the real ratio value. Step 1: Take the screen width as the width. Step 2: Take the row height based on ratio.
            val layoutParams: ViewGroup.LayoutParams = banner.layoutParams
            // Height is screen width divided by ratio, e.g. a 1080 px screen with ratio 2.5 gives
            // a 432 px tall banner, truncated toward zero.
            layoutParams.height = (AppUtil.getScreenWidth() / (item.ratio ?: 1F)).toInt()
            banner.layoutParams = layoutParams
            // The row is recycled, so old image views are cleared first; without this, each rebind
            // would append another set of images.
            banner.removeAllViews()
            blocks.forEachIndexed { index, block ->
                val imageView = ImageView(holder.itemView.context)
                // Zero width with weight 1 splits the banner evenly among all blocks whatever
                // their image sizes.
                imageView.layoutParams =
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
                // The placeholder follows how many images share the row: one wide image gets the
                // big logo, two get the small one, three or more the box logo.
                val placeholder: EImagePlaceholder = when (blocks.size) {
                    1 -> EImagePlaceholder.BIG_LOGO_PH
                    2 -> EImagePlaceholder.SMALL_LOGO_PH
                    else -> EImagePlaceholder.BOX_LOGO_PH
                }
                loadBitmap(imageView, imgUrl = block.imgUrl, placeholder = placeholder, scaleType = ImageView.ScaleType.CENTER_CROP)
                imageView.setCtrClickEvent(
                    ReportUtils.createBannerClickEvent(
                        moduleType = 6,
                        categoryName = homeAdapter.categoryName,
                        tabIndex = homeAdapter.tabPosition,
                        moduleIndex = "1",
                        templateSort = item.templateSort,
                        templateId = item.templateId,
                        totalBadge = blocks.size,
                        badge = index + 1
                    )
                )
                imageView.setOnClickListener(object : ReportOnClickListener() {

                    override fun onClick(v: View?) {
                        super.onClick(v)
                        ParseDeepLinkActivity.openDeepLinkActivity(
                            holder.itemView.context, block.url
                        )
                        // The trace param is recorded after the deep link is launched, using the
                        // clicked view as the root.
                        TrackHooker.traceRootParam(v)
                    }
                })
                // Child indices are 1-based, matching the badge value in the click event.
                TrackHooker.setTraceAreaChildIndexParam(imageView, index + 1)
                banner.addView(imageView)
            }
        }
    }

    private class BindFlash1B2SClick constructor(
        private val item: AggEntity,
        private val holder: BaseViewHolder,
        private val homeAdapter: HomeAdapter,
        private val sbProductIds: StringBuilder
    ): View.OnClickListener {
        override fun onClick(view: View) {
            ReportUtils.sendReportEvent(
                ReportUtils.createAggFlash(
                    item = "HomeRecommendType_${item.type}",
                    type = item.dtype,
                    index = (holder.adapterPosition - homeAdapter.firstProductPosition + 1).toString()
                ),
                ECtrLogAction.CLICK
            )
            TrackHooker.traceRootParam(view)
            view.context.jumpToFlashHome(
                flashSaleId = null,
                shopId = item.activityInfo?.activityId,
                deepLinkSrc = item.activityInfo?.flashSaleCateId,
                collectionCategoryId = sbProductIds.toString()
            )
        }
    }
}
