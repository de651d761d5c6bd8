/*
 * Binds a list of filter values as selectable text items, attaches a show-tracking event to each,
 * and highlights the one whose id matches the current selection. A click goes to the callback with
 * a flag that says whether the tapped value was already selected. The adapter never changes the
 * selection itself, so the caller must update currentSelectCategory and rebind.
 */
package com.zalleren.android.business.listing

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.ViewLogHelpers
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.setCtrShowEvent
import com.zalleren.android.entity.listing.FilterValue

class CategoryMenuAttrAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(
        R.layout.item_filter_menu_text,
    ) {

    var onItemClick: ((selectAttr: Boolean, FilterValue, position: Int) -> Unit)? = null
    /**
     * Both fields are read only while binding, so a change shows once the items are rebound.
     */
    var query: String? = null
    var currentSelectCategory: String? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be a FilterValue; anything else fails this cast.
        bindTextHolder(holder, item as FilterValue)
    }

    private fun bindTextHolder(helper: BaseViewHolder, item: FilterValue) {
        helper.itemView.setCtrShowEvent(
            ReportUtils.createSearchAttributesValueEvent(
                "ns_outside",
                ViewLogHelpers.positionText(helper, 1),
                cids = item.valueId,
                query = query
            )
        )
        helper.setText(R.id.tvAttrText, item.label)
        // The selected state also drives the close icon below, so both change together on each
        // rebind.
        helper.itemView.isSelected = currentSelectCategory == item.valueId
        // show close icon when click to filter
        helper.getView<View>(com.ador.android.R.id.ivClose).isVisible = helper.itemView.isSelected
        helper.itemView.setOnClickListener {
            if (currentSelectCategory == item.valueId) {
                // 重复点击
                onItemClick?.invoke(true, item, helper.absoluteAdapterPosition)
            } else {
                onItemClick?.invoke(false, item, helper.absoluteAdapterPosition)
            }
        }
    }
}
