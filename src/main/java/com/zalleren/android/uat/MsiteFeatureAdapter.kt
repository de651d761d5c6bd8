/*
 * Shows each MsiteFeatureKeyEntity as its key_branch text beside a delete button that removes that
 * row from the adapter. Both the bound listener and the static handler read the holder's position
 * at click time rather than bind time, so rows shifted by earlier removals delete the right item,
 * and a holder with NO_POSITION is ignored.
 */
package com.zalleren.android.uat

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R

class MsiteFeatureAdapter: BaseQuickAdapter<MsiteFeatureKeyEntity, BaseViewHolder>(R.layout.item_msite_feature_key) {
    override fun convert(holder: BaseViewHolder, item: MsiteFeatureKeyEntity) {
        holder.getView<TextView>(R.id.tvFeature).text = item.featureKeyValue
        holder.getView<TextView>(R.id.tvDeleteFeature).setOnClickListener {
            val position = holder.absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) removeAt(position)
        }
    }

    companion object {
        /** ItemClickDispatcher's case 28: the delete button removes its row, read at click time. */
        @JvmStatic
        fun onDeleteFeatureClick(adapter: MsiteFeatureAdapter, holder: BaseViewHolder, view: View) {
            val position = holder.absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) adapter.removeAt(position)
        }
    }
}
