/*
 * A FrameLayout card that inflates a product-list item layout in its constructor and fills it from
 * a ProductItemEntity each time bindProduct is called. Subclasses may override initViewLayout to
 * inflate another layout, but bindProduct looks up fixed view ids, so any such layout must contain
 * them. Binding sets a reporting click listener, loads the main image sized from half the screen
 * width, and shows the corner labels. It also runs a flash-sale countdown while the title's end
 * time is still ahead. Price, rating and sold-count text go through the small setText, setGone and
 * setInVisible helpers.
 */
package com.zalleren.android.business.productitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.view.isVisible

import com.ador.android.R
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.glide.loadImageCrop
import com.telnedor.litbcore.glide.loadResizeXYImage
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.dip2px
import com.telnedor.litbcore.utils.getScreenWidth
import com.google.android.material.imageview.ShapeableImageView
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.extensions.getText
import com.zalleren.android.ui.widget.xlistview.LightningCountingView
import com.zalleren.android.util.FileUtil

open class ProductListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read from FileUtil on first access and then cached, so later changes to the stored value are
     * not seen by this view instance.
     */
    val currency: String by lazy { FileUtil.loadString("pref_currency") }

    // 获取屏幕宽
    private val screeWidth: Int by lazy { context.getScreenWidth() }

    // 商品宽度
    private val productItemWidth: Int by lazy {
        // Half the screen minus 16.5dp of gutter; for example, on a 1080px screen where 16.5dp
        // converts to 50px, each item is 490px wide.
        screeWidth / 2 - context.dip2px(16.5f)
    }

    init {
        // This runs from the superclass init, before a subclass's own properties are initialized,
        // so an overriding initViewLayout must not read subclass fields.
        initView()
    }

    /**
     * Every bind resets the labels and the countdown, because a recycled view would otherwise keep
     * the previous product's state; click receives the position and the productId as a string.
     */
    open fun bindProduct(position: Int, item: ProductItemEntity, click : (Int,String) -> Unit) {
        // 商品列表上报
        setOnClickListener(object :
            ReportOnClickListener() {
            override fun onClick(v: View?) {
                // The superclass onClick runs first, so the report is made before the caller's
                // click callback.
                super.onClick(v)
                click.invoke(position,item.productId.toString())
            }
        })
        // 图片
        val productImageView = findViewById<ShapeableImageView>(R.id.ivProduct)
        // 左上角角标
        val topLabelImageView = findViewById<AppCompatImageView>(R.id.ivTopLabel)
        // 右上角角标
        val topRightLabelImageView = findViewById<AppCompatImageView>(R.id.ivRightTopLabel)
        // 左下角角标
        val bottomLabelImageView = findViewById<AppCompatImageView>(R.id.ivBottomLabel)
        // 右下角角标
        val bottomRightLabelImageView = findViewById<AppCompatImageView>(R.id.ivRightBottomLabel)
        // 倒计时
        val tvCountDown = findViewById<LightningCountingView>(R.id.tvCountDown)
        // rate ui
        val rating = findViewById<AppCompatRatingBar>(R.id.rating)
        // 获取图片宽
        item.mainImageInfo?.let { imageInfo ->
            when (imageInfo.typeShapeEnum ?: "SQUARE") {
                "SQUARE" -> {
                    // A null shape is treated as SQUARE; height is width / 0.96, so a 490px width
                    // gives a height of 510px.
                    productImageView.loadResizeXYImage(
                        context,
                        imageInfo.imgUrl ?: "",
                        productItemWidth,
                        (productItemWidth / 0.96).toInt(),
                        com.zalleren.android.R.drawable.placeholder_product_square
                    )
                }
                "RECTANGLE" -> {
                    // Height is width / 0.747, truncated; for example, 490 / 0.747 ≈ 655.96, which
                    // gives 655px.
                    productImageView.loadResizeXYImage(
                        context,
                        imageInfo.imgUrl ?: "",
                        productItemWidth,
                        (productItemWidth / 0.747).toInt(),
                        com.zalleren.android.R.drawable.placeholder_product_rectangle
                    )
                }
                else -> {
                    // Any other shape string loads the URL with no target size and no placeholder.
                    productImageView.loadImage(context, imageInfo.imgUrl ?: "")
                }
            }
        }
        topLabelImageView.showLabel(item.productTagInfo?.leftTopTag)
        bottomLabelImageView.showLabel(item.productTagInfo?.leftBottomTag)
        topRightLabelImageView.showLabel(item.productTagInfo?.rightTopTag)
        bottomRightLabelImageView.showLabel(item.productTagInfo?.rightBottomTag)
        // Hidden by default, so only a flash sale with a future end time shows the countdown.
        tvCountDown.isVisible = false
        // flash sale
        item.title?.let { flashSale ->
            val tvProductName = findViewById<TextView>(R.id.tvName)
            try {
                // A null end time becomes 0, fails the comparison, and falls through to the plain
                // name; any exception here is logged and swallowed.
                val countDown = flashSale.getEndToTime() ?: 0L
                if (countDown > System.currentTimeMillis()) {
                    tvCountDown.isVisible = true
                    // A false callback value ends the countdown, hides it, and replaces the
                    // flash-sale icon name with plain text.
                    tvCountDown.setCountingSeconds(countDown, "Ends in", callback = {
                        if (!it) {
                            tvCountDown.isVisible = false
                            tvProductName.text = flashSale.textInfo?.content ?: ""
                        }
                    })
                    // While the sale is active, the name is built with the flash-sale tag icon.
                    tvProductName.text = getText(
                        context,
                        flashSale.textInfo?.content ?: "",
                        com.zalleren.android.R.drawable.icon_flash_sale_tag
                    )
                } else {
                    tvProductName.text = flashSale.textInfo?.content ?: ""
                }
            } catch (e: Exception) {
                LogUtils.printException(e)
            }
        }
        setText(R.id.tvProductPrice, item.salePriceDesc)
        setText(R.id.tvProductOriginalPrice, item.originalPriceDesc)
        // The original price is hidden when it equals the sale price, so no strike-through
        // duplicate appears.
        setGone(R.id.tvProductOriginalPrice, item.originalPrice == item.salePrice)
        rating.rating = handleRating(item.reviewAvgRating ?: 0f ) ;
        // 星级
        val ratingStr = "${item.reviewAvgRating ?: 0}"
        setText(R.id.ratingDesc, ratingStr)
        // The whole rating row is hidden when the average is null or zero.
        setGone(R.id.llRating, (item.reviewAvgRating ?: 0f) == 0f)
        // group buy. 热销数量
        val fakeSalesRank = item.fakeSalesCount ?: 0
        // Counts from 10000 up are shown in thousands, rounded down; for example, 12345 becomes
        // 12.345, then 12, giving "12k+", while 9999 stays "9999".
        var fakeSalesStr = if (fakeSalesRank >= 10000) {
            "${(fakeSalesRank / 1000f).toInt()}k+"
        } else {
            fakeSalesRank.toString()
        }
        setText(
            com.zalleren.android.R.id.tvProductSold,
            String.format(context.getString(com.zalleren.android.R.string.group_buy_sold_amount), fakeSalesStr)
        )
        // INVISIBLE rather than GONE keeps the sold text's space, so the layout does not shift
        // when the count is zero.
        setInVisible(com.zalleren.android.R.id.tvProductSold, fakeSalesRank <= 0)
    }

    fun initView() {
        initViewLayout()
    }

    open fun initViewLayout() {
        inflate(context, com.zalleren.android.R.layout.item_list_product, this)
    }

    fun setText(@IdRes viewId: Int, text: String?) {
        findViewById<TextView>(viewId).text = text
    }

    fun setGone(@IdRes viewId: Int, isGone: Boolean) {
        findViewById<View>(viewId).visibility = if (isGone) View.GONE else View.VISIBLE
    }

    fun setGone(view: View, isGone: Boolean) {
        view.visibility = if (isGone) View.GONE else View.VISIBLE
    }

    fun setInVisible(@IdRes viewId: Int, isInvisible: Boolean) {
        findViewById<View>(viewId).visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * The label is hidden first and shown only when the tag has a non-empty image, so stale labels
     * disappear on rebind.
     */
    fun AppCompatImageView.showLabel(tagInfo: ProductTag?) {
        isVisible = false
       if(tagInfo != null && !tagInfo.img.isNullOrEmpty()) {
            isVisible = true;
            loadImageCrop(
                context,
                tagInfo.img
            )
        }
    }

    /**
     * 处理商品列表rating展示规则
     *
     * @param source rating源数据
     * @return 处理完成后的rating
     */
    fun handleRating(source: Float): Float {
        // This snaps the rating to the half-star display: 3.0 stays 3, 3.2 becomes 3.5, and both
        // 3.5 and 3.7 become 4.
        return source.run {
            val floor = toInt()
            val dec = this % 1
            val ratingResult = when {
                dec == 0f -> floor.toFloat()
                dec >= 0.5f -> floor + 1f
                else -> floor + 0.5f
            }
            ratingResult
        }
    }

}
