/*
 * Fills a single-product row, inflated from item_single_list_product, with a ProductItemEntity.
 * The image size and loader are chosen from mainImageInfo's shape. The four corner labels come
 * from productTagInfo. A countdown with a flash-sale title is shown only when the title's end time
 * is after its start time. Prices, rating and a shortened sold count follow. Each bind resets the
 * state that earlier binds may have changed: maxLines, countdown visibility and title text.
 */
package com.zalleren.android.business.productitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import com.telnedor.litbcore.glide.loadResizeXYImage
import com.telnedor.litbcore.glide.loadRoundCornerImage
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.dip2px
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.business.listing.view.VerticalImageSpan
import com.zalleren.android.ui.widget.xlistview.LightningCountingView

class SingleProductItemView : ProductListItemView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    )

    override fun initViewLayout() {
        View.inflate(context, R.layout.item_single_list_product, this)
    }

    override fun bindProduct(
        position: Int,
        item: ProductItemEntity,
        click: (position: Int, productId: String) -> Unit
    ) {
        // Views are looked up by id on every bind. Some ids come from com.ador.android.R and
        // others from this app's R.
        val tvName = findViewById<TextView>(com.ador.android.R.id.tvName)
        val ivProduct = findViewById<AppCompatImageView>(R.id.ivProduct)
        val ivTopLabel = findViewById<AppCompatImageView>(com.ador.android.R.id.ivTopLabel)
        val ivRightTopLabel = findViewById<AppCompatImageView>(com.ador.android.R.id.ivRightTopLabel)
        val ivBottomLabel = findViewById<AppCompatImageView>(com.ador.android.R.id.ivBottomLabel)
        val ivRightBottomLabel = findViewById<AppCompatImageView>(com.ador.android.R.id.ivRightBottomLabel)
        val tvCountDown = findViewById<LightningCountingView>(R.id.tvCountDown)
        val rating = findViewById<AppCompatRatingBar>(com.ador.android.R.id.rating)

        //图片加载
        tvName.maxLines = 2
        // When mainImageInfo is null, nothing is loaded, so ivProduct keeps whatever it showed
        // before.
        item.mainImageInfo?.run {
            //无 默认正方形
            when (typeShapeEnum ?: "SQUARE") {
                "SQUARE" -> {
                    //正方形
                    val width = getDp(120)
                    val height = width
                    ivProduct.loadResizeXYImage(
                        context,
                        imgUrl ?: "",
                        width,
                        height,
                        R.drawable.placeholder_product_square
                    )
                }
                "RECTANGLE" -> {
                    //长方形
                    tvName.maxLines = 4
                    val width = dip2px(this@SingleProductItemView, getDp(120))
                    // The height follows a 0.747 width-to-height ratio. For example, a width of
                    // 240 gives 240 / 0.747 = 321.3, truncated to 321.
                    val height = (width / 0.747).toInt()
                    ivProduct.loadResizeXYImage(
                        context,
                        imgUrl ?: "",
                        width,
                        height,
                        R.drawable.placeholder_product_rectangle
                    )
                }
                else -> {
                    //其他形状 圆角图片
                    val radius = getDp(6)
                    // Any other shape string gets a rounded-corner load with radius getDp(6), with
                    // no explicit size or placeholder.
                    ivProduct.loadRoundCornerImage(
                        context,
                        imgUrl ?: "",
                        radius
                    )
                }
            }
        }
        //四角标签加载
        ivTopLabel.showLabel(item.productTagInfo?.leftTopTag)
        ivBottomLabel.showLabel(item.productTagInfo?.leftBottomTag)
        ivRightTopLabel.showLabel(item.productTagInfo?.rightTopTag)
        ivRightBottomLabel.showLabel(item.productTagInfo?.rightBottomTag)

        // Hidden first so a countdown from an earlier bind can't stay visible. It is shown again
        // only when endTime > startTime.
        tvCountDown.visibility = View.GONE
        item.title?.run {
            try {
                // A missing end time becomes 0, so the plain-title branch runs whenever startTime
                // is 0 or more.
                val endTime = getEndToTime() ?: 0
                if (endTime > startTime) {
                    tvCountDown.visibility = View.VISIBLE
                    tvCountDown.setCountingSeconds(
                        startTime.toString(),
                        endTime.toString(),
                        "Ends in"
                    ) {
                        // When the callback reports false, the countdown is hidden and the
                        // flash-sale title is replaced by the plain content.
                        if (!it) {
                            tvCountDown.visibility = View.GONE
                            tvName.text = textInfo?.content ?: ""
                        }
                    }
                    val content = textInfo?.content ?: ""
                    tvName.text = VerticalImageSpan.getText(
                        context,
                        content,
                        R.drawable.icon_flash_sale_tag
                    )
                } else {
                    tvName.text = textInfo?.content ?: ""
                }
            } catch (e: Exception) {
                // Any exception here is only logged and the bind continues, so tvName may keep
                // text from an earlier bind.
                LogUtils.printException(e)
            }
        }

        //价格
        setText(com.ador.android.R.id.tvProductPrice, item.salePriceDesc)
        setText(com.ador.android.R.id.tvProductOriginalPrice, item.originalPriceDesc)
        // The original price is hidden when it equals the sale price.
        setGone(com.ador.android.R.id.tvProductOriginalPrice, item.originalPrice == item.salePrice)

        //评论
        val ratingValue = handleRating(item.reviewAvgRating ?: 0f)
        rating.rating = ratingValue
        // Shows the raw average, or "0" when it is null. The whole rating row is hidden when the
        // average is null or 0.
        setText(com.ador.android.R.id.ratingDesc, (item.reviewAvgRating ?: 0).toString())
        setGone(com.ador.android.R.id.llRating, (item.reviewAvgRating ?: 0f) == 0f)

        //销量
        val sold = item.fakeSalesCount ?: 0
        // Counts from 10,000 up are truncated to whole thousands. For example, 12,345 becomes
        // 12.345, then 12, then "12k+", while 9,999 stays "9999".
        val soldTxt = if (sold >= 10_000) {
            "${(sold.toFloat() / 1_000).toInt()}k+"
        } else {
            "$sold"
        }
        setText(
            com.ador.android.R.id.tvProductSold,
            String.format(context.getString(R.string.group_buy_sold_amount), soldTxt)
        )

        // Made invisible rather than gone, so it keeps its space when the count is 0 or null.
        setInVisible(com.ador.android.R.id.tvProductSold, sold == 0)
    }
}
