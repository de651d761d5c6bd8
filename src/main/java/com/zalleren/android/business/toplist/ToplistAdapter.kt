/*
 * Binds a ranked product list into a RecyclerView. The first row is a featured "No. 1" card,
 * normal product rows follow, and one footer row comes after the last product. getItemViewType
 * picks the row kind from the position, and onCreateViewHolder builds the matching holder.
 * onBindViewHolder attaches show and click tracking events and then hands the product to that
 * holder. The caller fills the public fields (products, titles, isEnd, activity, tracking area and
 * entity) before the list is displayed.
 */
package com.zalleren.android.business.toplist

import android.app.Activity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.analytics.setCtrShowEvent
import com.zalleren.android.business.listing.viewholder.BottomViewHolder
import com.zalleren.android.business.productitem.ProductItemEntity

class ToplistAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mProductEntities: MutableList<ProductItemEntity> = arrayListOf()
    var title: String? = null
    var subTitle: String = ""
    var isEnd: Boolean = false
    var activity: Activity? = null
    var mPos: String = ""
    var ctrArea: String? = null
    var ctrEntity: String? = null

    /**
     * Passed only to the No. 1 holder when it binds.
     */
    var tempCheckedPos: MutableList<Int> = arrayListOf()

    companion object {
        const val NO1 = 0
        const val Normal = 1
        const val Bottom = 2
    }

    // One extra item for the bottom footer
    override fun getItemCount(): Int {
        return mProductEntities.size + 1
    }

    /**
     * With 3 products the count is 4: position 0 is NO1, positions 1 and 2 are Normal, and
     * position 3 is Bottom. An empty list still yields one row at position 0, typed NO1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> NO1
            position < mProductEntities.size && position > 0 -> Normal
            else -> Bottom
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Nothing is bound while the list is empty, and that includes the footer.
        if (mProductEntities.size > 0) {
            val isNo1 = holder is No1ViewHolder

            // The shape is read from the first product only and reused for every row. If its image
            // info is null, both sides are null and compare equal, so the image counts as square.
            val isSquare = if (isNo1 || holder is NormalViewHolder) {
                mProductEntities[0].mainImageInfo?.getW() == mProductEntities[0].mainImageInfo?.getH()
            } else {
                true
            }

            if (isNo1 || holder is NormalViewHolder) {
                // The rank sent is position + 1, so the top row reports "1".
                val event = ReportUtils.createAggsListShowEvent(
                        ctrEntity,
                        (position + 1).toString(),
                        mProductEntities[position].productId.toString(),
                        mProductEntities[position].categoryId.toString(),
                        ctrArea
                )
                holder.itemView.setCtrShowEvent(event)

                val holderClickEvent = ReportUtils.createAggsListClickEvent(
                        ctrEntity,
                        (position + 1).toString(),
                        mProductEntities[position].productId.toString(),
                        mProductEntities[position].categoryId.toString(),
                        ctrArea
                )
                holder.itemView.setCtrClickEvent(holderClickEvent)
            }

            if (isNo1) {
                (holder as No1ViewHolder).onBind(
                        mProductEntities[0],
                        title,
                        activity,
                        isSquare,
                        subTitle,
                        tempCheckedPos
                )
            } else if (holder is NormalViewHolder) {
                holder.onBind(mProductEntities[position], activity, isSquare)
            } else {
                (holder as BottomViewHolder).onBind(isEnd)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            NO1 -> No1ViewHolder(parent)
            Normal -> NormalViewHolder(parent)
            else -> BottomViewHolder(parent)
        }
    }
}
