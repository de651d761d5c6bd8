/*
 * Binds LayoutModule entries into product cards that show the sale price, the original price, the
 * title, a cover image and a corner label. Clicks and per-bind hooks go through caller-supplied
 * lambdas, each given a 1-based position. The three callback vars default to no-ops, so callers
 * assign them before binding if they need them.
 */
package com.zalleren.android.business.home.adapter

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.glide.loadImage
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.home.LayoutModule
import com.zalleren.android.extensions.height

class HomeCollectionAdapter(
    data: MutableList<LayoutModule>,
    val categoryName: String,
    val itemClick: (View, Int, LayoutModule) -> Unit
) : BaseQuickAdapter<LayoutModule, BaseViewHolder>(R.layout.item_home_collection_one, data) {
    var onItemConvert: (View, Int, LayoutModule) -> Unit = { _, _, _ -> }
    var imageCallback: (Int) -> Unit = {}
    var onImageShowCallback: () -> Unit = {}

    override fun convert(holder: BaseViewHolder, item: LayoutModule) {
        val ivWill = holder.getView<AppCompatImageView>(R.id.ivCOCover)
        val labelImageView = holder.getView<AppCompatImageView>(R.id.ivCoRTLabel)
        holder.setText(R.id.tvCoPrice, item.salePriceDesc ?: "")
            .setText(R.id.tvCoDiscountPrice, item.originalPriceDesc ?: "")
            .setText(R.id.tvProductTitle, item.name ?: "")
            .setGone(R.id.tvCoDiscountPrice, item.salePrice == item.originalPrice)


        val imageUrl = item.imgUrl ?: ""
        // The cover is reset to GONE first because recycled holders keep their old visibility.
        // onImageShowCallback fires on every bind that has a cover, so it can repeat when the card
        // is rebound.
        ivWill.visibility = View.GONE
        if (!TextUtils.isEmpty(imageUrl)) {
            ivWill.visibility = View.VISIBLE
            ivWill.loadBitmap(imageUrl, EImagePlaceholder.BOX_LOGO_PH)
            onImageShowCallback.invoke()
        }

        val imageUrlRT = item.topLabelIcon ?: ""
        if (!TextUtils.isEmpty(imageUrlRT)) {
            labelImageView.visibility = View.VISIBLE
            labelImageView.loadImage(context, item.topLabelIcon ?: "")
        } else {
            labelImageView.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            // indexOf compares with equals, so duplicate equal items all report the position of
            // the first match. For example, an item at index 0 reports 1.
            val pos = data.indexOf(item) + 1
            itemClick.invoke(it, pos, item)
        }

        // Report the cover height once the last item is bound
        if (holder.adapterPosition == data.size - 1) {
            ivWill.height {
                imageCallback.invoke(it)
            }
        }
        // This reuses the same 1-based position as the click handler. It runs on every bind, after
        // the views are filled.
        onItemConvert.invoke(holder.itemView, data.indexOf(item) + 1, item)
        TrackHooker.setTraceAreaChildIndexParam(holder.itemView, data.indexOf(item) + 1)
    }

    object HomeCollectionHolder {
        /** Horizontal scroll callbacks of every collection-two strip, counted together. */
        @JvmField
        var tapCountForHomeTwo = 0

        interface ImageLoadListener {
            fun onSuccess()
        }
    }
}
