/*
 * Renders community recommendation cards that show a buyer's masked nickname, the bought-items
 * count and up to three product cover thumbnails, which are built at bind time. Each card also
 * gets a tracking event tag holding the order id, the card position and every product id. Clicks
 * go to the optional onItemClick with the holder's absolute adapter position.
 */
package com.zalleren.android.business.home.adapter

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.business.communityv2.CommunityExploreData
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap

class HomeCommunityFloorAdapter :
    BaseQuickAdapter<CommunityExploreData.OrderProductDto, BaseViewHolder>(
        R.layout.item_community_recommend_header
    ) {
    var onItemClick: ((position: Int, orderProductDto: CommunityExploreData.OrderProductDto) -> Unit)? =
        null

    override fun convert(holder: BaseViewHolder, item: CommunityExploreData.OrderProductDto) {
        val itemView = holder.itemView
        // The cast assumes the card sits directly in a RecyclerView. The 12dp end margin gives
        // each card a trailing gap.
        itemView.layoutParams =
            (itemView.layoutParams as RecyclerView.LayoutParams).apply {
                marginStart = 0
                marginEnd = 12.dp
            }


        val size = item.list.size
        // Thumbnails are capped at three. For example, 5 products show 3 covers, while
        // tvBoughtItems still reports 5.
        val coverSize = minOf(size, 3)
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.absoluteAdapterPosition, item) }
        // Masked nickname: first char + "***" + last char
        item.nickName.takeIf { it.isNullOrEmpty().not() }?.let {
            val nickName = it.first().toString() + "***" + it.last().toString()
            holder.setText(com.ador.android.R.id.tvUserName, nickName)
        }

        // removeAllViews runs before inflating so that rebinding a recycled holder doesn't pile up
        // thumbnails.
        holder
            .setText(
                R.id.tvBoughtItems,
                context.resources.getString(R.string.bought_items).format(size.toString())
            )
            .setImageResource(R.id.ivUserType, R.drawable.insider_pick_buyer)
            .getView<LinearLayout>(R.id.llProductCovers)
            .removeAllViews()

        for ((i, orderProductDto) in item.list.subList(0, coverSize).withIndex()) {
            // The view is inflated with no parent, so addView gives it default LinearLayout
            // params, which the cast below depends on.
            LayoutInflater.from(holder.itemView.context)
                .inflate(R.layout.item_shapeable_image_view, null, false)
                .also {
                    holder.getView<LinearLayout>(R.id.llProductCovers).addView(it)
                }
                .also {
                    it.findViewById<ImageView>(com.ador.android.R.id.ivCover)
                        .apply {
                            loadBitmap(
                                orderProductDto.productRetrenchedInfoDto?.cateShowImgs?.grid?.square,
                                EImagePlaceholder.BOX_LOGO_PH
                            )
                        }
                }
                .let { coverView ->
                    coverView.layoutParams = (coverView.layoutParams as LinearLayout.LayoutParams)
                        .apply {
                            // The first thumbnail has no leading margin, and later ones are spaced
                            // 10dp apart. Each thumbnail is a fixed 88dp square.
                            val marginStart = if (i > 0) 10.dp else 0.dp
                            this.marginStart = marginStart
                            this.width = 88.dp
                            this.height = 88.dp
                        }
                }
        }

        // Entries are joined with ", " as itemId|index. For example, items 11 and 22 give "11|1,
        // 22|2". A null itemId prints "null", and duplicate equal entries repeat the first index.
        val exposure = item.list.joinToString {
            "${it.productRetrenchedInfoDto?.itemId}|${item.list.indexOf(it) + 1}"
        }
        // With orderId 7 at position 0, the second argument is "7|1:11|1, 22|2".
        holder.itemView.setTag(R.id.eventTag,
            ReportUtils.createHomeCommunityFloorEvent(
                item.orderId.toString(),
                "${item.orderId}|${holder.absoluteAdapterPosition + 1}:$exposure"
            )
        )
    }
}
