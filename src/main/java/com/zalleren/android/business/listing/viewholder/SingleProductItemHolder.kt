/*
 * Wraps a SingleProductItemLayout as a list row. onBind wires the stored click callback, applies a
 * pending favourite change for a matching position, and then has the layout bind the item.
 */
package com.zalleren.android.business.listing.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.productitem.RelatedSearchWordsEntity
import com.zalleren.android.business.productitem.SearchProductItemParams
import com.zalleren.android.business.productitem.SingleProductItemLayout

class SingleProductItemHolder(val view: SingleProductItemLayout) : RecyclerView.ViewHolder(view.getView()){

    /**
     * Holds (position, (flag, favourite)). The value applies only when the bound position matches
     * and the flag is 1; for example, (3, (1, true)) sets favourite to true when position 3 binds.
     */
    var clickFavData: Pair<Int, Pair<Int, Boolean>?>? = null

    private var itemClick: ((SearchProductItemParams) -> Unit)? = null

    fun onBind(position: Int, item: ProductItemEntity?){
        // RelatedSearchWordsEntity items do not receive the click callback.
        if(item !is RelatedSearchWordsEntity){
            itemClick?.let { view.onItemClick(it) }
        }
            //收藏
            if (clickFavData?.first == position && (1 == clickFavData?.second?.first)) {
                item?.favourite = clickFavData?.second?.second
            }
        view.bindView(position, item)
    }


    /**
     * Must be called before onBind, because onBind forwards only a callback it already holds.
     */
    fun onItemClick(itemClick: (SearchProductItemParams) -> Unit){
        this.itemClick = itemClick
    }

    fun setPaddingTop(top: Int){
        view.getView().setPadding(view.getView().paddingLeft, top, view.getView().paddingRight, view.getView().paddingBottom)
    }
}
