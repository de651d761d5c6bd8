/*
 * Renders one product card for a recently viewed list. The layout is inflated once at
 * construction, and bindProduct fills it from a ProductItemEntity each time it runs. Each bind
 * finds child views by id, sets their text and visibility from the item, and attaches listeners
 * that pass the product id or the clicked view to optional callbacks. Most visibility flags are
 * assigned on every bind, so each bind resets them. Corner labels and the new-user price are
 * handled by ProductTagsHelper, and the image ratio by ImagePlaceholderHelper.
 */
package com.zalleren.android.business.productitem

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.ImagePlaceholderHelper
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.ui.widget.xlistview.LightningCountingView

class RecentlyViewedProductItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // Inflating into this frame makes the layout's views its children, so every findViewById
        // in bindProduct resolves against them.
        inflate(context, R.layout.item_product_recently_viewed, this)
    }

    /**
     * Each callback is optional: a null callback leaves its listener attached but doing nothing. A
     * null fastAddToCart also hides the cart icon.
     */
    fun bindProduct(
        item: ProductItemEntity,
        fastAddToCart: ((String, View) -> Unit)? = null,
        findSimilarClick: ((View) -> Unit)? = null,
        showFindSimilarClick: ((String) -> Unit)? = null,
        deleteHistoryClick: ((String) -> Unit)? = null
    ) {

        val tvPriceDrop: TextView = findViewById(R.id.tvPriceDrop)
        // Shown only when productTip has text; null or empty hides it.
        tvPriceDrop.isVisible = !item.productTip.isNullOrEmpty()
        tvPriceDrop.text = item.productTip

        val ivProduct: AppCompatImageView = findViewById<AppCompatImageView>(R.id.ivProduct)
        val tvName: View = findViewById(R.id.tvName)
        tvName.isVisible = false
        val tvCountDown: LightningCountingView = findViewById(R.id.tvCountDown)
        val ratingBar: AppCompatRatingBar = findViewById(R.id.rating)

        val ratingBarLayout: LinearLayout = findViewById(R.id.llRating)

        val tvFindSimilar: TextView = findViewById(R.id.tvFindSimilar)
        val tvDelete: TextView = findViewById(R.id.tvDelete)
        val ivShowFindSimilar: ImageView = findViewById(R.id.ivShowFindSimilar)
        val clFindSimilar: ConstraintLayout = findViewById(R.id.clFindSimilar)
        val tvCountDownB: LightningCountingView = findViewById(R.id.tvCountDownB)
        val checkboxFlag: CheckBox = findViewById(R.id.radioButton)

        // The find-similar overlay and its delete and find-similar actions all follow
        // isShowFindSimilar. bringToFront raises the overlay above its siblings in drawing order.
        clFindSimilar.isVisible = item.isShowFindSimilar
        clFindSimilar.bringToFront()
        tvDelete.isVisible = item.isShowFindSimilar
        tvFindSimilar.isVisible = item.isShowFindSimilar

        val ivTopLabel: AppCompatImageView = findViewById(R.id.ivTopLabel)
        val ivTopRightLabel: AppCompatImageView = findViewById(R.id.ivTopRightLabel)
        val ivBottomLabel: AppCompatImageView = findViewById(R.id.ivBottomLabel)
        val ivBottomRightLabel: AppCompatImageView = findViewById(R.id.ivBottomRightLabel)

        // Numeric keys, each paired with one of four corner label images, go to ProductTagsHelper
        // together with productTagsV2.
        val viewsByType = mapOf(
            1 to ivTopLabel,
            2 to ivTopRightLabel,
            8 to ivBottomLabel,
            3 to ivBottomRightLabel
        )
        // 处理商品标签 V2
        ProductTagsHelper.handleProductTags(viewsByType, item.productTagsV2)
        ProductTagsHelper.handleNewUserPriceView(findViewById(R.id.tvProductPrice), item.productTagsV2)
        tvDelete.setOnClickListener {
            deleteHistoryClick?.invoke(item.productId.toString())
        }
        ivShowFindSimilar.setOnClickListener {
            showFindSimilarClick?.invoke(item.productId.toString())
        }
        findViewById<LitbIconView>(R.id.ivAddToCart).apply {
            setIcon(R.string.icon_add_cart_fat)
            setIconSize(24f)
            gravity = Gravity.CENTER
            setIconColor(ContextCompat.getColor(this@RecentlyViewedProductItemView.context, R.color.white))
            isVisible = fastAddToCart != null
            setOnClickListener {
                fastAddToCart?.invoke(
                    item.productId.toString(),
                    this@RecentlyViewedProductItemView.findViewById(R.id.ivAddToCart)
                )
            }
        }
        tvFindSimilar.setOnClickListener {
            findSimilarClick?.invoke(it)
        }
        tvCountDown.visibility = View.GONE
        // With no mainImageInfo, the image and its ratio keep whatever an earlier bind set. A
        // typeShapeEnum of RECTANGLE gives a 3:4 frame; any other value, null included, gives 1:1.
        item.mainImageInfo?.let { mainImageInfo ->
            val ratio =
                if (mainImageInfo.typeShapeEnum == "RECTANGLE") "3:4" else "1:1"
            ImagePlaceholderHelper.updateImageRatio(ivProduct, ratio)
            ivProduct.loadBitmap(
                mainImageInfo.imgUrl,
                EImagePlaceholder.SMALL_LOGO_PH,
                ImageView.ScaleType.CENTER_CROP
            )
        }
        setText(R.id.tvProductPrice, item.salePriceDesc)
        setText(R.id.tvProductOriginalPrice, item.originalPriceDesc)

        // An absent rating shows the text 0, while a rating of 4.5 shows 4.5.
        val ratDes = item.reviewAvgRating ?: 0
        setText(R.id.ratingDesc, ratDes.toString())

        val reviewAvgRating = item.reviewAvgRating ?: 0f
        ratingBar.rating = reviewAvgRating
        // Only a rating above zero shows the rating row. A null or 0 rating makes the row
        // invisible, so it still takes its space in the card.
        if (item.reviewAvgRating != null && (item.reviewAvgRating ?: 0f) > 0) {
            findViewById<AppCompatTextView>(R.id.ratingDesc).isVisible = true
            ratingBar.isVisible = true
            ratingBarLayout.isVisible = true
        } else {
            ratingBarLayout.isInvisible = true
        }
        tvCountDown.visibility = View.GONE
        tvCountDownB.visibility = View.GONE
        checkboxFlag.visibility = View.GONE
        // Exceptions from reading the end time or starting the countdown are logged instead of
        // thrown, so the original-price step below still runs.
        try {
            val END = item.title?.getEndToTime() ?: 0L
            // A null title gives an end of 0, which is always in the past, so the countdown and
            // checkbox stay gone. They appear only when the end time is after now.
            if (END > System.currentTimeMillis()) {
                tvCountDownB.isVisible = true
                checkboxFlag.isVisible = true

                tvCountDownB.setCountingSeconds(END, callback = { finished ->
                    if (!finished) {
                        tvCountDownB.visibility = View.GONE
                    }
                })
            }
        } catch (e: Exception) {
            LogUtils.printException(e)
        }
        // Hides the original price when its text is null or empty, or when salePrice equals
        // originalPrice; when both prices are equal, only the sale price shows.
        setGone(
            R.id.tvProductOriginalPrice,
            TextUtils.isEmpty(item.originalPriceDesc) || item.salePrice == item.originalPrice
        )
    }

    /**
     * Passing true makes the view GONE; false makes it VISIBLE.
     */
    private fun setGone(@IdRes viewId: Int, isGone: Boolean) {
        findViewById<View>(viewId).isVisible = !isGone
    }

    /**
     * Unlike setGone, hiding keeps the view's layout space.
     */
    private fun setInvisible(@IdRes viewId: Int, invisible: Boolean) {
        findViewById<View>(viewId).isInvisible = invisible
    }

    private fun setText(@IdRes viewId: Int, text: String?) {
        findViewById<TextView>(viewId).text = text
    }
}
