/*
 * Renders one shopping-cart line item inside a FrameLayout and forwards the user's actions on it.
 * Construction inflates the item layout and caches its child views. bindData then fills them from
 * a CartEntity.CartItem in one of two looks: an invalid-item look that is masked and has no
 * selection, quantity or edit controls, or a normal look with prices, stock hints, a quantity
 * stepper and constraints sized to the rows shown. Each branch resets the visibility, colors,
 * listeners and constraints the other branch changes, so one instance can be bound again for a
 * different item. The companion's helpers route clicks, either calling the caller's selectCallback
 * with a CartItemModifyType and the checkbox state, or opening product detail or custom design
 * pages directly.
 */
package com.zalleren.android.business.cart.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.business.cart.CartTrackHelper
import com.zalleren.android.business.cart.PurchaseLimitType
import com.zalleren.android.business.product.common.ProductDiscountEnum
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.common.widget.NewUserTagView
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.model.CartEntity

/**
 * screenName is used only when tracking product detail clicks; the other parameters go straight to
 * FrameLayout.
 */
class CartProductLayout @JvmOverloads constructor(
    private val screenName: String,
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Its isChecked value is passed as the second argument of every selectCallback call made from
     * this row.
     */
    private val cbSelect: AppCompatCheckBox
    private val ivCover: ImageView
    private val tvTitle: AppCompatTextView
    private val tvSku: AppCompatTextView
    private val tvTips: AppCompatTextView
    private val tvSalePrice: AppCompatTextView
    private val tvPreSaleLabel: AppCompatTextView
    private val tvOutOfStock: AppCompatTextView
    /**
     * bindData sets the stepper's range from stock and order limits and reports its changes
     * through selectCallback.
     */
    private val qtyView: QtyView
    /**
     * Bound to the view with id tvMemberShipTips and shown only for channel items.
     */
    private val tvMemberShipPrice: AppCompatTextView
    private val tvOriginalPrice: AppCompatTextView
    /**
     * Only its bottom margin is changed here, and only in the compact layout.
     */
    private val clSalePrice: ConstraintLayout
    private val tvEdit: TextView
    private val tvRemove: TextView

    /**
     * Kotlin runs initializers in declaration order, so this block finishes before the property
     * below reads tvTitle.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.item_cart_product, this)
        cbSelect = findViewById(R.id.cbSelect)
        ivCover = findViewById(R.id.ivCover)
        tvTitle = findViewById(R.id.tvTitle)
        tvSku = findViewById(R.id.tvSku)
        tvTips = findViewById(R.id.tvTips)
        tvSalePrice = findViewById(R.id.tvSalePrice)
        tvPreSaleLabel = findViewById(R.id.tvPreSaleLabel)
        tvOutOfStock = findViewById(R.id.tvOutOfStock)
        qtyView = findViewById(R.id.qtyView)
        tvMemberShipPrice = findViewById(R.id.tvMemberShipTips)
        tvOriginalPrice = findViewById(R.id.tvOriginalPrice)
        clSalePrice = findViewById(R.id.clSalePrice)
        tvEdit = findViewById(R.id.tvEdit)
        tvRemove = findViewById(R.id.tvRemove)
    }

    /**
     * Captures the title's color list from the inflated layout so the valid branch can restore it
     * after an invalid binding grays the title. It must stay below the init block, or tvTitle
     * would not be assigned yet.
     */
    private val defaultTitleColors = tvTitle.textColors

    /**
     * index is used only for detail-click tracking. selectCallback receives the action type, the
     * checkbox state, the item and a flag that is true only for the long press.
     */
    @SuppressLint("SetTextI18n")
    fun bindData(
        index: Int,
        item: CartEntity.CartItem,
        selectCallback: ((CartItemModifyType, isChecked: Boolean, CartEntity.CartItem, Boolean) -> Unit),
    ) {
        val productDetailClickListener = View.OnClickListener {
            onProductDetailClick(this@CartProductLayout, item, index, it)
        }
        val tvNewTag = findViewById<NewUserTagView>(R.id.tv_new_tag)
        // A custom design's main image replaces the thumbnail whenever productDesign is set, with
        // an empty path if the design has no main image.
        val imagePath = item.thumbnailImgUrl
            .let {
                if (item.productDesign != null) {
                    item.productDesign?.mainImageUrl ?: ""
                } else {
                    it
                }
            }
        // Any shape other than "square" gets the 120 by 160 dp cover, so "rectangle" and unknown
        // values look the same.
        if (item.itemImgShape == "square") {
            ivCover.layoutParams.let { params ->
                params.width = getDp(120)
                params.height = getDp(120)
                ivCover.layoutParams = params
            }
        } else {
            ivCover.layoutParams.let { params ->
                params.width = getDp(120)
                params.height = getDp(160)
                ivCover.layoutParams = params
            }
        }
        ivCover.loadBitmap(
            imagePath,
            EImagePlaceholder.BOX_LOGO_PH,
            ImageView.ScaleType.CENTER_CROP
        )
        tvTitle.text = item.itemTitle ?: ""
        // The SKU line is hidden when the attribute text is empty, and the same text doubles as
        // its accessibility description.
        item.getSkuAttr().let {
            tvSku.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            tvSku.text = it
            tvSku.contentDescription = it
        }
        // The whole current label of the edit and remove links is underlined again on each bind;
        // an empty label gives a zero-length span.
        SpannableString(tvEdit.text).let { s ->
            s.setSpan(UnderlineSpan(), 0, s.length, 0)
            tvEdit.text = s
        }
        SpannableString(tvRemove.text).let { s ->
            s.setSpan(UnderlineSpan(), 0, s.length, 0)
            tvRemove.text = s
        }
        val maskView = findViewById<View>(R.id.maskView)
        // Invalid items show a mask, a badge and only the remove link.
        if (item.isInvalidProduct) {
            val constraintSet = ConstraintSet()
            val constraintLayout =
                findViewById<View>(R.id.constraint) as ConstraintLayout
            constraintSet.clone(constraintLayout)
            // In ConstraintSet, side 4 is BOTTOM and 3 is TOP. tvRemove's bottom is pinned to the
            // cover's bottom instead of the divider-and-stepper placement used for valid items.
            constraintSet.connect(R.id.tvRemove, 4, R.id.ivCover, 4)
            constraintSet.connect(R.id.tvRemove, 3, -1, 4)
            constraintSet.applyTo(constraintLayout)
            tvOriginalPrice.visibility = View.GONE
            // Clears the row click and long press so an invalid item does not open product
            // detail or report a normal removal. The valid branch sets them again.
            setOnClickListener(null)
            setOnLongClickListener(null)
            tvSalePrice.visibility = View.GONE
            // Invalid removal is reported as INVALID_REMOVE_CLICK, so the caller can tell it apart
            // from a normal removal.
            tvRemove.setOnClickListener {
                onInvalidRemoveClick(selectCallback, this@CartProductLayout, item, it)
            }
            val layoutParams = tvRemove.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = 0
            tvRemove.layoutParams = layoutParams
            // The tips line appears here only when the item carries a sale status.
            tvTips.visibility = if (item.saleStatus.isNullOrEmpty()) View.GONE else View.VISIBLE
            maskView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_4d000000))
            findViewById<View>(R.id.circle).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvOOS).apply {
                visibility = View.VISIBLE
                // Any status other than "OOS", null included, reads as not for sale.
                if (item.saleStatus == "OOS") {
                    text = "Out of stock"
                } else {
                    text = "Not for sale"
                }
            }
            // Hides every control that would change a line that cannot be bought; the valid branch
            // makes each of them visible again.
            qtyView.visibility = View.GONE
            tvSku.visibility = View.GONE
            cbSelect.visibility = View.GONE
            tvEdit.visibility = View.GONE
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        } else {
            // Undoes each visual change the invalid branch makes, then binds prices and controls.
            maskView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_08000000))
            findViewById<View>(R.id.circle).visibility = View.GONE
            findViewById<View>(R.id.tvOOS).visibility = View.GONE
            tvSalePrice.visibility = View.VISIBLE
            qtyView.visibility = View.VISIBLE
            cbSelect.visibility = View.VISIBLE
            tvEdit.visibility = View.VISIBLE
            tvTitle.setTextColor(defaultTitleColors)
            val qtyMsg = findViewById<TextView>(R.id.qtyMsg)
            // Searches the whole discount list for a new-user discount; the safe call skips null
            // entries.
            val discount =
                item.discounts?.find { it?.type == ProductDiscountEnum.NEW_USER_DISCOUNT.type }
            // Quantity message priority: a MAX purchase limit always shows qtyErrorMessage, even
            // an empty one; a new-user discount shows it only when non-empty; otherwise the
            // message is hidden.
            if (item.purchaseLimitTypes?.contains(PurchaseLimitType.MAX) == true) {
                qtyMsg.apply {
                    visibility = View.VISIBLE
                    text = item.qtyErrorMessage
                }
            } else if (discount != null) {
                if (item.qtyErrorMessage.isNullOrEmpty()) {
                    qtyMsg.apply {
                        visibility = View.GONE
                    }
                } else {
                    qtyMsg.apply {
                        visibility = View.VISIBLE
                        text = item.qtyErrorMessage
                    }
                }
            } else {
                qtyMsg.apply {
                    visibility = View.GONE
                }
            }
            // A row tap opens product detail. A long press asks the caller to remove the item with
            // the fourth argument true, unlike the remove link, which passes false.
            setOnClickListener(productDetailClickListener)
            setOnLongClickListener({
                selectCallback.invoke(CartItemModifyType.REMOVE_CLICK, cbSelect.isChecked, item, true)
                true
            })
            val constraintSet = ConstraintSet()
            val constraintLayout =
                findViewById<View>(R.id.constraint) as ConstraintLayout
            constraintSet.clone(constraintLayout)
            // Restores tvRemove between the divider and the stepper: its bottom goes to the
            // divider's top and its top to the stepper's bottom.
            constraintSet.connect(R.id.tvRemove, 4, R.id.dividerLine, 3)
            constraintSet.connect(R.id.tvRemove, 3, R.id.qtyView, 4)
            constraintSet.applyTo(constraintLayout)
            tvRemove.setOnClickListener {
                onRemoveClick(selectCallback, this@CartProductLayout, item, it)
            }
            // A null checked flag shows as unchecked. CompoundButton toggles before its click
            // listener runs, so onCheckedClick reports the new state.
            cbSelect.isChecked = item.checked ?: false
            cbSelect.setOnClickListener {
                onCheckedClick(selectCallback, this@CartProductLayout, item, it)
            }
            // Edit asks the caller for a SKU change on plain items, or opens the custom design
            // page when a designId exists.
            if (item.productDesign?.designId.isNullOrEmpty()) {
                tvEdit.setOnClickListener {
                    onSkuClick(selectCallback, this@CartProductLayout, item, it)
                }
            } else {
                tvEdit.setOnClickListener {
                    onCustomDesignClick(this@CartProductLayout, item, it)
                }
            }
            // Presell items show the presale label and never the low-stock hint.
            if (item.productPresellInfo != null) {
                tvPreSaleLabel.visibility = View.VISIBLE
                tvOutOfStock.visibility = View.GONE
            } else {
                tvPreSaleLabel.visibility = View.GONE
                // The low-stock hint shows for a stock of 5 or fewer, with null counting as 0:
                // stock 5 shows it and stock 6 hides it.
                tvOutOfStock.visibility = if ((item.stockQuantity ?: 0) > 5) View.GONE else View.VISIBLE
                tvOutOfStock.text = String.format(context.getString(R.string.only_eft), (item.stockQuantity?:0).toString())
            }
            val price = item.salePrice ?: 0.0
            // The reference price is listingPrice when it is above 0, else originalPrice. For
            // example, listing 0 and original 30 give 30.
            val originPrice =
                if ((item.listingPrice ?: 0.0) > 0.0) item.listingPrice ?: 0.0 else (item.originalPrice
                    ?: 0.0)
            tvMemberShipPrice.visibility = if (item.isChannel == true) View.VISIBLE else View.GONE
            tvMemberShipPrice.typeface = Typeface.defaultFromStyle(Typeface.BOLD_ITALIC)
            tvOriginalPrice.visibility = View.GONE
            // Flash items get the highlight color and skip the original-price and price-drop
            // logic, so the original price stays hidden from the line above.
            if (item.newProductFlashInfoRef != null) {
                tvSalePrice.setTextColor(ContextCompat.getColor(context, R.color.color_FF4303))
            } else {
                if (item.productPresellInfo == null) {
                    // Example: a sale price of 19.99 against a reference of 29.99 shows the
                    // reference price, and the sale price below then takes color_FF4303. Equal
                    // prices keep the reference price hidden, and the sale price takes
                    // color_111111.
                    if (price < originPrice) {
                        tvOriginalPrice.apply {
                            visibility = View.VISIBLE
                            text = originPrice.textSymbolPrice(item.currency ?: "")
                        }
                    }
                } else {
                    tvOriginalPrice.visibility = View.GONE
                }
                // The price-drop tip shows only for a positive reduction, and its text is set only
                // in that case.
                val priceReductionAfterAdded = item.priceReductionAfterAdded ?: 0.0
                tvTips.visibility =
                    if (priceReductionAfterAdded > 0.0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                if (priceReductionAfterAdded > 0.0) {
                    tvTips.text = String.format(
                        context.getString(R.string.price_drop_tips),
                        priceReductionAfterAdded.textSymbolLeftPrice(item.currency)
                    )
                }
                // The sale price color depends on the visibility decided just above, so this call
                // must stay after it.
                tvSalePrice.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (tvOriginalPrice.visibility == View.VISIBLE)
                            R.color.color_FF4303
                        else
                            R.color.color_111111
                    )
                )
            }
            tvSalePrice.text = price.textSymbolLeftPrice(item.currency ?: "")
            tvTitle.text = item.itemTitle
            val firstDiscount = item.discounts?.firstOrNull()
            // Only a new-user discount in first position shows the tag. Its red color overrides
            // any color set above because this code runs later.
            if (firstDiscount != null && firstDiscount.type == ProductDiscountEnum.NEW_USER_DISCOUNT.type) {
                tvNewTag.visibility = View.VISIBLE
                tvSalePrice.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                tvNewTag.visibility = View.GONE
            }
            // The upper bound is the smaller of stock and order max, with each null treated as 0:
            // stock 3 and max 10 give 3, while stock 20 and max 10 give 10. A null itemQty starts
            // the stepper at 1.
            val stockQuantity = item.stockQuantity ?: 0
            val maxQtyOrderLimit = item.qtyOrderMax ?: 0
            val maxQuantity =
                if (stockQuantity <= maxQtyOrderLimit) item.stockQuantity
                    ?: 0 else item.qtyOrderMax ?: 0
            val minQtyOrderLimit = item.qtyOrderMin ?: 0
            val minQuantity = minQtyOrderLimit
            qtyView.setQuantity((item.itemQty ?: 1), minQuantity, maxQuantity)
            qtyView.addOnQuantityChanged(object : QtyView.OnQuantityChanged {
                // Saves the previous quantity in oldQty before overwriting itemQty, so the
                // callback sees both. needAlert routes to a removal prompt; the min-quantity
                // variant is used only when qtyOrderMin is above 1 and the feature flag is on.
                // Otherwise the change is a plain QTY_CLICK.
                override fun onQuantityChangedListener(quantity: Int, needAlert: Boolean) {
                    item.oldQty = item.itemQty?: 0
                    item.itemQty = quantity
                    if (needAlert) {
                        if ((item.qtyOrderMin ?: 0) > 1 && FeatureABValueManager.isOptCartTopTips()) {
                            selectCallback.invoke(CartItemModifyType.MIN_QTY_REMOVE_CLICK, cbSelect.isChecked, item, false)
                        } else {
                            selectCallback.invoke(CartItemModifyType.REMOVE_CLICK, cbSelect.isChecked, item, false)
                        }
                    } else {
                        selectCallback.invoke(CartItemModifyType.QTY_CLICK, cbSelect.isChecked, item, false)
                    }
                }
            })

            val constraintSet1 = ConstraintSet()
            val constraintLayout1 =
                findViewById<View>(R.id.constraint) as ConstraintLayout
            constraintSet1.clone(constraintLayout1)
            // Counts the optional rows shown under the price
            var tempViewHeight = 0
            // The price-drop tip, the channel price and the new-user tag each add one.
            if ((item.priceReductionAfterAdded ?: 0.0) > 0.0) {
                tempViewHeight++
            }
            if (item.isChannel == true) {
                tempViewHeight++
            }
            if (tvNewTag.visibility == View.VISIBLE) {
                tempViewHeight++
            }
            // The compact layout applies to rectangle covers whose SKU lines plus extra rows total
            // at most 2. For example, one SKU line and a price-drop tip give 2, so the stepper is
            // pinned to the cover's bottom; with one more row it hangs below the tips line
            // instead.
            if (item.itemImgShape == "rectangle" && (item.displaySkus?.size ?: 0) <= 2 && (item.displaySkus?.size ?: 0) + tempViewHeight <= 2) {
                constraintSet1.connect(R.id.qtyView, 4, R.id.ivCover, 4)
                constraintSet1.connect(R.id.qtyView, 3, -1, 4)
            } else {
                constraintSet1.connect(R.id.qtyView, 3, R.id.tvTips, 4)
                constraintSet1.connect(R.id.qtyView, 4, -1, 4)
            }
            constraintSet1.applyTo(constraintLayout1)
            // Uses the same condition as above, so constraints and margins always agree. In the
            // compact layout only the lowest visible of tips, channel price, new tag or sale price
            // block gets a 12 dp bottom margin.
            if (item.itemImgShape == "rectangle" && (item.displaySkus?.size ?: 0) <= 2 && (item.displaySkus?.size ?: 0) + tempViewHeight <= 2) {
                if (tvTips.visibility == View.VISIBLE) {
                    val layoutParams = tvTips.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomMargin = getDp(12)
                    tvTips.layoutParams = layoutParams
                } else if (tvMemberShipPrice.visibility == View.VISIBLE) {
                    val layoutParams =
                        tvMemberShipPrice.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomMargin = getDp(12)
                    tvMemberShipPrice.layoutParams = layoutParams
                } else if (tvNewTag.visibility == View.VISIBLE) {
                    val layoutParams = tvNewTag.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomMargin = getDp(12)
                    tvNewTag.layoutParams = layoutParams
                } else {
                    val layoutParams = clSalePrice.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomMargin = getDp(12)
                    clSalePrice.layoutParams = layoutParams
                }
            } else {
                // Zeroes all four margins so a margin left from an earlier compact binding does
                // not carry over.
                val tipsLayoutParams = tvTips.layoutParams as ConstraintLayout.LayoutParams
                tipsLayoutParams.bottomMargin = getDp(0)
                tvTips.layoutParams = tipsLayoutParams
                val vipLayoutParams =
                    tvMemberShipPrice.layoutParams as ConstraintLayout.LayoutParams
                vipLayoutParams.bottomMargin = getDp(0)
                tvMemberShipPrice.layoutParams = vipLayoutParams
                val newLayoutParams = tvNewTag.layoutParams as ConstraintLayout.LayoutParams
                newLayoutParams.bottomMargin = getDp(0)
                tvNewTag.layoutParams = newLayoutParams
                val clSalePriceLayoutParams =
                    clSalePrice.layoutParams as ConstraintLayout.LayoutParams
                clSalePriceLayoutParams.bottomMargin = getDp(0)
                clSalePrice.layoutParams = clSalePriceLayoutParams
            }
        }
    }

    /**
     * Each helper takes the row explicitly and reads its checkbox at click time, not at bind time.
     */
    companion object {

        /**
         * Reports a normal remove-link tap with the fourth argument false; the clicked view is not
         * used.
         */
        private fun onRemoveClick(onClickCallback: (
            CartItemModifyType,
            Boolean,
            CartEntity.CartItem,
            Boolean
        ) -> Unit, cartProductLayout: CartProductLayout, item: CartEntity.CartItem, it: View?) {
            onClickCallback.invoke(
                CartItemModifyType.REMOVE_CLICK,
                cartProductLayout.cbSelect.isChecked,
                item,
                false
            )
        }

        private fun onInvalidRemoveClick(onClickCallback: (
            CartItemModifyType,
            Boolean,
            CartEntity.CartItem,
            Boolean
        ) -> Unit, cartProductLayout: CartProductLayout, item: CartEntity.CartItem, it: View?) {
            onClickCallback.invoke(
                CartItemModifyType.INVALID_REMOVE_CLICK,
                cartProductLayout.cbSelect.isChecked,
                item,
                false
            )
        }

        /**
         * Sends CHECKED with the checkbox state as it stands after the tap.
         */
        private fun onCheckedClick(onClickCallback: (
            CartItemModifyType,
            Boolean,
            CartEntity.CartItem,
            Boolean
        ) -> Unit, cartProductLayout: CartProductLayout, item: CartEntity.CartItem, it: View?) {
            onClickCallback.invoke(
                CartItemModifyType.CHECKED,
                cartProductLayout.cbSelect.isChecked,
                item,
                false
            )
        }

        /**
         * Opens native product detail using the item's id as text, then records tracking with
         * screenName and the row index, and passes the clicked view to TrackHooker.
         */
        private fun onProductDetailClick(cartProductLayout: CartProductLayout, item: CartEntity.CartItem, index: Int, it: View) {
            NativeJumper.jumpProductDetail(
                cartProductLayout.context,
                item.itemId.toString()
            )
            CartTrackHelper.clickProductDetail(cartProductLayout.screenName, item, index)
            TrackHooker.traceRootParam(it)
        }

        /**
         * Opens the custom design page for the item's design. When the row's context is not an
         * Activity, null is passed in its place.
         */
        fun onCustomDesignClick(
            cartProductLayout: CartProductLayout,
            item: CartEntity.CartItem,
            it: View?
        ) {
            WebUrlManager.openCustomDesign(
                cartProductLayout.context as? Activity,
                item.itemId.toString(), item.productDesign?.designId
            )
        }

        /**
         * Asks the caller to open the SKU choice; it is wired only for items without a designId.
         */
        private fun onSkuClick(
            onClickCallback: (
                CartItemModifyType,
                Boolean,
                CartEntity.CartItem,
                Boolean
            ) -> Unit,
            cartProductLayout: CartProductLayout,
            item: CartEntity.CartItem,
            it: View?
        ) {
            onClickCallback.invoke(
                CartItemModifyType.SKU_CLICK,
                cartProductLayout.cbSelect.isChecked,
                item,
                false
            )
        }
    }
}
