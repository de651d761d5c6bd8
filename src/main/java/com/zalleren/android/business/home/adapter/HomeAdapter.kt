/*
 * Binds the row types of a home feed RecyclerView. convert picks a binder by entity class and
 * type, and each binder fills its row's views, wires taps to deep links, product pages or list
 * screens, and sends or attaches show and click analytics events through ReportUtils. Product
 * positions in those events are counted from the first product row, and the two-column product
 * grid takes its column from position parity relative to firstPos. Several binders need measured
 * view widths, so they post their sizing work or have it run from posted tasks that call the
 * companion's forward methods. Adapter-wide state links the binders: flashData is cached across
 * flash-deal binds, isJustForYou is set by the MostPopular floor and read by product cards, and
 * attachedScrollListeners keeps one scroll listener per inner list so recycled rows do not stack
 * them.
 */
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
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.common.image.PlaceholderShapeType
import com.zalleren.android.entity.home.AggEntity
import com.zalleren.android.entity.home.LayoutModule
import java.util.ArrayList
import java.util.WeakHashMap
import kotlin.random.Random
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.telnedor.litbcore.utils.lifeCycle
import com.telnedor.litbcore.widget.pulllayout.RightMoreListView
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.business.communityv2.CommunityExploreData
import com.zalleren.android.business.flash.jumpToFlashHome
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.model.BusEvent
import com.zalleren.android.util.AppUtil
import org.greenrobot.eventbus.EventBus
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.business.listing.view.menunav.menunav.MenuNaviLayout
import com.zalleren.android.business.product.v1.SkuContentActivity
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.ui.activity.HotSelectionActivity
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import com.zalleren.android.business.productitem.ProductListGridItemWithColor
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.extensions.setRadius
import com.zalleren.android.ui.view.CommonIndicatorView
import com.velsatia.uimodel.skeleton.SkeletonView
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.DisplayMetrics
import android.widget.FrameLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.screenWidth
import com.telnedor.litbcore.widget.banner.ToplistViewPager
import com.zalleren.android.analytics.setCtrShowEvent
import com.zalleren.android.ui.widget.xlistview.LightningCountingView
import androidx.recyclerview.widget.GridLayoutManager
import com.zalleren.android.business.flash.HomeFlashDealLayout
import com.zalleren.android.business.toplist.ToplistViewPagerAdapter
import com.zalleren.android.ui.view.coupon.HomeCouponView
import com.telnedor.litbcore.utils.getScreenWidth
import com.zalleren.android.business.home.agglist.AggListActivity
import com.zalleren.android.business.search.SearchActivity

/**
 * screenName, categoryName and tabPosition are passed into analytics events, child adapters and
 * page launches throughout. categoryIds only reaches the most-popular product tags. The
 * unchecked-cast suppression covers casts such as List<*> to List<LayoutModule> in
 * forwardEvenlyBanner.
 */
@Suppress("UNCHECKED_CAST")
class HomeAdapter(
    val screenName: String,
    val categoryName: String,
    val tabPosition: Int,
    private val categoryIds: String? = null
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(), LoadMoreModule {


    /**
     * Created on the first community floor bind from that floor's list and the context's
     * lifecycle. Later binds do not replace it; they only call startTrack again.
     */
    private var communityDataTracker: DeduplicationReport? = null

    /**
     * Holds the one scroll listener attached to each inner RecyclerView (the collection-two list
     * and the quick-area list). A rebind of a recycled row can then detach the earlier listener
     * instead of adding a second one. Weak keys let a RecyclerView that nothing else references
     * drop out of the map.
     */
    private val attachedScrollListeners = WeakHashMap<RecyclerView, RecyclerView.OnScrollListener>()

    /**
     * Written from the MostPopular floor's flag when that floor binds, and read by bindProduct to
     * choose the tag builders. Product rows bound before that floor see the default false.
     */
    var isJustForYou = false

    internal var reportedCustomFlashFloor = false

    /**
     * Shows up to three pre-sale cards. Each block becomes a pair of its image URL and a pair of
     * its price text and link, with nulls turned into empty strings. Only indices 0-2 are used, so
     * extra blocks are dropped. Each visible card sends a SHOW event at once and a CLICK event
     * from its loadData callback, both keyed by the block's productId. A tap on the row outside
     * the cards opens the header link.
     */
    private fun bindAdvanceSale(
        holder: BaseViewHolder, item: HomeFloorEntity, trackCall: ((needTrack: Boolean) -> Unit)?
    ) {
        // trackCall reports whether the floor has any blocks. convert passes null for it, so in
        // those calls nothing is reported here; the same holds for the other binders that take a
        // trackCall.
        trackCall?.invoke(item.layout?.blocks?.isNotEmpty() == true)
        val ivOne = holder.getView<HomePreSaleLayout>(R.id.cdSaleOne)
        val ivTwo = holder.getView<HomePreSaleLayout>(R.id.cdSaleTwo)
        val ivThree = holder.getView<HomePreSaleLayout>(R.id.cdSaleThree)
        // All three cards are reset first, because a recycled row may still show cards from a
        // floor with more blocks. With one block, the other two keep their space but stay empty.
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
                priceImgList.forEachIndexed { index, pair ->
                    if (index < 3) {
                        // Each card gets a one-element list holding only its own pair.
                        val arrayListOf = arrayListOf(pair)
                        imgs[index].visibility = View.VISIBLE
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
        // A missing header link is passed as an empty string, not null.
        holder.itemView.setOnClickListener {
            it.itemClick(item.itemType, item.header?.link ?: "")
        }
    }


    /**
     * Builds one image per block inside a FlexboxLayout. Each image is half the screen width minus
     * two 9 dp margins, and its height is a third of that. Example: on a 1080 px screen where 9 dp
     * is 27 px, the width is 540 - 54 = 486 and the height is 162. One SHOW event lists all
     * 1-based positions, and each tap sends a CLICK with its own position.
     */
    private fun bindBannerFour(
        holder: BaseViewHolder, item: HomeFloorEntity, trackCall: ((needTrack: Boolean) -> Unit)?
    ) {
        trackCall?.invoke(item.layout?.blocks?.isNotEmpty() == true)
        val flexBannerFour = holder.getView<FlexboxLayout>(R.id.flexBannerFour)
        // The images are rebuilt on every bind, so the ones from a previous floor in this recycled
        // row must go first.
        flexBannerFour.removeAllViews()
        val margin = dip2px(context, 9)
        val radius = dip2px(context, 3)

        val positionList = StringBuilder()

        item.layout?.blocks?.forEachIndexed { position, model ->
            val realPosition = position + 1
            // Positions are joined with commas and none after the last, so three blocks give
            // "1,2,3".
            positionList.append(
                if (position == (item.layout?.blocks?.size ?: 0) - 1) realPosition.toString() else "$realPosition,"
            )
            val imageView = AppCompatImageView(context)
            // The -1 values are MATCH_PARENT placeholders; both are overwritten just below with
            // pixel sizes.
            val layoutParams = FlexboxLayout.LayoutParams(-1, -1)
            layoutParams.width = (screeWidth / 2) - margin * 2
            layoutParams.height = layoutParams.width / 3
            imageView.layoutParams = layoutParams
            loadBitmap(
                imageView, model.imgUrl, EImagePlaceholder.SMALL_LOGO_PH, ImageView.ScaleType.CENTER_CROP
            )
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
            // Gives the image its 1-based index so tracking can tell the images in the row apart.
            TrackHooker.setTraceAreaChildIndexParam(imageView, realPosition)
            flexBannerFour.addView(imageView)
        }
        // Sent after the loop even when there are no blocks, in which case the position list is
        // empty.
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
     * Drives the carousel floor. With no blocks the banner is hidden. Otherwise it gets a
     * HomeBannerAdapter over the blocks, click and page-select listeners that report against this
     * floor, a 3000 ms auto-advance interval, a line/dot indicator and the block count. Unlike
     * most binders here it takes no trackCall.
     */
    private fun bindBannerOne(holder: BaseViewHolder, item: HomeFloorEntity) {
        val blocks = item.layout?.blocks
        holder.getView<EzBannerView>(R.id.ezBanner).apply {
            if (blocks.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // The banner's with block sets adapter, listeners, timing, indicator and count
                // together. this@HomeAdapter is written out because the nested receivers shadow
                // this and context.
                with {
                    HomeBannerAdapter(this@HomeAdapter.context, categoryName).apply {
                        setData(item.layout?.blocks ?: arrayListOf())
                        // Here this is the HomeBannerAdapter being built. It is passed along with
                        // the adapter and the floor so item clicks can be reported.
                        setOnItemClickListener(
                            BannerItemClickListener(this, this@HomeAdapter, item)
                        )
                        adapter = this
                    }
                    onPageSelect = BannerPageSelectListener(this@HomeAdapter, item)
                    itemMargin = getDp(0)
                    // Auto-advance period in milliseconds.
                    interval = 3000
                    indicator = LineDotBannerIndicator(this@HomeAdapter.context).apply {
                        setDotSize(4f)
                        setSelectedDrawable(R.drawable.shape_home_banner_selected)
                        setUnselectedDrawable(R.drawable.shape_home_banner_unselect)
                        setSpace(4f)
                    }

                    // blocks is known to be non-null and non-empty in this branch, so its size can
                    // be read directly.
                    listCount = blocks.size
                    onOnlyImageClick =
                        BannerImageClickListener(this@HomeAdapter, item, blocks)
                    onlyImage =
                        BannerImageBinder(blocks, holder, this@HomeAdapter, item)
                }
            }
        }
    }

    /**
     * Fills three fixed rounded images from the first three blocks. The first uses the big
     * placeholder and the others the small one. Blocks past the third are ignored. One SHOW lists
     * the filled positions, and each tap sends a CLICK with its own 1-based position.
     */
    private fun bindBannerThree(
        holder: BaseViewHolder, item: HomeFloorEntity, trackCall: ((needTrack: Boolean) -> Unit)?
    ) {
        trackCall?.invoke(item.layout?.blocks?.isNotEmpty() == true)
        val ivBannerThreeOne = holder.getView<RoundImageView>(R.id.ivBannerThreeOne)
        val ivBannerThreeTwo = holder.getView<RoundImageView>(R.id.ivBannerThreeTwo)
        val ivBannerThreeThree = holder.getView<RoundImageView>(R.id.ivBannerThreeThree)
        val imgs: ArrayList<AppCompatImageView> =
            arrayListOf(ivBannerThreeOne, ivBannerThreeTwo, ivBannerThreeThree)
        // Trace indices 1 to 3 are set up front, whether or not a block fills the slot.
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
                // Only positions 0-2 have an image slot.
                if (position < 3) {
                    positionList.append(
                        if (position == (item.layout?.blocks?.size
                                ?: 0) - 1
                        ) realPosition.toString() else "$realPosition,"
                    )
                    imgs[position].visibility = View.VISIBLE
                    // Slot 0 is the large image, so it gets the big placeholder while the other
                    // two share the small one.
                    val placeHolder = when (position) {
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



    /**
     * Same pattern as bindBannerThree with four slots. The first four blocks fill ivOne to ivFour
     * with small placeholders, and slots past the block count are set GONE. A SHOW event lists the
     * positions. An empty floor keeps the row visible and leaves every slot as it was.
     */
    private fun bindBannerTwo(
        helper: BaseViewHolder,
        item: HomeFloorEntity,
        trackCall: ((Boolean) -> Unit)?
    ) {
        trackCall?.invoke((item.layout?.blocks?.isNotEmpty() == true))
        val ivOne = helper.getView<RoundImageView>(R.id.ivOne)
        val ivTwo = helper.getView<RoundImageView>(R.id.ivTwo)
        val ivThree = helper.getView<RoundImageView>(R.id.ivThree)
        val ivFour = helper.getView<RoundImageView>(R.id.ivFour)
        val imageViews = arrayListOf<AppCompatImageView>(ivOne, ivTwo, ivThree, ivFour)
        imageViews.forEachIndexed { index, imageView ->
            TrackHooker.setTraceAreaChildIndexParam(imageView, index + 1)
        }
        val number = StringBuilder()
        if (item.layout?.blocks?.isNotEmpty() == true) {
            helper.itemView.visibility = View.VISIBLE
            item.layout?.blocks?.forEachIndexed { i, t ->
                // only the first four blocks have an image slot
                if (i < 4) {
                    number.append(
                        if (i == (item.layout?.blocks?.size ?: 0) - 1) {
                            (i + 1).toString()
                        } else {
                            "${i + 1},"
                        }
                    )
                    imageViews[i].apply {
                        visibility = View.VISIBLE
                        this.loadBitmap(
                            imgUrl = t.imgUrl,
                            type = EImagePlaceholder.SMALL_LOGO_PH,
                            st = ImageView.ScaleType.CENTER_CROP
                        )
                        setOnClickListener {
                            this.itemClick(item.itemType, t.url)
                            ReportUtils.sendReportEvent(
                                ReportUtils.createBannerEvent(
                                    HomeLayoutType.BannerTwo.layoutType,
                                    categoryName,
                                    tabPosition,
                                    (i + 1).toString(),
                                    item.templateSort,
                                    item.templateId
                                ), ECtrLogAction.CLICK
                            )
                        }
                    }
                }
            }
            // Slots without a block are hidden, so fewer than four blocks leave no earlier image.
            for (slot in (item.layout?.blocks?.size ?: 0) until 4) {
                imageViews[slot].visibility = View.GONE
            }
            ReportUtils.sendReportEvent(
                ReportUtils.createBannerEvent(
                    HomeLayoutType.BannerTwo.layoutType,
                    categoryName,
                    tabPosition,
                    number.toString(),
                    item.templateSort,
                    item.templateId
                ), ECtrLogAction.SHOW
            )
        } else {
            helper.itemView.visibility = View.VISIBLE
        }
    }

    // Fills the four C4 product cells once the cell containers have been measured.
    private fun bindC4Products(
        holder: BaseViewHolder,
        item: AggEntity,
        products: ArrayList<ProductItemEntity>,
        ivProduct1: AppCompatImageView,
        ivProduct2: AppCompatImageView,
        ivProduct3: AppCompatImageView,
        ivProduct4: AppCompatImageView
    ) {
        // Cell 1's container width is used as the image height of all four cells and as cell 1's
        // own width; cells 2-4 take their widths from their own containers. View widths are zero
        // until layout, so this must run after the cells are measured. products must hold at least
        // four entries, or the indexed reads throw.
        val width = holder.getView<ConstraintLayout>(R.id.c4_cl1).width
        Log.d("pwidth", "bindC4Data $width")
        // The reported position is 1-based within the product part of the feed: adapterPosition
        // minus the first product index, plus one. Example: a card at adapter position 12 with
        // products starting at 10 reports 3.
        initItemView(
            ivProduct1,
            width,
            item,
            products[0],
            holder.adapterPosition - firstProductPosition + 1,
            1,
            "${item.aggTitle1} ${products[0].title?.textInfo?.content}",
            width
        )
        initItemView(
            ivProduct2,
            width,
            item,
            products[1],
            holder.adapterPosition - firstProductPosition + 1,
            2,
            "${item.aggTitle1} ${products[1].title?.textInfo?.content}",
            holder.getView<ConstraintLayout>(R.id.c4_cl2).width
        )
        initItemView(
            ivProduct3,
            width,
            item,
            products[2],
            holder.adapterPosition - firstProductPosition + 1,
            3,
            "${item.aggTitle1} ${products[2].title?.textInfo?.content}",
            holder.getView<ConstraintLayout>(R.id.c4_cl3).width
        )
        initItemView(
            ivProduct4,
            width,
            item,
            products[3],
            holder.adapterPosition - firstProductPosition + 1,
            4,
            "${item.aggTitle1} ${products[3].title?.textInfo?.content}",
            holder.getView<ConstraintLayout>(R.id.c4_cl4).width
        )
    }

    /**
     * Builds a grid of category tiles, three per row. Each tile is a vertical LinearLayout holding
     * a square image with a circular placeholder and a name of at most two lines. The tile's click
     * event is stored under clickTag next to a ReportOnClickListener, whose super.onClick runs
     * before the deep link opens. One SHOW lists every 1-based position and the matching
     * categoryIds, comma-separated.
     */
    private fun bindCategoryOne(
        holder: BaseViewHolder,
        item: HomeFloorEntity,
        trackCall: ((Boolean) -> Unit)?
    ) {
        trackCall?.invoke(item.layout?.blocks?.isNotEmpty() == true)
        val flexCategory = holder.getView<FlexboxLayout>(R.id.flexCategory)
        flexCategory.removeAllViews()
        val itemMargin = context.dip2px(9)
        val itemPadding = context.dip2px(3)
        val reportPosition = StringBuilder()
        val reportCategoryIds = StringBuilder()
        item.layout?.blocks?.forEachIndexed { index, block ->
            reportPosition.append(
                if (index == (item.layout?.blocks?.size ?: 0) - 1) {
                    (index + 1).toString()
                } else {
                    "${index + 1},"
                }
            )
            reportCategoryIds.append(
                if (index == (item.layout?.blocks?.size ?: 0) - 1) {
                    block.categoryId.toString()
                } else {
                    "${block.categoryId},"
                }
            )
            val itemLayout = LinearLayout(context)
            itemLayout.orientation = LinearLayout.VERTICAL
            // The width is set next to a third of the screen after two paddings and four margins.
            // Example: on a 1080 px screen where 3 dp is 9 px and 9 dp is 27 px, the width is
            // (1080 - 18 - 108) / 3 = 318 px.
            val params = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // three items per row
            params.width = (screeWidth - itemPadding * 2 - itemMargin * 4) / 3
            itemLayout.layoutParams = params
            itemLayout.gravity = Gravity.CENTER_HORIZONTAL
            val nameView: TextView = AppCompatTextView(context)
            nameView.setTextColor(ContextCompat.getColor(nameView.context, R.color.color_333333))
            nameView.textSize = 13f
            nameView.maxLines = 2
            nameView.ellipsize = TextUtils.TruncateAt.END
            nameView.gravity = Gravity.CENTER
            nameView.text = block.name
            // Top padding of two item paddings separates the name from the image.
            nameView.setPadding(0, itemPadding * 2, 0, 0)
            val imageView: ImageView = AppCompatImageView(context)
            val imageParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The image is a square as wide as the tile.
            imageParams.width = itemLayout.layoutParams.width
            imageParams.height = itemLayout.layoutParams.width
            imageView.layoutParams = imageParams
            imageView.loadBitmap(
                imgUrl = block.imgUrl,
                type = EImagePlaceholder.BOX_LOGO_PH,
                phShape = PlaceholderShapeType.CIRCLE
            )
            itemLayout.addView(imageView)
            itemLayout.addView(nameView)
            itemLayout.setTag(
                R.id.clickTag,
                ReportUtils.createHomeCategoryEvent(
                    HomeLayoutType.CategoryOne.layoutType,
                    categoryName,
                    tabPosition,
                    (index + 1).toString(),
                    categoryId = block.categoryId,
                    templateSort = item.templateSort,
                    templateId = item.templateId
                )
            )
            itemLayout.setOnClickListener(object : ReportOnClickListener() {
                override fun onClick(v: View?) {
                    super.onClick(v)
                    itemLayout.itemClick(item.itemType, block.url)
                }
            })
            flexCategory.addView(itemLayout)
            TrackHooker.setTraceAreaChildIndexParam(itemLayout, index + 1)
        }
        ReportUtils.sendReportEvent(
            ReportUtils.createHomeCategoryEvent(
                HomeLayoutType.CategoryOne.layoutType,
                categoryName,
                tabPosition,
                reportPosition.toString(),
                reportCategoryIds.toString(),
                templateSort = item.templateSort,
                templateId = item.templateId
            ), ECtrLogAction.SHOW
        )
    }

    /**
     * Shows an optional cover image and a horizontal list of at most five categories. The cover
     * sends a SHOW at module index "0" when it has an image; its tap goes through
     * HomeAdapterImageClickListener. The list's SHOW is batched: positions are collected as cells
     * convert, and one event goes out once all listed positions have been seen.
     */
    private fun bindCategoryTwo(
        holder: BaseViewHolder,
        item: HomeFloorEntity,
        trackCall: ((Boolean) -> Unit)?
    ) {
        // The floor counts as having data if either the cover URL or the block list is non-empty.
        trackCall?.invoke(
            item.layout?.imgUrl?.isNotEmpty() == true || item.layout?.blocks?.isNotEmpty() == true
        )
        val ivCover = holder.getView<AppCompatImageView>(R.id.ivCategoryTwoCover)
        val rvCategory = holder.getView<RecyclerView>(R.id.rvCategoryTwo)
        item.layout?.let { layout ->
            if (!TextUtils.isEmpty(layout.imgUrl)) {
                ivCover.visibility = View.VISIBLE
                ivCover.loadBitmap(
                    imgUrl = layout.imgUrl,
                    type = EImagePlaceholder.BIG_LOGO_PH,
                    st = ImageView.ScaleType.CENTER_CROP
                )
                ReportUtils.sendReportEvent(
                    ReportUtils.createHomeCategoryEvent(
                        HomeLayoutType.CategoryTwo.layoutType,
                        categoryName,
                        tabPosition,
                        "0",
                        layout.categoryId,
                        templateSort = item.templateSort,
                        templateId = item.templateId
                    ), ECtrLogAction.SHOW
                )
            } else {
                ivCover.visibility = View.GONE
            }
            TrackHooker.setTraceAreaChildIndexParam(ivCover, 1)
            // The cover listener is set even when the cover is hidden; 1 is the trace index given
            // to the cover just above.
            ivCover.setOnClickListener(HomeAdapterImageClickListener(this, ivCover, item, layout, 1))
            val scrollListener = object : RecyclerView.OnScrollListener() {}
            if (layout.blocks?.isNotEmpty() == true) {
                rvCategory.visibility = View.VISIBLE
                // at most five categories are shown
                val list = if (layout.blocks!!.size > 5) {
                    // subList(0, 5) keeps positions 0 to 4.
                    layout.blocks!!.subList(0, 5)
                } else {
                    layout.blocks!!
                }
                val categoryAdapter = HomeCategoryAdapter(list, screenName, categoryName)
                // Positions converted since the last SHOW. Duplicates are skipped, so rebinding
                // the same cell does not count it twice.
                var convertedPositions = ArrayList<Int>()
                categoryAdapter.onItemConvert = { _, position, _ ->
                    if (!convertedPositions.contains(position)) {
                        convertedPositions.add(position)
                    }
                    if (convertedPositions.size == list.size) {
                        // Fires when every listed position has converted once, e.g. after cells
                        // 0-4 of a five-item list. Positions appear in conversion order, while the
                        // categoryIds follow list order.
                        ReportUtils.sendReportEvent(
                            ReportUtils.createHomeCategoryEvent(
                                HomeLayoutType.CategoryTwo.layoutType,
                                categoryName,
                                tabPosition,
                                convertedPositions.joinToString(","),
                                list.joinToString(",") { it.categoryId.toString() },
                                templateSort = item.templateSort,
                                templateId = item.templateId
                            ), ECtrLogAction.SHOW
                        )
                        // A fresh list, so that a later full pass over the cells can send another
                        // SHOW.
                        convertedPositions = ArrayList()
                    }
                }
                // This lambda only reports and traces; it opens no page itself.
                categoryAdapter.onItemClick = { view: View, position: Int, layoutModule: LayoutModule ->
                    ReportUtils.sendReportEvent(
                        ReportUtils.createHomeCategoryEvent(
                            HomeLayoutType.CategoryTwo.layoutType,
                            categoryName,
                            tabPosition,
                            position.toString(),
                            categoryId = layoutModule.categoryId,
                            templateSort = item.templateSort,
                            templateId = item.templateId
                        ), ECtrLogAction.CLICK
                    )
                    TrackHooker.traceRootParam(view)
                }
                rvCategory.adapter = categoryAdapter
                rvCategory.addOnScrollListener(scrollListener)
            } else {
                rvCategory.visibility = View.GONE
                rvCategory.removeOnScrollListener(scrollListener)
            }
        }
    }


    /**
     * Body of the category-two cover tap, reached through forwardCategoryTwoClick. It opens the
     * layout's link and sends a CLICK at module index "0" with the layout's categoryId.
     */
    private fun bindCategoryTwoClick(homeAdapter: HomeAdapter,
                                     ivCategoryTwoCover: AppCompatImageView,
                                     item: HomeFloorEntity,
                                     layout: LayoutModule,
                                     view: View) {
        // with(homeAdapter) brings the itemClick member extension into scope for the image view.
        with(homeAdapter) { ivCategoryTwoCover.itemClick(item.itemType, layout.url) }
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

    /**
     * Sets the floor title and a product list. A product tap opens product detail for the block's
     * productId and sends a CLICK. Each converted cell sends its own SHOW and takes its position
     * as trace index. Without a layout or blocks the method returns right after setting the title.
     */
    private fun bindCollectionOne(holder: BaseViewHolder, item: HomeFloorEntity, trackCall: ((hasData: Boolean) -> Unit)?) {
        // The floor counts as having data if it has a header or any block.
        trackCall?.invoke(item.header != null || item.layout?.blocks?.isNotEmpty() == true)
        val rvCollectionOne = holder.getView<RecyclerView>(R.id.rvCollectionOne)
        val tvFloorTitle = holder.getView<AppCompatTextView>(R.id.tvFloorTitle)
        tvFloorTitle.text = item.header?.title?.textInfo?.content ?: ""
        val layoutModule = item.layout ?: return
        val collectionAdapter = layoutModule.blocks?.let {
            HomeCollectionAdapter(it, categoryName, itemClick = { _, position, block ->
                NativeJumper.jumpProductDetail(context, block.productId.toString())
                ReportUtils.sendReportEvent(
                    ReportUtils.createHomeProductEvent(
                        moduleType = HomeLayoutType.CollectionOne.layoutType,
                        categoryName = categoryName,
                        tabIndex = tabPosition,
                        moduleIndex = position.toString(),
                        productId = block.productId,
                        categoryId = block.categoryId,
                        templateSort = item.templateSort,
                        templateId = item.templateId
                    ),
                    ECtrLogAction.CLICK
                )
            })
        } ?: return
        collectionAdapter.onItemConvert = { itemView, position, block ->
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

    /**
     * Shows an optional cover image and a horizontally scrolling product list with a trailing
     * "more" entry. The cover sends a SHOW at module index "1". List cells store their event under
     * eventTag instead of sending it. The "more" entry and any cell tap open the floor's link and
     * send the floor-two CLICK.
     */
    private fun bindCollectionTwo(holder: BaseViewHolder, item: HomeFloorEntity, trackCall: ((hasData: Boolean) -> Unit)?) {
        trackCall?.invoke(!item.layout?.imgUrl.isNullOrEmpty() || item.layout?.blocks?.isNotEmpty() == true)
        val rvCollectionTwo = holder.getView<RightMoreListView>(R.id.rvCollectionTwo)
        val ivCTCover = holder.getView<AppCompatImageView>(R.id.ivCTCover)
        val layout = item.layout
        // getOrPut runs before the null-layout return, so the listener is registered in the map
        // even for an empty floor. The key is the inner RecyclerView found inside the
        // RightMoreListView.
        val andAddScrollListener = attachedScrollListeners.getOrPut(
            rvCollectionTwo.findViewById<RecyclerView>(com.ador.android.R.id.recyclerView)
        ) { BindCollectionTwoScrollListener() }
        val layoutModule = layout ?: return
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
        // One scroll listener is kept per inner list, so the remove call here detaches the one
        // added by an earlier bind of this recycled view.
        if (layoutModule.blocks.isNullOrEmpty()) {
            rvCollectionTwo.visibility = View.GONE
            rvCollectionTwo.findViewById<RecyclerView>(com.ador.android.R.id.recyclerView)
                .removeOnScrollListener(andAddScrollListener)
        } else {
            rvCollectionTwo.visibility = View.VISIBLE
            // The floor-level SHOW goes out once per bind that has blocks.
            ReportUtils.sendReportEvent(
                ReportUtils.createHomeFloorTwoEvent(),
                ECtrLogAction.SHOW
            )
            // Any cell tap runs BindCollectionTwoAdapterListener, which opens the floor link
            // rather than the tapped product.
            val collectionAdapter = HomeCollectionAdapter(
                layoutModule.blocks!!,
                categoryName,
                BindCollectionTwoAdapterListener(layoutModule, this, ivCTCover, item)
            )
            collectionAdapter.onItemConvert = { itemView, position, block ->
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
            // After each successful image load the list is asked to lay out again, so it can
            // re-measure with the loaded image size.
            collectionAdapter.imageCallback = { BindCollectionTwoImageCallback(rvCollectionTwo).onSuccess() }
            rvCollectionTwo.setAdapter(collectionAdapter)
            rvCollectionTwo.setRightMoreListener { view ->
                // The "more" entry sits after all blocks
                TrackHooker.setTraceAreaChildIndexParam(view, (layoutModule.blocks?.size ?: 0) + 1)
                view.itemClick(item.itemType, layoutModule.url ?: "")
                ReportUtils.sendReportEvent(ReportUtils.createHomeFloorTwClickEvent(), ECtrLogAction.CLICK)
            }
            rvCollectionTwo
                .findViewById<RecyclerView>(com.ador.android.R.id.recyclerView)
                .run {
                    // Removing before adding leaves exactly one copy of the listener, even if it
                    // is already attached.
                    removeOnScrollListener(andAddScrollListener)
                    addOnScrollListener(andAddScrollListener)
                }
        }
    }

    /**
     * Tap on the collection-two cover. It opens the layout's URL, or an empty string when that is
     * null, and sends a CLICK at module index "1" with the layout's productId and categoryId.
     * forwardCollectionTwoClick runs the same body.
     */
    private class BindCollectionTwoCoverClickListener constructor(
        private val homeAdapter: HomeAdapter,
        private val ivCTCover: AppCompatImageView,
        private val item: HomeFloorEntity,
        private val layout: LayoutModule
    ): View.OnClickListener {
        override fun onClick(view: View?) {
            with(homeAdapter) { ivCTCover.itemClick(item.itemType, layout.url ?: "") }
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

    /**
     * Counts horizontal scroll steps. Each onScrolled call with a non-zero dx adds one to the
     * static tapCountForHomeTwo. The counter therefore grows per scroll callback, not per gesture,
     * and is shared by all collection-two lists.
     */
    private class BindCollectionTwoScrollListener constructor(): RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(rv, dx, dy)
            // RecyclerView also calls onScrolled with zero deltas after a layout pass, and
            // vertical-only moves have dx 0; neither counts.
            if (dx == 0) {
                return
            }
            HomeCollectionAdapter.HomeCollectionHolder.tapCountForHomeTwo += 1
        }
    }

    /**
     * Function object used as the collection-two cell click. It sets the cover's trace index to
     * the block count plus one, opens the floor link and sends the floor-two CLICK. The tapped
     * position and block are not used for navigation.
     */
    private class BindCollectionTwoAdapterListener constructor(
        private val layoutModule: LayoutModule,
        private val homeAdapter: HomeAdapter,
        private val ivCTCover: AppCompatImageView,
        private val item: HomeFloorEntity
    ) : (View, Int, LayoutModule) -> Unit {
        override fun invoke(view: View, position: Int, block: LayoutModule) {
            // With null blocks the trace index is left as it was.
            layoutModule.blocks?.size?.plus(1)?.let {
                TrackHooker.setTraceAreaChildIndexParam(ivCTCover, it)
            }
            with(homeAdapter) { ivCTCover.itemClick(item.itemType, layoutModule.url ?: "") }
            ReportUtils.sendReportEvent(ReportUtils.createHomeFloorTwClickEvent(), ECtrLogAction.CLICK)
        }
    }

    /**
     * Image-load callback for collection-two cells; it only asks the list to lay out again.
     */
    private class BindCollectionTwoImageCallback constructor(
        private val rvCollectionTwo: RightMoreListView
    ) : HomeCollectionAdapter.HomeCollectionHolder.ImageLoadListener {
        override fun onSuccess() {
            rvCollectionTwo.requestLayout()
        }
    }

    /**
     * Opens the community article detail for the tapped item. It passes data[position].toString()
     * as the article key, so it depends on that element's string form. Fixed page-tracking extras
     * go with it.
     */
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


    /**
     * Binds only when otherData is a CommunityExploreData; any other value leaves the row as it
     * was. The "more" text and the list's trailing entry both post the same community-click bus
     * event. A new adapter over a copy of the recommended list is created on each bind.
     */
    private fun bindCommunityData(holder: BaseViewHolder, item: HomeFloorEntity) {
        val otherData = item.otherData
        if (otherData is CommunityExploreData) {
            val tvCOMore = holder.getView<TextView>(R.id.tvCOMore)
            tvCOMore.setOnClickListener { bindCommunityDataBusClick() }
            val rvCommunityTab = holder.getView<RightMoreListView>(R.id.rvCommunityTab)
            val adapter = HomeCommunityFloorAdapter()
            adapter.setOnItemClickListener(BindCommunityDataAdapterClick())
            // toMutableList makes a new list, so the adapter can change its data without touching
            // the floor entity.
            adapter.setNewInstance(otherData.communityRecommendOrderList.toMutableList())
            rvCommunityTab.setAdapter(adapter)
            rvCommunityTab.setRightMoreListener {
                EventBus.getDefault().post(BusEvent("bus_event_home_community_click").apply { data = null })
            }
            // Created only once per adapter; later binds reuse it and restart tracking.
            if (communityDataTracker == null) {
                communityDataTracker = DeduplicationReport(rvCommunityTab, context.lifeCycle())
            }
            communityDataTracker?.startTrack()
        }
    }

    /**
     * Posts the community-click bus event with null data on the default EventBus.
     */
    private fun bindCommunityDataBusClick() {
        EventBus.getDefault().post(BusEvent("bus_event_home_community_click").apply { data = null })
    }

    /**
     * Body of forwardEvenlyBanner. It lays the blocks side by side with equal weights in one
     * LinearLayout whose height is the screen width divided by the floor's ratio; a ratio of
     * exactly 0 hides the row instead. Placeholders shrink with the count: big for one block,
     * small for two, box for three or more. Each image carries a CTR click event with its 1-based
     * badge and the total count.
     */
    private fun bindEvenlyBannerBlocks(
        homeAdapter: HomeAdapter,
        item: HomeFloorEntity,
        holder: BaseViewHolder,
        banner: LinearLayout,
        blocks: List<LayoutModule>
    ) {
        // The SHOW is sent before the ratio check, so a row that ends up hidden still reports.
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
        if (item.ratio == 0F) {
            holder.itemView.visibility = View.GONE
        } else {
            // Set the real ratio value. Step 1: Take the screen width as the width. Step 2: Take the row height based on ratio.
            val layoutParams: ViewGroup.LayoutParams = banner.layoutParams
            // A null ratio counts as 1. Example: a 1080 px screen with ratio 2.5 gives a 432 px
            // tall row.
            layoutParams.height = (AppUtil.getScreenWidth() / (item.ratio ?: 1F)).toInt()
            banner.layoutParams = layoutParams
            // Images from the previous bind of this recycled row are cleared before the new ones
            // are added.
            banner.removeAllViews()
            blocks.forEachIndexed { index, block ->
                val imageView = ImageView(holder.itemView.context)
                // Width 0 with weight 1 splits the row equally among the images.
                imageView.layoutParams =
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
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
                        TrackHooker.traceRootParam(v)
                    }
                })
                TrackHooker.setTraceAreaChildIndexParam(imageView, index + 1)
                banner.addView(imageView)
            }
        }
    }

    /**
     * Tap on a flash card's title. It sends a CLICK with the card's 1-based product position, then
     * opens the flash home with the activity ID, its flash-sale category and the product IDs
     * joined while binding.
     */
    private class BindFlash1B2SClick constructor(
        private val item: AggEntity,
        private val holder: BaseViewHolder,
        private val homeAdapter: HomeAdapter,
        private val sbProductIds: StringBuilder
    ): View.OnClickListener {
        override fun onClick(view: View) {
            ReportUtils.sendReportEvent(
                ReportUtils.createAggFlash(
                    "HomeRecommendType_${item.type}",
                    item.dtype,
                    (holder.adapterPosition - homeAdapter.firstProductPosition + 1).toString()
                ),
                ECtrLogAction.CLICK
            )
            TrackHooker.traceRootParam(view)
            jumpToFlashHome(view.context,
                flashId = null,
                mogoTypeFlashId = item.activityInfo?.activityId,
                category = item.activityInfo?.flashSaleCateId,
                productsIdList = sbProductIds.toString()
            )
        }
    }


    /**
     * Shows category entries in a MenuNaviLayout, one line for eight blocks or fewer and two lines
     * for more. Clicks send a CLICK and each converted entry sends a SHOW, both at the entry's
     * position; the converted view also gets that position as its trace index.
     */
    private fun bindHotCategory(
        holder: BaseViewHolder,
        homeFloor: HomeFloorEntity,
        trackCall: ((Boolean) -> Unit)?
    ) {
        trackCall?.invoke(!homeFloor.layout?.blocks.isNullOrEmpty())
        val rvHotCategory = holder.getView<MenuNaviLayout>(R.id.rvHotCategory)
        homeFloor.layout?.blocks?.let { blocks ->
            val list = blocks.toMutableList()
            if (blocks.size <= 8) {
                rvHotCategory.setLines(1)
            } else {
                rvHotCategory.setLines(2)
            }
            val adapter = HomeHotCategoryAdapter(rvHotCategory.context, screenName, categoryName)
            adapter.onItemClick = { position: Int, data: LayoutModule ->
                ReportUtils.sendReportEvent(
                    ReportUtils.createHomeCategoryEvent(
                        HomeLayoutType.HotCategory.layoutType,
                        categoryName,
                        tabPosition,
                        position.toString(),
                        null,
                        data.categoryId,
                        homeFloor.templateSort,
                        homeFloor.templateId
                    ), ECtrLogAction.CLICK
                )
            }
            adapter.onItemConvert = { view: View, position: Int, data: LayoutModule ->
                ReportUtils.sendReportEvent(
                    ReportUtils.createHomeCategoryEvent(
                        HomeLayoutType.HotCategory.layoutType,
                        categoryName,
                        tabPosition,
                        position.toString(),
                        data.categoryId,
                        null,
                        homeFloor.templateSort,
                        homeFloor.templateId
                    ), ECtrLogAction.SHOW
                )
                TrackHooker.setTraceAreaChildIndexParam(view, position)
            }
            rvHotCategory.setAdapter(adapter, list, 1)
        }
    }

    /**
     * Shared by the HotProducts and NewProducts floors, told apart by isNew. It sets the title, a
     * header icon and a horizontal product list. The icon falls back to a built-in new-in or
     * best-seller drawable when the floor has none. The "more" text, any product tap and the
     * trailing entry all go through openProductList.
     */
    private fun bindHotProducts(
        holder: BaseViewHolder,
        homeFloor: HomeFloorEntity,
        isNew: Boolean,
        trackCall: ((Boolean) -> Unit)?
    ) {
        // New-in floors follow the header link, best sellers open the hot selection page
        fun openProductList(view: View) {
            if (!isNew) {
                val intent = Intent(context, HotSelectionActivity::class.java)
                context.startActivity(intent)
            } else {
                view.itemClick(homeFloor.itemType, homeFloor.header?.link)
            }
        }

        // Always reports data, even when the floor has no blocks.
        trackCall?.invoke(true)
        val title = homeFloor.header?.title
        holder.setText(R.id.tvHotTitle, title?.textInfo?.content)
        holder.getView<AppCompatTextView>(R.id.tvHotProductMore).setOnClickListener { openProductList(it) }
        val ivHotLabel = holder.getView<AppCompatImageView>(R.id.ivHotLabel)
        if (!TextUtils.isEmpty(title?.icon ?: "")) {
            ivHotLabel.loadImage(context, title?.icon ?: "")
        } else {
            holder.setImageDrawable(
                R.id.ivHotLabel,
                if (isNew) ContextCompat.getDrawable(context, R.drawable.home_ic_newin)
                else ContextCompat.getDrawable(context, R.drawable.home_ic_beatsellers)
            )
        }
        val rvHot = holder.getView<RightMoreListView>(R.id.rvHot)
        homeFloor.layout?.blocks?.let { blocks ->
            val adapter = HomeHotProductAdapter(blocks, isNew, screenName, categoryName) { view: View, _: Int, _: LayoutModule ->
                openProductList(view)
            }
            adapter.onItemConvert = { view: View, position: Int, _: LayoutModule ->
                TrackHooker.setTraceAreaChildIndexParam(view, position)
            }
            // Re-lays out the list after an image loads; the index argument is ignored.
            adapter.imageCallback = { _: Int ->
                rvHot.requestLayout()
            }
            rvHot.setAdapter(adapter)
            rvHot.setRightMoreListener {
                openProductList(it)
                // The trailing entry takes the trace index after the last product.
                TrackHooker.setTraceAreaChildIndexParam(it, blocks.size + 1)
                TrackHooker.traceRootParam(it)
            }
        }
    }

    /**
     * Sets the label to Trending for tabs other than 0 and 1, and to discover otherwise. It also
     * stores the floor's just-for-you flag, which product cards bound afterwards use.
     */
    private fun bindMostPopular(
        holder: BaseViewHolder,
        homeFloor: HomeFloorEntity,
        trackCall: ((Boolean) -> Unit)?
    ) {
        trackCall?.invoke(true)
        holder.setText(
            R.id.tvProductTitleLabel,
            if (tabPosition != 0 && tabPosition != 1) context.getString(R.string.Trending)
            else context.getString(R.string.discover)
        )
        isJustForYou = homeFloor.isJustForYou
    }

    /**
     * New-user zone: a white-styled horizontal list with a title, an optional background image and
     * products. Each converted product sends a SHOW with its productId. The "more" text and the
     * trailing entry open the header link. When the floor has no blocks, only the title and
     * background are set.
     */
    private fun bindNewUserProducts(
        holder: BaseViewHolder,
        homeFloor: HomeFloorEntity,
        isNewUserTab: ((Boolean) -> Unit)?
    ) {
        val rvList = holder.getView<RightMoreListView>(R.id.rvNewUserProduct)
        rvList.setWhiteStyle()
        val header = homeFloor.header
        val titleText = if (header?.title != null) header.title else null
        isNewUserTab?.invoke(true)
        holder.setText(
            R.id.tv_new_user,
            titleText?.textInfo?.content ?: ""
        )
        if (homeFloor.bgUrl != null) {
            holder.getView<AppCompatImageView>(R.id.iv_new_user_bg)
                .loadBitmap(homeFloor.bgUrl, EImagePlaceholder.BIG_LOGO_PH,
                    ImageView.ScaleType.CENTER_CROP)
        }
        val blocks = homeFloor.layout?.blocks
        if (blocks != null) {
            val adapter = HomeNewUserProductAdapter(blocks,
                object : HomeNewUserProductAdapter.NewUserProductsAdapterSource {
                    override fun source(): String? {
                        return homeFloor.dtype
                    }
                })
            adapter.onItemConvert = { data: LayoutModule, view: View? ->
                ReportUtils.sendReportEvent(
                    ReportUtils.createNewUserProductEvent(
                        categoryName,
                        tabPosition,
                        homeFloor.templateSort,
                        homeFloor.templateId,
                        data.productId ?: ""
                    ), ECtrLogAction.SHOW
                )
            }
            // Starts SkuContentActivity for the tapped product with tips mode 2, the productId and
            // the screen name as extras. The static track section is set to History before launch.
            adapter.imageCallback = { data: LayoutModule, view: View? ->
                LogUtils.i("LITB_NEWUSER", "ADD SHOPCAR " + data.productId)
                val productInfo = ProductInfo()
                productInfo.item_id = data.productId
                val intent = Intent(context, SkuContentActivity::class.java)
                intent.putExtra("success_add_tips_mode", 2)
                intent.putExtra("productId", data.productId)
                intent.putExtra("from_page_name", screenName)
                SkuContentActivity.setTrackSection("History")
                context.startActivity(intent)
                TrackHooker.traceRootParam(view)
            }
            holder.getView<View>(R.id.tvNewMore).setOnClickListener {
                it.itemClick(homeFloor.itemType, homeFloor.header?.link)
            }
            rvList.setAdapter(adapter)
            rvList.setRightMoreListener {
                LogUtils.i("LITB_NEWUSER", "SCROLL PRODUCT MORE " + homeFloor.header?.link)
                TrackHooker.setTraceAreaChildIndexParam(it, blocks.size + 1)
                it.itemClick(homeFloor.itemType, homeFloor.header?.link)
            }
        }
    }

    /**
     * Shows only the first block as a banner image. An empty floor returns without touching the
     * view, and a first block without an image hides the view. A SHOW is sent when bound and a
     * CLICK on tap, both carrying the floor's template fields.
     */
    private fun bindNewUserProductsBanner(
        holder: BaseViewHolder,
        homeFloor: HomeFloorEntity,
        isNewUserTab: ((Boolean) -> Unit)?
    ) {
        val blocks = homeFloor.layout?.blocks
        if (blocks.isNullOrEmpty()) {
            return
        }
        val imageView: ImageView = holder.getView<AppCompatImageView>(R.id.iv_new_view_banner)
        TrackHooker.setTraceAreaChildIndexParam(imageView, 1)
        if (!TextUtils.isEmpty(blocks[0].imgUrl)) {
            isNewUserTab?.invoke(true)
            imageView.setVisibility(View.VISIBLE)
            imageView.loadBitmap(blocks[0].imgUrl,
                EImagePlaceholder.BIG_LOGO_PH,
                ImageView.ScaleType.CENTER_CROP)
            ReportUtils.sendReportEvent(ReportUtils.createNewUserBannerEvent(categoryName,
                tabPosition,
                homeFloor.templateSort,
                homeFloor.templateId), ECtrLogAction.SHOW)
            imageView.setOnClickListener {
                LogUtils.i("LITB_NEWUSER", "NEW USER BANNER " + blocks[0].url)
                it.itemClick(homeFloor.itemType, blocks[0].url)
                ReportUtils.sendReportEvent(ReportUtils.createNewUserBannerEvent(categoryName,
                    tabPosition,
                    homeFloor.templateSort,
                    homeFloor.templateId), ECtrLogAction.CLICK)
            }
        } else {
            imageView.setVisibility(View.GONE)
        }
    }

    /**
     * Body of forwardFlashP3Click. It sends the same report and makes the same flash-home jump as
     * BindFlash1B2SClick, with the arguments passed by position.
     */
    private fun bindFlashP3Click(
        item: AggEntity,
        holder: BaseViewHolder,
        adapter: HomeAdapter,
        sbProductIds: StringBuilder,
        view: View
    ) {
        ReportUtils.sendReportEvent(ReportUtils.createAggFlash("HomeRecommendType_" + item.type,
            item.dtype,
            (holder.adapterPosition - adapter.firstProductPosition + 1).toString()), ECtrLogAction.CLICK)
        TrackHooker.traceRootParam(view)
        jumpToFlashHome(view.context, null,
            item.activityInfo?.activityId,
            item.activityInfo?.flashSaleCateId,
            sbProductIds.toString())
    }

    // Scales the main image height to its aspect ratio; the two side images get half of it
    private fun bindP1And2DataLoad(
        holder: BaseViewHolder,
        data: ArrayList<ProductItemEntity?>,
        adapter: HomeAdapter,
        ivProduct: AppCompatImageView,
        item: AggEntity,
        subTabName: String?,
        ivProduct3: AppCompatImageView,
        ivProduct4: AppCompatImageView
    ) {
        // The measured width of the main image view; it is zero before layout.
        val width2 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct).width
        // The main height follows the first product's image aspect ratio; a square image, or none,
        // keeps the image square. Example: width 300 with a 600 x 800 image gives 800 / 600 * 300
        // = 400.
        val product = if (data.getOrNull(0)?.mainImageInfo != null) {
            val image = data.getOrNull(0)?.mainImageInfo!!
            if (image.getW() != image.getH()) {
                ((image.getH().toFloat() / image.getW()) * width2).toInt()
            } else {
                width2
            }
        } else {
            width2
        }

        adapter.initItemView(ivProduct,
            product,
            item,
            data.getOrNull(0),
            holder.adapterPosition - adapter.firstProductPosition + 1,
            1,
            subTabName,
            width2, EImagePlaceholder.SMALL_LOGO_PH)

        // Each side image gets half the main height, e.g. 200 for 400, and takes its width from
        // its own container.
        val width = product / 2
        adapter.initItemView(ivProduct3,
            width,
            item,
            data.getOrNull(1),
            holder.adapterPosition - adapter.firstProductPosition + 1,
            2,
            subTabName,
            holder.getView<ConstraintLayout>(R.id.p1_2_cl1).width)

        adapter.initItemView(ivProduct4,
            width,
            item,
            data.getOrNull(2),
            holder.adapterPosition - adapter.firstProductPosition + 1,
            3,
            subTabName,
            holder.getView<ConstraintLayout>(R.id.p1_2_cl2).width)
    }





    /**
     * producttype = 1&3
     */
    internal fun bindP1And3DataAction(
        holder: BaseViewHolder,
        items: ArrayList<Any>,
        homeAdapter: HomeAdapter,
        ivProduct: AppCompatImageView,
        aggEntity: AggEntity,
        title: String?,
        ivProduct1: AppCompatImageView,
        ivProduct2: AppCompatImageView,
        ivProduct3: AppCompatImageView
    ) = with(holder) {
        // Measured width of the main image; zero if read before layout.
        val pwidth = getView<AppCompatImageView>(com.ador.android.R.id.ivProduct).width

        Log.d("pwidth", "bindP1And3Data $pwidth")

        // Items are cast back to ProductItemEntity; an index past the end gives null.
        val product = items.getOrNull(0) as ProductItemEntity?
        val width = product?.mainImageInfo?.let {
            // The main image is rounded only when the first product has image info.
            ivProduct.setRadius(4)
            val px = pwidth
            // Example: pwidth 300 and a 400 x 600 image give 600 / 400 * 300 = 450.
            val height =
                if (it.getW() != it.getH()) {
                    (it.getH() * 1f / it.getW() * px).toInt()
                } else {
                    px
                }
            height
        } ?: pwidth

        with(homeAdapter) {
            initItemView(
                ivProduct,
                width,
                aggEntity,
                items.getOrNull(0) as ProductItemEntity?,
                (adapterPosition - firstProductPosition + 1),
                1,
                title,
                pwidth,
                phType = EImagePlaceholder.SMALL_LOGO_PH
            )
            // The three small images each get a third of the main height, e.g. 150 for 450.
            width.div(3).let {
                initItemView(
                    ivProduct1,
                    it,
                    aggEntity,
                    items.getOrNull(1) as ProductItemEntity?,
                    adapterPosition - firstProductPosition + 1,
                    2,
                    title,
                    getView<ConstraintLayout>(R.id.p_1_3_cl1).width
                )
                initItemView(
                    ivProduct2,
                    it,
                    aggEntity,
                    items.getOrNull(2) as ProductItemEntity?,
                    adapterPosition - firstProductPosition + 1,
                    3,
                    title,
                    getView<ConstraintLayout>(R.id.p_1_3_cl2).width
                )
                initItemView(
                    ivProduct3,
                    it,
                    aggEntity,
                    items.getOrNull(3) as ProductItemEntity?,
                    adapterPosition - firstProductPosition + 1,
                    4,
                    title,
                    getView<ConstraintLayout>(R.id.p_1_3_cl3).width
                )
            }


        }

    }

    /**
    producttype = 4
     */
    private fun bindP4DataAction(
        holder: BaseViewHolder,
        items: ArrayList<Any>,
        homeAdapter: HomeAdapter,
        ivProduct1: AppCompatImageView,
        aggEntity: AggEntity,
        title: String?,
        width: Int,
        ivProduct2: AppCompatImageView,
        ivProduct3: AppCompatImageView,
        ivProduct4: AppCompatImageView
    ) = with(holder) {
        // Measured width of cell 1's container, used as the height when the image is square or
        // missing.
        val pwidth = getView<ConstraintLayout>(com.ador.android.R.id.p4_cl1).width
        Log.d("pwidth", "bindP4Data $pwidth")

        // The caller must supply four products; bindP4Data checks the size before posting.
        val product = items[0] as ProductItemEntity
        // The height applies the first product's aspect ratio to the given width. Example: width
        // 160 with a 500 x 600 image gives 600 / 500 * 160 = 192. All four cells share this
        // height.
        val height = product.mainImageInfo?.let {
            val px = width
            val ot = if (it.getW() != it.getH()) {
                (it.getH() * 1f / it.getW() * px).toInt()
            } else {
                pwidth
            }
            ot
        } ?: pwidth
        with(homeAdapter) {
            initItemView(
                ivProduct1,
                height,
                aggEntity,
                items[0] as ProductItemEntity,
                (adapterPosition - firstProductPosition + 1),
                1,
                title,
                width
            )
            initItemView(
                ivProduct2,
                height,
                aggEntity,
                items[1] as ProductItemEntity,
                (adapterPosition - firstProductPosition + 1),
                2,
                title,
                getView<ConstraintLayout>(com.ador.android.R.id.p4_cl2).width
            )
            initItemView(
                ivProduct3,
                height,
                aggEntity,
                items[2] as ProductItemEntity,
                (adapterPosition - firstProductPosition + 1),
                3,
                title,
                getView<ConstraintLayout>(com.ador.android.R.id.p4_cl3).width
            )
            initItemView(
                ivProduct4,
                height,
                aggEntity,
                items[3] as ProductItemEntity,
                (adapterPosition - firstProductPosition + 1),
                4,
                title,
                getView<ConstraintLayout>(com.ador.android.R.id.p4_cl4).width
            )
        }
    }

    /**
     * Binds one recommended product card; only a ProductListGridItemWithColor item view is
     * handled. It stores click and event tags, works out whether its row partner's image shape
     * differs, binds the card and opens product detail on tap.
     */
    private fun bindProduct(
        holder: BaseViewHolder,
        productItem: HomeProductEntity
    ) {
        val itemView = holder.itemView
        if (itemView !is ProductListGridItemWithColor) {
            return
        }

        // Both branches build clickTag and eventTag from the same position and product, with the
        // productId placed in a different argument slot in each.
        if (isJustForYou) {
            itemView.setTag(
                R.id.clickTag,
                ReportUtils.createJust4You(
                    (holder.adapterPosition - firstProductPosition + 1).toString(),
                    null,
                    productItem.productId.toString(),
                    null
                )
            )
            itemView.setTag(
                R.id.eventTag,
                ReportUtils.createJust4You(
                    (holder.adapterPosition - firstProductPosition+1).toString(),
                    productItem.productId.toString(),
                    null,
                    "favorite"
                )
            )
        }else{
            itemView.setTag(
                R.id.clickTag,
                ReportUtils.createMostPopular(
                    (holder.adapterPosition - firstProductPosition+1).toString(),
                    null,
                    productItem.productId.toString(),
                    categoryIds,
                    categoryName
                )
            )
            itemView.setTag(
                R.id.eventTag,
                ReportUtils.createMostPopular(
                    (holder.adapterPosition - firstProductPosition+1).toString(),
                    productItem.productId.toString(),
                    null,
                    categoryIds,
                    categoryName
                )
            )
        }

        // Products pair up in rows of two starting at firstPos: if firstPos is even, even
        // positions start a row; otherwise odd positions do. A firstPos of -1 has remainder -1 and
        // takes the odd branch. Example: with firstPos 3, position 5 starts a row and compares
        // with 6, and 6 compares with 5. The flag is true only when the partner exists, is a
        // ProductItemEntity and has a different image shape type.
        val isNewGroupFirst = if (firstPos % 2 == 0) {//firstPos是2的倍数
            //新的行与旧的行元素顺序Index相反
            (holder.layoutPosition % 2 == 0)
        } else {
            (holder.layoutPosition % 2 != 0)
        }.let {
            if (it) {
                data.getOrNull(holder.layoutPosition + 1)?.let { entity ->
                    entity as? ProductItemEntity
                }?.let { pie ->
                    pie.mainImageInfo?.mapper()?.typeShapeEnum != productItem.mainImageInfo?.mapper()?.typeShapeEnum
                } ?: false
            } else {
                data.getOrNull(holder.layoutPosition - 1)?.let { entity ->
                    entity as? ProductItemEntity
                }?.let { pie ->
                    pie.mainImageInfo?.mapper()?.typeShapeEnum != productItem.mainImageInfo?.mapper()?.typeShapeEnum
                } ?: false
            }
        }

        itemView.bindProduct(
            0,
            productItem.mapper(),
            null,
            isNewGroupFirst
        )
        TrackHooker.setTraceAreaParam(itemView, HomeLayoutType.Product.param)
        itemView.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                NativeJumper.jumpProductDetail(context, productItem.productId.toString())
                TrackHooker.traceRootParam(v)
            }
        })

        // Passed again on every bind, so a later reassignment of onFavoriteClick reaches each card
        // when it is rebound.
        itemView.onFavoriteClick = onFavoriteClick
    }

    /**
     * Runs once the quick area list is laid out: computes the scroll distance of the indicator
     * and sizes the indicator to the visible part of the list.
     */
    private fun onQuickAreaListLaidOut(
        quickAreaList: List<*>,
        recyclerView: RecyclerView,
        distanceWidth: Ref.FloatRef,
        indicatorView: CommonIndicatorView,
        scrollListener: RecyclerView.OnScrollListener,
        startX: Ref.FloatRef
    ) {
        val size = quickAreaList.size
        val width = recyclerView.width
        val itemWidth = AppUtil.getScreenWidth() / 5
        // itemWidth is always a fifth of the screen here. distanceWidth is the share of the
        // content that does not fit, times 24 dp. Example: list width 1000 with 10 items of 216 px
        // gives content 2160, and (1 - 1000/2160) * 24 dp, about 12.9 dp.
        distanceWidth.element = (1 - width.toFloat() / (itemWidth * size)) * 24.getDp()
        indicatorView.post {
            updateQuickAreaIndicator(indicatorView, width, size, itemWidth, startX)
        }
        // Hands the listener state 0, which is SCROLL_STATE_IDLE, without a real scroll taking
        // place.
        scrollListener.onScrollStateChanged(recyclerView, 0)
    }

    private fun updateQuickAreaIndicator(
        indicatorView: CommonIndicatorView,
        listWidth: Int,
        size: Int,
        itemWidth: Int,
        startX: Ref.FloatRef
    ) {
        // The indicator width is the visible share of the content times 24 dp, e.g. 1000 / 2160 *
        // 24 dp, about 11 dp.
        indicatorView.indicatorWidth = (listWidth.toFloat() / (size * itemWidth) * 24.getDp()).toInt()
        // Records the indicator's x after the width change as the starting point.
        startX.element = indicatorView.x
    }

    /**
     * Inflates the flash skeleton into the container with shimmer on shimmer_layout and shows it
     * at once. The flash-deal branch of convert hides it from its callbacks.
     */
    private fun initSkeletonView(container: View): SkeletonView {
        return SkeletonView.Builder(context).loadView(R.layout.layout_flash_skeleton)
            .onBindView(container).addShimmerViews(R.id.shimmer_layout).show()
    }

    /**
     * Member extension used by the floors: opens the URL through the deep-link activity and,
     * unless needTrace is false, traces the view's root parameters.
     */
    fun View.itemClick(type: Int, url: String?, needTrace: Boolean = true) {
        ParseDeepLinkActivity.openDeepLinkActivity(this.context, url)
        if (needTrace) {
            TrackHooker.traceRootParam(this)
        }
    }

    /**
     * Shows or collapses a floor. wrap restores WRAP_CONTENT; otherwise the height becomes 1 px,
     * so the view stays in the layout with almost no size.
     */
    fun showLayoutHeight(view: View, wrap: Boolean) {
        val lp = view.layoutParams
        lp.height = if (wrap) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            1
        }
        view.layoutParams = lp
        view.requestLayout()
    }


    /**
     * 自动播放比例自适应高度banner
     */
    fun bindAutoPlayRatioBanner(holder: BaseViewHolder, item: HomeFloorEntity) {
        val ezBanner = holder.getView<EzBannerView>(R.id.ezBanner)
        val blocks = item.layout?.blocks
        if (blocks.isNullOrEmpty()) {
            ezBanner.visibility = View.GONE
        } else {
            ezBanner.visibility = View.VISIBLE
            // A missing or zero ratio means 1, so the banner height equals the screen width.
            // Example: width 1080 with ratio 2 gives 540.
            val height = (AppUtil.getScreenWidth() / (item.ratio?.takeIf { it != 0F } ?: 1.0F)).toInt()
            // Posted, so the height change takes effect after the current layout pass;
            // forwardAutoPlayRatioBanner applies this height with a MATCH_PARENT width.
            ezBanner.post(HomeAdapterDispatchRunnable(ezBanner, height, 0))
            // Same carousel setup as bindBannerOne, written with setters. The image listeners here
            // also receive the computed height.
            ezBanner.with {
                val adapter = HomeBannerAdapter(context, categoryName).also {
                    it.setData(item.layout?.blocks ?: ArrayList())
                    it.setOnItemClickListener(
                        BannerItemClickListener(
                            it,
                            this@HomeAdapter,
                            item
                        )
                    )
                }
                setAdapter(adapter)
                setOnPageSelect(BannerPageSelectListener(this@HomeAdapter, item))
                setItemMargin(0.getDp())
                setInterval(3_000)
                setIndicator(LineDotBannerIndicator(this@HomeAdapter.context).apply {
                    setDotSize(4F)
                    setSelectedDrawable(R.drawable.shape_home_banner_selected)
                    setUnselectedDrawable(R.drawable.shape_home_banner_unselect)
                    setSpace(4F)
                })
                setListCount(blocks.size)
                setOnOnlyImageClick(BannerOnlyImageClickListener(this@HomeAdapter, item, blocks))
                setOnlyImage(
                    BannerOnlyImageListener(
                        blocks,
                        height,
                        holder,
                        this@HomeAdapter,
                        item
                    )
                )
            }
        }
    }


    /**
     * Four-item category card; anything other than exactly four items binds nothing. It sets the
     * title and four price texts from the items' titles, rounds the images and, after layout,
     * crops a background bitmap into the first image. One CTR show event lists all product and
     * category IDs.
     */
    fun bindC4Data(holder: BaseViewHolder, item: AggEntity) {
        val options = item.items

        if (options == null || options.size != 4) {
            return
        }

        holder.itemView.setRadius(4)
        holder.getView<TextView>(com.ador.android.R.id.tv_title).text = item.aggTitle1
        val c4TvPrice1 = holder.getView<TextView>(R.id.tv_price1)
        c4TvPrice1.text = options[0].title?.textInfo?.content
        val c4TvPrice2 = holder.getView<TextView>(R.id.tv_price2)
        c4TvPrice2.text = options[1].title?.textInfo?.content
        val c4TvPrice3 = holder.getView<TextView>(R.id.tv_price3)
        c4TvPrice3.text = options[2].title?.textInfo?.content
        val c4TvPrice4 = holder.getView<TextView>(R.id.tv_price4)
        c4TvPrice4.text = options[3].title?.textInfo?.content

        val c4iVPrice1 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct1)
        val c4iVPrice2 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct2)
        val c4iVPrice3 = holder.getView<AppCompatImageView>(R.id.ivProduct3)
        val c4iVPrice4 = holder.getView<AppCompatImageView>(R.id.ivProduct4)

        c4iVPrice1.setRadius(4)

        // Runs after layout, so the first image's size is known.
        holder.getView<ConstraintLayout>(R.id.c4_cl1).post {
            val layoutWidth = c4iVPrice1.width.toFloat()
            val layoutHeight = c4iVPrice1.height.toFloat()
            if (layoutWidth.isFinite()) {
                val bitmap = BitmapFactory.decodeResource(holder.itemView.resources, R.drawable.c4_bg1)
                // Crops from the top-left corner of the decoded background a piece 43 dp narrower
                // than the image and as tall as it. Example: a 300 px wide image on a 3x screen,
                // where 43 dp is 129 px, gives a crop 171 px wide.
                val srcBitmap1 = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    (layoutWidth - 43.dp).toInt(),
                    layoutHeight.toInt(),
                )
                // A bitmap's density sets the intrinsic size its drawable reports against the
                // screen density, so this decides how large the crop draws.
                srcBitmap1.density = DisplayMetrics.DENSITY_HIGH
                c4iVPrice1.setImageBitmap(srcBitmap1)
            }
        }

        c4iVPrice2.setRadius(4)
        c4iVPrice3.setRadius(4)
        c4iVPrice4.setRadius(4)

        val ctrIds = StringBuilder()
        val ctrPools = StringBuilder()
        // Every ID is followed by a comma, so four products give "11,12,13,14,".
        options.forEach {
            ctrIds.append(it.productId).append(",")
            ctrPools.append(it.categoryId).append(",")
        }
        val ctrArea = "HomeRecommendType_" + item.type
        val ctrEntity = item.dtype
        // The CTR show event is attached to the item view instead of being sent here; its position
        // is 1-based within the products.
        holder.itemView.setCtrShowEvent(
            ReportUtils.createAggsShowEvent(
                ctrArea, ctrEntity, ctrIds.toString(), ctrPools.toString(), (holder.adapterPosition - firstProductPosition + 1).toString()
            )
        )
    }

    /**
     * Rebuilds the evenly spaced banner in a posted task. It clears the row, sorts a copy of the
     * blocks by gridSort, joins the layers' dataTrackTag values (each followed by a comma) as the
     * CTR IDs, and adds one item per block. The floor's products list is passed to every item.
     */
    fun bindEvenlyBanner(holder: BaseViewHolder, item: HomeFloorEntity) {
        val layoutImage = item.layout ?: return
        val sourceBlocks = layoutImage.blocks ?: return
        // The row's root view is cast to LinearLayout; any other root throws here.
        val itemView = holder.itemView as LinearLayout
        itemView.post {
            with(itemView) {
                if (this.childCount > 0) {
                    this.removeAllViews()
                }
                val sourceList = item.products
                // Sorting a copy leaves the floor's own block order unchanged.
                val blocks = ArrayList(sourceBlocks)
                blocks.sortBy{ it.gridSort }
                val sourceLayer = item.layer
                val layer = ArrayList(sourceLayer)
                val layerTag: StringBuilder = StringBuilder()
                for (layerItem in layer) {
                    layerTag.append(layerItem.dataTrackTag)
                    layerTag.append(",")
                }

                val ctrEntity = item.dtype
                val ctrArea = "HomeRecommendType_" + item.type
                if (blocks.size == 1) {
                    addView(
                        HomeAdapterEvenlyImageRunnable.createItem(
                            this@HomeAdapter,
                            0,
                            ctrIds = layerTag.toString(),
                            areaName = ctrArea,
                            ctrEntity = ctrEntity,
                            sourceList,
                            blocks[0],
                            blocks.lastIndex
                        )
                    )
                } else {
                    // gridSum receives the last index, not the count, e.g. 2 for three blocks.
                    for (i in blocks.indices) {
                        addView(
                            HomeAdapterEvenlyImageRunnable.createItem(
                                this@HomeAdapter,
                                i,
                                ctrIds = layerTag.toString(),
                                areaName = ctrArea,
                                ctrEntity = ctrEntity,
                                sourceList,
                                blocks[i],
                                gridSum =  blocks.lastIndex
                            )
                        )
                    }
                }

            }

        }
    }

    /**
     * Flash card with a countdown and a pager that scrolls itself and ignores swipes. The pager
     * adapter gets the products, the activity info, the CTR area and entity and the 1-based
     * position. Tapping the second title goes through HomeAdapterAggClickListener.
     */
    fun bindFlash1B2S(
        holder: BaseViewHolder,
        item: AggEntity
    ) {
        holder.itemView.setRadius(4)

        val tvTimer = holder.itemView.findViewById<LightningCountingView>(R.id.tv_timer)
        val tvTitle2 = holder.itemView.findViewById<TextView>(R.id.tv_title2)
        tvTitle2.text = item.aggTitle2

        // endTime is in seconds, so it is multiplied by 1000 to compare with the clock. A missing
        // end time gives 0, which lies in the past, so no countdown starts.
        val endTimeStamp = (item.activityInfo?.endTime ?: 0L) * 1000
        if (endTimeStamp > System.currentTimeMillis()) {
            tvTimer.setCountingSeconds(
                endTimeStamp,
                callback = Flash1B2SCountdownListener(tvTimer)
            )
        }

        // 禁止用户手动滑动轮播图
        val vp = holder.getView<ToplistViewPager>(com.ador.android.R.id.viewPager).mViewPager2
        vp.isUserInputEnabled = false
        // Start and end margins differ on this staggered-grid item.
        holder.itemView.updateLayoutParams<StaggeredGridLayoutManager.LayoutParams> {
            this.marginStart = 12.dp
            this.marginEnd = 6.dp
        }

        val context = holder.itemView.context
        // Example: a 1080 px screen at 3x density gives 540 - 90 = 450, so the pager height is 450
        // + 225 + 9 = 684 px.
        val parentWidth = context.screenWidth / 2 - 30.dp

        vp.updateLayoutParams<FrameLayout.LayoutParams> {
            this.height = parentWidth + parentWidth / 2 + 3.dp
        }

        val sub = FlashP1And2Adapter()
        sub.pos = (holder.adapterPosition - firstProductPosition) + 1
        sub.ctrArea = "HomeRecommendType_" + item.type
        sub.ctrEntity = item.dtype
        sub.dataList.clear()
        sub.activityInfo = item.activityInfo
        val ctrIds: StringBuilder = StringBuilder()
        val ctrPools: StringBuilder = StringBuilder()
        val products = item.items
        if (products != null) {
            sub.dataList.addAll(products)
            // IDs are comma-joined with none after the last, e.g. "11,12,13", unlike the
            // trailing-comma lists of the P4, C4 and P1 cards.
            products.forEachIndexed { index, productEntity ->
                ctrIds.append(productEntity.productId)
                ctrPools.append(productEntity.categoryId)
                if (index != products.size - 1) {
                    ctrIds.append(",")
                    ctrPools.append(",")
                }
            }
        }

        vp.adapter = sub
        holder.getView<ToplistViewPager>(com.ador.android.R.id.viewPager).autoScroll()
        val ctrArea = "HomeRecommendType_" + item.type
        val ctrEntity = item.dtype
        vp.setCtrShowEvent(
            ReportUtils.createAggFlash(
                ctrArea, ctrEntity, (holder.adapterPosition - firstProductPosition + 1).toString(), ctrIds.toString(), ctrPools.toString()
            )
        )
        // The last argument is 0 here and 1 in bindFlashP3; the other values are built the same
        // way in both.
        tvTitle2.setOnClickListener(HomeAdapterAggClickListener(item, holder, this, ctrIds, 0))
    }

    /**
     * Same flow as bindFlash1B2S, with FlashP3Adapter, corner radius 6 and no change to the pager
     * height.
     */
    fun bindFlashP3(
        holder: BaseViewHolder,
        item: AggEntity,
    ) {
        holder.itemView.setRadius(6)

        val mViewPager = holder.itemView.findViewById<ToplistViewPager>(com.ador.android.R.id.viewPager)
        val tvTimer = holder.itemView.findViewById<LightningCountingView>(R.id.tv_timer)
        val tvTitle2 = holder.itemView.findViewById<TextView>(R.id.tv_title2)
        tvTitle2.text = item.aggTitle2

        val endTimeStamp = (item.activityInfo?.endTime ?: 0L) * 1000
        if (endTimeStamp > System.currentTimeMillis()) {
            tvTimer.setCountingSeconds(
                endTimeStamp,
                callback = FlashP3CountdownListener(tvTimer)
            )
        }

        // 禁止用户手动滑动轮播图
        val vp = mViewPager.mViewPager2
        vp.isUserInputEnabled = false
        holder.itemView.updateLayoutParams<StaggeredGridLayoutManager.LayoutParams> {
            this.marginStart = 12.dp
            this.marginEnd = 6.dp
        }

        val sub = FlashP3Adapter()
        sub.pos = (holder.adapterPosition - firstProductPosition) + 1
        sub.ctrArea = "HomeRecommendType_" + item.type
        sub.ctrEntity = item.dtype
        sub.dataList.clear()
        sub.activityInfo = item.activityInfo
        val ctrIds: StringBuilder = StringBuilder()
        val ctrPools: StringBuilder = StringBuilder()
        val products = item.items
        if (products != null) {
            sub.dataList.addAll(products)
            products.forEachIndexed { index, productEntity ->
                ctrIds.append(productEntity.productId)
                ctrPools.append(productEntity.categoryId)
                if (index != products.size - 1) {
                    ctrIds.append(",")
                    ctrPools.append(",")
                }
            }
        }

        vp.adapter = sub
        holder.getView<ToplistViewPager>(com.ador.android.R.id.viewPager).autoScroll()
        val ctrArea = "HomeRecommendType_" + item.type
        val ctrEntity = item.dtype
        vp.setCtrShowEvent(
            ReportUtils.createAggFlash(
                ctrArea, ctrEntity, (holder.adapterPosition - firstProductPosition + 1).toString(), ctrIds.toString(), ctrPools.toString()
            )
        )
        tvTitle2.setOnClickListener(HomeAdapterAggClickListener(item, holder, this, ctrIds, 1))
    }

    /**
     * Card with one main and two side products. The title joins aggTitle1 and aggTitle2 with a
     * space when the second is non-empty, and the price shows the first item's sale text. Image
     * sizing waits for a posted HomeAdapterAggRunnable because it needs measured widths.
     */
    fun bindP1And2Data(holder: BaseViewHolder, item: AggEntity) {
        val title = if (TextUtils.isEmpty(item.aggTitle2)) { item.aggTitle1 } else { item.aggTitle1 + " " + item.aggTitle2 }
        holder.getView<TextView>(com.ador.android.R.id.tv_title).text = title
        // Without items, only the title is set.
        val options = item.items ?: return
        holder.itemView.setRadius(4)
        holder.getView<TextView>(com.ador.android.R.id.tv_price).text = options.getOrNull(0)?.salePriceDesc

        val ivProduct1 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct)
        // View IDs are shifted by one: ivProduct1 and ivProduct2 in the layout fill the second and
        // third slots.
        val ivProduct2 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct1)
        val ivProduct3 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct2)

        ivProduct1.setRadius(4)
        ivProduct2.setRadius(4)
        ivProduct3.setRadius(4)

        holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct).post(
            HomeAdapterAggRunnable(holder, options, this, ivProduct1, item, title, ivProduct2, ivProduct3)
        )

        val ctrIds = StringBuilder()
        val ctrPools = StringBuilder()
        options.forEach {
            ctrIds.append(it.productId).append(",")
            ctrPools.append(it.categoryId).append(",")
        }
        val ctrArea = "HomeRecommendType_" + item.type
        val ctrEntity = item.dtype
        holder.itemView.setCtrShowEvent(
            ReportUtils.createAggsShowEvent(
                ctrArea, ctrEntity, ctrIds.toString(), ctrPools.toString(), (holder.adapterPosition - firstProductPosition + 1).toString()
            )
        )
    }

    /**
     * Same flow as bindP1And2Data with four images; ThreeImageLayoutTask does the sizing after
     * layout. The main image is not rounded here; bindP1And3DataAction rounds it when the first
     * product has image info.
     */
    fun bindP1And3Data(holder: BaseViewHolder, item: AggEntity) {
        val title = if (TextUtils.isEmpty(item.aggTitle2)) { item.aggTitle1 } else { item.aggTitle1 + " " + item.aggTitle2 }
        holder.getView<TextView>(com.ador.android.R.id.tv_title).text = title
        val options = item.items ?: return
        holder.itemView.setRadius(4)
        holder.getView<TextView>(com.ador.android.R.id.tv_price).text = options.getOrNull(0)?.salePriceDesc

        val iVP31P1 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct)
        val iVP31P2 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct1)
        val iVP31P3 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct2)
        val iVP31P4 = holder.getView<AppCompatImageView>(R.id.ivProduct3)


        holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct).post(
            ThreeImageLayoutTask(holder, options, this, iVP31P1, item, title, iVP31P2, iVP31P3, iVP31P4)
        )
        iVP31P2.setRadius(4)
        iVP31P3.setRadius(4)
        iVP31P4.setRadius(4)

        val ctrIds = StringBuilder()
        val ctrPools = StringBuilder()
        options.forEach {
            ctrIds.append(it.productId).append(",")
            ctrPools.append(it.categoryId).append(",")
        }
        val ctrArea = "HomeRecommendType_" + item.type
        val ctrEntity = item.dtype
        holder.itemView.setCtrShowEvent(
            ReportUtils.createAggsShowEvent(
                ctrArea, ctrEntity, ctrIds.toString(), ctrPools.toString(), (holder.adapterPosition - firstProductPosition + 1).toString()
            )
        )
    }



    /**
     * P4数据绑定
     */
    fun bindP4Data(holder: BaseViewHolder, item: AggEntity) {
        // Needs exactly four items. After a post, each image becomes a square half the card's
        // inner width, and bindP4DataAction then loads images and sets clicks with that width.
        // Example: on a 1080 px screen where 16 dp is 48 px, the inner width is 492 and each
        // square is 246.
        val items = item.items
        if (items == null || items.size != 4) return

        holder.itemView.setRadius(4)

        val title2 = if (item.aggTitle2.isNullOrEmpty()) {
            item.aggTitle1
        } else {
            item.aggTitle1 + " " + item.aggTitle2
        }
        holder.getView<TextView>(com.ador.android.R.id.tv_title).text = title2

        val parentLeftPadding = 16.dp
        val innerWidth = screeWidth / 2 - parentLeftPadding
        val cl3cl4Width = innerWidth / 2
        val img1 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct1)
        val img2 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct2)
        val img3 = holder.getView<AppCompatImageView>(R.id.ivProduct3)
        val img4 = holder.getView<AppCompatImageView>(R.id.ivProduct4)

        val p4_cl1 = holder.itemView.findViewById<ConstraintLayout>(R.id.p4_cl1)
        p4_cl1.setRadius(4)

        holder.getView<ConstraintLayout>(com.ador.android.R.id.p4_cl1).post {
            // 四张商品图按格子宽度设为正方形
            listOf(img1, img2, img3, img4).forEach { image ->
                val params = image.layoutParams
                params.width = cl3cl4Width
                params.height = cl3cl4Width
                image.layoutParams = params
            }
            // The ArrayList<Any> copy matches bindP4DataAction's parameter, which casts each
            // element back.
            bindP4DataAction(holder, ArrayList<Any>(items), this@HomeAdapter, img1, item, title2, cl3cl4Width, img2, img3, img4)
        }

        val p4_cl2 = holder.itemView.findViewById<ConstraintLayout>(R.id.p4_cl2)
        p4_cl2.setRadius(4)

        val p4_cl3 = holder.itemView.findViewById<ConstraintLayout>(R.id.p4_cl3)
        p4_cl3.setRadius(4)

        val p4_cl4 = holder.itemView.findViewById<ConstraintLayout>(R.id.p4_cl4)
        p4_cl4.setRadius(4)

        //数据上报
        val productIds = StringBuilder()
        // This local categoryIds shadows the constructor's categoryIds for the rest of the method.
        val categoryIds = StringBuilder()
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
        // Quick-entry grid in a horizontal GridLayoutManager with one row per top-level block.
        // With two blocks their children are interleaved A0, B0, A1, B1, so each column shows A
        // above B. A scroll listener switches the arrow indicator state and is removed after
        // layout when nothing can scroll.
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
            // Elvis binds tighter than ==, so this compares (size ?: 0) with 1. Three or more
            // blocks add no entries.
            if (layout.blocks?.size ?: 0 == 1) {
                items.addAll(layout.blocks?.get(0)?.blocks ?: mutableListOf())
            } else if (layout.blocks?.size ?: 0 == 2) {
                // If B has fewer children than A, the extra A children follow one another; B
                // children beyond A's count are dropped.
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
            // After layout this holds the maximum horizontal offset, while startX accumulates the
            // current offset.
            var startY = 0f
            // A new listener and new counters are built on each bind. The RecyclerView is recycled,
            // so the listener from its previous bind is removed before the new one is added.
            val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dx == 0) return

                    startX += dx
                    // On the first move the state becomes RIGHT unless the offset is back at 0.
                    // From LEFT it turns RIGHT once the offset reaches startY; from RIGHT it turns
                    // LEFT once the offset is at or below startY. Example with startY 500: dx 100
                    // gives RIGHT, then dx 50 (offset 150) gives LEFT, and offset 500 gives RIGHT
                    // again.
                    when (civ.currentState) {
                        ARROW_STATE_INIT -> {
                            if (startX == 0f) {
                                civ.currentState = ARROW_STATE_LEFT
                            } else {
                                civ.currentState = ARROW_STATE_RIGHT
                            }
                        }
                        ARROW_STATE_LEFT -> {
                            if (startX >= startY) {
                                civ.currentState = ARROW_STATE_RIGHT
                            }
                        }
                        ARROW_STATE_RIGHT -> {
                            if (startX <= startY) {
                                civ.currentState = ARROW_STATE_LEFT
                            }
                        }
                    }
                }
            }
            // startX and startY are captured vars, so the values set here are the ones the
            // listener reads.
            mRecyclerView.post {
                // 布局完成后计算可横向滚动的距离
                startX = 0f
                // Example: a content range of 2160 with a visible width of 1000 gives 1160. With
                // no entries, or a result of 0 or less, the listener is detached.
                startY = (mRecyclerView.computeHorizontalScrollRange() - mRecyclerView.width).toFloat()
                if (items.isEmpty() || startY <= 0f) {
                    mRecyclerView.removeOnScrollListener(scrollListener)
                }
            }
            // A fresh adapter with the interleaved entries and the floor's reporting context.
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
            // Up to four entries in the first block means each takes a quarter of the screen; more
            // means a fifth, e.g. 216 px on a 1080 px screen.
            if (firstRowCount <= 4) {
                quickAreaAdapter.itemWidth = AppUtil.getScreenWidth() / 4
            } else {
                quickAreaAdapter.itemWidth = AppUtil.getScreenWidth() / 5
            }
            // The indicator shows only beyond five entries, when the first row is wider than the
            // screen.
            if (firstRowCount > 5) {
                civ.visibility = View.VISIBLE
            } else {
                civ.visibility = View.GONE
            }
            // A span count of 0 (no blocks) is raised to 1, the minimum GridLayoutManager accepts.
            mRecyclerView.layoutManager =
                GridLayoutManager(holder.itemView.context, spanCount.coerceAtLeast(1), RecyclerView.HORIZONTAL, false)
            attachedScrollListeners.put(mRecyclerView, scrollListener)?.let { mRecyclerView.removeOnScrollListener(it) }
            mRecyclerView.addOnScrollListener(scrollListener)
        }
    }

    /**
     * 置顶数据绑定
     */
    fun bindTopListData(holder: BaseViewHolder, item: AggEntity) {
        // Top-list card: the first three items go on page one and the rest on page two of a
        // ViewPager2 that scrolls itself. Each cell is half the inner width. Example: on a 1080 px
        // screen at 3x density, 16.5 dp is about 50 px, giving about 490 and cells of about 245.
        val innerWidth = screeWidth / 2 - dip2px(context, 16.5f)
        val cl3cl4Width = innerWidth / 2

        val title2 = if (item.aggTitle2.isNullOrEmpty()) {
            item.aggTitle1
        } else {
            item.aggTitle1 + " " + item.aggTitle2
        }
        holder.getView<TextView>(com.ador.android.R.id.tv_title).text = title2

        val mViewPager2 =
            holder.getView<ToplistViewPager>(com.ador.android.R.id.viewPager).mViewPager2

        // The cast requires the row to sit in a StaggeredGridLayoutManager.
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
            // Example: five items give pages of 3 and 2; three or fewer leave page two empty.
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

    /**
     * Dispatches HomeFloorEntity by its type field, HomeProductEntity directly and AggEntity by
     * itemType. P1And3 needs at least four items and P1And2 at least three, or the row is not
     * bound. A type matching no branch binds nothing. After binding, every row is tagged with the
     * trace parameter for its item type.
     */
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
                // A new skeleton is inflated on every bind. The callbacks passed to
                // fetchFlashData, in order: cache the data, hide the skeleton and collapse the
                // floor, log, hide the skeleton and expand the floor, remove this floor from the
                // list.
                HomeLayoutType.FlashDeal.layoutType -> {
                    val mHomeFlashDealLayout = holder.getView<HomeFlashDealLayout>(R.id.homeFlashDeal)
                    val mSkeletonView = initSkeletonView(holder.getView<FrameLayout>(R.id.flContainer))
                    // With cached data the floor is shown and bound at once, and a fetch still
                    // runs to refresh the cache.
                    if (null == flashData) {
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
                // Always fetches as a new user. The success callback expands the coupon view, the
                // task-failure callback collapses it to 1 px and a request error removes the
                // floor.
                HomeLayoutType.NewCoupon.layoutType -> {
                    LogUtils.d("新人券position=>", holder.adapterPosition.toString())
                    val mCouponLayout = holder.getView<HomeCouponView>(com.ador.android.R.id.couponView)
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

        // Logs when the last row is bound.
        if (holder.layoutPosition == (data.size - 1))
            LogUtils.d("我是底部")

        TrackHooker.setTraceAreaParam(
            holder.itemView,
            HomeLayoutType.findParamByType(item.itemType)
        )
    }



     /**
      * Filled by the flash-deal fetch callbacks and reused by the next flash-deal bind, so the
      * floor can show before a fresh fetch returns.
      */
     var flashData: HomeFlashDealData? = null
     var fastAddToCart: ((String, View, String) -> Unit)? = null
     var scrollTop: () -> Unit = {}
     /**
      * Handed to each product card in bindProduct; the default does nothing.
      */
     var onFavoriteClick = { spuid: String, isFavorite: Boolean? ->}
     /**
      * Screen width read once, on first use, from the adapter's context.
      */
     private val screeWidth by lazy { getScreenWidth(context) }

    // Index of the first product item, or -1 if there is none
    val firstPos by lazy {
        // Lazy, so it is computed from data on first read and not recomputed afterwards.
        data.indexOfFirst { it.itemType == HomeLayoutType.Product.layoutType }
    }
    var refreshListCallback: () -> Unit = {}

    /**
     * Recomputed by scanning data on every read. It returns 0, not -1, when there are no products,
     * so positions then count from the top of the list. Example: products starting at index 7 make
     * row 9 report position 3.
     */
    val firstProductPosition: Int get() {
        var index = 0
        data.forEach { item ->
            if (item.itemType == HomeLayoutType.Product.layoutType) {
                return index
            }
            index += 1
        }
        return 0
    }
    /**
     * Registers a layout for each item type. BannerOne and AutoPlayRatioBanner share
     * home_banner_one, and HotProducts and NewProducts share home_hot_products.
     */
    init {
        addItemType(HomeLayoutType.EvenlyBanner.layoutType, R.layout.banner_imageview)
        addItemType(HomeLayoutType.BannerOne.layoutType, R.layout.home_banner_one)
        addItemType(HomeLayoutType.BannerTwo.layoutType, R.layout.home_banner_two)
        addItemType(HomeLayoutType.Quick.layoutType, R.layout.layout_quick_area)
        addItemType(HomeLayoutType.BannerThree.layoutType, R.layout.home_banner_three)
        addItemType(HomeLayoutType.BannerFour.layoutType, R.layout.home_banner_four)
        addItemType(HomeLayoutType.CollectionOne.layoutType, R.layout.home_collection_one)
        addItemType(HomeLayoutType.CollectionTwo.layoutType, R.layout.home_collection_two)
        addItemType(HomeLayoutType.CategoryOne.layoutType, R.layout.home_category_one)
        addItemType(HomeLayoutType.CategoryTwo.layoutType, R.layout.home_category_two)
        addItemType(HomeLayoutType.NewCoupon.layoutType, R.layout.home_new_coupon)
        addItemType(HomeLayoutType.FlashDeal.layoutType, R.layout.home_flash_deal)
        addItemType(HomeLayoutType.AdvanceSale.layoutType, R.layout.home_advance_sale)
        addItemType(HomeLayoutType.HotProducts.layoutType, R.layout.home_hot_products)
        addItemType(HomeLayoutType.NewProducts.layoutType, R.layout.home_hot_products)
        addItemType(HomeLayoutType.HotCategory.layoutType, R.layout.home_hot_category)
        addItemType(HomeLayoutType.MostPopular.layoutType, R.layout.home_most_popular)
        addItemType(HomeLayoutType.NewUserBanner.layoutType, R.layout.home_new_user_banner)
        addItemType(HomeLayoutType.COMMUNITY_SECOND_TAB.layoutType, R.layout.home_community_entrance)
        addItemType(HomeLayoutType.NewUser.layoutType, R.layout.home_new_users)
        addItemType(HomeLayoutType.Product.layoutType, R.layout.item_recommend_product)
        addItemType(HomeLayoutType.Product1And2.layoutType, R.layout.item_1_2)
        addItemType(HomeLayoutType.Product1And3.layoutType, R.layout.item_1_3)
        addItemType(HomeLayoutType.Category4.layoutType, R.layout.item_4_category)
        addItemType(HomeLayoutType.Product4.layoutType, R.layout.item_4_product)
        addItemType(HomeLayoutType.TopList.layoutType, R.layout.item_top3)
        addItemType(HomeLayoutType.AutoPlayRatioBanner.layoutType, R.layout.home_banner_one)

        addItemType(HomeLayoutType.FlashP3.layoutType, R.layout.item_agg_flash_top)
        addItemType(HomeLayoutType.FlashP1And2.layoutType, R.layout.item_agg_flash)
    }


    /**
     * Shared by the aggregate cards. For a non-null product it sets the image's ConstraintLayout
     * size to pwidth by h, loads the main image with the given placeholder, opens the aggregate
     * list on tap and attaches a CTR click event with the card position and the product's IDs. A
     * null product leaves the view untouched, and the view must sit in a ConstraintLayout or the
     * cast throws.
     */
    fun initItemView(view: ImageView, h: Int,
                             item: AggEntity,
                             entity: ProductItemEntity?,
                             position: Int, index: Int, title:String?, pwidth: Int, phType: EImagePlaceholder = EImagePlaceholder.BOX_LOGO_PH) {
            entity?.let {
                view.layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.height = h
                    this.width = pwidth
                }
                view.loadBitmap(
                    entity.mainImageInfo?.imgUrl,
                    phType
                )
                view.setOnClickListener(
                    OnAggItemClickListener(
                        title,
                        entity.productId, item.dtype, entity.objId, entity.categoryId,
                        "HomeRecommendType_${item.type}",item.type
                    )
                )
                ReportUtils.run {
                    view.setCtrClickEvent(
                        createAggsClickEvent(
                            "HomeRecommendType_${item.type}",
                            item.dtype,
                            position.toString(),
                            entity.productId.toString(),
                            entity.categoryId?:""
                        )
                    )
                }
            }
    }

    /**
     * Horizontal gaps for the two-column product grid: 12 dp at the screen edge and 4.5 dp toward
     * the other column.
     */
    private val productItemSpace by lazy { dip2px(context, 12f) }
    private val productItemMiddleSpace by lazy { dip2px(context, 4.5f) }

    /**
     * Marks every NewCoupon row changed so convert fetches coupons again; an exception while
     * notifying is logged and not rethrown.
     */
    fun notifyNewCoupon() {
        try {
            data.forEachIndexed { index, homeFloorEntity ->
                if (homeFloorEntity.itemType == HomeLayoutType.NewCoupon.layoutType) {
                    notifyItemChanged(index)
                }
            }
        } catch (e: Exception) {
            LogUtils.printException(e)
        }
    }

    /**
     * Sets column margins on product cards each time one attaches. The edge side gets 12 dp and
     * the middle side 4.5 dp, with the column taken from position parity relative to firstPos.
     * Example: with firstPos 4 (even), position 5 is odd, so it is the right card with 12 dp on
     * its right.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        val pos = holder.layoutPosition
        val item = data.getOrNull(pos)
        if (layoutParams != null && item?.itemType == HomeLayoutType.Product.layoutType) {
            val isFirstIsLeft = firstPos % 2 == 0
            try {
                val lp = holder.itemView.layoutParams as? RecyclerView.LayoutParams
                if ((isFirstIsLeft && pos % 2 != 0) || (!isFirstIsLeft && pos % 2 == 0)) {
                    lp?.rightMargin = productItemSpace
                    lp?.leftMargin = productItemMiddleSpace
                } else {
                    lp?.rightMargin = productItemMiddleSpace
                    lp?.leftMargin = productItemSpace
                }
                if (lp != null) {
                    holder.itemView.layoutParams = lp
                }
            } catch (e: Exception) {
                LogUtils.printException(e)
            }
        }
    }

    /**
     * Positional wrapper over the loadBitmap extension, so binders can pass the view first.
     */
    private fun loadBitmap(imageView: ImageView, imgUrl: String?, placeholder: EImagePlaceholder, scaleType: ImageView.ScaleType) =
        imageView.loadBitmap(imgUrl, placeholder, scaleType)

    companion object {
        // The quick area's arrow indicator: not yet scrolled, showing the left end, the right end.
        private const val ARROW_STATE_INIT = 0
        private const val ARROW_STATE_LEFT = 1
        private const val ARROW_STATE_RIGHT = 2

        // Sets the banner to the given height and width -1, which is MATCH_PARENT.
        private fun applyBannerHeight(ezBanner: EzBannerView, imageHeight2: Int) {
            val ll = ezBanner.layoutParams
            ll.height = imageHeight2
            ll.width = -1
            ezBanner.layoutParams = ll
        }

        /** The shared click of StaticDispatchClickListener.homeClick: the tap is taken and does nothing more. */
        @JvmStatic
        fun onHomeClick(view: View) {
        }

        // The bodies the adapter's posted tasks and click listeners (HomeAdapterDispatchRunnable,
        // HomeAdapterAggRunnable, HomeAdapterBindRunnable, HomeAdapterAggClickListener,
        // HomeAdapterImageClickListener) run.
        @JvmStatic
        fun forwardAutoPlayRatioBanner(ezBanner: EzBannerView, imageHeight2: Int) = applyBannerHeight(ezBanner, imageHeight2)

        @JvmStatic
        fun forwardCategoryTwoClick(adapter: HomeAdapter, imageView: AppCompatImageView, item: HomeFloorEntity, layout: LayoutModule, view: View) =
            adapter.bindCategoryTwoClick(adapter, imageView, item, layout, view)

        // Runs the onClick of a fresh BindCollectionTwoCoverClickListener directly.
        @JvmStatic
        fun forwardCollectionTwoClick(adapter: HomeAdapter, imageView: AppCompatImageView, item: HomeFloorEntity, layout: LayoutModule, view: View) =
            BindCollectionTwoCoverClickListener(adapter, imageView, item, layout).onClick(view)

        @JvmStatic
        fun forwardFlashP3Click(item: AggEntity, holder: BaseViewHolder, adapter: HomeAdapter, sbProductIds: StringBuilder, view: View) =
            adapter.bindFlashP3Click(item, holder, adapter, sbProductIds, view)

        // Runs the onClick of a fresh BindFlash1B2SClick directly.
        @JvmStatic
        fun forwardFlash1B2SClick(item: AggEntity, holder: BaseViewHolder, adapter: HomeAdapter, sbProductIds: StringBuilder, view: View) =
            BindFlash1B2SClick(item, holder, adapter, sbProductIds).onClick(view)

        // The arguments are reordered when forwarded: bindC4Products takes the products before the
        // image views.
        @JvmStatic
        fun forwardC4Data(
            holder: BaseViewHolder, adapter: HomeAdapter, ivProduct1: AppCompatImageView, item: AggEntity, products: ArrayList<ProductItemEntity>,
            ivProduct2: AppCompatImageView, ivProduct3: AppCompatImageView, ivProduct4: AppCompatImageView
        ) = adapter.bindC4Products(holder, item, products, ivProduct1, ivProduct2, ivProduct3, ivProduct4)

        @JvmStatic
        fun forwardP1And2Data(
            holder: BaseViewHolder, data: ArrayList<ProductItemEntity?>, adapter: HomeAdapter, ivProduct: AppCompatImageView, item: AggEntity,
            subTabName: String?, ivProduct3: AppCompatImageView, ivProduct4: AppCompatImageView
        ) = adapter.bindP1And2DataLoad(holder, data, adapter, ivProduct, item, subTabName, ivProduct3, ivProduct4)

        @JvmStatic
        fun forwardP4Data(
            holder: BaseViewHolder, items: ArrayList<Any>, adapter: HomeAdapter, ivProduct1: AppCompatImageView, aggEntity: AggEntity, title: String?,
            width: Int, ivProduct2: AppCompatImageView, ivProduct3: AppCompatImageView, ivProduct4: AppCompatImageView
        ) = adapter.bindP4DataAction(holder, items, adapter, ivProduct1, aggEntity, title, width, ivProduct2, ivProduct3, ivProduct4)

        /** The evenly banner's blocks, bound from DispatchRunnable's posted task. */
        @JvmStatic
        fun forwardEvenlyBanner(adapter: HomeAdapter, item: HomeFloorEntity, holder: BaseViewHolder, banner: LinearLayout, blocks: List<*>) =
            adapter.bindEvenlyBannerBlocks(adapter, item, holder, banner, blocks as List<LayoutModule>)
    }

    /**
     * Opens the aggregate list for one product. The title, IDs, CTR area and entity and the
     * aggregate type are copied into the params, with objId used both as objId and as cid.
     * super.onClick runs first, as in the other ReportOnClickListener uses, and the view is traced
     * last.
     */
    class OnAggItemClickListener(val title:String?, val pid: String?, val ctrEntity: String?, val objId: String?, val categoryId: String?, val ctrArea: String?, val aggType:String?) : ReportOnClickListener() {
        override fun onClick(v: View?) {
            super.onClick(v)
            val config = AggListActivity.Companion.Params()
            config.pId = pid
            config.title = title
            config.ctrArea = ctrArea
            config.objId = objId
            config.ctrEntity = ctrEntity
            config.cid = objId
            config.categoryId = categoryId
            config.aggType = aggType
            AggListActivity.openActivity(config, v?.context)
            TrackHooker.traceRootParam(v)
        }
    }
}
