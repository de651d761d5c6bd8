/*
 * Shows a product-detail card with a collection banner above a horizontally scrolling row of
 * recommended products. When the activity is created, the card finds its views and gets the
 * ProductDetailViewModelV2 from the hosting context, if that context is a ViewModelStoreOwner. It
 * then observes the collection data and asks the view model to load it, and each emission rebuilds
 * the row. Card sizes come from the screen width, and each product shows either an
 * original-plus-sale price pair or a single price. Scrolling moves an indicator, and clicks go to
 * the banner link or a product detail page, also reachable through the static companion entry
 * points.
 */
package com.zalleren.android.business.product.detail.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.base.BaseModuleCard
import com.zalleren.android.business.product.detail.ProductDetailViewModelV2
import com.zalleren.android.business.product.detail.models.ProductCollectionModel
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.ui.view.CommonIndicatorView
import com.zalleren.android.ui.view.ObservableHorizonScrollView
import com.zalleren.android.util.AppUtil

class ProductCollectionCard(val ctx: Context, attrs: AttributeSet? = null) :
    BaseModuleCard(ctx, attrs) {
    /**
     * Stays null when ctx is not a ViewModelStoreOwner, and in that case nothing is ever observed
     * or bound.
     */
    private var viewModel: ProductDetailViewModelV2? = null
    var horizontalScrollView: ObservableHorizonScrollView? = null
    var ivBG: ImageView? = null
    var indicatorView: CommonIndicatorView? = null
    var llProducts: LinearLayout? = null
    var clRoot: ConstraintLayout? = null

    override fun getLayoutResId(): Int {
        return R.layout.card_product_collection
    }

    /**
     * initView runs before the observer is registered, so the view fields are set before any
     * collection data reaches bindCollectionModel.
     */
    override fun onActivityCreate(owner: LifecycleOwner) {
        initView()
        if (ctx is ViewModelStoreOwner) {
            // The provider is keyed on the hosting context, so this card shares the view model
            // instance with anything else that asks the same owner.
            viewModel = ViewModelProvider(ctx).get(ProductDetailViewModelV2::class.java)
            viewModel?.apply {
                collectionResource?.observe(owner) {
                    bindCollectionModel(it)
                }
                loadCollections()
            }
        }
    }

    fun initView() {
        horizontalScrollView = findViewById(R.id.horizontalScrollView)
        ivBG = findViewById(R.id.ivBG)
        indicatorView = findViewById(R.id.indicatorView)
        llProducts = findViewById(R.id.llProducts)
        // Uses a different R class from the other lookups; if this returns null, the ?. calls skip
        // the visibility changes without error.
        clRoot = findViewById(com.ador.android.R.id.clRoot)
    }


    private fun bindCollectionModel(model: ProductCollectionModel?) {
        // A null emission changes nothing, so whatever the card last showed stays on screen.
        if (model == null) {
            return
        }
        val collectionProducts = model.items
        // An empty or missing item list hides the whole card rather than showing an empty row.
        if (collectionProducts == null || collectionProducts.isEmpty()) {
            clRoot?.visibility = GONE
            return
        }
        clRoot?.visibility = VISIBLE

        ivBG?.setOnClickListener { onBannerClick(model, it) }
        // Clears earlier cards so that each new emission replaces the row instead of adding to it.
        llProducts?.removeAllViews()

        var imgShape = "SQUARE"
        // Only the first item decides the shape, and only an exact lowercase "square" counts. For
        // example, on a 1080 px wide screen the banner height is about 228/375 × 1080 ≈ 656 px,
        // while the rectangle branch gives about 265/375 × 1080 ≈ 763 px.
        if (collectionProducts[0].cateItemImgShape == "square") {
            imgShape = "SQUARE"
            ivBG?.let {
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                params.height =
                    (getDp(228) / getDp(375).toDouble() * AppUtil.screenWidth).toInt()
                it.layoutParams = params
            }
        } else {
            imgShape = "RECTANGLE"
            ivBG?.let {
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                params.height =
                    (getDp(265) / getDp(375).toDouble() * AppUtil.screenWidth).toInt()
                it.layoutParams = params
            }
        }

        ivBG.loadBitmap(model.imageInfo?.backgroundImgUrl)

        // three product images per screen width
        val imgWidth = (AppUtil.screenWidth - getDp(45)) / 3
        val listSize: Int = collectionProducts.size
        for (index in collectionProducts.indices) {
            val item = collectionProducts[index]
            val productCard: View =
                LayoutInflater.from(context).inflate(
                    R.layout.item_collection,
                    llProducts,
                    false
                )
            val imageView: ImageView = productCard.findViewById(com.ador.android.R.id.imageView)

            if (imgShape == "SQUARE") {
                val params = (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = imgWidth
                    width = imgWidth
                }
                imageView.layoutParams = params

                // The last card loses its end margin so the row ends flush.
                if (index == listSize - 1) {
                    val itemParams =
                        productCard.layoutParams as LinearLayout.LayoutParams
                    itemParams.marginEnd = 0
                    productCard.layoutParams = itemParams
                }
            } else {
                val params = (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Keeps a 107:142 width-to-height ratio. If getDp multiplies by 3 and imgWidth
                    // is 315, the height is 426 × 315 / 321 = 418 px after integer division.
                    height = getDp(142) * imgWidth / getDp(107)
                    width = imgWidth
                }
                imageView.layoutParams = params

                if (index == listSize - 1) {
                    val itemParams =
                        productCard.layoutParams as LinearLayout.LayoutParams
                    itemParams.marginEnd = 0
                    productCard.layoutParams = itemParams
                }
            }

            imageView.loadBitmap(
                item.mainImgUrl,
                st = ImageView.ScaleType.CENTER_CROP
            )
            imageView.setOnClickListener { onRecommendItemClick(it, item) }

            val tvDiscountPrice = productCard.findViewById(R.id.tvDiscountPrice) as TextView
            val tvOriginalPrice2 = productCard.findViewById(R.id.tvOriginalPrice2) as TextView
            // A null price is formatted as 0.0 in the item's currency.
            val priceText = textSymbolPrice(item.originalPrice ?: 0.0, item.currency)
            val salePriceText = textSymbolPrice(item.salePrice ?: 0.0, item.currency)

            var tvOriginalPrice = productCard.findViewById(com.ador.android.R.id.tvOriginalPrice) as TextView
            // Compares the nullable prices directly: when they are equal, including both null,
            // only tvOriginalPrice2 is shown.
            if (item.salePrice != item.originalPrice) {
                tvOriginalPrice.text = priceText
                tvDiscountPrice.text = salePriceText
                tvDiscountPrice.visibility = VISIBLE
                tvOriginalPrice2.visibility = GONE
                tvOriginalPrice.visibility = VISIBLE
            } else {
                tvOriginalPrice2.text = priceText
                tvDiscountPrice.visibility = GONE
                tvOriginalPrice2.visibility = VISIBLE
                tvOriginalPrice.visibility = GONE
            }

            // 将推荐商品的 Card，放入到商品列表
            llProducts?.addView(productCard)
        }
        // Replaced on every bind and treats each item as getDp(116) wide. For example, with 5
        // items at 348 px the row is 1740 px; on a 1080 px screen, a scrollX of 330 out of 660
        // scrollable pixels moves the indicator by half of indicatorWidth.
        horizontalScrollView?.onScrollChanged = { scrollX, scrollY, oldScrollX, oldScrollY ->
            val indicatorWidth = indicatorView?.indicatorWidth?.toFloat() ?: 0f
            val space = getDp(60 + 56)
            val itemWidth = space * (model.items?.size ?: 1)
            indicatorView?.scroll(scrollX.toFloat() / (itemWidth - AppUtil.screenWidth) * indicatorWidth)
        }
    }

    private fun onRecommendItemClick(view: View, item: ProductRecommendEntity.RecommendItem) {
        // Opens the product detail page for the item's id, using the card's own context.
        NativeJumper.jumpProductDetail(this.ctx, item.itemId.toString())
    }

    companion object {
        /** The banner's click (also DispatchingClickListener's case 14). */
        @JvmStatic
        fun onBannerClick(model: ProductCollectionModel, view: View) {
            // A missing image info or link sends an empty string to the router.
            val linkUrl = model.imageInfo?.linkUrl ?: ""
            LitbRouter.navigation(linkUrl)
        }

        /** ItemClickDispatcher's case 21: a recommended product's click, as the card's own onRecommendItemClick. */
        @JvmStatic
        fun onRecommendItemClick(card: ProductCollectionCard, item: ProductRecommendEntity.RecommendItem, view: View) {
            // Delegates to the card's private instance method, which the companion can reach
            // because it is declared inside the same class.
            card.onRecommendItemClick(view, item)
        }
    }
}
