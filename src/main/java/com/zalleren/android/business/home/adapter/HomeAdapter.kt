package com.zalleren.android.business.home.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.dip2px
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.widget.RoundImageView
import com.telnedor.litbcore.widget.banner.EzBannerView
import com.telnedor.litbcore.widget.banner.indicator.LineDotBannerIndicator
import com.telnedor.litbcore.widget.banner.with
import com.google.android.flexbox.FlexboxLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.DeduplicationReport
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.flash.HomeFlashDealData
import com.zalleren.android.business.home.widget.HomePreSaleLayout
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType

/**
 * Multi-type adapter for the home feed floors. The screen, category and tab values passed in are
 * sent with every banner and pre-sale report event so they can be told apart per tab.
 */
class HomeAdapter(
    private val screenName: String,
    val categoryName: String,
    internal val tabPosition: Int,
    private val categoryIds: String? = null

) : BaseMultiItemQuickAdapter<HomeFloorEntity, BaseViewHolder>(),
    LoadMoreModule {

    //屏幕宽度
    private val screeWidth by lazy {
        // Read lazily on first use, so the width is only measured once a floor that needs it is
        // bound.
        displayMetricsWidth()
    }

    private lateinit var scrollTop: () -> Unit

    //fastAddToCart事件
    private var fastAddToCart: ((productId: String, view: View, propertyInfo: String) -> Unit)? = null

    //刷新首页列表
    private lateinit var refreshListCallback: () -> Unit

    //监听收藏点击事件
    private lateinit var onFavoriteClick: (productId: String, isFavorite: Boolean) -> Unit

    private var communityDataTracker: DeduplicationReport? = null

    //给每个Item设置不同左间距
    private val productItemSpace by lazy {
        lazy {
            getDp(10)
        }
    }
    private val productItemMiddleSpace by lazy {
        lazy {
            getDp(6)
        }
    }

    private var flashData: HomeFlashDealData? = null

    private val firstPos by lazy {
        lazy {
            // The index is 0 when this adapter backs the "just for you" category and 1 for any
            // other category.
            if (categoryName == runQuickAppContext().getString(R.string.category_just_forYou)
            ) {
                0
            } else {
                1
            }
        }
    }
    var isJustForYou = false

    private var reportedCustomFlashFloor = false

    /**
     * Fills up to three pre-sale slots from the floor's blocks, then reports a SHOW event for each
     * slot it filled.
     */
    private fun bindAdvanceSale(
        holder: BaseViewHolder, item: HomeFloorEntity, trackCall: ((needTrack: Boolean) -> Unit)?
    ) {
        // Tracking is requested only when there is at least one block; a null layout or null block
        // list counts as empty.
        trackCall?.invoke(item.layout?.blocks?.isNotEmpty() == true)
        val ivOne = holder.getView<HomePreSaleLayout>(R.id.cdSaleOne)
        val ivTwo = holder.getView<HomePreSaleLayout>(R.id.cdSaleTwo)
        val ivThree = holder.getView<HomePreSaleLayout>(R.id.cdSaleThree)
        // View holders are recycled, so every slot is reset before filling. INVISIBLE rather than
        // GONE keeps the row's spacing when fewer than three blocks arrive.
        ivOne.visibility = View.INVISIBLE
        ivTwo.visibility = View.INVISIBLE
        ivThree.visibility = View.INVISIBLE
        val imgs = arrayListOf<HomePreSaleLayout>(ivOne, ivTwo, ivThree)
        item.layout?.let { layout ->
            layout.blocks?.let { list ->
                val priceImgList = ArrayList<Pair<String, Pair<String, String>>>()
                list.forEach {
                    priceImgList.add(
                        Pair(
                            it.imgUrl ?: "", Pair(it.salePriceDesc ?: "", it.url ?: "")
                        )
                    )
                }
                // Blocks after the third are dropped because there are only three slots. Missing
                // image, price or url values have already been turned into empty strings above.
                priceImgList.forEachIndexed { index, pair ->
                    if (index < 3) {
                        // Each slot receives a one-element list holding only its own block.
                        val arrayListOf = arrayListOf(pair)
                        imgs[index].visibility = View.VISIBLE
                        // The click report looks the product id up by the same index as the slot,
                        // so it matches the block shown there.
                        imgs[index].loadData(arrayListOf) { view, url ->
                            ReportUtils.sendReportEvent(
                                ReportUtils.createPreSaleEvent(
                                    categoryName,
                                    tabPosition,
                                    item.templateSort,
                                    item.templateId,
                                    layout.blocks?.get(index)?.productId ?: ""
                                ), ECtrLogAction.CLICK
                            )
                        }
                        // SHOW is sent on every bind, including rebinds after scrolling.
                        ReportUtils.sendReportEvent(
                            ReportUtils.createPreSaleEvent(
                                categoryName,
                                tabPosition,
                                item.templateSort,
                                item.templateId,
                                layout.blocks?.get(index)?.productId ?: ""
                            ), ECtrLogAction.SHOW
                        )
                    }
                }
            }
        }
        holder.itemView.setOnClickListener {
            // A click on the floor outside the slots follows the header link, or an empty link
            // when there is none.
            it.itemClick(item.itemType, item.header?.link ?: "")
        }
    }

    private fun applyBannerHeight(ezBanner: EzBannerView, imageHeight2: Int) {
        val ll = ezBanner.layoutParams
        ll.height = imageHeight2
        // A width of -1 is MATCH_PARENT.
        ll.width = -1
        ezBanner.layoutParams = ll
    }

    private fun bindBannerFour(
        holder: BaseViewHolder, item: HomeFloorEntity, trackCall: ((needTrack: Boolean) -> Unit)?
    ) {
        trackCall?.invoke(item.layout?.blocks?.isNotEmpty() == true)
        val flexBannerFour = holder.getView<FlexboxLayout>(R.id.flexBannerFour)
        // Images are rebuilt from scratch on each bind. Without this, views from a recycled holder
        // would pile up.
        flexBannerFour.removeAllViews()
        val margin = dip2px(context, 9)
        val radius = dip2px(context, 3)

        val positionList = StringBuilder()

        item.layout?.blocks?.forEachIndexed { position, model ->
            val realPosition = position + 1
            // This builds the 1-based shown positions as a list. For four blocks it gives
            // "1,2,3,4", with no trailing comma after the last one.
            positionList.append(
                if (position == (item.layout?.blocks?.size ?: 0) - 1) realPosition.toString() else "$realPosition,"
            )
            val imageView = AppCompatImageView(context)
            val layoutParams = FlexboxLayout.LayoutParams(-1, -1)
            // Two images per row, each with a margin on both sides, at a 3:1 aspect ratio. For
            // example, a 1080 px screen with a 27 px margin gives 540 - 54 = 486 px wide by 162 px
            // high.
            layoutParams.width = (screeWidth / 2) - margin * 2
            layoutParams.height = layoutParams.width / 3
            imageView.layoutParams = layoutParams
            loadBitmap(
                imageView, model.imgUrl, EImagePlaceholder.SMALL_LOGO_PH, ImageView.ScaleType.CENTER_CROP
            )
            // The click report carries this image's own 1-based position, while the SHOW report
            // carries the full list.
            imageView.setOnClickListener {
                imageView.itemClick(item.itemType, model.url)
                ReportUtils.sendReportEvent(
                    ReportUtils.createBannerEvent(
                        HomeLayoutType.BannerFour.layoutType,
                        categoryName,
                        tabPosition,
                        (position + 1).toString(),
                        item.templateSort,
                        item.templateId
                    ), ECtrLogAction.CLICK
                )
            }
            // The trace index is 1-based to match the positions used in the reports.
            TrackHooker.setTraceAreaChildIndexParam(imageView, realPosition)
            flexBannerFour.addView(imageView)
        }
        // One SHOW event is sent per bind for the whole floor, even when there are no blocks, in
        // which case the position list is empty.
        ReportUtils.sendReportEvent(
            ReportUtils.createBannerEvent(
                HomeLayoutType.BannerFour.layoutType,
                categoryName,
                tabPosition,
                positionList.toString(),
                item.templateSort,
                item.templateId
            ), ECtrLogAction.SHOW
        )
    }

    /**
     * The carousel collapses with GONE when there are no blocks, so an empty floor takes no space.
     */
    private fun bindBannerOne(holder: BaseViewHolder, item: HomeFloorEntity) {
        val blocks = item.layout?.blocks
        holder.getView<EzBannerView>(R.id.ezBanner).apply {
            if (blocks.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                with {
                    HomeBannerAdapter(this@HomeAdapter.context, categoryName).apply {
                        setData(item.layout?.blocks ?: arrayListOf())
                        setOnItemClickListener(
                            BannerItemClickListener(this, this@HomeAdapter, item)
                        )
                        adapter = this
                    }
                    onPageSelect = BannerPageSelectListener(this@HomeAdapter, item)
                    itemMargin = getDp(0)
                    // Pages auto-advance every 3000 ms.
                    interval = 3000
                    indicator = LineDotBannerIndicator(this@HomeAdapter.context).apply {
                        setDotSize(4f)
                        setSelectedDrawable(R.drawable.shape_home_banner_selected)
                        setUnselectedDrawable(R.drawable.shape_home_banner_unselect)
                        setSpace(4f)
                    }

                    // This is set from the same non-empty block list used for the image binder and
                    // click handler.
                    listCount = blocks.size
                    onOnlyImageClick =
                        BannerImageClickListener(this@HomeAdapter, item, blocks)
                    onlyImage =
                        BannerImageBinder(blocks, holder, this@HomeAdapter, item)
                }
            }
        }
    }

    private fun bindBannerThree(
        holder: BaseViewHolder, item: HomeFloorEntity, trackCall: ((needTrack: Boolean) -> Unit)?
    ) {
        trackCall?.invoke(item.layout?.blocks?.isNotEmpty() == true)
        val ivBannerThreeOne = holder.getView<RoundImageView>(R.id.ivBannerThreeOne)
        val ivBannerThreeTwo = holder.getView<RoundImageView>(R.id.ivBannerThreeTwo)
        val ivBannerThreeThree = holder.getView<RoundImageView>(R.id.ivBannerThreeThree)
        val imgs: ArrayList<AppCompatImageView> =
            arrayListOf(ivBannerThreeOne, ivBannerThreeTwo, ivBannerThreeThree)
        // Trace indices are 1-based and are set on all three views, whatever the block count.
        imgs.forEachIndexed { index, _ ->
            TrackHooker.setTraceAreaChildIndexParam(imgs[index], index + 1)
        }
        val positionList = StringBuilder()

        if (item.layout?.blocks == null || item.layout?.blocks?.isEmpty() == true) {
            holder.itemView.visibility = View.VISIBLE
        } else {
            holder.itemView.visibility = View.VISIBLE
            item.layout?.blocks?.forEachIndexed { position, model ->
                val realPosition = position + 1
                // Only the first three blocks fill the three fixed image views.
                if (position < 3) {
                    positionList.append(
                        if (position == (item.layout?.blocks?.size
                                ?: 0) - 1
                        ) realPosition.toString() else "$realPosition,"
                    )
                    imgs[position].visibility = View.VISIBLE
                    val placeHolder = when (position) {
                        // The first image uses the large placeholder and the other two use the
                        // small one.
                        0 -> EImagePlaceholder.BIG_LOGO_PH
                        else -> EImagePlaceholder.SMALL_LOGO_PH
                    }
                    loadBitmap(imgs[position], model.imgUrl, placeHolder, ImageView.ScaleType.CENTER_CROP)
                    imgs[position].setOnClickListener {
                        imgs[position].itemClick(item.itemType, model.url)
                        ReportUtils.sendReportEvent(
                            ReportUtils.createBannerEvent(
                                HomeLayoutType.BannerThree.layoutType,
                                categoryName,
                                tabPosition,
                                (position + 1).toString(),
                                item.templateSort,
                                item.templateId
                            ), ECtrLogAction.CLICK
                        )
                    }
                }
            }
            // SHOW is sent once per bind, and only when blocks are present.
            ReportUtils.sendReportEvent(
                ReportUtils.createBannerEvent(
                    HomeLayoutType.BannerThree.layoutType,
                    categoryName,
                    tabPosition,
                    positionList.toString(),
                    item.templateSort,
                    item.templateId
                ), ECtrLogAction.SHOW
            )
        }
    }

}
