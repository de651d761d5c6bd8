/*
 * Builds the view for one cart group: a message bar with an underlined link, a row for each cart
 * item, and a horizontal strip of thumbnails for invalid items. bindData picks one of two modes
 * from item.isInvalidProduct. Invalid mode shows a bold count header and a "remove all" link.
 * Normal mode shows the group message and an "add more" link that opens a web page and sends GA
 * events. Item and group actions go back to the caller through selectCallback, tagged with a
 * CartItemModifyType.
 */
package com.zalleren.android.business.cart.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.removeDrawableRight
import com.google.android.material.textview.MaterialTextView
import com.zalleren.android.R
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.business.cart.vm.CartGroupItemModel
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.model.CartEntity

class CartGroupLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val llShowMessage: LinearLayout
    private val tvMessage: TextView
    private val tvAddMore: MaterialTextView
    private val llProduct: LinearLayout

    /**
     * One event object is shared by every bind and click: bindData overwrites its action and
     * label, so a later click sends whatever label the last bind set.
     */
    var event = GAEvent().apply {
        eventCategory = "to_promotion"
        screenName = "cart"
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.item_cart_discount_layout, this)
        tvMessage = findViewById(com.ador.android.R.id.tvMessage)
        tvAddMore = findViewById(R.id.tvAddMore)
        llProduct = findViewById(R.id.llProduct)
        llShowMessage = findViewById(R.id.llShowMessage)
    }

    /**
     * The same view may be bound again, so each branch sets the padding, typeface, colours,
     * visibility and listeners it relies on, and the product area is cleared and rebuilt.
     */
    fun bindData(
        screenName: String,
        item: CartGroupItemModel,
        selectCallback: (CartItemModifyType, Boolean, List<CartEntity.CartItem>, Boolean, View) -> Unit,
        clickInvalidItems: ((List<CartEntity.CartItem>) -> Unit)? = null,
    ) {
        var showMsg = item.group.showMessage ?: ""
        var moreLink = item.group.link ?: ""

        // The group's full item list, or an empty list when it is null; group-level callbacks pass
        // this list, not only the invalid items.
        val checkStatus = item.group.cartItems ?: mutableListOf()

        // True only when every item is checked. An empty list gives true from all, while a null
        // list gives false.
        val isChecked = item.group.cartItems?.all { it.checked == true } ?: false

        // Gathered once so that any tapped thumbnail reports the same full list of invalid items.
        val invalidProducts = checkStatus.filter { it.isInvalidProduct }.toMutableList()
        val invalidProductsCount = invalidProducts.size
        if (item.isInvalidProduct) {
            tvMessage.setPadding(0, 0, 0, 0)
            tvMessage.setOnClickListener(null)
            // For example, 3 invalid items give the invalid_items text plus " (3 Items)". A count
            // of 0 or 1 always gets " (1 Item)".
            showMsg = if (invalidProductsCount > 1) {
                StringBuilder().apply {
                    append(context.getString(R.string.invalid_items))
                    append(" (")
                    append(invalidProductsCount)
                    append(" Items)")
                }.toString()
            } else {
                StringBuilder().apply {
                    append(context.getString(R.string.invalid_items))
                    append(" (1 Item)")
                }.toString()
            }
            SpannableString(context.getString(R.string.remove_all)).run {
                setSpan(UnderlineSpan(), 0, length, 0)
                tvAddMore.setText(this)
            }
            // With exactly one invalid item the link is hidden, and that item is drawn as a normal
            // product row instead.
            tvAddMore.visibility = if (invalidProductsCount == 1) View.GONE else View.VISIBLE
            tvAddMore.setOnClickListener {
                // The remove action hands over the whole group list.
                selectCallback(CartItemModifyType.REMOVE_CLICK, isChecked, checkStatus, false, it)
            }
            tvAddMore.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            tvMessage.removeDrawableRight()
            tvMessage.typeface = Typeface.DEFAULT_BOLD
            tvMessage.textSize = 16f
            llShowMessage.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        } else {
            tvMessage.setPadding(12.dp, 7.dp, 0.dp, 6.dp)
            // The link is read when the listener is created, so each bind captures the current
            // group's link.
            tvAddMore.setOnClickListener {
                event.eventAction = "click"
                Track.getSingleton().GAEventTrack(event)
                Intent(context, WebViewCookiesActivity::class.java).run {
                    putExtra("url", moreLink)
                    context.startActivity(this)
                }
                TrackHooker.setTraceAreaParam(it, "topaddmore")
                TrackHooker.traceRootParam(it)
            }
            // Tapping the message reports a group-level CHECKED action along with the group's
            // current all-checked state.
            tvMessage.setOnClickListener {
                selectCallback(CartItemModifyType.CHECKED, isChecked, checkStatus, false, it)
            }
            tvMessage.typeface = Typeface.DEFAULT
            SpannableString(context.getString(R.string.add_more)).run {
                setSpan(UnderlineSpan(), 0, length, 0)
                tvAddMore.setText(this)
            }
            tvAddMore.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            // The link is shown only when the group has a link, and each such bind sends a "show"
            // event with the link as its label.
            tvAddMore.visibility = if (moreLink.isEmpty()) View.GONE else View.VISIBLE
            if (tvAddMore.visibility != View.GONE) {
                event.eventLabel = moreLink
                event.eventAction = "show"
                Track.getSingleton().GAEventTrack(event)
            }
            llShowMessage.setBackgroundColor(Color.parseColor("#14ff430f"))
        }
        // Hidden when the text is empty; in invalid mode the text is never empty.
        llShowMessage.visibility = if (showMsg.isEmpty()) View.GONE else View.VISIBLE
        tvMessage.text = showMsg

        llProduct.removeAllViews()
        // Inflated on every bind, but attached only if at least one thumbnail is added to it.
        val llMultiLayout =
            LayoutInflater.from(context).inflate(R.layout.view_multi_invalid_items, llProduct, false) as HorizontalScrollView
        val llData = llMultiLayout.findViewById<LinearLayout>(R.id.linearLayout)
        item.group.cartItems?.let {
            for (index in it.indices) {
                val data = it[index]
                // Valid items, and the only invalid item when there is just one, become full rows;
                // with two or more invalid items each one becomes a thumbnail. For example,
                // [valid, invalid, invalid] gives one row and two thumbnails.
                if (!data.isInvalidProduct || invalidProductsCount == 1) {
                    val v = CartProductLayout(screenName, llProduct.context).apply {
                        // The row's single item is wrapped in a list, and the row itself is passed
                        // as the view.
                        bindData(index, data) { type, checked, cartItem, selected ->
                            selectCallback(type, checked, listOf(cartItem), selected, this)
                        }
                    }
                    // Keyed to the last index of the group list, so no divider is hidden when that
                    // last item went to the thumbnail strip.
                    if (index == it.size - 1) v.findViewById<View>(com.ador.android.R.id.dividerLine).visibility = View.GONE
                    if (data.isInvalidProduct) {
                        v.setPadding(0, 0, 0, 18.dp)
                    } else {
                        v.setPadding(0, 0, 0, 0)
                    }
                    llProduct.addView(v)
                } else {
                    val itemView =
                        LayoutInflater.from(context).inflate(R.layout.view_invalid_image, llData, false)
                    val imageView = itemView.findViewById<ImageView>(R.id.ivImg)
                    val tvStatus = itemView.findViewById<TextView>(R.id.tvStatus)
                    // Any other sale status, including null, is shown as "Not for sale".
                    if (data.saleStatus == "OOS") {
                        tvStatus.text = "Out of stock"
                    } else {
                        tvStatus.text = "Not for sale"
                    }
                    imageView.layoutParams = imageView.layoutParams.apply {
                        this.width = 120.dp
                        this.height = 160.dp
                    }
                    imageView.loadBitmap(
                        data.thumbnailImgUrl,
                        st = ImageView.ScaleType.CENTER_CROP
                    )
                    itemView.setOnClickListener {
                        clickInvalidItems?.invoke(invalidProducts)
                    }
                    llData.addView(itemView)
                }
            }
        }
        if (llData.childCount > 0) {
            llProduct.addView(llMultiLayout)
        }
    }
}
