/*
 * Binds nullable product recommendations to cards showing description, price, cover image and a
 * favorite icon. Each bound card gets an event tag, and a tap on the favorite icon calls
 * onFavoriteClick and then sends a click report. Both events carry the videoId passed in. The
 * adapter only shows isFavorite; changing it is left to whoever handles onFavoriteClick.
 */
package com.zalleren.android.business.communityv2

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.glide.loadImage
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.extensions.textSymbolLeftPrice

class ViewAllProductsAdapter(private val videoId: String?) :
    BaseQuickAdapter<ProductRecommendEntity.RecommendItem?, BaseViewHolder>(
        R.layout.item_community_detail_products
    ) {
    /**
     * Receives the item id, the absolute adapter position and the favorite flag, which may be
     * null. The default does nothing.
     */
    var onFavoriteClick: (String, Int, Boolean?) -> Unit = { _, _, _ -> }

    override fun convert(holder: BaseViewHolder, item: ProductRecommendEntity.RecommendItem?) {
        with(item) {
            // For null items nothing is bound: no tag, text or listener is set.
            if (this == null) return@with
            // The reported position is 1-based, so layoutPosition 0 is sent as "1".
            holder.itemView.setTag(
                R.id.eventTag,
                ReportUtils.createCommunityVideoDetailEvent(
                    itemId.toString(),
                    (holder.layoutPosition + 1).toString(),
                    "vertical",
                    null,
                    null,
                    itemId.toString(),
                    videoId
                )
            )
            holder.setText(R.id.tvProductDesc, displayText)
            // A missing salePrice is shown as 0.0.
            holder.setText(
                com.ador.android.R.id.tvPrice,
                textSymbolLeftPrice(salePrice?.toDouble() ?: 0.0, currency)
            )
            holder.getView<ImageView>(com.ador.android.R.id.ivCover).loadImage(context, mainImgUrl)
            val ivCollectGoods = holder.getView<ImageView>(R.id.ivCollectGoods)
            // Only true shows the pressed icon; null and false both show the normal one.
            ivCollectGoods.setImageResource(
                if (isFavorite == true) R.drawable.card_like_ic_pressed else R.drawable.card_like_ic_normal
            )
            ivCollectGoods.setOnClickListener {
                // isFavorite and the position are read when the click happens, not when the card
                // was bound.
                onFavoriteClick(itemId.toString(), holder.absoluteAdapterPosition, isFavorite)
                ReportUtils.sendReportEvent(
                    ReportUtils.createCommunityVideoProductFavoriteEvent(
                        (holder.layoutPosition + 1).toString(),
                        itemId.toString(),
                        videoId
                    ),
                    ECtrLogAction.CLICK
                )
            }
        }
    }
}
