/*
 * Binds "what's hot" recommendation cards for the product identified by productId and skips any
 * model that isn't a ProductHotProductModel. Each bind tags the row with two report events keyed
 * by a 1-based position. It fills labels, prices, rating, title and image from the item's data. It
 * then wires two clicks: the cart icon reports a fast-add event and hands the item id to
 * newFastAddToCart, and the row itself opens the product detail page and traces the recommendation
 * area.
 */
package com.zalleren.android.business.product.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.glide.loadImage
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.business.product.services.ProductHotProductModel
import com.zalleren.android.business.product.services.ProductMultiModel
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.ProductAreaEnum
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.enum_.FastAddToCartType
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.ui.widget.xlistview.LightningCountingView

class WhatIsHotProductAdapter(private val productId: String) :
    BaseQuickAdapter<ProductMultiModel, BaseViewHolder>(R.layout.item_product_hot_product),
    LoadMoreModule {
    var favCheckCallback: ((Boolean, String) -> Unit)? = null

    /**
     * The default does nothing until a host assigns a handler. It receives the item id (empty when
     * null) and the WHATISHOT type name.
     */
    var newFastAddToCart: (itemId: String, content: String) -> Unit = { _, _ -> }

    override fun convert(holder: BaseViewHolder, item: ProductMultiModel) {
        // Other subtypes bind nothing, so their views keep whatever the holder last showed.
        if (item !is ProductHotProductModel) return
        // Adapter position 0 is reported as "1". A missing item id becomes the string "null"
        // through toString on a nullable value. The click event passes an extra null argument that
        // the exposure-style event omits.
        holder.itemView.let { view ->
            view.setTag(
                R.id.clickTag,
                ReportUtils.createHotEvent(
                    (holder.absoluteAdapterPosition + 1).toString(),
                    productId,
                    null,
                    item.item?.itemId.toString()
                )
            )
            view.setTag(
                R.id.eventTag,
                ReportUtils.createHotEvent(
                    (holder.absoluteAdapterPosition + 1).toString(),
                    productId,
                    item.item?.itemId.toString()
                )
            )
        }
        val ivProduct = holder.getView<AppCompatImageView>(R.id.ivProduct)
        val tvCountDown = holder.getView<LightningCountingView>(R.id.tvCountDown)
        val rating = holder.getView<AppCompatRatingBar>(R.id.rating)
        val llRating = holder.getView<LinearLayout>(R.id.llRating)
        val ivFastToCartV2 = holder.getView<LitbIconView>(R.id.ivFastToCartV2)
        // The countdown is hidden on every bind, and nothing in this bind shows it again.
        tvCountDown.visibility = View.GONE
        item.item?.let { data ->
            val ivTopLabel = holder.getViewOrNull<ImageView>(R.id.ivTopLabel)
            val ivBottomLabel = holder.getViewOrNull<ImageView>(R.id.ivBottomLabel)
            val ivTopRightLabel = holder.getViewOrNull<ImageView>(R.id.ivTopRightLabel)
            // Each key is paired with a label view and passed to the tag helper. A view is null
            // when the layout lacks that id.
            mapOf(
                1 to ivTopLabel,
                2 to ivTopRightLabel,
                8 to ivBottomLabel,
            ).apply {
                ProductTagsHelper.handleProductTags(
                    this,
                    data.productTagsV2
                )
            }
            ProductTagsHelper.handleNewUserPriceView(
                holder.getViewOrNull(R.id.tvProductPrice),
                data.productTagsV2
            )

            // Missing counts and prices default to 0, so prices are formatted from 0.0 rather than
            // skipped.
            val sold = data.salesCountFake ?: 0
            val originPrice =
                textSymbolPrice(data.originalPrice ?: 0.0, data.currency)
            val price =
                textSymbolLeftPrice(data.salePrice ?: 0.0, data.currency)
            // This visibility is overridden by the last setGone in the chain below, which hides
            // the original price whenever it equals the sale price.
            holder.setGone(R.id.tvProductOriginalPrice, TextUtils.isEmpty(originPrice))
            ivProduct.loadImage(context, data.cateShowImgs?.grid?.square ?: "")
            // Integer division gives 25300 → "25K+", while 9999 stays "9999". The sold text is
            // hidden a few lines later anyway.
            val soldString = if (sold >= 10000) {
                "${sold / 1000}K+"
            } else "$sold"
            holder
                .setText(R.id.tvProductPrice, price)
                .setText(R.id.tvProductOriginalPrice, originPrice)
                .setText(R.id.ratingDesc, "${data.reviewAvgRating ?: 0}")
                .setText(
                    R.id.tvProductSold,
                    String.format(
                        context.getString(R.string.group_buy_sold_amount), soldString
                    )
                )
                .setText(R.id.tvProductTitle, data.displayText ?: "")
                .setGone(R.id.tvProductOriginalPrice, data.originalPrice == data.salePrice)
            // A null rating shows zero stars and counts as no rating.
            rating.rating = data.reviewRating ?: 0f
            val noRating = (data.reviewRating ?: 0f) == 0f
            // The later line sets llRating to INVISIBLE or VISIBLE and wins over this GONE, so an
            // unrated card keeps the row's space.
            holder.setGone(R.id.llRating, noRating)
            holder.setGone(R.id.tvProductSold, true)
            with(ivFastToCartV2) {
                visibility = View.VISIBLE
                setIcon(R.string.icon_favorite_add_cart)
                setIconSize(20f)
                setIconColor(ContextCompat.getColor(context, R.color.color_333333))
                // The report event is set on the view before the base listener runs, then the cart
                // callback fires.
                setOnClickListener(object : ReportOnClickListener() {
                    override fun onClick(v: View?) {
                        v?.setCtrClickEvent(
                            ReportUtils.createFastAddCartEvent(
                                mp = "product_info", area = "whats_hot", entity = "product_addtocart",
                                pid = productId,
                                cpid = data.itemId.toString()
                            )
                        )
                        super.onClick(v)
                        newFastAddToCart(
                            data.itemId?.toString() ?: "",
                            FastAddToCartType.WHATISHOT.toString()
                        )
                    }
                })
            }
            llRating.visibility = if (noRating) View.INVISIBLE else View.VISIBLE
            // Replaced on each bind so the click uses this card's data.
            holder.itemView.setOnClickListener(
                object : ReportOnClickListener() {
                    override fun onClick(v: View?) {
                        super.onClick(v)
                        NativeJumper.jumpProductDetail(
                            context,
                            data.itemId?.toString() ?: ""
                        )
                        // The trace uses the host product's id, not the clicked item's id.
                        TrackHooker.traceProductArea(
                            ProductAreaEnum.RECOMMENDATION,
                            productId
                        )
                    }
                }
            )
        }
    }
}
