/*
 * Binds LayoutModule entries as fixed-width hot-product cards in a BaseQuickAdapter. Each bind
 * sets the card's aspect ratio and width, then the price, the cover image and a top-right label.
 * When isNew is false, the first three positions replace that label with ranking drawables. Clicks
 * and onItemConvert both report the item's 1-based index in data. Binding the last item passes the
 * card height to imageCallback.
 */
package com.zalleren.android.business.home.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.glide.loadImage
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.home.LayoutModule
import com.zalleren.android.extensions.height

class HomeHotProductAdapter(
    data: MutableList<LayoutModule>,
    val isNew: Boolean = false,
    val screenName: String,
    val categoryName: String,
    val itemClick: (View, Int, LayoutModule) -> Unit
) : BaseQuickAdapter<LayoutModule, BaseViewHolder>(R.layout.item_home_hot_product, data) {

    /**
     * Receives the value from the card height extension, only when the last item in data is bound.
     */
    var imageCallback: (Int) -> Unit = {}

    var onItemConvert: (View, Int, LayoutModule) -> Unit = { _, _, _ -> }

    /**
     * Ranking badges, indexed by adapter positions 0 to 2.
     */
    private val hotArray =
        arrayOf(R.drawable.home_ic_hot_product_1, R.drawable.home_ic_hot_product_2, R.drawable.home_ic_hot_product_3)

    override fun convert(holder: BaseViewHolder, item: LayoutModule) {
        with(item) {
            val cardView = holder.getView<CardView>(R.id.cardView)

            (cardView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                if (isNew) "0.74:1" else "1:1"

            holder.getView<ConstraintLayout>(R.id.homeHotproduct).apply {
                // The width is 3.5 items per screen width: a 1080 px screen gives 1080 / 3.5 =
                // 308.57, which is cut down to 308 px.
                val layoutParams = LinearLayout.LayoutParams(
                    (this@HomeHotProductAdapter.context.resources.displayMetrics.widthPixels / 3.5f).toInt(),
                    LinearLayout.LayoutParams.MATCH_PARENT
                )

                holder.itemView.layoutParams = layoutParams
            }
            val hotImage = holder.getView<AppCompatImageView>(R.id.ivHotCover)
            val rtImage = holder.getView<AppCompatImageView>(R.id.ivHotRTLabel)

            holder.setText(R.id.tvHotPrice, salePriceDesc ?: "")

            (imgUrl ?: "").let {
                // Views are recycled, so the cover is hidden first and shown again only when the
                // URL is non-empty.
                hotImage.isVisible = false
                if (it.isNotEmpty()) {
                    hotImage.isVisible = true
                    hotImage.loadBitmap(it, type = EImagePlaceholder.BOX_LOGO_PH)
                }
            }

            if (!topLabelIcon.isNullOrEmpty()) {
                rtImage.isVisible = true
                rtImage.loadImage(context, topLabelIcon ?: "")
            } else {
                rtImage.isVisible = false
            }
            holder.itemView.setOnClickListener {
                // indexOf runs at click time and returns the first equal element, so duplicate
                // entries all report the first one's position.
                itemClick(it, data.indexOf(item) + 1, item)
            }

            // For positions 0 to 2 this overrides any topLabelIcon loaded above: position 1 shows
            // home_ic_hot_product_2.
            if (!isNew && holder.adapterPosition <= 2 && holder.adapterPosition >= 0) {
                rtImage.isVisible = true
                rtImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        hotArray.getOrNull(holder.adapterPosition) ?: R.drawable.home_ic_hot_product_1
                    )
                )
            }

            // Only the last position triggers the height callback.
            if (holder.adapterPosition == data.size - 1) {
                cardView.height {
                    imageCallback.invoke(it)
                }
            }
            // Uses the same indexOf-based 1-based index as the click handler.
            onItemConvert.invoke(holder.itemView, data.indexOf(item) + 1, item)
        }
    }
}
