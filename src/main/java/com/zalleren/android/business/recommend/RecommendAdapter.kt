/*
 * Displays a list of recommended products, each with an add-to-cart icon. Binding a row hands the
 * product to the view holder and puts report data on the row and its cart icon, built from the
 * 1-based position, the product id and cartPids. Binding also wires cart-icon clicks to listener
 * and records a display track event for products that carry an originProduct. The owner fills
 * dataList and sets listener, mTrackPage, mTrackSection and cartPids before rows are bound.
 */
package com.zalleren.android.business.recommend

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.TrackDataManager
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.ui.widget.LitbIconView

class RecommendAdapter : RecyclerView.Adapter<RecommendViewHolder>() {

    /**
     * Receives the adapter position of a tapped cart icon; while null, a tap only runs the base
     * click handling.
     */
    var listener: RecommendLayout.OnClickAddToCartListener? = null

    var dataList = arrayListOf<HomeProductEntity>()

    /**
     * Page and section names sent with each display track event.
     */
    var mTrackPage = ""
    var mTrackSection = ""
    var cartPids: String?=""

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        holder.onBind(dataList[position])
        // Report tags use 1-based positions, so the item at position 0 is tagged "1".
        holder.itemView.findViewById<LitbIconView>(R.id.ivAddToCart).setTag(R.id.clickTag,
            ReportUtils.createAddToCart((position+1).toString(),"",dataList[position].productId ?:"",cartPids!!))
        // The row carries two tags: the click tag puts the product id in the third argument, and
        // the event tag puts it in the second.
        holder.itemView.setTag(R.id.clickTag,ReportUtils.createBuyTogether((position+1).toString(),"",dataList[position].productId ?:"" ,cartPids ?: ""))
        holder.itemView.setTag(R.id.eventTag,ReportUtils.createBuyTogether((position+1).toString(),dataList[position].productId ?: "","" ,cartPids ?: ""))
        holder.itemView.findViewById<LitbIconView>(R.id.ivAddToCart).visibility = View.VISIBLE
        holder.itemView.findViewById<LitbIconView>(R.id.ivAddToCart).setOnClickListener(object :
            ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                // The position is the one captured when the row was bound.
                listener?.onClickAdd(position)
            }
        })
        // Only products with an originProduct produce a display event. The logged price is the
        // group-buying price when is_group_buying is set, otherwise the sale price, written as a
        // Double string: a price of 12 becomes "12.0".
        dataList[position].originProduct?.run {
            TrackDataManager.getInstance().insertTrackData(
                101,
                "track_type_enhancement",
                mTrackPage,
                TrackDataManager.getInstance().generateProductTrackData(
                    mTrackPage, item_id,
                    item_name, mCategoryName, brand_name, null,
                    position, mTrackSection, TrackDataManager.ACTION.ACTION_DISPLAY
                ),
                TrackDataManager.getInstance().generateProductLogData(item_id,
                    item_name,
                    mCategoryName,
                    brand_name,
                    null,
                    position,
                    if (is_group_buying) group_buying_price.toDouble()
                        .toString() + "" else sale_price.toDouble().toString() + "",
                    TrackDataManager.ACTION.ACTION_DISPLAY
                )
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecommendViewHolder {
        return RecommendViewHolder(parent)
    }


}
