package com.zalleren.android.business.productitem

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.dip2px
import com.telnedor.litbcore.utils.getScreenWidth
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.product.adapter.ProductListSkuColorAdapter
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.SkuDisplayType
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.ui.view.HorizontalLineTextView
import com.zalleren.android.ui.widget.SenseHorizonMoveLinearLayout
import com.zalleren.android.util.FileUtil

class ProductListGridItemWithColor @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) :
    FrameLayout(context, attributeSet, defStyle) {

    var onFavoriteClick: (id: String, isFavorite: Boolean?) -> Unit = { _, _ -> }
    var onAddCartClick: ((skuId: String, spuJson: Map<String, String>) -> Unit)? = null

    private val DEFAULT_LOAD_SIZE = 5
    private val labelViews = hashMapOf<Int, AppCompatImageView>()

    private var vpImage: ViewPager2? = null
    private var isEnableScroll = false

    // page callback of the latest bind, so a rebind can drop the previous one
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Half the screen width minus a fixed margin; e.g. 1080 px screen at density 3 gives 540 -
     * 49.5 ≈ 490 px, computed once per view.
     */
    private val productItemWidth by lazy {
        getScreenWidth(context) / 2 - dip2px(context, 16.5f)
    }

    init {
        inflate(context, R.layout.item_grid_sku_product_image_bind, this)
        vpImage = findViewById(R.id.vpProductCover)

        // Keys are tag slot numbers that ProductTagsHelper uses to pick the view for each tag.
        labelViews[1] = findViewById(R.id.ivTopLabel)
        labelViews[2] = findViewById(R.id.ivRightTopLabel)
        labelViews[8] = findViewById(R.id.ivBottomLabel)
        labelViews[6] =
            findViewById(R.id.ivBottomOfNameLabel)
        labelViews[7] = findViewById(R.id.ivTopLabel2)

        isEnableScroll = true
    }


    @SuppressLint("NotifyDataSetChanged")
    fun bindProduct(
        position: Int = -1,
        item: ProductEntity,
        click: ((SearchProductItemParams) -> Unit)? = null,
        isDifferentShape: Boolean = false
    ) {
        setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                gotoDetail(item, click, position)
            }
        })
        val imageView = findViewById<ConstraintLayout>(R.id.clProductCover)
        val skuColorRv = findViewById<RecyclerView>(R.id.rvSkuColor)
        val swipeHintLayout = findViewById<SenseHorizonMoveLinearLayout>(R.id.llSwipeHint)
        val tvProductTitle =
            findViewById<TextView>(com.ador.android.R.id.tvTitle)
        // Read the first-run flag before it is cleared below, so only the first bind after a fresh
        // state can show the swipe hint.
        val isFirst = FileUtil.loadBoolean("first_enter_sku_with_color", true)
        tvProductTitle.text = item.title

        val isSwipeHintVisible =
            isFirst && position == 0 && (item.productImgList?.size ?: 0) > 1

        swipeHintLayout.visibility = if (isSwipeHintVisible) View.VISIBLE else View.GONE
        swipeHintLayout.onHorizonMoveCallback = {
            swipeHintLayout.visibility = View.GONE
        }
        swipeHintLayout.setOnClickListener {
            swipeHintLayout.visibility = View.GONE
        }

        // Cleared on every bind, so the hint appears at most once: on the first bound item, and
        // only if that item is at position 0 with more than one image.
        FileUtil.saveBoolean("first_enter_sku_with_color", false)

        // Only a non-text display type shows the SKU strip; no image attribute means no strip.
        val isShowSku = item.imageAttribute?.let {
            when (it.attributeValueDisplayType) {
                SkuDisplayType.TEXT.type -> false
                else -> true
            }

        } ?: false

        if (isShowSku) {
            item.apply {
                when (item.imageAttribute?.attributeValueDisplayType) {
                    SkuDisplayType.COLORBLOCK.type -> skus?.let { skuColorList ->
                        applySkuSelection(
                            item,
                            skuColorList
                        ) { sku -> sku.skuDetailImage }
                    }

                    SkuDisplayType.IMAGE.type -> skus?.let { skuColorList ->
                        applySkuSelection(
                            item,
                            skuColorList
                        ) { sku ->
                            sku.showSkuValueImage
                        }
                    }

                    else -> skus?.let { skuColorList ->
                        applySkuSelection(
                            item,
                            skuColorList
                        ) { sku ->
                            sku.showSkuColorImage
                        }
                    }
                }
            }

        }

        val skuColorList: List<SkuColorInfo>? = item.skus
        val showPositionSize = skuColorList?.size ?: 0
        skuColorRv.visibility =
            if (showPositionSize > 1 && isShowSku) View.VISIBLE else View.GONE
        skuColorRv.clearOnScrollListeners()

        // 根据typeShapeEnum计算并设置父容器的高度，确保图片自适应不同的形状比例
        when (item.mainImageInfo?.typeShapeEnum ?: "SQUARE") {
            "SQUARE" -> {
                // Height is width divided by the ratio; e.g. a 500 px wide item gives about 520 px
                // at 0.96 and about 669 px at 0.747.
                val aspectRatio: Double = if (isDifferentShape) 0.747 else 0.96
                val height: Double = productItemWidth.div(aspectRatio)

                imageView.layoutParams = (imageView.layoutParams as RelativeLayout.LayoutParams)
                    .apply {
                        this.height = height.toInt()
                        width = productItemWidth
                    }
            }
            "RECTANGLE" -> {
                val height: Double = productItemWidth.div(0.747)
                imageView.layoutParams = (imageView.layoutParams as RelativeLayout.LayoutParams)
                    .apply {
                        this.height = height.toInt()
                        width = productItemWidth
                    }
            }
        }

        val viewPagerCallBack = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                var rvPositions = -1
                // A hidden SKU strip has nothing to follow, so page changes are ignored.
                if (skuColorRv.visibility == View.GONE) {
                    return
                }
                // Maps the selected page to its SKU by matching the page item's position against
                // each SKU's imagePosition; no match leaves -1 and nothing changes.
                rvPositions = item.skus?.indexOfFirst { color ->
                    val pageIndex =
                        (vpImage?.adapter as InnerPagerAdapter?)?.getItemOrNull(position)
                    color.imagePosition == pageIndex?.position
                } ?: -1

                //recyclerview skuColor 颜色跟随viewpage 图片
                var skuColorInfo: SkuColorInfo?

                if (rvPositions in 0 until showPositionSize) {
                    // Exactly one SKU stays selected: all are cleared before the matched one is
                    // set.
                    item.skus?.forEach { skuInfo ->
                        skuInfo.selected = false
                    }
                    skuColorInfo = item.skus?.get(rvPositions)
                    skuColorInfo?.selected = true
                    skuColorRv.smoothScrollToPosition(rvPositions)
                    skuColorRv.adapter?.notifyDataSetChanged()
                }
            }
        }

        val mainList: MutableList<ProductColorImageInfo> =
            (if (item.productImgList?.isEmpty() != false) {
                mutableListOf<ProductColorImageInfo>().apply {
                    add(ProductColorImageInfo(imgUrl = item.mainImageInfo?.imgUrl).apply {
                        typeShapeEnum = item.mainImageInfo?.typeShapeEnum
                    })
                }
            } else {
                item.productImgList!!
            })

        if (mainList?.isNotEmpty() == true) {
            // Every page takes the main image's shape, overriding any shape the image list
            // carried.
            mainList.forEach { colorImageInfo ->
                (colorImageInfo as ProductColorImageInfo).typeShapeEnum =
                    item.mainImageInfo?.typeShapeEnum
            }
            vpImage?.apply {
                // Keeps up to five pages on each side of the current one laid out, so swiping
                // through the images does not reload them.
                offscreenPageLimit = DEFAULT_LOAD_SIZE
                adapter = InnerPagerAdapter(mainList).apply {
                    setOnItemClickListener { _, _, _ ->
                        this@ProductListGridItemWithColor.performClick()
                    }
                }
            }

            val sku = item.skus?.firstOrNull { it.selected }
            if (sku != null) {
                // If no page matches the selected SKU this yields -1, which is passed to
                // setCurrentItem unchecked.
                val imgIndex = mainList.indexOfFirst {
                    it.position == sku.imagePosition
                }

                vpImage?.setCurrentItem(imgIndex, false)

                val skuPosition = item.skus?.indexOf(sku) ?: -1
                // Scroll the strip only for a SKU index inside the list size captured earlier.
                if (skuPosition != -1 && skuPosition < showPositionSize) {
                    skuColorRv.layoutManager?.scrollToPosition(skuPosition)
                }
            }

            // Unregister the previous bind's callback first, otherwise recycled views would
            // accumulate listeners that select SKUs of items no longer shown.
            pageChangeCallback?.let { vpImage?.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = viewPagerCallBack
            postDelayed({
                // The 300 ms post can fire after a later bind has replaced the callback; the
                // identity check keeps a stale callback from being registered on the new data, so
                // only the latest bind's callback ever listens.
                if (pageChangeCallback === viewPagerCallBack) {
                    vpImage?.registerOnPageChangeCallback(viewPagerCallBack)
                }
            }, 300)
        }

        // Any non-empty SKU list makes the strip visible, overriding the earlier rule that hid it
        // for a single SKU or a text display type.
        if (!skuColorList.isNullOrEmpty()) {
            skuColorRv.visibility = View.VISIBLE
            val adapter = ProductListSkuColorAdapter().apply {
                setNewInstance(item.skus as MutableList<MultiItemEntity>?)
                onItemSelected = {
                    // Tapping a color keeps a single selection and moves the pager to that SKU's
                    // image without animation when one matches.
                    item.skus?.forEach { skuInfo -> skuInfo.selected = false }
                    it.selected = true
                    notifyDataSetChanged()
                    val imgIndex = mainList.indexOfFirst { color -> color.position == it.imagePosition }
                    if (imgIndex in mainList.indices) {
                        vpImage?.setCurrentItem(imgIndex, false)
                    }
                }
                onMoreClick = { gotoDetail(item, click, position) }
            }
            skuColorRv.adapter = adapter
            skuColorRv.layoutManager = LinearLayoutManager(skuColorRv.context, RecyclerView.HORIZONTAL, false)
        } else {
            skuColorRv.adapter = null
            skuColorRv.visibility = View.GONE
        }

        ProductTagsHelper.handleProductTags(labelViews, item.productTagsV2)
        ProductTagsHelper.handleNewUserPriceView(
            findViewById(com.ador.android.R.id.tvProductPrice),
            item.productTagsV2
        )

        val ivFavorite = findViewById<ImageView>(R.id.ivCollectGoods)
        if (item.favourite == true) {
            ivFavorite.setImageResource(R.drawable.icon_favorite_selected)
        } else {
            ivFavorite.setImageResource(R.drawable.icon_favorite_normal)
        }
        findViewById<CardView>(R.id.cvFav).setOnClickListener {
            handleFavoriteClick(this, item, it)
        }

        val currency = FileUtil.loadString("pref_currency")
        val tvProductPrice = findViewById<AppCompatTextView>(R.id.tvProductPrice)
        tvProductPrice?.apply {
            text = item.salePrice?.textSymbolLeftPrice(currency)
        }
        val tvProductOriginalPrice = findViewById<HorizontalLineTextView>(R.id.tvProductOriginalPrice)
        tvProductOriginalPrice?.apply {
            text = item.originalPrice?.textSymbolLeftPrice(currency)
        }
        // Equal prices mean no discount: the struck-through original price is hidden and the sale
        // price uses the neutral color.
        if (item.originalPrice == item.salePrice) {
            tvProductPrice?.setTextColor(
                ContextCompat.getColor(
                    tvProductOriginalPrice.context, R.color.color_666666
                )
            )
            tvProductOriginalPrice?.visibility = View.GONE
        } else {
            tvProductPrice?.setTextColor(
                ContextCompat.getColor(
                    tvProductOriginalPrice.context, R.color.color_FF430F
                )
            )
            tvProductOriginalPrice?.visibility = View.VISIBLE
        }
    }

    private fun applySkuSelection(
        item: ProductEntity,
        skus: List<SkuColorInfo>,
        showImage: (SkuColorInfo) -> String
    ) {
        // Only the first entry of defaultSku counts; a SKU is selected when both its skuId and
        // valueId match it, so with no default nothing is selected.
        val defaultSkuId = item.defaultSku?.keys?.firstOrNull()
        val defaultValueId = item.defaultSku?.values?.firstOrNull()

        skus.forEach { sku ->
            sku.showImage = showImage(sku)
            val isSelected = sku.skuId == defaultSkuId && sku.valueId == defaultValueId
            sku.selected = isSelected
        }
    }

    private fun gotoDetail(
        item: ProductEntity,
        click: ((SearchProductItemParams) -> Unit)?,
        position: Int
    ) {
        // A selected SKU replaces the default selection sent to the detail screen; if several are
        // selected the last one wins, and null ids become empty strings.
        var spuJson: Map<String, String>? = item.defaultSku

        item.skus?.forEach {
            if (it.selected) {
                spuJson = mapOf(it.skuId.orEmpty() to it.valueId.orEmpty())
            }
        }

        click?.invoke(
            SearchProductItemParams(
                position = position,
                productId = item.productId,
                defaultSku = spuJson
            )
        )
    }

    fun enableViewPagerScroll(isEnable: Boolean) {
        this.isEnableScroll = isEnable

        // Only disabling is applied; passing true records the flag but does not re-enable nested
        // scrolling.
        if (isEnable == false && vpImage != null) {
            // Reads ViewPager2's private inner RecyclerView by reflection to turn off its nested
            // scrolling; this depends on the field name inside the library.
            val field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            field.isAccessible = true
            val recyclerView = field.get(vpImage) as? RecyclerView
            recyclerView?.isNestedScrollingEnabled = false
        }
    }
    fun updateFavoriteView(item: ProductEntity) {
        val ivCollectGoods = findViewById<ImageView>(R.id.ivCollectGoods)
        if (item.favourite == true) {
            ivCollectGoods.setImageResource(R.drawable.icon_favorite_selected)
        } else {
            ivCollectGoods.setImageResource(R.drawable.icon_favorite_normal)
        }
    }

    companion object {

        @JvmStatic
        fun handleFavoriteClick(self: ProductListGridItemWithColor, item: ProductEntity, view: View) {
            self.onFavoriteClick(item.productId.toString(), item.favourite)
            ReportUtils.sendReportEvent(
                ReportUtils.createCategoryGridFavoriteClickEvent(item.productId.toString()),
                ECtrLogAction.CLICK
            )
        }
    }

    class InnerPagerAdapter(
        dataList: MutableList<ProductColorImageInfo>,
        layoutResId: Int = R.layout.fragment_main_image
    ) :
        BaseQuickAdapter<ProductColorImageInfo, BaseViewHolder>(
            layoutResId,
            dataList
        ) {
        override fun convert(holder: BaseViewHolder, item: ProductColorImageInfo) {
            val ivMainImageCover = holder.getViewOrNull<ImageView>(R.id.ivMainImageCover)
            ivMainImageCover?.loadBitmap(
                item.imgUrl, EImagePlaceholder.SMALL_LOGO_PH, ImageView.ScaleType.CENTER_CROP
            )
        }
    }
}
