package com.zalleren.android.business.product.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.business.product.SkuDialogSkuClick
import com.zalleren.android.business.product.services.CombineSaleModel
import com.zalleren.android.business.product.services.ProductBannerModel
import com.zalleren.android.business.product.services.ProductMultiModel
import com.zalleren.android.business.product.services.ProductReviewQaModel
import com.zalleren.android.business.product.services.ProductSkuTiledModel
import com.zalleren.android.business.product.services.ProductTitleInfoModel
import com.zalleren.android.business.product.widget.ProductSkuLayout
import com.zalleren.android.entity.product.CombinationsInfo
import com.zalleren.android.entity.product.CombineSaleInfo
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.model.Sku

/**
 * The product detail page list: one row per [ProductMultiModel] of the detail answer, then the
 * recommend tabs. Every tap in a row is handed back to the page through the callbacks below;
 * the notify calls update the row's model and redraw that row.
 */
class ProductAdapter(private val productId: String) :
    BaseMultiItemQuickAdapter<ProductMultiModel, BaseViewHolder>(null) {

    var onLikeClick: (() -> Unit)? = null
    var loadingTabsListener: ((Int) -> Unit)? = null
    var showPromotionCallback: ((List<ProductItemEntity.PromotionLabel>) -> Unit)? = null
    var skuColorSizeClick: (() -> Unit)? = null
    var skuServiceClick: (() -> Unit)? = null
    var preSaleClick: (() -> Unit)? = null
    var edmPriceClick: (() -> Unit)? = null
    var countDownOverCallback: (() -> Unit)? = null
    var viewMoreClick: (() -> Unit)? = null
    var defaultSkuSelectCallback: ((SkuInfoValue) -> Unit)? = null
    var onShareClick: (() -> Unit)? = null
    var skuProcessTimeTipClick: ((Pair<CharSequence, CharSequence>) -> Unit)? = null
    var newFastToCart: ((ProductEntity?) -> Unit)? = null
    var combineSaleItemClick: ((Triple<Int, String, CombinationsInfo.CombineProduct>) -> Unit)? = null
    var recommendDataEmptyCallback: (() -> Unit)? = null
    var productBannerChangeListener: ((ProductItemEntity.ProductItemImage) -> Unit)? = null
    var handleCustomProduct: ((Sku, ProductInfo?, String) -> Unit)? = null
    var onShowDesignTag: (() -> Unit)? = null
    var onShippingDetailClick: ((ProductItemEntity.ShipTipInfo) -> Unit)? = null
    var favCheckCallback: ((Boolean) -> Unit)? = null
    var discountClick: (() -> Unit)? = null
    var edmKey: String = ""

    /** The product the rows belong to. */
    var pInfo: ProductEntity? = null

    /** Height of the title bar, the offset the rows keep under it. */
    var topHeight: Int = 0

    /** The SKU rows drawn on the page, by (sort, sku id). */
    var skuViewList: MutableMap<Pair<Int, String>, ProductSkuLayout>? = null

    private var skuAttrClickListener: SkuDialogSkuClick? = null
    private var tabsLoaded = false
    private var recommendTabsEmpty = false
    private var skuTips: List<String> = emptyList()

    init {
        ProductType.values().forEach { addItemType(it.ordinal, R.layout.product_detail_module_item) }
    }

    override fun convert(holder: BaseViewHolder, item: ProductMultiModel) {
        when (item) {
            is ProductTitleInfoModel -> holder.setText(R.id.item_text, item.title)
            else -> {
                if (item.type == ProductType.TAB_LOADING && !tabsLoaded) {
                    loadingTabsListener?.invoke(holder.bindingAdapterPosition)
                }
            }
        }
    }

    fun setSkuAttrClickListener(listener: SkuDialogSkuClick) {
        skuAttrClickListener = listener
    }

    fun setTabsLoaded(loaded: Boolean) {
        tabsLoaded = loaded
        // The loading row gives way to the tab row the page adds next.
        val pos = data.indexOfFirst { it.type == ProductType.TAB_LOADING }
        if (loaded && pos != -1) removeAt(pos)
    }

    fun setRecommendTabsEmpty(empty: Boolean) {
        recommendTabsEmpty = empty
        if (empty) recommendDataEmptyCallback?.invoke()
    }

    /** Points the banner at the first picture of the chosen SKU value. */
    fun notifyBannerData(skuInfo: SkuInfoValue) {
        val pos = data.indexOfFirst { it.type == ProductType.BANNER }
        val banner = data.getOrNull(pos) as? ProductBannerModel ?: return
        val index = banner.itemImgs?.indexOfFirst {
            it.skuInfo?.skuId == skuInfo.skuId && it.skuInfo?.valueId == skuInfo.valueId
        } ?: -1
        if (index != -1) {
            banner.selectPosition = index
            notifyItemChanged(pos)
        }
    }

    /** Shows the banner picture at [position]. */
    fun notifyBannerData(position: Int) {
        val pos = data.indexOfFirst { it.type == ProductType.BANNER }
        (data.getOrNull(pos) as? ProductBannerModel)?.let {
            it.selectPosition = position
            notifyItemChanged(pos)
        }
    }

    /** Redraws the SKU row; [force] also drops the drawn SKU views so they are built again. */
    fun notifyTiledSku(force: Boolean = false) {
        if (force) skuViewList = null
        val pos = data.indexOfFirst { it.type == ProductType.SKU }
        if (pos != -1) {
            pInfo?.skuModel?.let { (data[pos] as? ProductSkuTiledModel)?.skuModel = it }
            notifyItemChanged(pos)
        }
    }

    fun notifyItemReviews(model: ProductReviewQaModel) {
        val pos = data.indexOfFirst { it.type == ProductType.REVIEWS_AND_QA }
        if (pos != -1) setData(pos, model) else addData(model)
    }

    fun notifySkuService(info: ProductItemEntity.SkuServiceInfo) {
        val pos = data.indexOfFirst { it.type == ProductType.SKU }
        val skuModel = (data.getOrNull(pos) as? ProductSkuTiledModel)?.skuModel ?: return
        skuModel.serviceInfos = (skuModel.serviceInfos ?: emptyList()) + info
        notifyItemChanged(pos)
    }

    fun notifySkuTips(tips: List<String>) {
        skuTips = tips
        val pos = data.indexOfFirst { it.type == ProductType.SKU }
        if (pos != -1) notifyItemChanged(pos)
    }

    fun notifyCombineSale(info: CombineSaleInfo) {
        val pos = data.indexOfFirst { it.type == ProductType.COMBINE_SALE }
        if (pos != -1) {
            (data[pos] as? CombineSaleModel)?.info = info
            notifyItemChanged(pos)
        }
    }

    fun notifyNewCoupon() {
        val pos = data.indexOfFirst { it.type == ProductType.COUPON }
        if (pos != -1) notifyItemChanged(pos)
    }

    fun notifySalePrice(salePrice: Double?, originPrice: Double?) {
        val pos = data.indexOfFirst { it.type == ProductType.TITLE_INFO }
        val title = data.getOrNull(pos) as? ProductTitleInfoModel ?: return
        salePrice?.let { title.salePrice = it }
        originPrice?.let { title.originalPrice = it }
        notifyItemChanged(pos)
    }

    /** Drops the recommend tab row, so the next detail load adds fresh tabs. */
    fun clearTabFragments() {
        tabsLoaded = false
        val pos = data.indexOfFirst { it.type == ProductType.TAB }
        if (pos != -1) removeAt(pos)
    }
}
