/*
 * Binds a flash-sale list with three row kinds: a countdown header, an advertising image and
 * product rows, each tied to its own layout by item type ordinal. The screen sets flashState and
 * the three callbacks, and convert reads them each time a row is bound. flashState decides whether
 * the header shows and which button each product row offers. Product taps go back out through
 * remindMeCallback or buyNowCallback, and the companion routes the same taps for callers that hold
 * the adapter and item. getItemCountBeforeProduct counts the non-product rows ahead of the
 * products.
 */
package com.zalleren.android.business.flash

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.entity.flash.AdvertisingEntity
import com.zalleren.android.entity.flash.FlashDealItemEntity
import com.zalleren.android.entity.flash.FlashDealProductInfoItem
import com.zalleren.android.entity.flash.FlashProductListEnum
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.ui.view.HorizontalLineTextView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.GlideImageLoader

/**
 * 活动列表adapter
 */
class FlashDealProductsAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(), LoadMoreModule {

    private var mImageLoader: GlideImageLoader = GlideImageLoader(
        AppUtil.getAppContext(),
        R.drawable.cateloading
    )

    /**
     * Maps each FlashProductListEnum ordinal to a layout. convert switches on the same ordinals,
     * so an entity's itemType must be one of these for its row to bind matching views.
     */
    init {
        addItemType(FlashProductListEnum.HEADER.ordinal, R.layout.item_flash_deal_end_time)
        addItemType(FlashProductListEnum.NORMAL.ordinal, R.layout.item_flash_deal)
        addItemType(FlashProductListEnum.AD.ordinal, R.layout.item_flash_deal_ad)
    }

    //选择的活动分类
    var selectedFlashCategoryInfo: Pair<Int, String> = 0 to ""

    //当前是否大于开始时间
    //一个活动下 所有商品统一
    var flashState: Boolean? = null

    /**
     * The callbacks default to no-ops, so taps do nothing until the screen assigns them.
     * buyNowCallback gets the row position first, then the product.
     */
    var remindMeCallback: (FlashDealProductInfoItem) -> Unit = {}
    var buyNowCallback: (Int, FlashDealProductInfoItem) -> Unit = { _, _ -> }
    var countDownEndCallback: () -> Unit = {}

    /**
     * Gives a product row its sold-out look: it disables the button and greys the name and price,
     * replacing the colours convert set just before. It returns the label for the caller to put on
     * the button.
     */
    private fun soldOut(
        view: AppCompatTextView,
        tvName: AppCompatTextView,
        tvPrice: AppCompatTextView
    ): String {
        view.isEnabled = false
        tvName.setTextColor(ContextCompat.getColor(context, R.color.color_888888))
        tvPrice.setTextColor(ContextCompat.getColor(context, R.color.color_888888))
        return context.getString(R.string.flash_channel_sold_out)
    }

    /**
     * Row views are recycled, so each branch sets every property it changes in both outcomes.
     * Otherwise a row could keep the visibility, colours or click handling of an earlier item.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            FlashProductListEnum.HEADER.ordinal -> {
                val llHeader = holder.getView<LinearLayout>(R.id.llHeader)
                // The countdown shows only once the sale has started (flashState true). Both false
                // and null collapse the header.
                if (flashState == true && item is FlashDealItemEntity) {
                    val pair = flashCountDownFormat(
                        item.countdownToStart,
                        item.countdownToEnd, context
                    )
                    // Only the first value of the pair from flashCountDownFormat is displayed
                    // here.
                    val first = pair.first
                    holder.setText(
                        com.ador.android.R.id.tvCountDownTips,
                        first
                    )
                    llHeader.visibility = View.VISIBLE
                    llHeader.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    // The hidden header is also shrunk to a height of 2. The visible branch
                    // restores WRAP_CONTENT so that a recycled header can grow again.
                    llHeader.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        2
                    )
                    llHeader.visibility = View.GONE
                }
            }
            FlashProductListEnum.AD.ordinal -> {
                if (item is AdvertisingEntity) {
                    val iv = holder.getView<AppCompatImageView>(R.id.ivAd)
                    mImageLoader.loadImage(item.adGifUrl, iv)
                }
            }
            else -> {
                // Every item type other than HEADER and AD ends up here, and an item that is not a
                // product returns without touching the row.
                if (item !is FlashDealProductInfoItem) {
                    return
                } else {
                    //商品缩略图
                    val ivThumb = holder.getView<AppCompatImageView>(R.id.ivThumb)
                    val ivLabel = holder.getView<AppCompatImageView>(R.id.ivLabel)
                    val url = item.imageUrlDto?.smallImageUrl
                    mImageLoader.loadImage(url, ivThumb)
                    // The label starts hidden and is shown only when the tag URL is non-empty
                    // after trimming. A blank tag therefore leaves it hidden, even on a recycled
                    // row.
                    ivLabel.visibility = View.GONE
                    item.tagUrl?.trim()?.let {
                        if (it.isNotEmpty()) {
                            ivLabel.visibility = View.VISIBLE
                            mImageLoader.loadImage(it, ivLabel)
                        }
                    }

                    //商品名称
                    val productName = holder.getView<AppCompatTextView>(R.id.tvProductName)
                    productName.text = item.productName
                    //剩余数量
                    val tvProgress = holder.getView<AppCompatTextView>(R.id.tvProgress)
                    val progress =
                        String.format(
                            context.getString(R.string.flash_channel_left),
                            item.remainStock
                        )
                    tvProgress.text = progress
                    // Exactly one left is shown in red. Any other count, including zero or null,
                    // uses the dark colour.
                    if (item.remainStock != 1) {
                        tvProgress.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.cor_333333
                            )
                        )
                    } else {
                        tvProgress.setTextColor(ContextCompat.getColor(context, R.color.red))
                    }
                    //折扣
                    val tvPrice = holder.getView<AppCompatTextView>(com.ador.android.R.id.tvPrice)
                    val money = item.currency
                    tvPrice.textSymbolLeftPrice(
                        money,
                        item.salePrice ?: ""
                    )

                    //原价
                    val tvOldPrice = holder.getView<HorizontalLineTextView>(R.id.tvDiscountPrice)
                    tvOldPrice.textSymbolPrice(
                        item.currency,
                        item.listPrice ?: ""
                    )
                    // The normal colours are set before the button logic so that soldOut, which
                    // runs later, can override them.
                    productName.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                    tvPrice.setTextColor(ContextCompat.getColor(context, R.color.red))
                    //remind me/buy now
                    val btnBuy = holder.getView<AppCompatTextView>(R.id.btnBuy)
                    val buttonText: String
                    // The button is reset to enabled, with the normal background and white text,
                    // before branching. soldOut disables it and the reminder branch restyles it,
                    // so a recycled holder would otherwise keep either state.
                    btnBuy.isEnabled = true
                    btnBuy.background =
                        ContextCompat.getDrawable(context, R.drawable.selected_flash_deal_submit)
                    btnBuy.setTextColor(ContextCompat.getColor(context, R.color.white))
                    //库存不为0且在售
                    if ((item.remainStock ?: 0) > 0 && item.saleStatus == true) {
                        //显示 Remind me
                        if (flashState == false) {
                            // Before the start (flashState false) the button toggles the reminder.
                            // It reads Cancel, in the alternative style, when a reminder is
                            // already set, and Remind me otherwise.
                            btnBuy.setOnClickListener {
                                remindMeCallback.invoke(item)
                            }
                            if (item.remindStatus) {
                                btnBuy.background =
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.selected_flash_deal_submit_set
                                    )
                                btnBuy.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_e33124
                                    )
                                )

                                buttonText = context.getString(R.string.Cancel)
                            } else {
                                buttonText =
                                    context.getString(R.string.flash_channel_remind_me)
                            }
                        } else if (flashState == true) {
                            // After the start the button buys. adapterPosition is read at click
                            // time, so the callback gets the row's current position.
                            btnBuy.setOnClickListener {
                                buyNowCallback.invoke(holder.adapterPosition, item)
                            }
                            buttonText = context.getString(R.string.flash_channel_buy_now)
                        } else {
                            // With flashState null, the row shows as sold out even when it has
                            // stock.
                            buttonText = soldOut(btnBuy, productName, tvPrice)
                        }
                    } else {
                        // With no stock (null counts as 0) or a saleStatus that is not true, the
                        // row is sold out whatever flashState is.
                        buttonText = soldOut(btnBuy, productName, tvPrice)
                    }
                    btnBuy.text = buttonText
                }
            }
        }
    }

    /**
     * 判断商品到 flashDealInfoEntity 要滑动多少距离
     */
    fun getItemCountBeforeProduct(): Int {
        // Starts at -1 and adds one if any AD row exists and one if any HEADER row exists. With
        // both present it returns 1, with one present it returns 0, and with neither it returns
        // -1. Duplicates of a type count once.
        var i = -1
        val flashDealInfoEntity = data.firstOrNull {
            it.itemType == FlashProductListEnum.AD.ordinal
        }
        if (flashDealInfoEntity != null) {
            i += 1
        }
        val flashDealItemEntity = data.firstOrNull {
            it.itemType == FlashProductListEnum.HEADER.ordinal
        }
        if (flashDealItemEntity != null) {
            i += 1
        }
        return i
    }

    companion object {
        /**
         * A product row's button: buy now once the sale has started, otherwise the reminder, as
         * convert binds them.
         */
        @JvmStatic
        fun onProductButtonClick(adapter: FlashDealProductsAdapter, item: MultiItemEntity, view: View) {
            // Non-product items are ignored. Unlike convert, this skips the stock and sale checks
            // and treats a null flashState like false, sending the tap to the reminder callback.
            // The position comes from getItemPosition.
            val product = item as? FlashDealProductInfoItem ?: return
            if (adapter.flashState == true) {
                adapter.buyNowCallback(adapter.getItemPosition(item), product)
            } else {
                adapter.remindMeCallback(product)
            }
        }
    }
}
