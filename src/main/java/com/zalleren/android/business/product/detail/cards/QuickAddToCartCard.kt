/*
 * Shows a horizontal row of recommended products, each with an image, a name, prices and an
 * add-to-cart button. The caller sets type before onActivityCreate runs. onActivityCreate binds
 * the views, obtains ProductDetailViewModelV2 from the context when it is a ViewModelStoreOwner,
 * observes the stream that matches the type and then requests the data. Each result reaches
 * notifyUi, which sets the title and dividers and then rebuilds the row from at most 12 items
 * through createItemView, or hides the card when the list is empty.
 */
package com.zalleren.android.business.product.detail.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.base.BaseModuleCard
import com.zalleren.android.business.listing.QuickAddCartWrapper
import com.zalleren.android.business.product.detail.ProductDetailViewModelV2
import com.zalleren.android.business.product.detail.models.ProductMatchRecommendModel
import com.zalleren.android.business.product.detail.models.QuickAddCardType
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.ui.view.HorizontalLineTextView

class QuickAddToCartCard(val ctx: Context, attr: AttributeSet? = null) : BaseModuleCard(ctx, attr) {

    private var clRoot: ConstraintLayout? = null

    private var llProduct: LinearLayout? = null

    /**
     * Must be set before onActivityCreate. If it is null, nothing is observed or loaded, and
     * notifyUi leaves the title and dividers untouched.
     */
    var type: QuickAddCardType? = null

    private var tvTitle: TextView? = null

    private var viewModel: ProductDetailViewModelV2? = null

    /**
     * The click handler reads this property when the button is tapped, so the value current at
     * that moment is what reaches the quick add-to-cart sheet.
     */
    var addCartCallback:((addCartEntity: ProductAddCartEntity?) -> Unit)? = null

    /**
     *  创建单个商品的View
     */
    fun createItemView(
        index: Int,
        productInfoBean: ProductRecommendEntity.RecommendItem,
    ): View {

        // Passing llProduct with attachToRoot false gives the view LinearLayout.LayoutParams
        // without adding it. The cast for index 0 below depends on that, and notifyUi adds the
        // view itself.
        val item = (LayoutInflater.from(ctx)
            .inflate(R.layout.item_bought_it_with, llProduct, false))

        // 商品图片
        val imageView = (item.findViewById<ImageView>(com.ador.android.R.id.imageView)).apply {
            loadBitmap(productInfoBean.mainImgUrl, st = ImageView.ScaleType.CENTER_CROP)
            setOnClickListener {
                NativeJumper.jumpProductDetail(ctx, productInfoBean.itemId.toString())
            }
        }

        // 商品名称
        item.findViewById<TextView>(R.id.tvProductName).text = productInfoBean.itemName

        val tvDiscountPrice = item.findViewById<TextView>(R.id.tvDiscountPrice).apply {
            // A null salePrice is shown as zero in the item's currency. The same applies to
            // originalPrice below.
            text = textSymbolPrice(
                productInfoBean.salePrice ?: 0.0,
                productInfoBean.currency
            )
        }

        // 商品原价
        val tvOriginalPrice = (item.findViewById<HorizontalLineTextView>(com.ador.android.R.id.tvOriginalPrice))
        tvOriginalPrice.text = textSymbolPrice(
            productInfoBean.originalPrice ?: 0.0,
            productInfoBean.currency
        )

        val tvOriginalPrice2 = item.findViewById<TextView>(R.id.tvOriginalPrice2).apply {
            text = textSymbolPrice(
                productInfoBean.salePrice ?: 0.0,
                productInfoBean.currency
            )
        }

        //如果售价等于原价则只展示tvOriginalPrice2
        if (productInfoBean.salePrice == productInfoBean.originalPrice){
            // Equal prices, for example 19.9 and 19.9 or both null, show only the single sale
            // price. A null salePrice against an originalPrice of 0.0 counts as unequal, so both
            // prices show as zero.
            tvDiscountPrice.visibility = View.GONE
            tvOriginalPrice.visibility = View.GONE
            tvOriginalPrice2.visibility = View.VISIBLE
        }else{
            // Different prices, for example a sale price of 15.0 against an original of 20.0, show
            // the discount price next to the original with a line through it.
            tvDiscountPrice.visibility = View.VISIBLE
            tvOriginalPrice.visibility = View.VISIBLE
            tvOriginalPrice2.visibility = View.GONE
        }

        // Only the first item gets a 12dp start margin. Reassigning layoutParams applies the
        // changed margin.
        if (index == 0) {
            (
                    item.layoutParams as LinearLayout.LayoutParams).apply {
                marginStart = 12.dp
            }.also {
                item.layoutParams = it
            }
        }

        //加入购物车
        item.findViewById<RelativeLayout>(R.id.tvAddCart).setOnClickListener {
            // Tapping does nothing unless the context is a FragmentActivity. Otherwise the sheet
            // opens for this item's id with the QuickCart source and an empty block.
            if (ctx is FragmentActivity) {
                QuickAddCartWrapper(ctx as FragmentActivity).openQuickAddCartFragment(
                    params = ProductDetailGetParams(
                        productId = productInfoBean.itemId.toString(),
                        fromType = SkuBottomFrom.QuickCart,
                    ),
                    block = {},
                    addCartCallback = addCartCallback,
                )
            }
        }
        return item
    }

    override fun getLayoutResId(): Int {
        return R.layout.card_bought_it_with
    }

    override fun onActivityCreate(lifecycleOwner: LifecycleOwner) {
        // notifyUi reads tvTitle, llProduct and clRoot, so they are bound before any observer is
        // registered.
        initView()
        //数据监听
        if (ctx is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(ctx as ViewModelStoreOwner).get(
                ProductDetailViewModelV2::class.java
            )
            when(type){
                QuickAddCardType.BOUGHT_IT_WITH -> {
                    // The card subscribes first and then requests data, and results arrive only
                    // through notifyUi.
                    viewModel?.getMatchRecommendResource()
                        ?.observe(lifecycleOwner) { notifyUi(it) }
                    loadMatchProduct()
                }
                QuickAddCardType.RECENTLY_VIEWED ->{
                    viewModel?.getRecentlyResource()?.observe(lifecycleOwner) { notifyUi(it) }
                    loadRecentlyViewed()
                }
                else -> {}
            }

        }
    }

    fun initView() {
        tvTitle = findViewById(com.ador.android.R.id.tvTitle)
        llProduct = findViewById(R.id.llProduct)
        clRoot = findViewById(com.ador.android.R.id.clRoot)
    }

    /**
     * Does nothing while viewModel is null, which is the case before onActivityCreate or when the
     * context is not a ViewModelStoreOwner.
     */
    fun loadMatchProduct() {
        viewModel?.getMatchProduct()
    }

    fun loadRecentlyViewed() {
        viewModel?.getRecentlyViewed()
    }

    fun notifyUi(model: ProductMatchRecommendModel?) {
        when (type) {
            QuickAddCardType.BOUGHT_IT_WITH -> {
                // For RECENTLY_VIEWED the top divider is left as the layout defines it. Only
                // BOUGHT_IT_WITH hides it.
                findViewById<View>(R.id.bottom_divider).visibility = View.VISIBLE
                findViewById<View>(R.id.top_divider).visibility = View.GONE
                tvTitle?.text = ctx.getString(R.string.bought_it_with)
            }
            QuickAddCardType.RECENTLY_VIEWED -> {
                findViewById<View>(R.id.bottom_divider).visibility = View.GONE
                tvTitle?.text = ctx.getString(R.string.Recently_Viewed)
            }
            else -> Unit
        }

        // A null model leaves the card as it was, while a null or empty item list hides the whole
        // root.
        if (model != null) {
            val items = model.items

            if (items.isNullOrEmpty()) {
                clRoot?.visibility = View.GONE
            } else {
                clRoot?.visibility = View.VISIBLE

                // The previous rows are cleared so that each new result replaces the row instead
                // of appending to it.
                llProduct?.removeAllViews()
                // 最多展示12个商品
                val list = if (items.size > 12) items.subList(0, 12) else items

                // With 20 items, only indices 0 to 11 are built, and only index 0 receives the
                // leading margin.
                list.forEachIndexed { index, productInfoBean ->
                    llProduct?.addView(createItemView(index, productInfoBean))
                }
            }
        }
    }
}
