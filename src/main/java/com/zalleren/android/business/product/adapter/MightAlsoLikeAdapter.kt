/*
 * Binds rows of recommended products, where each row is a list of items laid out as cards in a
 * FlexboxLayout, with each card a third of the screen wide. For each item, convert inflates a
 * card, fills its image and prices, and branches on Type. MAKE_UP shows a cart icon that reports
 * an AOQ event and calls fastAddCartClick. The other branch shows a quick-add icon, tag images and
 * a flash-sale countdown, and calls fastAddToCartV2. Each card's click and show events carry its
 * position, counting six slots per row. The first row's measured height is stored in tempHeight
 * and applied to every other row.
 */
package com.zalleren.android.business.product.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenWidth
import com.google.android.flexbox.FlexboxLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.analytics.setCtrShowEvent
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.MyAlsoLikeEntity
import com.zalleren.android.enum_.FastAddToCartType
import com.zalleren.android.extensions.height
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.ui.view.HorizontalLineTextView
import com.zalleren.android.ui.view.RadiusCardView
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.ui.widget.xlistview.LightningCountingView

/**
 * Each adapter item is one row of cards. The caller assigns the two callback properties near the
 * end of the class to receive add-to-cart actions; productId goes into every report event.
 */
class MightAlsoLikeAdapter(private val ctx: Context, val productId: String, val type: Type) :
    BaseQuickAdapter<List<MyAlsoLikeEntity.AlsoLikeItem?>, BaseViewHolder>(R.layout.item_product_you_may_also_like_child) {
    /**
     * Read once, on the first bind, and used only for the card width calculation in convert.
     */
    private val screeWidth by lazy {
        ctx.getScreenWidth()
    }




    /**
     * Resets the per-dataset state before handing the list to the base adapter, so a new dataset
     * never reuses a row height measured for the old one. groupCount becomes 2 only when the first
     * row has more than three items; for example, a first row of 4 items gives 2, and a null or
     * empty list keeps 1.
     */
    override fun setNewInstance(list: MutableList<List<MyAlsoLikeEntity.AlsoLikeItem?>>?) {
        groupCount = 1
        tempHeight = 0
        if (list != null && list.size >= 1 && (list.getOrNull(0)?.size ?: 0) > 3) {
            groupCount = 2
        }
        super.setNewInstance(list)
    }

    /**
     * Set only in setNewInstance: 1 by default, or 2 when the first row holds more than three
     * items.
     */
    private var groupCount: Int = 1
    /**
     * Height in pixels measured from the row at layout position 0. It stays 0 until that row's
     * post callback in convert runs.
     */
    private var tempHeight = 0

    /**
     * Rebuilds the row's cards from scratch on every bind, then queues a height adjustment. An
     * empty row leaves the flexbox untouched, and null entries are skipped without adding a card.
     */
    override fun convert(holder: BaseViewHolder, item: List<MyAlsoLikeEntity.AlsoLikeItem?>) {
        val list = item
        val flexboxLayout: FlexboxLayout = holder.getView(R.id.flexAlsoLike)
        if (list.isNotEmpty()) {
            val size = 9.getDp()
            val marginSize = 3.getDp()
            // View holders are recycled, so cards left over from a previous bind must be cleared
            // or they would pile up.
            flexboxLayout.removeAllViews()
            val ymalItemIndices = StringBuilder()
            val ymalMayItemIds = StringBuilder()
            list.forEachIndexed { index, item ->
                if (item != null) {
                    // Positions are 1-based and count six slots per row; for example, index 2 in
                    // adapter row 1 gives 2 + 6 + 1 = 9. The same expression is rebuilt for every
                    // event below.
                    ymalItemIndices.append(index + (holder.adapterPosition) * 6 + 1).append(",")
                    ymalMayItemIds.append(item.itemId).append(",")
                    // The trailing comma is trimmed only after the last list entry has been
                    // appended, giving strings such as "7,8,9" for the row's show event.
                    if (index == list.size - 1) {
                        ymalMayItemIds.deleteCharAt(ymalMayItemIds.length - 1)
                        ymalItemIndices.deleteCharAt(ymalItemIndices.length - 1)
                    }
                    // Inflated without a parent, so it has no layout params until the
                    // FlexboxLayout params are assigned further down.
                    val view = LayoutInflater.from(ctx)
                        .inflate(R.layout.item_my_also_like_product, null) as LinearLayout
                    val ivAddToCart  = view.findViewById<LitbIconView>(com.ador.android.R.id.ivAddToCart)
                    val ivTopLabel  = view.findViewById<ImageView>(com.ador.android.R.id.ivTopLabel)
                    val flLeftTopLabel  = view.findViewById<RadiusCardView>(R.id.flLeftTopLabel)
                    val clFlash  = view.findViewById<ConstraintLayout>(R.id.clFlash)
                    val ivCountDown  = view.findViewById<LightningCountingView>(com.ador.android.R.id.tvCountDown)
                    val ivAddFastToCartV2  = view.findViewById<LitbIconView>(R.id.ivAddFastToCartV2)
                    val ivBottomLabel  = view.findViewById<ImageView>(com.ador.android.R.id.ivBottomLabel)
                    // MAKE_UP cards hide the tag label and flash-sale area and show only the cart
                    // icon.
                    if (type == Type.MAKE_UP) {
                        flLeftTopLabel?.visibility = View.GONE
                        clFlash?.visibility = View.GONE
                        ivAddToCart?.visibility = View.VISIBLE
                        ivAddToCart?.setIcon(R.string.icon_add_cart)
                        ivAddToCart?.setIconSize(20f)
                        ivAddToCart?.gravity = Gravity.CENTER
                        ivAddToCart?.findViewById<LitbIconView>(R.id.ivAddToCart)
                            ?.setIconColor(ContextCompat.getColor(context, R.color.white))
                        // A tap sends an AOQ event with entity "aoq_sku_popups", then passes the
                        // item id ("" when null) and false to fastAddCartClick.
                        ivAddToCart?.setOnClickListener(object : ReportOnClickListener() {
                            override fun onClick(v: View?) {
                                super.onClick(v)
                                val createEvent = ReportUtils.createAOQ(
                                    "${index + (holder.adapterPosition) * 6 + 1}",
                                    productId,
                                    null,
                                    "${item.itemId}"
                                )
                                createEvent.entity = "aoq_sku_popups"
                                ReportUtils.sendReportEvent(
                                    createEvent,
                                    ECtrLogAction.CLICK
                                )

                                fastAddCartClick.invoke(item.itemId?.toString() ?: "", false)
                            }
                        })
                    } else {
                        ivAddToCart?.visibility = View.GONE
                        clFlash?.visibility = View.GONE
                        flLeftTopLabel?.visibility = View.GONE
                        ivAddFastToCartV2?.visibility = View.VISIBLE
                        ivAddFastToCartV2?.setIcon(R.string.icon_favorite_add_cart)
                        ivAddFastToCartV2?.setIconSize(20f)
                        ivAddFastToCartV2?.setIconColor(
                            ContextCompat.getColor(
                                ivAddFastToCartV2.context,
                                R.color.color_333333
                            )
                        )
                        // The same action as handleAddToCartClick in the companion: it calls
                        // fastAddToCartV2, then reports a fast-add-to-cart click using the
                        // adapter's mp and area.
                        ivAddFastToCartV2?.setOnClickListener {
                            fastAddToCartV2
                                .invoke(
                                    item.itemId?.toString() ?: "",
                                    FastAddToCartType.YOUMAYALSOLIKE.toString(),
                                    ""
                                )

                            ReportUtils.sendReportEvent(
                                ReportUtils.createFastAddCartEvent(
                                    mp = mp,
                                    area = area,
                                    entity = "product_addtocart",
                                    pid = productId,
                                    cpid = "${item.itemId}"
                                ),
                                ECtrLogAction.CLICK
                            )
                        }
                        // Prefer the tag shown at display position 7, fall back to position 1
                        var url = item.productTagsV2?.find {
                            it.displayPosition == 7
                        }?.url
                        // A missing or empty position-7 URL falls back to position 1. If neither
                        // exists, url stays null and the top label is hidden below.
                        if (url.isNullOrEmpty()) {
                            url = item.productTagsV2?.find {
                                it.displayPosition == 1
                            }?.url
                        }

                        // Positions 1 and 7 both target the top label, matching the fallback
                        // above. Position 8 targets the bottom label.
                        val displayPositionViewPairs = mapOf(
                            1 to ivTopLabel,
                            7 to ivTopLabel,
                            8 to ivBottomLabel
                        )
                        ProductTagsHelper.handleProductTags(
                            displayPositionViewPairs,
                            item.productTagsV2
                        )
                        ProductTagsHelper.handleNewUserPriceView(view.findViewById<AppCompatTextView>(R.id.tvAlsoLikePrice),item.productTagsV2)
                        try {
                            // A null flash-sale reference, or an end time of 0 or less, leaves
                            // clFlash hidden as set at the start of this branch.
                            val countdownSeconds =
                                item.newFlashSaleInfoRef?.getEndToTime() ?: 0L
                            if (countdownSeconds > 0) {
                                clFlash?.visibility = View.VISIBLE
                                // The callback hides the flash area again whenever the counting
                                // view reports false.
                                ivCountDown?.setCountingSeconds(
                                    "0", countdownSeconds.toString(), ""
                                ) { success ->
                                    if (!success) {
                                        clFlash?.visibility = View.GONE
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            // A failure while setting up the countdown is only logged, so the rest
                            // of the card still binds.
                            LogUtils.printException(ex)
                        }

                        // Label visibility follows the url chosen above, not the result of the tag
                        // helper.
                        flLeftTopLabel?.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
                        ivTopLabel?.let {
                            // A CustomTarget writes the bitmap straight into the ImageView. When
                            // Glide clears the request, the view gets the placeholder back, so the
                            // recycled bitmap is not left on screen.
                            Glide.with(it).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    it.setImageBitmap(resource)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                    it.setImageDrawable(placeholder)
                                }
                            })
                        }
                    }
                    // Attaches click-tracking events to the card itself, keyed by the slot
                    // position worked out above.
                    when (type) {
                        Type.YMAL -> {
                            view.setCtrClickEvent(
                                ReportUtils.createAlsoLikeEvent(
                                    "${index + (holder.adapterPosition) * 6 + 1}",
                                    productId,
                                    null,
                                    "${item.itemId}",
                                )
                            )
                        }

                        Type.MAKE_UP -> {
                            val createEvent = ReportUtils.createAOQ(
                                "${index + (holder.adapterPosition) * 6 + 1}",
                                productId,
                                null,
                                "${item.itemId}"
                            )
                            // The cart icon carries its own AOQ event with a distinct entity,
                            // while the whole card carries a plain AOQ event.
                            createEvent.entity = "aoq_cart_icon"
                            ivAddToCart?.setCtrClickEvent(
                                createEvent
                            )
                            view.setCtrClickEvent(
                                ReportUtils.createAOQ(
                                    "${index + (holder.adapterPosition) * 6 + 1}",
                                    productId,
                                    null,
                                    "${item.itemId}"
                                )
                            )
                        }
                    }

                    val params = FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Three cards fit a row after subtracting four margins and four paddings. For
                    // example, if getDp gives 9 for 3 and 27 for 9, a 1080-pixel width gives (1080
                    // - 36 - 108) / 3 = 312.
                    params.width = (screeWidth - marginSize * 4 - size * 4) / 3
                    view.layoutParams = params
                    view.findViewById<AppCompatImageView>(R.id.ivAlsoLike).loadBitmap(
                        imgUrl = item.thumbnailImgUrl,
                        type = EImagePlaceholder.BOX_LOGO_PH,
                        st = ImageView.ScaleType.CENTER_CROP
                    )
                    // A null sale price is shown as 0.0 in the item's currency.
                    view.findViewById<AppCompatTextView>(R.id.tvAlsoLikePrice).text =
                        (item.salePrice ?: 0.0).textSymbolLeftPrice(item.currency)
                    view.findViewById<HorizontalLineTextView>(R.id.tvAlsoLikeOriginPrice).text =
                        (item.originalPrice
                            ?: 0.0).textSymbolPrice(item.currency)
                    // The struck-through original price is hidden when it equals the sale price,
                    // including when both are null.
                    view.findViewById<HorizontalLineTextView>(R.id.tvAlsoLikeOriginPrice).visibility =
                        if (item.originalPrice == item.salePrice) View.GONE else View.VISIBLE
                    // The override only delegates to ReportOnClickListener; the card tap does
                    // nothing beyond that.
                    view.setOnClickListener(object : ReportOnClickListener() {
                        override fun onClick(v: View?) {
                            super.onClick(v)
                        }
                    })
                    flexboxLayout.addView(view)
                }
            }
            // One show event covers the whole row, with the comma-joined slot positions and item
            // ids gathered in the loop.
            when (type) {
                Type.YMAL -> holder.itemView.setCtrShowEvent(
                    ReportUtils.createAlsoLikeEvent(
                        "$ymalItemIndices", productId, "$ymalMayItemIds", null
                    )
                )

                Type.MAKE_UP -> holder.itemView.setCtrShowEvent(
                    ReportUtils.createAOQ(
                        "$ymalItemIndices", productId, "$ymalMayItemIds", null
                    )
                )
            }
            // Posted so the row has been laid out before it is measured. The row at layout
            // position 0 measures its own height, applies it to its flexbox and stores it in
            // tempHeight. Every other row forces its flexbox to that stored value, so all rows
            // match the first.
            holder.itemView.post {
                if (holder.layoutPosition == 0) {
                    holder.itemView.height {
                        flexboxLayout.height(it)
                        tempHeight = it
                    }
                    return@post
                }
                val layoutParams = flexboxLayout.layoutParams
                layoutParams.height = tempHeight
                flexboxLayout.layoutParams = layoutParams
            }

        }
    }

    val itemInfo = ProductItemEntity()
    companion object {
        /** ItemClickDispatcher's case 12: the quick add-to-cart button adds the item and reports the click. */
        @JvmStatic
        fun handleAddToCartClick(adapter: MightAlsoLikeAdapter, item: MyAlsoLikeEntity.AlsoLikeItem, view: View) {
            // The adapter is passed in explicitly, so the callback, mp, area and productId all
            // come from that instance, exactly as in the quick-add click inside convert.
            adapter.fastAddToCartV2
                .invoke(
                    item.itemId?.toString() ?: "",
                    FastAddToCartType.YOUMAYALSOLIKE.toString(),
                    ""
                )
            ReportUtils.sendReportEvent(
                ReportUtils.createFastAddCartEvent(
                    mp = adapter.mp,
                    area = adapter.area,
                    entity = "product_addtocart",
                    pid = adapter.productId,
                    cpid = "${item.itemId}"
                ),
                ECtrLogAction.CLICK
            )
        }
    }

    /**
     * Page and area names sent with every fast-add-to-cart report, both from convert and from
     * handleAddToCartClick.
     */
    val mp = "product_info"
    val area = "you_might_also_like"
    /**
     * Receives the item id ("" when null), the YOUMAYALSOLIKE type name and an empty string. The
     * no-op default means taps do nothing until the host assigns a handler.
     */
    var fastAddToCartV2: (String, String, String) -> Unit = { _, _, _ -> }
    /**
     * Receives the item id ("" when null) and false from the MAKE_UP cart icon; it also defaults
     * to a no-op.
     */
    var fastAddCartClick: (String,Boolean) -> Unit = { _,_ -> }

    /**
     * Chooses both the card layout variant and the report event family: YMAL uses also-like
     * events, and MAKE_UP uses AOQ events.
     */
    enum class Type {
        YMAL,
        MAKE_UP
    }
}
