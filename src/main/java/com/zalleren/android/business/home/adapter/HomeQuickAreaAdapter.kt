/*
 * Binds each quick-entry module to one cell: the cell takes itemWidth when one is set, gets its
 * name and cover, and gets a tap handler that opens the module's url and logs a click. A show
 * event is logged on each bind. The caller sets the four report fields before binding, and every
 * cell's events share them; only the position differs from cell to cell.
 */
package com.zalleren.android.business.home.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.home.LayoutModule

/**
 * The entries of a quick-entry floor (icon and name), in a horizontal two-row grid, each
 * [itemWidth] wide; a tap opens the entry's link. Shows and taps are reported with the entry's
 * 1-based position.
 */
class HomeQuickAreaAdapter : BaseQuickAdapter<LayoutModule, BaseViewHolder>(R.layout.item_home_category_two) {
    var categoryName: String = ""
    var tabPosition: Int = 0
    var templateId: Int = 0
    var templateSort: Int = 0
    var itemWidth: Int = 0

    override fun convert(holder: BaseViewHolder, item: LayoutModule) {
        // Zero or less leaves the width from the item layout as it is.
        if (itemWidth > 0) {
            holder.itemView.layoutParams = holder.itemView.layoutParams.apply { width = itemWidth }
        }
        holder.setText(com.ador.android.R.id.tvCgDesc, item.name ?: "")
        holder.getView<AppCompatImageView>(com.ador.android.R.id.ivCgCover)
            .loadBitmap(item.imgUrl, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
        // bindingAdapterPosition counts from 0, so the first cell reports "1". It is read at bind
        // time, and the click handler reports that same value.
        val position = (holder.bindingAdapterPosition + 1).toString()
        holder.itemView.setOnClickListener { v: View ->
            ParseDeepLinkActivity.openDeepLinkActivity(v.context, item.url)
            ReportUtils.sendReportEvent(
                ReportUtils.createQuickArea(categoryName, tabPosition, position, templateSort, templateId),
                ECtrLogAction.CLICK
            )
        }
        // convert runs on every bind, so a cell bound again after scrolling sends another show
        // event.
        ReportUtils.sendReportEvent(
            ReportUtils.createQuickArea(categoryName, tabPosition, position, templateSort, templateId),
            ECtrLogAction.SHOW
        )
    }
}
