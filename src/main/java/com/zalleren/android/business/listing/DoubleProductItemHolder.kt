/*
 * Holds one row of two products in a list and passes binding, tracking events and clicks through
 * to its layout. A pending favourite change and the item-click handler are stored here and take
 * effect on the next onBind.
 */
package com.zalleren.android.business.listing

import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.business.productitem.DoubleProductItemLayout
import com.zalleren.android.business.productitem.SearchProductItemParams
import com.zalleren.android.entity.listing.DoubleProductInfo

class DoubleProductItemHolder(val view: DoubleProductItemLayout) : RecyclerView.ViewHolder(view.view) {
    
    /**
     * Row position, then which item to change (1 for item1, 2 for item2) and the favourite flag to
     * apply; it is not cleared after use, so every rebind of that row applies it again.
     */
    var clickFavData: Pair<Int, Pair<Int,Boolean>>? = null
    private var itemClick: ((SearchProductItemParams)->Unit)? = null
    var onAddFastCartClick: (String) -> Unit = {}

    fun onBind(position: Int, item: DoubleProductInfo?, showFav: Boolean = true) {
        // A null item returns early, so neither the click handler nor the favourite change is
        // applied.
        if (item == null) return
        itemClick?.let { view.onItemClick(it) }
        clickFavData?.let { data ->
            if (position == data.first) {
                if (data.second.first == 1) {
                    item.item1?.favourite = data.second.second
                } else if (data.second.first == 2) {
                    item.item2?.favourite = data.second.second
                }
            }
        }
        view.bindView(position, item, showFav)
        // The field is read at click time, so a later reassignment still takes effect.
        view.onAddFastCartClick = { pid ->
            onAddFastCartClick(pid)
        }
    }
    
    fun onBindTrackEvent(leftEvent:Any, rightEvent:Any) {
        view.setLeftTagEvent(leftEvent)
        view.setRightTagEvent(rightEvent)
    }

    fun onItemClick(itemClick: (SearchProductItemParams)->Unit) {
        this.itemClick = itemClick
    }
    
    fun showTopMargin() {
        view.showMarginTop()
    }

}
