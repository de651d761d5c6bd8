/*
 * Lists sort options as rows. The row whose label equals currentSortAttrName gets the primary
 * color and a checked box. Clicking a row or its checkbox stores that label, rebinds every row,
 * then calls onSortItemClick with the chosen FilterValue.
 */
package com.zalleren.android.business.listing

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.entity.listing.FilterValue

class FilterSortAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_filter_sort) {

    var currentSortAttrName = ""

    var onSortItemClick: (FilterValue) -> Unit = {}

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as FilterValue

        val labelView = holder.getView<TextView>(R.id.tvSortName)
        labelView.text = item.label
        labelView.setTextColor(
            if (item.label == currentSortAttrName)
                labelView.context.resources.getColor(R.color.colorPrimary)
            else labelView.context.resources.getColor(R.color.color_333333)
        )

        val checkBox: CheckBox = holder.getView(com.ador.android.R.id.checkBox)
        checkBox.isChecked = item.label == currentSortAttrName
        // Checkbox taps go through the row click, so both paths update the current sort the same
        // way.
        val clickListener = View.OnClickListener {
            holder.itemView.performClick()
        }
        checkBox.setOnClickListener(clickListener)
        // Hides the underline only on the last row.
        holder.setGone(R.id.underLine, holder.adapterPosition == this.data.size-1)

        // notifyDataSetChanged runs before the callback, so every row redraws with the new
        // selection whatever the callback does.
        holder.itemView.setOnClickListener {
            currentSortAttrName = item.label ?: ""
            notifyDataSetChanged()

            onSortItemClick(item)
        }
    }

}
