/*
 * Holds one product row inflated from item_single_product, whose root is cast to ProductItemView
 * on every bind. onBind fills the view and then sets the click behaviour, the made-to-order bottom
 * label and the promotion corner icons. A row tap opens the product detail screen with the product
 * id, a prm code built from the click-time position and a ProductInfo, then sends a click track
 * event. Both label steps set visibility in every branch that hides or shows an icon, so a
 * recycled row does not keep icons from its last product.
 */
package com.zalleren.android.business.recommend

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.glide.loadImageNoCenterCrop
import com.telnedor.litbcore.utils.StringUtil
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.TrackDataManager
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2
import com.zalleren.android.business.productitem.ProductItemView
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ProductReferenceManager

/**
 * Inflates without attaching, because RecyclerView adds the view to the parent itself.
 */
class RecommendViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(
        parent.context
    ).inflate(R.layout.item_single_product, parent, false)
) {

    fun onBind(item: HomeProductEntity) {
        (itemView as ProductItemView).bindProduct(item)

        val productId = item.productId

        // The listener is replaced on every bind and captures this item, so a click always acts on
        // the product currently shown.
        itemView.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                val intent = Intent(
                    itemView.context,
                    ProductDetailWaterfallActivityV2::class.java
                )

                intent.putExtra("product_id", productId.toString())

                // The prm code combines a fixed page string with adapterPosition read at click
                // time, not bind time.
                intent.putExtra(
                    "prm_code",
                    ProductReferenceManager.getInstance().getPagePrmCode(
                        "-3.2.781.",
                        adapterPosition
                    )
                    )

                // When originProduct exists, the item's own ProductInfo is changed in place: its
                // item_id is overwritten and its discount is set to 1 before the screen opens.
                // Otherwise an empty ProductInfo is sent.
                var productInfo: ProductInfo = item.originProduct ?: ProductInfo()
                productInfo.item_id = productId.toString()
                productInfo.discount = 1
                intent.putExtra("bundle_key_productinfo", productInfo)
                itemView.context.startActivity(intent)
                // The click event is sent only when the item has an originProduct.
                item.originProduct?.let { trackEvent(it) }
            }
        })
        // Both branches set visibility, so a recycled row does not keep a made-to-order label from
        // earlier data.
        if(item.originProduct?.is_made_to_order == true){
            itemView.findViewById<AppCompatImageView>(com.ador.android.R.id.ivBottomLabel).visibility = View.VISIBLE
            itemView.findViewById<AppCompatImageView>(com.ador.android.R.id.ivBottomLabel).setBackgroundResource(R.drawable.icon_category_madetomeasure)
        }else{
            itemView.findViewById<AppCompatImageView>(com.ador.android.R.id.ivBottomLabel).visibility = View.GONE
        }

        // set promotion image
        val context = (this.itemView as ProductItemView).context
        val productInfo = item.originProduct
        val topLeftImage = this.itemView.findViewById<AppCompatImageView>(R.id.ivTopLabel)
        val topRightImage = this.itemView.findViewById<AppCompatImageView>(R.id.ivTopRightLabel)
        setPromotionTopLeftIconImage(context, productInfo,topLeftImage,topRightImage)
    }

    /**
     * Chooses the corner icons from specialPromotionIconType. A null product or null type hides
     * both slots; PAYZERO and GROUPBUYING use a local drawable in the top-left slot; any other
     * type loads a URL image.
     */
    fun setPromotionTopLeftIconImage(
        context: Context,
        productInfo: ProductInfo?,
        topLeftImage: AppCompatImageView,
        topRightImage: AppCompatImageView
    ) {
        if(productInfo?.specialPromotionIconType == null){
            topLeftImage.visibility = View.GONE
            topRightImage.visibility = View.GONE
            return
        }

        var isPayzeroPromotion = false
        var isGroupBuyingPromotion = false
        // set special promotion icon
        productInfo.specialPromotionIconType?.let {
            when (it) {
                ProductInfo.PromotionType.PAYZERO -> {
                    isPayzeroPromotion = true
                }
                ProductInfo.PromotionType.GROUPBUYING -> {
                    isGroupBuyingPromotion = true
                }
                else -> {
                }
            }
        }
        when {
            isPayzeroPromotion -> {
                topLeftImage.visibility = View.VISIBLE
                // The drawable is looked up by name from a prefix and the saved language, so
                // language "fr" asks for "payzero_fr". If the lookup gives zero or less, the
                // English drawable is used.
                var rid = AppUtil.getResId("payzero_" + FileUtil.loadString("pref_language"))
                if (rid <= 0) {
                    rid = R.drawable.payzero_en
                }
                val drawable = context.resources.getDrawable(rid)
                topLeftImage.setImageDrawable(drawable)
            }
            isGroupBuyingPromotion -> {
                topLeftImage.visibility = View.VISIBLE
                // Same language lookup as the pay-zero case, falling back to groupbuy_en.
                var rid = AppUtil.getResId("groupbuy_" + FileUtil.loadString("pref_language"))
                if (rid <= 0) {
                    rid = R.drawable.groupbuy_en
                }
                val drawable = context.resources.getDrawable(rid)
                topLeftImage.setImageDrawable(drawable)
            }
            else -> {
                val specialPromotionIconType = productInfo.specialPromotionIconType
                val specialTopLeftIconUrl =
                    productInfo.getSpecialTopLeftIconUrl(specialPromotionIconType)
                // A non-PRODUCTICON type with no "promotion_icon" block key puts its image in the
                // top-right slot. PRODUCTICON, or a product that has that key, uses the top-left
                // slot instead.
                if (specialPromotionIconType != ProductInfo.PromotionType.PRODUCTICON
                    && !productInfo.mBlockTypeKeys.containsKey("promotion_icon")
                ) {
                    // An empty or missing URL hides the top-right slot rather than loading nothing
                    // into it.
                    if (!StringUtil.isStringNull(specialTopLeftIconUrl)) {
                        topRightImage.loadImageNoCenterCrop(
                            context,
                            specialTopLeftIconUrl
                        )
                        topRightImage.visibility = View.VISIBLE
                    } else {
                        topRightImage.visibility = View.GONE
                    }
                } else if (!TextUtils.isEmpty(specialTopLeftIconUrl)) {
                    topLeftImage.loadImageNoCenterCrop(
                        context,
                        specialTopLeftIconUrl
                    )
                    topLeftImage.visibility = View.VISIBLE
                } else {
                    topLeftImage.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Records a click in the "Cart" page's frequently-bought-together section at the holder's
     * current position. The price is concatenated as it stands, not converted to Double as in the
     * adapter's display event.
     */
    fun trackEvent(p: ProductInfo) {
        TrackDataManager.getInstance().insertTrackData(
            80,
            "track_type_enhancement",
            "Cart",
            TrackDataManager.getInstance().generateProductTrackData(
                "Cart",
                p.item_id,
                p.item_name,
                p.mCategoryName,
                p.brand_name,
                null,
                adapterPosition,
                "Cart_Frequently Bought Together",
                TrackDataManager.ACTION.ACTION_CLICK
            ),
            TrackDataManager.getInstance().generateProductLogData(
                p.item_id,
                p.item_name,
                p.mCategoryName,
                p.brand_name,
                null,
                adapterPosition,
                if (p.is_group_buying) "" + p.group_buying_price else "" + p.sale_price,
                TrackDataManager.ACTION.ACTION_CLICK
            )
        )
    }

}
