/*
 * Binds CommunityBlockInfo items into a multi-type list. getItemType reads each item's itemType,
 * and the library sends type 0 to ProductItemProvider and type 1 to MoreItemProvider by their
 * itemViewType. The product provider fills in the price text and image, then sets horizontal
 * margins from the adapter position. The more provider binds nothing.
 */
package com.zalleren.android.business.communityv2.discover

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.business.communityv2.common.beans.CommunityFloorBean.CommunityBlockInfo
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap

class DiscoverProductAdapter : BaseProviderMultiAdapter<CommunityBlockInfo>() {

    init {
        addItemProvider(ProductItemProvider())
        addItemProvider(MoreItemProvider())
    }

    override fun getItemType(data: List<CommunityBlockInfo>, position: Int): Int {
        // A position outside the list falls back to type 0, the product layout.
        return data.getOrNull(position)?.itemType ?: 0
    }

    class ProductItemProvider(
        override val itemViewType: Int = 0,
        override val layoutId: Int = R.layout.item_community_discover_product_layout,
    ) : BaseItemProvider<CommunityBlockInfo>() {

        override fun convert(helper: BaseViewHolder, item: CommunityBlockInfo) {
            helper
                .setText(com.ador.android.R.id.tv_price, item.salePriceDesc)
                .getView<ImageView>(R.id.iv_product)
                .loadBitmap(item.imgUrl, EImagePlaceholder.BOX_LOGO_PH)
            // Every branch writes both margins because a recycled view keeps the values from its
            // previous position.
            helper.itemView.layoutParams?.let {
                if (it !is ViewGroup.MarginLayoutParams) return@let
                // This is the index of the last item, or 0 with no adapter. With 5 items it is 4:
                // positions 0 and 1 get a 3dp start margin, 4 gets a 12dp end margin, and 2 and 3
                // get none. The first branch wins ties, so with one or two items the last item
                // gets the start margin.
                val itemCount = getAdapter()?.data?.size?.minus(1) ?: 0
                when (helper.absoluteAdapterPosition) {
                    0, 1 -> {
                        it.marginStart = 3.dp
                        it.marginEnd = 0
                    }

                    itemCount -> {
                        it.marginStart = 0
                        it.marginEnd = 12.dp
                    }

                    else -> {
                        it.marginStart = 0
                        it.marginEnd = 0
                    }
                }
            }
        }
    }

    class MoreItemProvider(
        override val itemViewType: Int = 1,
        override val layoutId: Int = R.layout.item_community_discover_more_layout,
    ) : BaseItemProvider<CommunityBlockInfo>() {

        override fun convert(helper: BaseViewHolder, item: CommunityBlockInfo) {
        }
    }
}
