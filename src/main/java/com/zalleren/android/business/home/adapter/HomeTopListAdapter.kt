/*
 * RecyclerView adapter that binds each ProductItemEntity to a TopViewHolder and passes the same
 * picture width, tracking fields, page number and titles to every row. A null items list shows
 * zero rows. The properties are read at bind time, so changing them affects only rows bound
 * afterwards.
 */
package com.zalleren.android.business.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.business.productitem.ProductItemEntity

class HomeTopListAdapter : RecyclerView.Adapter<TopViewHolder>() {

    var items: MutableList<ProductItemEntity>? = null

    var picWidth: Int = 0
    var ctrArea: String? = ""
    var mRecommPos = 0
    var pageNo = 1
    var title: String = ""
    var subTitle: String = ""
    var ctrEntity: String? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * objId and categoryId both come from the item at this position, which is always within bounds
     * here.
     */
    override fun onBindViewHolder(holder: TopViewHolder, position: Int) {
        items?.let {
            holder.onBind(
                it[position],
                picWidth,
                ctrArea,
                it[position].objId,
                it.getOrNull(position)?.categoryId,
                mRecommPos,
                pageNo,
                title,
                subTitle,
                ctrEntity
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TopViewHolder {
        return TopViewHolder(parent)
    }
}
