/*
 * Fills one inflated product card from either a cart recommendation or a product item entity, so
 * the same layout serves several lists. Each bind method looks up the child views by id, sets up
 * the cart icon and its click callback, hides every tag slot before handing them to
 * ProductTagsHelper, sizes and loads the main image, writes the prices, and starts or hides a
 * flash-sale countdown. The only state kept between binds is the lazily computed screen width and
 * card width. Every bind resets the tag slots and the countdown, so a reused view does not show
 * the previous product's tags or timer.
 */
package com.zalleren.android.business.productitem

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.dip2px
import com.telnedor.litbcore.utils.getScreenWidth
import com.zalleren.android.R
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.ImagePlaceholderHelper
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.ui.widget.xlistview.LightningCountingView

class ProductItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating here makes the child views exist before any bind call; initView must not read
     * screeWidth or productItemWidth, because their lazy delegates are created only after this
     * block runs.
     */
    init {
        initView()
    }

    private val screeWidth: Int by lazy { context.getScreenWidth() }

    /**
     * Card width is half the screen minus 16.5dp; on a 1080px screen at density 3 that is 540
     * minus about 50, roughly 490px.
     */
    private val productItemWidth: Int by lazy { screeWidth / 2 - context.dip2px(16.5f) }

    private fun initView() {
        View.inflate(context, R.layout.item_product, this)
    }

    /**
     * Maps each tag position number to its image slot, hiding every slot first so that only the
     * tags the helper turns on stay visible. A slot missing from the layout becomes a null entry
     * instead of failing.
     */
    private fun resetLabels(tagList: List<NewProductTagInfo>?) {
        // 标签位置编号 -> 对应的标签视图
        val labels = mapOf(
            1 to findViewById<ImageView?>(com.ador.android.R.id.ivTopLabel)?.apply {
                visibility = View.GONE
            },
            7 to findViewById<ImageView?>(com.ador.android.R.id.ivTopLabel2)?.apply {
                visibility = View.GONE
            },
            2 to findViewById<ImageView?>(R.id.ivTopRightLabel)?.apply {
                visibility = View.GONE
            },
            8 to findViewById<ImageView?>(com.ador.android.R.id.ivBottomLabel)?.apply {
                visibility = View.GONE
            },
            3 to findViewById<ImageView?>(R.id.ivBottomRightLabel)?.apply {
                visibility = View.GONE
            },
        )
        ProductTagsHelper.handleProductTags(labels, tagList)
        // The sale price view is also passed to the helper along with the tags.
        ProductTagsHelper.handleNewUserPriceView(findViewById(com.ador.android.R.id.tvProductPrice), tagList)
    }

    /**
     * The id must exist in the inflated layout, or the lookup yields null and the assignment
     * throws.
     */
    private fun setGone(@IdRes viewId: Int, isGone: Boolean) {
        findViewById<View>(viewId).visibility = if (isGone) View.GONE else View.VISIBLE
    }

    private fun setText(@IdRes viewId: Int, text: String?) {
        findViewById<TextView>(viewId).text = text
    }

    /**
     * Binds a recommendation shown in the cart; its prices are numbers that are formatted here,
     * not prebuilt strings.
     */
    fun bindCartRecommendProduct(
        item: ProductRecommendEntity.RecommendItem,
        fastAddToCart: ((String, View) -> Unit)? = null
    ) {
        val ivProduct = findViewById<AppCompatImageView>(com.ador.android.R.id.ivProduct)
        val tvName = findViewById<TextView>(com.ador.android.R.id.tvName)
        val tvCountDown = findViewById<LightningCountingView>(com.ador.android.R.id.tvCountDown)
        findViewById<LitbIconView>(R.id.ivAddToCart).apply {
            setIcon(R.string.icon_bag)
            setIconSize(20f)
            setGravity(Gravity.CENTER)
            setIconColor(ContextCompat.getColor(context, R.color.color_111111))
            // Without a callback the icon is hidden, and its listener does nothing because of the
            // safe call.
            visibility = if (fastAddToCart == null) View.GONE else View.VISIBLE
            setOnClickListener {
                // The callback gets the item id as a string and the icon view itself.
                fastAddToCart?.invoke(
                    item.itemId.toString(),
                    this@ProductItemView.findViewById<LitbIconView>(R.id.ivAddToCart)
                )
            }
        }

        // Without a distinct original price the sale price is grey and the original price hidden;
        // for example, sale 9.99 against original 19.99 turns the sale price red and shows the
        // original.
        if (item.originalPrice == null || item.salePrice == item.originalPrice) {
            ContextCompat.getColor(context, R.color.color_666666)
                .let { color -> findViewById<TextView>(com.ador.android.R.id.tvProductPrice).setTextColor(color) }
            this.setGone(com.ador.android.R.id.tvProductOriginalPrice, true)
        } else {
            ContextCompat.getColor(context, R.color.red)
                .let { color -> findViewById<TextView>(com.ador.android.R.id.tvProductPrice).setTextColor(color) }
            setGone(com.ador.android.R.id.tvProductOriginalPrice, false)
        }

        resetLabels(item.productTagsV2)

        // Any shape other than "square", null included, gets a 3:4 image box.
        val ratio = if (item.cateItemImgShape == "square") "1:1" else "3:4"
        ImagePlaceholderHelper.updateImageRatio(ivProduct, ratio)
        ivProduct.loadBitmap(item.mainImgUrl, EImagePlaceholder.SMALL_LOGO_PH, ImageView.ScaleType.CENTER_CROP)

        // Prices are turned into strings before the currency symbol is added to the left.
        this.setText(com.ador.android.R.id.tvProductPrice, item.salePrice.toString().textSymbolLeftPrice())
        this.setText(com.ador.android.R.id.tvProductOriginalPrice, item.originalPrice.toString().textSymbolLeftPrice())

        // Hidden first so a timer from a previous bind does not stay on screen.
        tvCountDown.visibility = GONE
        try {
            // Here only a positive end time is checked, not whether it is still in the future; a
            // missing flash-sale reference gives 0 and no timer.
            var endTime = item.newFlashSaleInfoRef?.getEndToTime() ?: 0L
            // 结束时间为0表示没有倒计时
            if (endTime > 0L) {
                tvCountDown.visibility = View.VISIBLE
                // When the view reports false through the callback, the timer hides itself.
                tvCountDown.setCountingSeconds("0",
                    endTime.toString(),
                    resources.getString(R.string.flash_ending_in)
                ) { flag ->
                    if (!flag) {
                        tvCountDown.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while reading or starting the countdown is only logged, and the rest of
            // the card still binds.
            LogUtils.printException(e)
        }

        tvName.text = item.itemName
    }

    /**
     * A ratio of 0 keeps the image's own shape; any other value forces height = card width ×
     * ratio.
     */
    fun bindProduct(
        item: ProductItemEntity,
        ratio: Float = 0f,
        fastAddToCart: ((String, View) -> Unit)? = null,
        pageType: PageType = PageType.NONE,
        checkFav: ((Boolean, String, ProductInfo) -> Unit)? = null
    ) {
        val ivProduct = findViewById<ImageView>(com.ador.android.R.id.ivProduct)
        val tvName = findViewById<TextView>(com.ador.android.R.id.tvName)
        val tvCountDown = findViewById<LightningCountingView>(com.ador.android.R.id.tvCountDown)
        findViewById<LitbIconView>(R.id.ivAddToCart).apply {
            setIcon(R.string.icon_bag)
            setIconSize(20f)
            setGravity(Gravity.CENTER)
            setIconColor(ContextCompat.getColor(context, R.color.white))
            visibility = if (fastAddToCart == null) View.GONE else View.VISIBLE
            setOnClickListener {
                fastAddToCart?.invoke(
                    item.productId.toString(),
                    this@ProductItemView.findViewById<LitbIconView>(R.id.ivAddToCart)
                )
            }
        }

        resetLabels(item.productTagsV2)

        val isPortrait = ratio == 0f
        item.mainImageInfo?.also {
            if (isPortrait) {
                // A box ratio is set only when both dimensions are known; 800×800 gives 1:1, while
                // 600×800 and 800×600 both give 3:4.
                if (it.getH() != 0 && it.getW() != 0) {
                    val ratio = if (it.getH() == it.getW()) "1:1" else "3:4"
                    ImagePlaceholderHelper.updateImageRatio(ivProduct, ratio)
                }
            } else {

                // For example, a width of 490 and a ratio of 1.5 give a height of 735; toInt drops
                // any fraction.
                val height = productItemWidth * ratio

                val lp = ivProduct.layoutParams
                lp.width = productItemWidth
                lp.height = height.toInt()

                ivProduct.layoutParams = lp

            }


            // The image is loaded and sized only when mainImageInfo is present; otherwise the
            // previous size and image stay.
            ivProduct.loadBitmap(it.imgUrl, type = EImagePlaceholder.SMALL_LOGO_PH)
        }

        this.setText(com.ador.android.R.id.tvProductPrice, item.salePriceDesc)
        this.setText(com.ador.android.R.id.tvProductOriginalPrice, item.originalPriceDesc)


        // 限时活动的商品倒计时
        tvCountDown.visibility = GONE
        try {
            var endTime = item.title?.getEndToTime() ?: 0L
            // 仅在结束时间晚于当前时间时展示
            if (endTime > System.currentTimeMillis()) {
                tvCountDown.visibility = View.VISIBLE
                tvCountDown.setCountingSeconds(endTime, callback = { flag ->
                    if (!flag) {
                        tvCountDown.visibility = View.GONE
                    }
                })
            }
        } catch (e: Exception) {
            LogUtils.printException(e)
        }

        // The original price is hidden when its text is empty or equals the sale price in value;
        // the check runs after the text is set, so the text is written even when hidden.
        this.setGone(com.ador.android.R.id.tvProductOriginalPrice, TextUtils.isEmpty(item.originalPriceDesc) || (item.salePrice == item.originalPrice))


        // A missing title leaves the name empty.
        tvName.text = item.title?.textInfo?.content
    }


    /**
     * Does the same as bindProduct but with a dark cart icon instead of a white one, and without
     * the page type and favourite callback parameters.
     */
    fun bindProductWithQuickCart(
        item: ProductItemEntity,
        ratio: Float = 0f,
        fastAddToCart: ((String, View) -> Unit)? = null
    ) {
        val ivProduct = findViewById<ImageView>(com.ador.android.R.id.ivProduct)
        val tvName = findViewById<TextView>(com.ador.android.R.id.tvName)
        val tvCountDown = findViewById<LightningCountingView>(com.ador.android.R.id.tvCountDown)
        // The icon setup is repeated on each bind, so the click listener always refers to the
        // current item.
        findViewById<LitbIconView>(R.id.ivAddToCart).apply {
            setIcon(R.string.icon_bag)
            setIconSize(20f)
            setGravity(Gravity.CENTER)
            setIconColor(ContextCompat.getColor(context, R.color.color_111111))
            visibility = if (fastAddToCart == null) View.GONE else View.VISIBLE
            setOnClickListener {
                fastAddToCart?.invoke(
                    item.productId.toString(),
                    this@ProductItemView.findViewById<LitbIconView>(R.id.ivAddToCart)
                )
            }
        }

        resetLabels(item.productTagsV2)

        val isPortrait = ratio == 0f
        item.mainImageInfo?.also {
            if (isPortrait) {
                if (it.getH() != 0 && it.getW() != 0) {
                    val ratio = if (it.getH() == it.getW()) "1:1" else "3:4"
                    ImagePlaceholderHelper.updateImageRatio(ivProduct, ratio)
                }
            } else {

                val height = productItemWidth * ratio

                val lp = ivProduct.layoutParams
                lp.width = productItemWidth
                lp.height = height.toInt()

                ivProduct.layoutParams = lp

            }


            ivProduct.loadBitmap(it.imgUrl, type = EImagePlaceholder.SMALL_LOGO_PH)
        }

        // These are prebuilt description strings, so no price formatting is done here.
        this.setText(com.ador.android.R.id.tvProductPrice, item.salePriceDesc)
        this.setText(com.ador.android.R.id.tvProductOriginalPrice, item.originalPriceDesc)


        // 限时活动的商品倒计时
        tvCountDown.visibility = GONE
        try {
            var endTime = item.title?.getEndToTime() ?: 0L
            // 仅在结束时间晚于当前时间时展示
            if (endTime > System.currentTimeMillis()) {
                tvCountDown.visibility = View.VISIBLE
                tvCountDown.setCountingSeconds(endTime, callback = { flag ->
                    if (!flag) {
                        tvCountDown.visibility = View.GONE
                    }
                })
            }
        } catch (e: Exception) {
            LogUtils.printException(e)
        }


        //当原价存在且不相等的情况下展示
        this.setGone(com.ador.android.R.id.tvProductOriginalPrice, TextUtils.isEmpty(item.originalPriceDesc) || (item.salePrice == item.originalPrice))


        // As in bindProduct, the name comes from the title's text content.
        tvName.text = item.title?.textInfo?.content
    }
}
