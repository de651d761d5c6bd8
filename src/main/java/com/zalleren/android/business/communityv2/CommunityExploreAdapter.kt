/*
 * Binds order rows in a paged list. Each row shows a masked buyer name, an item count, a purchase
 * date, a non-scrolling three-column grid of product pictures and a buyer icon. Each order's grid
 * adapter is cached by orderId, and updateFavorite uses that cache to route favorite changes to
 * the right grid. Rows show at most 12 pictures until the show-all view is tapped, and that
 * expansion is kept per adapter position. Picture and favorite clicks go up through lambdas and
 * also send report events built from orderId, 1-based row position, item id and grid index.
 */
package com.zalleren.android.business.communityv2

import android.util.SparseBooleanArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.communityv2.CommunityExploreData.OrderProductDto
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.util.AppUtil

class CommunityExploreAdapter :
    BaseQuickAdapter<OrderProductDto, BaseViewHolder>(R.layout.item_community_explore), LoadMoreModule {

    /**
     * An absent key reads false, so every row starts collapsed until its show-all view is tapped.
     */
    private val stateArray = SparseBooleanArray()
    /**
     * Keyed by orderId, with null allowed, so a grid adapter and its favorite state survive view
     * recycling.
     */
    private val adapters = mutableMapOf<Int?, CommunityExploreItemAdapter>()
    /**
     * Also passes the grid adapter, so the caller can refresh a single heart icon later through
     * updateFavorite.
     */
    var onFavoriteClick = { itct: Boolean?, orderId: Int?, index: Int, itemId: Int?, adapter: CommunityExploreItemAdapter -> }

    /**
     * Both caches otherwise persist across rebinds; this resets expansion flags and cached grids
     * together.
     */
    fun clearCache() {
        stateArray.clear()
        adapters.clear()
    }

    override fun convert(holder: BaseViewHolder, item: OrderProductDto) {
        // pos is 0-based, and reports use pos + 1.
        val pos = data.indexOf(item)
        val nickName = item.nickName
        // For example, "abcd" becomes "a***d", and a one-character name like "z" becomes "z***z".
        if (!nickName.isNullOrEmpty()) {
            // CommunityExplore接口，userName是第一个字符、"***"、最后一个字符
            holder.setText(com.ador.android.R.id.tvUserName, nickName.first().toString() + "***" + nickName.last())
        } else {
            holder.setText(com.ador.android.R.id.tvUserName, "")
        }

        val boughtItemsSring = context.resources.getString(R.string.bought_items)
        val boughtItemsText = String.format(boughtItemsSring, item.list.size.toString())
        holder.setText(R.id.tvBoughtItems, boughtItemsText)

        holder.setText(R.id.tvDate, AppUtil.getDate(item.dataPurchased.toString()))

        val recyclerView = holder.getView<RecyclerView>(R.id.orderPicRv)
        // Vertical scrolling is disabled so the grid does not scroll inside the outer list.
        recyclerView.layoutManager = object : GridLayoutManager(context, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val adapter = adapters[item.orderId]
        // The lambdas capture item and pos from the bind that creates the adapter. A later reuse
        // keeps those values, so report keys reflect that first bind, for example "77|3:9|4" for
        // order 77, row index 2, item 9 at grid index 4.
        val itemAdapter = adapter ?: CommunityExploreItemAdapter().also { adapterInner ->
            adapterInner.onFavoriteClick = { itct, index, itemId ->
                onFavoriteClick(itct, item.orderId, index, itemId, adapterInner)
                ReportUtils.sendReportEvent(
                    ReportUtils.createCommunityExploreFavoriteClickEvent("${item.orderId}|${pos + 1}:$itemId|$index"),
                    ECtrLogAction.CLICK
                )
            }
            // The position arrives already 1-based from the grid's click handler.
            adapterInner.onItemClick = { position, productId ->
                ReportUtils.sendReportEvent(
                    ReportUtils.createCommunityExploreEvent(
                        pos = "${item.orderId}|${pos + 1}:$productId|$position"
                    ), ECtrLogAction.CLICK
                )
                NativeJumper.jumpProductDetail(context, productId)
            }
            adapters[item.orderId] = adapterInner
        }
        recyclerView.adapter = itemAdapter
        // A zero change duration makes updateFavorite's notifyItemChanged swap the heart icon
        // without a crossfade.
        recyclerView.itemAnimator?.changeDuration = 0L

        // Only the first 12 pictures are shown until the user expands the order
        if (stateArray.get(holder.absoluteAdapterPosition)) { // 数据显示完毕
            itemAdapter.setNewInstance(item.list)
        } else {
            // minOf guards short lists: 20 items show the first 12, and 5 items show all 5.
            itemAdapter.setNewInstance(item.list.subList(0, minOf(item.list.size, 12)))
        }

        // The product segment is "itemId|1-based index" joined with ", ". For duplicate products,
        // indexOf returns the first match.
        holder.itemView.setTag(
            R.id.eventTag,
            ReportUtils.createCommunityExploreEvent(
                item.orderId.toString(),
                "${item.orderId}|${pos + 1}:" + item.list.joinToString { product ->
                    "${product.productRetrenchedInfoDto?.itemId}|${item.list.indexOf(product) + 1}"
                }
            )
        )

        val tvShowAll = holder.getView<TextView>(R.id.tvShowAll)
        // The button is hidden when the row is already expanded or has 12 or fewer items. With 13
        // items it is shown.
        tvShowAll.visibility = if (stateArray.get(holder.absoluteAdapterPosition) || item.list.size <= 12) {
            View.GONE
        } else {
            View.VISIBLE
        }
        tvShowAll.setOnClickListener {
            itemAdapter.setNewInstance(item.list)
            // Recording the expansion keeps this row open on later binds at the same position.
            stateArray.put(holder.absoluteAdapterPosition, true)
            it.visibility = View.GONE
        }

        // The gold icon needs both a VIP order and the shipping-member flag.
        val usedCoupon: Boolean = item.isVipOrder && FeatureABValueManager.isShippingMember()
        val userTypeIcon = holder.getView<ImageView>(R.id.ivUserType)
        if (usedCoupon) {
            userTypeIcon.setImageResource(R.drawable.gold_icon)
        } else {
            userTypeIcon.setImageResource(R.drawable.insider_pick_buyer)
        }
    }

    class CommunityExploreItemAdapter
        : BaseQuickAdapter<OrderProductDto.ProductDto, BaseViewHolder>(R.layout.item_community_explore_product_picture) {

        var onFavoriteClick = { itct: Boolean?, index: Int, itemId: Int? -> }
        var onItemClick = { position: Int, itemId: String -> }

        override fun convert(holder: BaseViewHolder, item: OrderProductDto.ProductDto) {
            val cover = holder.getView<ImageView>(com.ador.android.R.id.ivCover)
            cover.loadBitmap(
                item.productRetrenchedInfoDto?.cateShowImgs?.grid?.square,
                EImagePlaceholder.BOX_LOGO_PH,
                ImageView.ScaleType.CENTER_CROP
            )

            cover.setOnClickListener { view ->
                val absolutePosition = holder.absoluteAdapterPosition + 1
                // A null itemId is sent as the text "null".
                onItemClick(absolutePosition, item.productRetrenchedInfoDto?.itemId.toString())
                TrackHooker.traceRootParam(view)
            }

            // A null favourite counts as not favorited.
            holder.setImageResource(
                R.id.ivCollectGoods,
                if (item.favourite == true) {
                    R.drawable.card_like_ic_pressed
                } else {
                    R.drawable.card_like_ic_normal
                }
            )

            val llCollectGoods = holder.getView<LinearLayout>(R.id.llCollectGoods)
            llCollectGoods.setOnClickListener {
                // Passes the 0-based grid position, which updateFavorite later uses as a data
                // index.
                onFavoriteClick(item.favourite, holder.absoluteAdapterPosition, item.productRetrenchedInfoDto?.itemId)
            }
        }

        // Changes the item in place and rebinds that one cell so convert redraws the heart. An
        // out-of-range index throws.
        fun updateFavorite(itemInDataIndex: Int, favorite: Boolean) {
            val item = data[itemInDataIndex]
            item.favourite = favorite
            notifyItemChanged(itemInDataIndex)
        }
    }

    fun updateFavorite(orderId: Int?, itemInDataIndex: Int, isFavorite: Boolean) {
        // Does nothing when no grid adapter is cached for the orderId.
        adapters[orderId]?.updateFavorite(itemInDataIndex, isFavorite)
    }
}
