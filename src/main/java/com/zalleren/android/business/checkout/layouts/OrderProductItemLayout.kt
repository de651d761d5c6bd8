/*
 * Renders one checkout product row: init inflates the row layout into this frame, and bindView
 * copies an OrderProductItemInfo into its views. The warning line joins the HTML-parsed title, a
 * space placeholder holding an arrow icon, and the tips text that matches isExpand. Tapping the
 * warning flips isExpand and rebuilds the text. bindUnAvailableView runs the normal bind first and
 * then overrides colors and visibility, so its changes must come after bindView.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.business.listing.view.VerticalImageSpan
import kotlinx.android.synthetic.main.checkout_product_list_item.view.*

class OrderProductItemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        initView()
    }

    private fun initView() {
        // Setting these params makes the row fill its parent's width and wrap its content's
        // height, even when it is added without params of its own.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.checkout_product_list_item, this)
    }

    private fun showNoticTips(orderProduct: OrderProductItemInfo, fromHtml: Spanned, place: String, expandDrawable: Drawable, unExpandDrawable: Drawable): SpannableStringBuilder {
        // A collapsed row shows unExpandTips and an expanded row shows expandTips, and the arrow
        // below follows the same flag.
        val tips = if (!orderProduct.isExpand) {
            orderProduct.unExpandTips
        } else {
            orderProduct.expandTips
        }

        // The text reads title, then the three-space place, then tips. With a 10-character title
        // the arrow covers index 11, the middle space.
        val builder = SpannableStringBuilder(fromHtml)
        builder.append(place)
        builder.append(tips)
        val start = builder.length
        val drawable = if (!orderProduct.isExpand) {
            unExpandDrawable
        } else {
            expandDrawable
        }
        // the arrow icon replaces the second character of the placeholder
        builder.setSpan(VerticalImageSpan(drawable), fromHtml.length + 1 , fromHtml.length + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }

    fun bindUnAvailableView(product: OrderProductItemInfo) {
        bindView(product)
        // This runs after bindView, so these colors replace the ones bindView set, including the
        // price color chosen from isNewUserPrice.
        val color = Color.parseColor("#666666")
        tvName.setTextColor(color)
        tvQTY.setTextColor(color)
        tvSKU.setTextColor(color)
        tvPrice.setTextColor(color)
        imageView_.visibility = INVISIBLE
        viewLine.visibility = GONE
    }

    fun bindView(orderProduct: OrderProductItemInfo) {
        imageView.loadBitmap(orderProduct.imageUrl, EImagePlaceholder.SMALL_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
        tvName.text = "${orderProduct.productName}"
        tvQTY.text = "x${orderProduct.quantity}"
        // Each SKU keeps the part after its first dash, trimmed. "Color - Red" becomes "Red",
        // "A-B-C" becomes "B", and a value with no dash stays whole; all are joined with "; ".
        val skus = orderProduct.displaySkus.map {
            it.split("-").getOrNull(1)?.trim() ?: it
        }.joinToString(separator = "; ")
        tvSKU.text = "$skus"
        tvPrice.text = "${orderProduct.salePrice}"

        // Visibility depends on expandTips alone, so the warning is hidden whenever expandTips is
        // empty, even if warnTitle has text.
        tvWarn.visibility = if (TextUtils.isEmpty(orderProduct.expandTips)) {
            GONE
        } else {
            VISIBLE
        }
        val fromHtml = HtmlCompat.fromHtml(orderProduct.warnTitle, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Both arrows are fetched on each bind and shared by the first text build and the click
        // handler.
        val unExpandDrawable = context.resources.getDrawable(R.drawable.icon_ship_arrow_down)
        val expandDrawable = context.resources.getDrawable(R.drawable.icon_ship_arrow_up)
        // Bounds are set to the intrinsic size because a freshly loaded drawable has empty bounds,
        // and the image span needs a size to draw.
        unExpandDrawable.setBounds(0, 0, unExpandDrawable.intrinsicWidth, unExpandDrawable.intrinsicHeight)
        expandDrawable.setBounds(0, 0, expandDrawable.intrinsicWidth, expandDrawable.intrinsicHeight)
        val place = "   "
        tvWarn.text = showNoticTips(orderProduct, fromHtml, place, expandDrawable, unExpandDrawable)
        // The toggle writes into the bound item, so the state survives a rebind, and the text is
        // rebuilt from the toggled isExpand value.
        tvWarn.setOnClickListener {
            orderProduct.isExpand = !orderProduct.isExpand
            tvWarn.text = showNoticTips(orderProduct, fromHtml, place, expandDrawable, unExpandDrawable)
        }

        // The safe calls skip a missing view. A new-user price shows the tag and switches the
        // price to the red color resource.
        findViewById<View>(R.id.tv_new_user_tag)?.visibility = if (orderProduct.isNewUserPrice) VISIBLE else GONE
        val tvPriceColorId = if (orderProduct.isNewUserPrice) R.color.red else R.color.color_333333
        findViewById<TextView>(com.ador.android.R.id.tvPrice)?.setTextColor(ContextCompat.getColor(context, tvPriceColorId))

    }
}
