package com.zalleren.android.business.product.adapter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.business.product.SkuDialogSkuClick
import com.zalleren.android.business.flash.jumpToFlashHome
import com.zalleren.android.business.product.services.FlashProductDetailModel
import com.zalleren.android.business.product.services.NewUserPriceModel
import com.zalleren.android.business.product.services.ProductBuyTogetherModel
import com.zalleren.android.business.product.services.ProductBuyTogetherModel.Companion.mapperOldTogethers
import com.zalleren.android.business.product.services.ProductViewModel
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.model.UserReview
import com.zalleren.android.ui.activity.ChooseBuyTogetherActivity
import com.zalleren.android.business.product.services.CombineSaleModel
import com.zalleren.android.business.product.services.ProductBannerModel
import com.zalleren.android.business.product.services.ProductMultiModel
import com.zalleren.android.business.product.services.ProductReviewQaModel
import com.zalleren.android.business.product.services.ProductSkuModel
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
            is ProductSkuTiledModel -> bindSkuRows(holder.itemView as ViewGroup, item.skuModel)
            else -> {
                if (item.type == ProductType.TAB_LOADING && !tabsLoaded) {
                    loadingTabsListener?.invoke(holder.bindingAdapterPosition)
                }
            }
        }
    }

    /**
     * The SKU row: one ProductSkuLayout per SKU group, built once (again after notifyTiledSku(true))
     * and kept in skuViewList, which the page's add to cart reads. A tapped value goes to the
     * page's SKU click, and the chosen values the rows start with are handed on once built.
     */
    private fun bindSkuRows(row: ViewGroup, skuModel: ProductSkuModel) {
        if (skuViewList != null && skuViewList?.values?.all { it.parent == row } == true) return
        (row.childCount - 1 downTo 0).filter { row.getChildAt(it) is ProductSkuLayout }.forEach { row.removeViewAt(it) }
        val rows = mutableMapOf<Pair<Int, String>, ProductSkuLayout>()
        skuViewList = rows
        skuModel.skuMap?.forEach { (key, group) ->
            val layout = ProductSkuLayout(row.context, key, group?.showSize == true, skuModel.charts, group,
                ProductInfo().apply { item_id = productId }, handleCustomProduct)
            layout.fromType = PageType.DETAIL
            layout.bindData(false, { value, _, _, _, _, _ -> skuAttrClickListener?.onClick(value) }, {}, {})
            rows[key] = layout
            row.addView(layout)
        }
        skuModel.selectSkus.lastOrNull()?.let { defaultSkuSelectCallback?.invoke(it) }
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

    companion object {
        /** ItemClickDispatcher's case 13: a link row opens its page with its title. */
        @JvmStatic
        fun onProductViewClick(adapter: ProductAdapter, model: ProductViewModel, view: View) {
            val intent = Intent(view.context, WebViewCookiesActivity::class.java)
            intent.putExtra("url", model.webUrl)
            intent.putExtra("title", model.webTitle)
            view.context.startActivity(intent)
        }

        /** ItemClickDispatcher's case 14: the new-user price row opens its link with the given title. */
        @JvmStatic
        fun onNewUserPriceClick(model: NewUserPriceModel, title: String, view: View) {
            val intent = Intent(view.context, WebViewCookiesActivity::class.java)
            intent.putExtra("url", model.link)
            intent.putExtra("title", title)
            view.context.startActivity(intent)
        }

        /** ItemClickDispatcher's case 15: "more" shows the whole text and hides the more bar. */
        @JvmStatic
        fun onExpandTextClick(textView: AppCompatTextView, moreLayout: RelativeLayout, view: View) {
            textView.maxLines = Int.MAX_VALUE
            moreLayout.visibility = View.GONE
        }

        /** ItemClickDispatcher's case 16: the flash sale row opens the flash sale of its activity. */
        @JvmStatic
        fun onFlashProductClick(adapter: ProductAdapter, model: FlashProductDetailModel, view: View) {
            jumpToFlashHome(view.context, model.flashInfo?.activityId?.toString())
        }

        /** ItemClickDispatcher's case 17: a review opens the product's reviews. */
        @JvmStatic
        fun onUserReviewClick(adapter: ProductAdapter, review: UserReview, view: View) {
            NativeJumper.jumpReviewPage(view.context, review.pid)
        }

        /** ItemClickDispatcher's case 18: the buy-together row opens the choice of the products bought together. */
        @JvmStatic
        fun onBuyTogetherClick(adapter: ProductAdapter, model: ProductBuyTogetherModel, view: View) {
            val intent = Intent(view.context, ChooseBuyTogetherActivity::class.java)
            intent.putExtra("buy_together_main_product", ProductInfo().apply {
                buyTogetherItems = model.buyTogetherProducts.mapperOldTogethers()
            })
            if (!model.sizeChart?.items.isNullOrEmpty()) {
                intent.putExtra("buy_together_main_product_sizechart", model.sizeChart)
            }
            view.context.startActivity(intent)
        }
    }
}
