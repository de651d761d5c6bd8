/*
 * A FrameLayout card that inflates a product-list item layout once and, on each bindProduct call,
 * fills in the image, tag labels, title, flash-sale countdown, prices and rating from a
 * ProductItemEntity. The host Activity type and the FeatureABValueManager flags decide whether the
 * corner action is a favorite toggle or an add-to-cart icon. Clicks leave the view through the
 * callback properties and the click lambda given to bindProduct; the companion helpers forward
 * clicks to those properties. labelViews is filled in init and handed to ProductTagsHelper on
 * every bind, so inflation must happen first.
 */
package com.zalleren.android.business.productitem

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.LogUtils
import com.google.android.material.imageview.ShapeableImageView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.home.agglist.AggListActivity
import com.zalleren.android.business.listing.ProductListActivity
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.image.ImagePlaceholderHelper
import com.zalleren.android.common.util.createRectShape
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.ui.view.HorizontalLineTextView
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.ui.widget.xlistview.LightningCountingView

class ProductListItemViewFeatureB @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    /**
     * Defaults to a no-op so handleFavoriteClick can invoke it without a null check; it receives
     * the item's current favourite value, which may be null, and the receiver decides what to
     * toggle.
     */
    var onFavoriteClick: ((productId: String, favorite: Boolean?) -> Unit) =
        { _, _ -> }

    /**
     * Nullable: when unset, tapping the add-cart icon on a listing page does nothing.
     */
    var onAddCartClick: ((productId: String, sku:  Map<String, String>?) -> Unit)? = null

    /**
     * 列表页是否展示帮您入车按钮
     */
    private val showAddCart: Boolean by lazy {
        FeatureABValueManager.showListAddCart() && context is ProductListActivity
    }

    private val labelViews = hashMapOf<Int, AppCompatImageView>()

    init {
        // Inflation must precede the findViewById calls below, or they would return null.
        inflate(context, R.layout.item_list_product_feature_b, this)
        labelViews[1] = findViewById(R.id.ivTopLabel)
        labelViews[2] = findViewById(R.id.ivRightTopLabel)
        labelViews[8] = findViewById(R.id.ivBottomLabel)
        labelViews[3] = findViewById(R.id.ivRightBottomLabel)
        labelViews[6] = findViewById(R.id.ivBottomOfNameLabel)
        labelViews[7] = findViewById(R.id.ivTopLabel2)
    }

    /**
     * Only wired up for hosts other than ProductListActivity and AggListActivity, and only when
     * isOrderFastCart() is on.
     */
    var onAddFastCartClick: ((String) -> Unit) = { _ ->

    }


    /**
     * Every visibility and click listener is set again on each call, so a reused view does not
     * keep the previous product's state.
     */
    fun bindProduct(
        position: Int,
        item: ProductItemEntity,
        click: (SearchProductItemParams) -> Unit,
        isShowShipIn24hrs: Boolean,
        showFav: Boolean = true,
        isRecommend: Boolean
    ) {
        this.setOnClickListener(object : ReportOnClickListener(){
            override fun onClick(v: View?) {
                super.onClick(v)
                click.invoke(
                    SearchProductItemParams(
                        position, item.productId, item.defaultSku
                    )
                )
            }

        })
        val ivProduct = findViewById<ShapeableImageView>(R.id.ivProduct)
        val tvCountDown = findViewById<LightningCountingView>(R.id.tvCountDown)
        val rating = findViewById<AppCompatRatingBar>(R.id.rating)
        val ivFastAddToCart = findViewById<LitbIconView>(R.id.ivFastAddToCart)
        item.mainImageInfo?.apply {
            // A RECTANGLE shape gives a 3:4 image; any other value, including null, gives 1:1.
            val ratio = if (typeShapeEnum == "RECTANGLE") {
                "3:4"
            } else {
                "1:1"
            }
            ImagePlaceholderHelper.updateImageRatio(ivProduct, ratio)
            ivProduct.loadBitmap(imgUrl,
                EImagePlaceholder.SMALL_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
        }
        ProductTagsHelper.handleProductTags(labelViews, item.productTagsV2)
        ProductTagsHelper.handleNewUserPriceView(findViewById(R.id.tvProductPrice), item.productTagsV2)
        // A tag shown below the name leaves room for a single line of title
        val maxLines = if (item.productTagsV2?.firstOrNull {
                it.displayPosition == 6
            } != null) {
            1
        } else {
            2
        }
        findViewById<TextView>(R.id.tvName)?.maxLines = maxLines


        val ivCollectGoods = findViewById<ImageView>(R.id.ivCollectGoods)


        // A null favourite is drawn as not favorited.
        if (item.favourite == true) {
            ivCollectGoods.setImageResource(R.drawable.product_ic_favorite_selected)
        } else {
            ivCollectGoods.setImageResource(R.drawable.product_ic_favorite_default)
        }
        findViewById<LinearLayout>(R.id.llCollectGoods)
            .setOnClickListener { handleFavoriteClick(this, item, it) }

        // Hidden by default; only an end time still in the future shows the banner again.
        val llFlashSale = findViewById<LinearLayout>(R.id.llFlashSale).apply {
            visibility = View.GONE
        }

        item.title?.let { entity ->
            val tvProductTitle =  findViewById<TextView>(R.id.tvName)
            // Any exception here is only logged, so the title may be left unset.
            try {
                // A null end time becomes 0, which is never in the future, so no countdown starts.
                val endToTime = entity.getEndToTime() ?: 0L
                if (endToTime > System.currentTimeMillis()) {

                    llFlashSale.visibility = View.VISIBLE
                    // When the callback reports false, the banner is hidden and the title is set
                    // again.
                    tvCountDown.setCountingSeconds(
                        endToTime,
                        callback = {
                            if (it.not()) {
                                llFlashSale.visibility = View.GONE
                                tvProductTitle.text = entity.textInfo?.content ?: ""
                            }
                        })
                }
                // Runs whether or not a countdown was started.
                tvProductTitle.text = entity.textInfo?.content ?: ""
            } catch (e: Exception) {
                LogUtils.printException(e)
            }
        }

        // One background shared by both add-to-cart branches below.
        val bg = context.createRectShape(R.color.white,  14, 0, 1.getDp(),
            R.color.color_999999)

        // Listing hosts use showAddCart; every other host uses isOrderFastCart.
        if (context is ProductListActivity || context is AggListActivity ) {
            if (showAddCart) {
                findViewById<LinearLayout>(R.id.llCollectGoods).visibility = View.GONE
                ivFastAddToCart.visibility = View.VISIBLE
                //帮您加入
                findViewById<LitbIconView>(R.id.ivFastAddToCart).apply {
                    // This overrides the VISIBLE set just above, so recommended items end with no
                    // corner action at all.
                    visibility = if (isRecommend) View.GONE else View.VISIBLE
                    setIcon(R.string.icon_favorite_add_cart)
                    setIconSize(20F)
                    setIconColor(ContextCompat.getColor(context, R.color.color_333333))
                    background = bg
                    gravity = Gravity.CENTER
                    setOnClickListener { handleAddCartClick(this@ProductListItemViewFeatureB, item, it) }
                }
            } else {
                // The favorite control shows only when there is no flash-sale banner and showFav
                // is true.
                findViewById<LinearLayout>(R.id.llCollectGoods).visibility =
                    if (llFlashSale.visibility == View.GONE && showFav) View.VISIBLE else View.GONE
                findViewById<LitbIconView>(R.id.ivFastAddToCart).visibility = View.GONE
            }
        } else {
            if (FeatureABValueManager.isOrderFastCart()) {
                findViewById<LinearLayout>(R.id.llCollectGoods).visibility = View.GONE
                findViewById<LitbIconView>(R.id.ivFastAddToCart).apply {
                    visibility = View.VISIBLE
                    setIcon(R.string.icon_favorite_add_cart)
                    setIconSize(20F)
                    setIconColor(ContextCompat.getColor(context, R.color.color_333333))
                    background = bg
                    gravity = Gravity.CENTER
                    setOnClickListener(object: ReportOnClickListener() {
                        override fun onClick(v: View?) {
                            super.onClick(v)
                            // A null productId is sent as an empty string.
                            onAddFastCartClick.invoke(item.productId?: "")
                        }
                    })
                }
            } else {
                findViewById<LitbIconView>(R.id.ivFastAddToCart).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llCollectGoods).visibility =
                if (context is OrderListActivityV2) View.GONE else View.VISIBLE
            }
        }


        findViewById<AppCompatTextView>(R.id.tvProductPrice)?.text = item.salePriceDesc
        findViewById<HorizontalLineTextView>(R.id.tvProductOriginalPrice)?.text =
            item.originalPriceDesc
        // With equal prices, no struck-through original price is shown.
        findViewById<HorizontalLineTextView>(R.id.tvProductOriginalPrice)?.visibility =
            if (item.originalPrice == item.salePrice) View.GONE else View.VISIBLE

        rating.rating = item.reviewAvgRating ?: 0f
        // A 4.5 average shows as "4.5"; a null average becomes the Int 0 and shows "0", though the
        // row is then hidden.
        findViewById<AppCompatTextView>(R.id.ratingDesc)?.text = (item.reviewAvgRating ?: 0).toString()
        // A null or zero average hides the label, the bar and their row.
        if ((item.reviewAvgRating ?: 0f) > 0) {
            findViewById<AppCompatTextView>(R.id.ratingDesc).visibility = View.VISIBLE
            rating.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llRating).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.ratingDesc).visibility = View.GONE
            rating.visibility = View.GONE
            findViewById<LinearLayout>(R.id.llRating).visibility = View.GONE
        }
    }

    companion object {

        fun handleFavoriteClick(
            self: ProductListItemViewFeatureB,
            item: ProductItemEntity,
            view: View
        ) {
            // A null productId becomes the text "null" here, whereas handleAddCartClick sends an
            // empty string.
            self.onFavoriteClick.invoke(
                item.productId.toString(),
                item.favourite
            )
            // The report is sent after the callback, whether or not a listener was set.
            ReportUtils.sendReportEvent(
                ReportUtils.createCategoryGridFavoriteClickEvent(
                    item.productId.toString()
                ), ECtrLogAction.CLICK
            )
        }

        fun handleAddCartClick(
            self: ProductListItemViewFeatureB,
            item: ProductItemEntity,
            view: View
        ) {
            // The view argument is not used; sku is passed as-is and may be null.
            self.onAddCartClick?.invoke(
                item.productId ?: "",
                item.defaultSku
            )
        }
    }
}
