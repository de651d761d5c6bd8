package com.zalleren.android.business.home.adapter

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.widget.banner.EzBannerView
import com.telnedor.litbcore.widget.banner.indicator.LineDotBannerIndicator
import com.telnedor.litbcore.widget.banner.with
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.productitem.ProductListGridItemWithColor
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.home.AggEntity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.extensions.setRadius
import com.zalleren.android.ui.view.CommonIndicatorView
import com.zalleren.android.util.AppUtil
import com.velsatia.uimodel.skeleton.SkeletonView
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

class HomeAdapter(
    val categoryName: String,
    private val categoryIds: String?
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(), LoadMoreModule {

    private val screeWidth by lazy { AppUtil.getScreenWidth() }

    private val productItemSpace by lazy {
        context.resources.getDimensionPixelOffset(R.dimen.marginStart_12dp)
    }

    private val productItemMiddleSpace by lazy {
        context.resources.getDimensionPixelOffset(R.dimen.marginEnd_12dp)
    }
    private var isJustForYou: Boolean = false


    /**
     * Defaults to a no-op, so favourite clicks are ignored until a handler is supplied.
     */
    private var onFavoriteClick: ((productItemId: String, isChecked: Boolean) -> Unit) = { _, _ -> }

    /**
     * producttype = 1&3
     */
    private fun bindP1And3DataAction(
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
        val pwidth = getView<AppCompatImageView>(com.ador.android.R.id.ivProduct).width

        Log.d("pwidth", "bindP1And3Data $pwidth")

        val product = items.getOrNull(0) as ProductItemEntity?
        val width = product?.mainImageInfo?.let {
            ivProduct.setRadius(4)
            val px = pwidth
            // Scales the height to the available width while keeping the image's aspect ratio.
            // Example: w 300, h 400, px 200 gives 400 / 300 * 200 = 266. Square images take px
            // directly. Without image info the height falls back to pwidth.
            val height =
                if (it.w != it.h) {
                    (it.h * 1f / it.w * px).toInt()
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
            // The three small images get a third of the main image's computed height.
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
        val pwidth = getView<ConstraintLayout>(com.ador.android.R.id.p4_cl1).width
        Log.d("pwidth", "bindP4Data $pwidth")

        // Indexes items 0 to 3 directly with hard casts. The list must hold at least four
        // ProductItemEntity entries, or this throws.
        val product = items[0] as ProductItemEntity
        val height = product.mainImageInfo?.let {
            val px = width
            // For square images this uses pwidth, the measured p4_cl1 width, rather than the
            // passed width.
            val ot = if (it.w != it.h) {
                (it.h * 1f / it.w * px).toInt()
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

    private fun bindProduct(
        holder: BaseViewHolder,
        productItem: HomeProductEntity
    ) {
        val itemView = holder.itemView
        // Only grid product views are bound here; other item views are left untouched.
        if (itemView !is ProductListGridItemWithColor) {
            return
        }

        // clickTag and eventTag carry separate report payloads. Click uses the product id in the
        // third slot, while the event tag puts it in the second, and for "just for you" the event
        // is marked "favorite".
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

        // Decides whether this cell starts a new pair of products. Cells pair up by parity counted
        // from firstPos. When firstPos is even, even layout positions open a pair; otherwise odd
        // ones do. The opening cell is compared with the next entry, and the closing cell with the
        // previous one. The result is true only when that neighbour is a ProductItemEntity whose
        // image shape type differs from this product's. A missing or non-product neighbour gives
        // false.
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
        // super.onClick runs first so the report listener can read the tags set above before
        // navigation starts.
        itemView.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                NativeJumper.jumpProductDetail(context, productItem.productId.toString())
                TrackHooker.traceRootParam(v)
            }
        })

        itemView.setOnFavoriteClick(onFavoriteClick)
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
        // Scroll range of the indicator thumb inside its 24dp track: (1 - visible width / total
        // content width) * 24dp. The content is assumed to be size items of a fifth of the screen
        // each. Example: screen 1080, itemWidth 216, 10 items gives 2160 of content; a 1080-wide
        // list gives (1 - 0.5) * 24dp = 12dp.
        distanceWidth.element = (1 - width.toFloat() / (itemWidth * size)) * 24.getDp()
        // Posted so the indicator has its own position before startX records its x.
        indicatorView.post {
            updateQuickAreaIndicator(indicatorView, width, size, itemWidth, startX)
        }
        // 0 is RecyclerView.SCROLL_STATE_IDLE. The listener is invoked once by hand so the
        // indicator reflects the initial scroll offset before the user scrolls.
        scrollListener.onScrollStateChanged(recyclerView, 0)
    }

    private fun updateQuickAreaIndicator(
        indicatorView: CommonIndicatorView,
        listWidth: Int,
        size: Int,
        itemWidth: Int,
        startX: Ref.FloatRef
    ) {
        // The thumb width is the visible fraction of the 24dp track, so thumb plus scroll range
        // always add up to 24dp. In the example above the thumb is 1080 / 2160 * 24dp = 12dp. If
        // size is zero the divisor is zero, and the float result is converted to an Int.
        indicatorView.setIndicatorWidth((listWidth.toFloat() / (size * itemWidth) * 24.getDp()).toInt())
        startX.element = indicatorView.x
    }

    /**
     * Inflates the flash skeleton into the container and starts shimmer on shimmer_layout
     * immediately.
     */
    private fun initSkeletonView(container: View): SkeletonView {
        return SkeletonView.Builder(context).loadView(R.layout.layout_flash_skeleton)
            .onBindView(container).addShimmerViews(R.id.shimmer_layout).show()
    }


    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is AggEntity -> handleProductCategory(holder, item)
            is HomeFloorEntity -> handleFloorEntity(holder, item)

        }
    }

    private fun handleProductCategory(holder: BaseViewHolder, item: AggEntity) {
        // Rows without items keep whatever the recycled holder last showed.
        val items = item.items ?: return
        val ivProduct = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct)
        val itemView = holder.itemView
        // A null producttype is treated as 0 and falls into the generic category layout.
        when (item.producttype ?: 0) {
            1, 3 -> {
                holder.getView<View>(R.id.productLeftSpace)
                    .updateLayoutParams<ConstraintLayout.LayoutParams> {
                        width = productItemSpace
                    }

                holder.getView<View>(R.id.productRightSpace)
                    .updateLayoutParams<ConstraintLayout.LayoutParams> {
                        width = productItemMiddleSpace
                    }
                val bannerTitleView = holder.getView<BannerTitleView>(R.id.viewBannerTitle)
                val title = item.text
                bannerTitleView.initView(item.isHaveMore == 1, title) {
                    NativeJumper.jumpByType(
                        itemView.context,
                        item.jumpUrl?.type,
                        item.jumpUrl?.data,
                        item.clickTrace
                    )
                }

                // A temporary square of productItemSpace. The real size is set once layout has run
                // in bindP1And3DataAction.
                ivProduct.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = productItemSpace
                    width = productItemSpace
                }

                // The widths of ivProduct and the p_1_3_cl containers are read inside
                // bindP1And3DataAction. Before layout they are 0, so binding is deferred until the
                // first pre-draw.
                ivProduct.doOnPreDraw {
                    bindP1And3DataAction(
                        holder,
                        items,
                        this,
                        ivProduct,
                        item,
                        title,
                        holder.getView(R.id.ivProduct_1),
                        holder.getView(R.id.ivProduct_2),
                        holder.getView(R.id.ivProduct_3)
                    )
                }

            }

            4, 5 -> {
                with(holder) {
                    setProductItemSpaceWidth()
                    val cl_will_size =
                        holder.getView<BannerTitleView>(com.ador.android.R.id.viewBannerTitle)
                    // Posted so the title view has been measured and its width is non-zero.
                    cl_will_size.post {
                        // Splits the title width into three columns minus two gaps, rounding up.
                        // Example: 360 wide with 12 px gaps gives (360 - 24) / 3 = 112.
                        val width = with((cl_will_size.width - 2 * productItemSpace) / 3f) {
                            ceil(this)
                        }.toInt()
                        var height = width
                        // Inside this lambda, height refers to the layout param, so the iv_4 image
                        // becomes a width-by-width square.
                        getView<AppCompatImageView>(com.ador.android.R.id.iv_4).updateLayoutParams<ConstraintLayout.LayoutParams> {
                            height = width
                        }

                        val tvNoProductMore =
                            getView<TextView>(com.ador.android.R.id.tvNoProductMore)
                        val bannerTitleView =
                            getView<BannerTitleView>(R.id.viewBannerTitle)
                        // Without a type, nothing after this point is bound for this row,
                        // including the title and the four images.
                        val title = title(item.type ?: return@post, item)
                        bannerTitleView.initView(item.isHaveMore == 1, title) {
                            NativeJumper.jumpByType(
                                itemView.context,
                                item.jumpUrl?.type,
                                item.jumpUrl?.data,
                                item.clickTrace
                            )
                        }

                        with(holder.getView<AppCompatImageView>(com.ador.android.R.id.p4_img1)) {
                            updateLayoutParams<ConstraintLayout.LayoutParams> {
                                this.width = width
                                this.height = height
                            }
                            Log.d("pwidth height width", tvNoProductMore.height.toString())
                            val pwidth = width

                            // Holds the aspect-ratio height for the first product, or the square
                            // width when image info is missing. This uses the same formula as
                            // bindP4DataAction.
                            val product = items[0] as? ProductItemEntity
                            height = product?.mainImageInfo?.let {
                                val px = width
                                val ot = if (it.w != it.h) {
                                    (it.h * 1f / it.w * px).toInt()
                                } else {
                                    pwidth
                                }
                                ot
                            } ?: pwidth
                        }

                        bindP4DataAction(
                            holder,
                            items as ArrayList<Any>,
                            this@HomeAdapter,
                            holder.getView(R.id.p4_img1),
                            item,
                            title,
                            width,
                            holder.getView(R.id.p4_img2),
                            holder.getView(R.id.p4_img3),
                            holder.getView(R.id.p4_img4)
                        )
                    }
                }
            }

            else -> {
                val marginStartSpace =
                    itemView.resources.getDimensionPixelOffset(R.dimen.marginStart_12dp)
                val marginEndSpace =
                    itemView.resources.getDimensionPixelOffset(R.dimen.marginEnd_12dp)
                // The item spans the display width minus twice the start margin, so both sides use
                // marginStart even though marginEnd is passed separately.
                val productItemWidth = itemView.context.getDisplayWidth() - marginStartSpace * 2
                holder.getView<ProductCategoryView>(R.id.product_category)
                    .bindProductCategoryData(
                        dataList = items.filterIsInstance<ProductItemEntity>(),
                        productItemWidth = productItemWidth,
                        marginStartSpace = marginStartSpace,
                        marginEndSpace = marginEndSpace
                    )
            }
        }
    }


    private fun handleFloorEntity(holder: BaseViewHolder, item: HomeFloorEntity) =
        with(holder) {
            getView<BannerTitleView>(R.id.viewBannerTitle).let {
                it.initView(item.isHaveMore == 1, item.text.toString()) {
                    NativeJumper.jumpByType(
                        itemView.context,
                        item.jumpUrl?.type,
                        item.jumpUrl?.data,
                        item.clickTrace
                    )
                }
            }
            val templateType = item.template
            // Only the banner template binds content below the title. Other templates show just
            // the title.
            if (templateType == MODULE_TEMPLATE_BANNER) {
                bindAutoPlayRatioBanner(holder, item)
            }
        }

    /**
     * Type 1 takes the title name, type 2 takes the text, and any other type gives no title.
     */
    private fun title(localType: Int, entity: AggEntity): String? {
        return when (localType) {
            1 -> {
                entity.title?.name
            }

            2 -> {
                entity.text
            }

            else -> {
                null
            }
        }
    }

    fun View.itemClick(type: Int, url: String?, needTrace: Boolean) {
        ParseDeepLinkActivity.openDeepLinkActivity(this.context, url)
        // The deep link opens whether or not tracing is requested.
        if (needTrace) {
            TrackHooker.traceRootParam(this)
        }
    }

    fun View.showLayoutHeight(wrap: Boolean) {
        val lp = this.layoutParams
        // When not wrapping, the view is collapsed to 1 pixel rather than 0.
        lp.height = if (wrap) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            1
        }
        this.layoutParams = lp
        this.requestLayout()
    }

    /**
     * With the default of -1, firstPos % 2 is -1 in Kotlin, not 0, so bindProduct takes the odd
     * branch until a real position is assigned.
     */
    var firstPos: Int = -1

    /**
     * 自动播放比例自适应高度banner
     */
    fun bindAutoPlayRatioBanner(holder: BaseViewHolder, item: HomeFloorEntity) {
        val ezBanner = holder.getView<EzBannerView>(R.id.ezBanner)
        val blocks = item.layout?.blocks
        // An empty or null block list hides the banner instead of showing an empty pager.
        if (blocks.isNullOrEmpty()) {
            ezBanner.visibility = View.GONE
        } else {
            ezBanner.visibility = View.VISIBLE
            // A missing ratio means 1, so the banner height equals the screen width. Example:
            // width 1080 with ratio 2 gives 540.
            val height = (AppUtil.getScreenWidth() / (item.ratio ?: 1.0F)).toInt()
            // Posted so the height is applied after the banner is attached and measured.
            ezBanner.post(HomeAdapterDispatchRunnable(ezBanner, height, 0))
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
                // Auto-play interval in milliseconds.
                setInterval(3_000)
                setIndicator(LineDotBannerIndicator(this@HomeAdapter.context).apply {
                    setDotSize(4F)
                    setSelectedDrawable(R.drawable.shape_home_banner_selected)
                    setUnselectedDrawable(R.drawable.shape_home_banner_unselect)
                    setSpace(4F)
                })
                // The indicator dot count follows the block count, which must match the data given
                // to the adapter.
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

}
