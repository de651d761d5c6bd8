/*
 * Binds each ReturnProgressNode to one row of a vertical progress list, choosing the icon, title
 * colour, connector line style and visible actions from the node's nodeStatus and nodeType. The
 * host assigns the three callback properties, and every row forwards its taps to those same shared
 * handlers. The subtitle is turned into HTML and rendered with clickable spans, and only links
 * whose URL contains show_refund_method trigger a callback. The connector below a row is hidden
 * for the last item, so the list ends at its final node.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.ReturnProgressNode
import com.zalleren.android.extensions.formatAsHtml

class ReturnTicketNodeAdapter : BaseQuickAdapter<ReturnProgressNode, BaseViewHolder>(R.layout.item_ticket_progress_node) {

    /**
     * Default no-op lambdas let rows be bound and tapped before the host assigns its handlers.
     */
    var onViewReturnInfoClick: () -> Unit = {}
    var onFillReturnInfoClick: () -> Unit = {}

    var onShowRefundMethod: () -> Unit = {}
    override fun convert(holder: BaseViewHolder, item: ReturnProgressNode) {
        val roundLine = holder.getView<ImageView>(R.id.ivNode)
        val btn = holder.getView<TextView>(com.ador.android.R.id.btnSubmit)
        val tvViewReturnInfo = holder.getView<TextView>(R.id.tvViewTicket)
        tvViewReturnInfo.setOnClickListener {
            onViewReturnInfoClick()
        }
        // Shown only for nodeStatus 2 with nodeType 1. The same nodeType with status 0 shows the
        // fill-in button instead, so the two never appear together.
        tvViewReturnInfo.visibility = if (item.nodeStatus == 2 && item.nodeType == 1) View.VISIBLE else View.GONE
        val tvSubTitle = holder.getView<TextView>(com.ador.android.R.id.tvSubTitle)
        tvSubTitle.visibility = if (!item.nodeDes.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Line breaks become <br/>, and [[...]] markers become bold text
        val html = item.nodeDes?.replace("\n", "<br/>")?.replace("[[", "<strong>")?.replace("]]", "</strong>")
        val color = ContextCompat.getColor(tvSubTitle.context, R.color.color_2D6FFF)
        tvSubTitle.formatAsHtml(html, color) { urlSpan ->
            val url = urlSpan?.url.orEmpty()
            when {
                url.contains("show_refund_method") -> onShowRefundMethod()
            }
        }
        val verticalLine = holder.getView<View>(R.id.vertical_line)
        // Compares the row's position with data.size - 1, so in a 4-item list only position 3
        // hides its line.
        verticalLine.visibility =
            if (holder.absoluteAdapterPosition == data.size - 1) View.GONE else View.VISIBLE
        val title = holder.getView<TextView>(com.ador.android.R.id.tvTitle)
        title.text = item.nodeTitle
        btn.text = context.resources.getString(R.string.ticket_fill_in_return_info)
        btn.visibility = if (item.nodeType == 1 && item.nodeStatus == 0) View.VISIBLE else View.GONE

        btn.setOnClickListener {
            onFillReturnInfoClick()
        }
        // Status 2 uses red icons at half alpha with a solid coloured line. Status 1 uses grey
        // icons, and status 0 uses red icons at full alpha. Statuses 1 and 0 share the dashed line
        // and differ only in icon set and title colour. Within each set, nodeType 1 to 4 picks the
        // icon.
        when (item.nodeStatus) {
            2 -> {
                verticalLine.background = ColorDrawable(context.resources.getColor(R.color.color_80E33124))
                title.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                roundLine.alpha = 0.5f
                when (item.nodeType) {
                    1 -> roundLine.setImageResource(R.drawable.icon_roe_fill_return_info_red)
                    2 -> roundLine.setImageResource(R.drawable.icon_roe_package_arrival_red)
                    3 -> roundLine.setImageResource(R.drawable.icon_roe_issuing_refund_red)
                    4 -> roundLine.setImageResource(R.drawable.icon_roe_refund_red)
                }
            }
            1 -> {
                roundLine.alpha = 1f
                verticalLine.background = ContextCompat.getDrawable(context, R.drawable.vertical_dash_line)
                title.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                when (item.nodeType) {
                    1 -> roundLine.setImageResource(R.drawable.icon_roe_fill_return_info_grey)
                    2 -> roundLine.setImageResource(R.drawable.icon_roe_package_arrival_grey)
                    3 -> roundLine.setImageResource(R.drawable.icon_roe_issuing_refund_grey)
                    4 -> roundLine.setImageResource(R.drawable.icon_roe_refund_grey)
                }
            }
            0 -> {
                roundLine.alpha = 1f
                verticalLine.background = ContextCompat.getDrawable(context, R.drawable.vertical_dash_line)
                title.setTextColor(ContextCompat.getColor(context, R.color.color_222222))
                when (item.nodeType) {
                    1 -> roundLine.setImageResource(R.drawable.icon_roe_fill_return_info_red)
                    2 -> roundLine.setImageResource(R.drawable.icon_roe_package_arrival_red)
                    3 -> roundLine.setImageResource(R.drawable.icon_roe_issuing_refund_red)
                    4 -> roundLine.setImageResource(R.drawable.icon_roe_refund_red)
                }
            }
        }
    }
}
