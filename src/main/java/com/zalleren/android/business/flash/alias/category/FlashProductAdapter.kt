/*
 * Binds flash-sale product rows in one of two layouts, a list row or a grid card, and displayStyle
 * picks one layout for the whole adapter. The init block registers one item provider per layout,
 * and each carries the flash state, tab index and category given at construction. getItemType
 * sends every position to the provider whose itemViewType equals displayStyle. Both providers hand
 * off to the shared bindItemData, which fills the image, tag badge, name, prices and stock label
 * and resizes the grid buy button. It then calls refreshBtnStatus to choose the buy, remind or
 * sold-out state, the last through soldOut.
 */
package com.zalleren.android.business.flash.alias.category

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.business.listing.DoubleProductListAdapter
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.flash.FlashDealProductInfoItem
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.extensions.textSymbolPrice

/**
 * flashState chooses the button mode in refreshBtnStatus: false shows the remind button, true the
 * buy button, and null shows every row as sold out.
 */
class FlashProductAdapter constructor(
    var tabIndex: Int,
    var categoryEn: String,
    var displayStyle: Int = DoubleProductListAdapter.Companion.ProductViewType.GRID.ordinal,
    var flashState: Boolean? = null
) :
    BaseProviderMultiAdapter<MultiItemEntity>(), LoadMoreModule {

    /**
     * The providers copy flashState, tabIndex and categoryEn here, so reassigning those adapter
     * properties later does not change how rows bind; displayStyle, by contrast, is read again on
     * every getItemType call.
     */
    init {
        addItemProvider(ProductListProvider(flashState, tabIndex, categoryEn))
        addItemProvider(ProductCardProvider(flashState, tabIndex, categoryEn))
    }

    /**
     * Ignores data and position, so every row gets the same type and one list never mixes the two
     * layouts.
     */
    override fun getItemType(data: List<MultiItemEntity>, position: Int): Int {
        return displayStyle
    }

    /**
     * Handles rows whose type is the LIST ordinal and inflates the list layout; its itemViewType
     * also goes to bindItemData, which uses it to choose the list placeholder and button labels.
     */
    class ProductListProvider constructor(
        private val flashState: Boolean?,
        private val tabIndex: Int,
        private val categoryEn: String,
        override val layoutId: Int = R.layout.item_flash_product_list_layout,
        override val itemViewType: Int = DoubleProductListAdapter.Companion.ProductViewType.LIST.ordinal
    ) : BaseItemProvider<MultiItemEntity>() {
        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            bindItemData(item, helper, flashState, itemViewType, tabIndex, categoryEn)
        }
    }

    /**
     * Handles the GRID ordinal with the card layout, which is the adapter's default style.
     */
    class ProductCardProvider constructor(
        private val flashState: Boolean?,
        private val tabIndex: Int,
        private val categoryEn: String,
        override val itemViewType: Int = DoubleProductListAdapter.Companion.ProductViewType.GRID.ordinal,
        override val layoutId: Int = R.layout.item_flash_product_card_layout
    ) : BaseItemProvider<MultiItemEntity>() {
        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            bindItemData(item, helper, flashState, itemViewType, tabIndex, categoryEn)
        }
    }

    companion object {
        /**
         * Items that are not FlashDealProductInfoItem are skipped, and the recycled view keeps
         * whatever it showed before.
         */
        private fun bindItemData(
            item: MultiItemEntity,
            holder: BaseViewHolder,
            flashState: Boolean?,
            viewType: Int,
            tabIndex: Int,
            categoryEn: String
        ) {
            val context: Context = holder.itemView.context
            if (item is FlashDealProductInfoItem) {
                // The analytics tag is attached only when stock is not zero, and its position is
                // 1-based, so the first row (layoutPosition 0) reports "1".
                if (item.remainStock != 0) {
                    holder.itemView.setTag(
                        R.id.eventTag,
                        ReportUtils.createFlashSalePageEvent(
                            tabIndex,
                            categoryEn, "product_addtocart",
                            (holder.layoutPosition + 1).toString(),
                            item.productId.toString()
                        )
                    )
                }
                // List rows use the box placeholder and grid cards use the small one.
                holder.getView<AppCompatImageView>(R.id.iv_product).loadBitmap(
                    imgUrl = item.imageUrlDto?.smallImageUrl,
                    type = if (viewType == DoubleProductListAdapter.Companion.ProductViewType.LIST.ordinal)
                        EImagePlaceholder.BOX_LOGO_PH
                    else
                        EImagePlaceholder.SMALL_LOGO_PH,
                    st = ImageView.ScaleType.CENTER_CROP
                )
                val tagUrl = item.tagUrl
                holder.getView<AppCompatImageView>(R.id.iv_tag)
                    .apply {
                        // A null or empty tag URL sets the badge to GONE, so a recycled view does
                        // not keep showing the badge of an earlier item.
                        if (tagUrl.isNullOrEmpty()) {
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                            loadImage(context, tagUrl)
                        }
                    }
                holder.setText(com.ador.android.R.id.tv_name, item.productName)
                holder.setText(com.ador.android.R.id.tv_price, item.salePrice)
                // The stock label is chosen in this order: exactly 1 left shows the count in red;
                // a grid card with 0 left shows grey sold-out text; anything else, including 0 in
                // list rows, shows the plain count, so 5 left fills the format string with "5".
                val htmlStr = when {
                    item.remainStock == 1 -> {
                        val format = context.getString(R.string.flash_channel_left_s)
                        String.format(
                            format,
                            "<font color=#e33124>${item.remainStock}</font>"
                        )
                    }
                    viewType == DoubleProductListAdapter.Companion.ProductViewType.GRID.ordinal
                            && item.remainStock == 0 -> {
                        "<font color=#999999>${context.getString(R.string.flash_channel_sold_out)}</font>"
                    }
                    else -> {
                        val format = context.getString(R.string.flash_channel_left_s)
                        String.format(
                            format,
                            "${item.remainStock}"
                        )
                    }
                }
                // Compact mode turns the font tags built above into colored spans.
                val text = HtmlCompat.fromHtml(htmlStr, HtmlCompat.FROM_HTML_MODE_COMPACT)
                holder.setText(R.id.tv_left, text)
                val tvPrice = holder.getView<TextView>(com.ador.android.R.id.tv_price).apply {
                    textSymbolLeftPrice(
                        currency = item.currency,
                        price = item.salePrice ?: ""
                    )
                }
                holder.getView<TextView>(R.id.tv_line_price).apply {
                    textSymbolPrice(
                        currency = item.currency,
                        price = item.listPrice ?: ""
                    )
                }
                holder.getView<TextView>(R.id.btn_remind)
                val btnPay = holder.getView<TextView>(R.id.btn_buy)
                (btnPay.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    // Only grid cards resize the buy button to 60 by 80 dp, put the cart drawable
                    // below its text and add a 10 dp top margin; the start padding of 100 is in
                    // raw pixels, unlike the getDp values.
                    if (viewType == DoubleProductListAdapter.Companion.ProductViewType.GRID.ordinal) {
                        it.width = getDp(60)
                        it.height = getDp(80)
                        btnPay.setPaddingRelative(100, 0, 0, 0)
                        btnPay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.selector_flash_cart)
                        )
                        it.topMargin = getDp(10)
                    }
                }
                // Receives the price view too, so the button state can also color the price red or
                // grey.
                refreshBtnStatus(
                    btnPay,
                    holder.getView(R.id.btn_remind),
                    tvPrice,
                    holder,
                    viewType,
                    item,
                    flashState
                )
            }
        }

        /**
         * Every row starts in the buy state and then branches. Stock above zero (null counts as 0)
         * and saleStatus true are both required; if either fails, the row is sold out whatever
         * flashState is.
         */
        private fun refreshBtnStatus(
            btnBuy: TextView,
            btnRemind: TextView,
            tvPrice: TextView,
            holder: BaseViewHolder,
            viewType: Int,
            item: FlashDealProductInfoItem,
            flashState: Boolean?
        ) {
            val context = btnBuy.context
            // The reset comes first because views are recycled: a row that showed the remind
            // button earlier would otherwise keep the buy group hidden.
            holder.itemView.findViewById<Group>(R.id.group_buy)?.visibility = View.VISIBLE
            btnRemind.visibility = View.GONE
            if ((item.remainStock ?: 0) > 0 && item.saleStatus == true) {
                val orangeColor = ContextCompat.getColor(context, R.color.color_e33124)
                when (flashState) {
                    // With flashState false the buy group is hidden and only the remind button
                    // shows. It reads Cancel with an outlined style when remindStatus is true, and
                    // the remind-me prompt on a filled background otherwise.
                    false -> {
                        holder.itemView.findViewById<Group>(R.id.group_buy)?.visibility = View.GONE
                        btnRemind.visibility = View.VISIBLE
                        if (item.remindStatus) {
                            btnRemind.setBackgroundResource(R.drawable.shape_rect_radius4_e33124_soild_white)
                            btnRemind.setTextColor(orangeColor)
                            btnRemind.setText(R.string.Cancel)
                        } else {
                            btnRemind.setBackgroundResource(R.drawable.shape_bg_pay_corner_e33124)
                            btnRemind.setTextColor(Color.WHITE)
                            btnRemind.setText(R.string.flash_channel_remind_me)
                        }
                        tvPrice.setTextColor(orangeColor)
                    }
                    // Only this branch enables the buy button, which undoes a disabled state that
                    // soldOut may have left on a recycled view; list rows also get the buy-now
                    // label.
                    true -> {
                        tvPrice.setTextColor(orangeColor)
                        btnBuy.isEnabled = true
                        if (viewType == DoubleProductListAdapter.Companion.ProductViewType.LIST.ordinal) {
                            btnBuy.setText(R.string.flash_channel_buy_now)
                        }
                        holder.setGone(R.id.group_buy, false)
                    }
                    else -> {
                        soldOut(btnBuy, tvPrice, viewType)
                    }
                }
            } else {
                soldOut(btnBuy, tvPrice, viewType)
            }
        }

        /**
         * Disables the button and greys the price; only list rows change the button text, so grid
         * cards keep the cart drawable they were given in bindItemData.
         */
        private fun soldOut(btnBuy: TextView, tvPrice: TextView, viewType: Int) {
            val context = btnBuy.context
            btnBuy.isEnabled = false
            tvPrice.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_999999
                )
            )
            if (viewType == DoubleProductListAdapter.Companion.ProductViewType.LIST.ordinal) {
                btnBuy.setText(R.string.flash_channel_sold_out)
            }
        }
    }
}
