/*
 * Binds recommendation rows of `ProductHotProductModel` into one of two row layouts, chosen once
 * by `layoutResId`, and attaches impression and click reports to each row. `convert` runs on every
 * bind. It first sets the common recommend events, then fills prices, images, labels, the
 * add-to-cart button and the row click for whichever layout is active. The host supplies two
 * settable values that are read at bind or click time. `pageType` decides image ratios and the
 * extra notification reports, and it must be set before rows bind. The two cart callbacks route
 * add-to-cart clicks, one for each layout.
 */
package com.zalleren.android.business.product.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.analytics.setCtrShowEvent
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.business.product.services.ProductHotProductModel
import com.zalleren.android.business.product.services.ProductMultiModel
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.ProductAreaEnum
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.common.util.createRectShape
import com.zalleren.android.enum_.FastAddToCartType
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.ui.widget.xlistview.LightningCountingView

/**
 * `productId` is the product these rows are shown against: it goes into most reports and into
 * `TrackHooker.traceProductArea`. `tabIndex` and `tabId` identify the tab in every event, and the
 * tab layout's cart callback receives `tabIndex` as a string.
 */
class RecommendTabsAdapter(
    val productId: String,
    @LayoutRes private val layoutResId: Int,
    val tabIndex: Int = 0,
    private val tabId: String = ""
) : BaseQuickAdapter<ProductMultiModel, BaseViewHolder>(
    layoutResId
), LoadMoreModule {


    var favCheckCallback: ((Boolean, String) -> Unit)? = null

    /**
     * Read on every bind and every row click. `DETAIL` forces square images, other values let each
     * item's shape decide, and `NOTIFICATION` adds extra notification reports.
     */
    var pageType: PageType = PageType.DETAIL

    /**
     * Used only by the `item_product_tab_recommend` layout and called with item id, cart type and
     * tab index as text. While null, a cart tap only does the listener's own work.
     */
    var onFastAddCartClick: ((String, String, String) -> Unit)? = null

    /**
     * Used only by the `item_product_hot_product` layout. It defaults to a no-op, so a cart tap
     * does nothing for the host until this is assigned.
     */
    var newFastAddToCart: (String, String, Int) -> Unit = { _, _, _ -> }

    /**
     * Models that are not `ProductHotProductModel` get no binding at all. Layouts other than the
     * two checked below get only the two common events.
     */
    override fun convert(holder: BaseViewHolder, item: ProductMultiModel) {
        if (item is ProductHotProductModel) {
            // Positions are one-based and taken at bind time, so a row at adapter position 2
            // reports "3". A missing `itemId` is reported as "0".
            holder.itemView.setCtrShowEvent(
                ReportUtils.createProductDetailRecommendEvent(
                    tabIndex,
                    tabId,
                    (holder.bindingAdapterPosition + 1).toString(),
                    null,
                    null,
                    "",
                    item.item?.uuid.toString(),
                    productId,
                    (item.item?.itemId ?: 0).toString()
                )
            )
            // Rebuilt on every bind because a recycled view may now show a different item or
            // position.
            holder.itemView.setCtrClickEvent(
                ReportUtils.createProductDetailRecommendEvent(
                    tabIndex,
                    tabId,
                    (holder.bindingAdapterPosition + 1).toString(),
                    "",
                    item.item?.uuid,
                    item.item?.itemId.toString(),
                    null,
                    productId,
                    ""
                )
            )
            // Hot-product layout: full card with labels, rating, adaptive image ratio and an
            // outlined cart button.
            if (layoutResId == R.layout.item_product_hot_product) {
                // Assigned after the common show event, on the same row view.
                if (pageType == PageType.NOTIFICATION) {
                    holder.itemView.setCtrShowEvent(
                        ReportUtils.createNotificationRecommend(
                            "product_info",
                            "tab${tabIndex}",
                            (holder.bindingAdapterPosition + 1).toString(),
                            item.item?.itemId?.toString()
                        )
                    )
                }
                // Views are looked up on each bind, not cached.
                val ivProduct = holder.getView<AppCompatImageView>(R.id.ivProduct)
                val tvCountDown = holder.getView<LightningCountingView>(R.id.tvCountDown)
                val rating = holder.getView<AppCompatRatingBar>(R.id.rating)
                val llRating = holder.getView<LinearLayout>(R.id.llRating)
                val ivFastToCartV2 = holder.getView<LitbIconView>(R.id.ivFastToCartV2)
                val clContainer = holder.getView<ConstraintLayout>(R.id.cl_container)
                // The countdown view is hidden on every bind of this layout.
                tvCountDown.isVisible = false
                // Everything from here to the row click runs only when the model carries an item.
                item.item?.also {
                    val topLabelIv = holder.getViewOrNull<ImageView>(R.id.ivTopLabel)
                    val topRightLabelIv = holder.getViewOrNull<ImageView>(R.id.ivTopRightLabel)
                    val bottomLabelIv = holder.getViewOrNull<ImageView>(R.id.ivBottomLabel)
                    // Each tag slot key is paired with one label view. `getViewOrNull` yields null
                    // entries when the layout lacks that view, and `ProductTagsHelper` receives
                    // them as they are.
                    val tags = mapOf(
                        1 to topLabelIv,
                        2 to topRightLabelIv,
                        8 to bottomLabelIv
                    )
                    ProductTagsHelper.handleProductTags(tags, it.productTagsV2)
                    ProductTagsHelper.handleNewUserPriceView(
                        holder.getViewOrNull<TextView>(R.id.tvProductPrice),
                        it.productTagsV2
                    )
                    // Missing counts and prices fall back to 0, so a null sale price still renders
                    // as a formatted zero.
                    val sales: Int = it.salesCountFake ?: 0
                    val priceOldStr = textSymbolPrice(it.originalPrice ?: 0.0, it.currency)
                    val priceNewStr = textSymbolLeftPrice(it.salePrice ?: 0.0, it.currency)
                    // This visibility is later replaced by the `setGone` in the chained calls
                    // below, which compares original and sale price.
                    holder.setGone(
                        R.id.tvProductOriginalPrice, TextUtils.isEmpty(priceOldStr)
                    )
                    // The set is cloned from the current container and reapplied each time. A
                    // recycled row must not keep the ratio from its previous item.
                    ConstraintSet().also { set ->
                        set.clone(clContainer)
                        if (pageType == PageType.DETAIL) {
                            // "h,1:1" derives the height from the width, so a 160px-wide image is
                            // 160px tall.
                            set.setDimensionRatio(R.id.ivProduct, "h,1:1")
                            set.applyTo(clContainer)
                            ivProduct.loadBitmap(
                                it.cateShowImgs?.grid?.square,
                                EImagePlaceholder.SMALL_LOGO_PH
                            )
                        } else {
                            // Only the exact value "square" gives a square image. Null or any
                            // other shape takes the 57:76 rectangle.
                            if (it.cateItemImgShape != null
                                && it.cateItemImgShape == "square"
                            ) {
                                set.setDimensionRatio(R.id.ivProduct, "h,1:1")
                                set.applyTo(clContainer)
                                ivProduct.loadBitmap(
                                    it.cateShowImgs?.grid?.square,
                                    EImagePlaceholder.SMALL_LOGO_PH
                                )
                            } else {
                                // For example, a 114px width gives a 152px height, with the
                                // rectangle image variant.
                                set.setDimensionRatio(R.id.ivProduct, "h,57:76")
                                set.applyTo(clContainer)
                                ivProduct.loadBitmap(
                                    it.cateShowImgs?.grid?.rectangle,
                                    EImagePlaceholder.SMALL_LOGO_PH
                                )
                            }

                        }
                    }
                    // 12345 sales become 12 (integer division), then "12K+". 9999 stays "9999".
                    val soldStr = if (sales >= 10000) (sales / 1000).toString() + "K+"
                    else sales.toString()
                    holder
                        .setText(R.id.tvProductPrice, priceNewStr)
                        .setText(R.id.tvProductOriginalPrice, priceOldStr)
                        .setText(R.id.ratingDesc, (it.reviewAvgRating ?: 0).toString())
                        .setText(
                            R.id.tvProductSold,
                            String.format(context.getString(R.string.group_buy_sold_amount), soldStr)
                        )
                        .setText(R.id.tvProductTitle, it.displayText ?: "")
                        .setGone(
                            R.id.tvProductOriginalPrice,
                            it.originalPrice == it.salePrice
                        )
                    //评分相关逻辑
                    rating.rating = it.reviewAvgRating ?: 0f
                    // `isInvisible` keeps the rating row's space when the average is zero, so the
                    // card layout does not shift.
                    llRating.isInvisible = (it.reviewAvgRating ?: 0f) == 0f
                    // The sold text is set in the chain above but always hidden here.
                    holder.setGone(R.id.tvProductSold, true)
                    //购物车相关逻辑
                    ivFastToCartV2.apply {
                        // Transparent fill with a 12dp corner radius and a thin 0.5dp dark
                        // outline.
                        background = context.createRectShape(
                            R.color.transparent,
                            radiusWithDp = 12,
                            strokePixel = 0.5f.dp,
                            strokeColor = R.color.color_333333
                        )
                        // Re-shown on every bind, since visibility survives view recycling.
                        this.isVisible = true
                        setCtrShowEvent(
                            ReportUtils.createProductInfoRecommendEvent(
                                tabIndex,
                                "product_list",
                                productId,
                                it.itemId.toString()
                            )
                        )
                        setIcon(R.string.icon_favorite_add_cart)
                        setIconSize(20f)
                        setIconColor(ContextCompat.getColor(context, R.color.color_333333))
                    }.setOnClickListener(object : ReportOnClickListener() {
                        // The superclass `onClick` runs before the host is notified.
                        override fun onClick(view: View?) {
                            super.onClick(view)
                            // A missing `itemId` becomes an empty string, and `tabIndex` is passed
                            // as Int here.
                            newFastAddToCart(
                                it.itemId?.toString() ?: "", FastAddToCartType.RECOMMEND.toString(), tabIndex
                            )
                            // The add-to-cart click event is attached to the button at tap time,
                            // not at bind time.
                            ivFastToCartV2.setCtrClickEvent(
                                ReportUtils.createProductInfoRecommendEvent(
                                    tabIndex, "product_addtocart", productId, null, it.itemId.toString()
                                )
                            )
                            // Sent on every cart tap, whatever `pageType` is, unlike the row-click
                            // notification report.
                            ReportUtils.sendReportEvent(
                                ReportUtils.createNotificationRecommend(
                                    "product_addtocart",
                                    "tab${tabIndex}",
                                    null,
                                    null,
                                    item.item?.itemId?.toString()
                                ), ECtrLogAction.CLICK
                            )
                        }
                    })

                    // The row listener is replaced on each bind, so it always refers to the item
                    // currently shown.
                    holder.itemView.setOnClickListener(object : ReportOnClickListener() {
                        override fun onClick(view: View?) {
                            super.onClick(view)
                            // Opens the detail page and then records the trends area against the
                            // current `productId`.
                            NativeJumper.jumpProductDetail(context, it.itemId?.toString() ?: "")
                            TrackHooker.traceProductArea(
                                ProductAreaEnum.RCMD_TRENDS,
                                productId
                            )
                            // The notification click report is sent only on notification pages.
                            if (pageType == PageType.NOTIFICATION)
                                ReportUtils.sendReportEvent(
                                    ReportUtils.createNotificationRecommend(
                                        "product_info",
                                        "tab${tabIndex}",
                                        null,
                                        null,
                                        item.item?.itemId?.toString()
                                    ), ECtrLogAction.CLICK
                                )
                        }
                    })
                }
            } else if (layoutResId == R.layout.item_product_tab_recommend) {
                // Tab-recommend layout: simpler card with square image, prices and cart button.
                item.item?.also {
                    // The cart button is looked up with `findViewById` and forced visible on each
                    // bind.
                    holder.itemView.findViewById<LitbIconView>(R.id.ivAddToCartV2).apply { isVisible = true }.apply {
                        setCtrShowEvent(
                            ReportUtils.createProductInfoRecommendEvent(
                                tabIndex,
                                "product_list",
                                productId,
                                it.itemId.toString()
                            )
                        )
                    }.apply {
                        setIcon(R.string.icon_favorite_add_cart)
                        setIconSize(20f)
                        setIconColor(ContextCompat.getColor(context, R.color.color_333333))
                    }.let { cartView ->
                        cartView.setOnClickListener(object : ReportOnClickListener() {
                            override fun onClick(view: View?) {
                                super.onClick(view)
                                // Does nothing when the host has not set `onFastAddCartClick`.
                                onFastAddCartClick?.invoke(
                                    it.itemId?.toString() ?: "", FastAddToCartType.RECOMMEND.toString(),
                                    tabIndex.toString()
                                )
                                // This click event carries an empty product id, unlike the
                                // hot-product layout.
                                cartView.setCtrClickEvent(
                                    ReportUtils.createProductInfoRecommendEvent(
                                        tabIndex,
                                        "product_addtocart",
                                        "",
                                        null,
                                        it.itemId.toString()
                                    )
                                )
                            }
                        })
                    }
                    // Formatting matches the hot-product layout: missing prices become 0.0.
                    val priceOldStr = textSymbolPrice(it.originalPrice ?: 0.0, it.currency)
                    val priceNewStr = textSymbolLeftPrice(it.salePrice ?: 0.0, it.currency)
                    // Superseded by the price-equality `setGone` a few lines down.
                    holder.setGone(
                        R.id.tvProductOriginalPrice,
                        TextUtils.isEmpty(priceOldStr)
                    )
                    // This layout always loads the square image with centre crop and the box
                    // placeholder, whatever `pageType` is.
                    holder.itemView.findViewById<AppCompatImageView>(R.id.ivProduct).loadBitmap(
                        it.cateShowImgs?.grid?.square,
                        EImagePlaceholder.BOX_LOGO_PH,
                        ImageView.ScaleType.CENTER_CROP
                    )

                    // The original price is hidden when it equals the sale price, including when
                    // both are null.
                    holder.setText(R.id.tvProductPrice, priceNewStr)
                        .setText(R.id.tvProductOriginalPrice, priceOldStr)
                        .setGone(
                            R.id.tvProductOriginalPrice,
                            it.originalPrice == it.salePrice
                        )
                    // Same jump as the hot-product layout, but traced under the tab area.
                    holder.itemView.setOnClickListener(object : ReportOnClickListener() {
                        override fun onClick(view: View?) {
                            super.onClick(view)
                            NativeJumper.jumpProductDetail(context, it.itemId?.toString() ?: "")
                            TrackHooker.traceProductArea(
                                ProductAreaEnum.RCMD_TAB,
                                productId
                            )
                        }
                    })
                }
            }
        }
    }
}
