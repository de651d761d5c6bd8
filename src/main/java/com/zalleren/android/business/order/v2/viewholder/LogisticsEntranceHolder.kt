/*
 * Renders a return-info row whose button text, subtitle, text color and background depend on the
 * status in a ReturnEntrance's response. Button taps go back through two callbacks fixed at
 * construction. Status 1 asks the user to fill in return info and calls onFillInfoClick with the
 * order id and the return order id. Status 2 offers a refund-progress check and calls
 * onCheckRefundClick with the order id.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalleren.android.R
import com.zalleren.android.business.order.bean.LogisticsEntrance
import com.zalleren.android.business.order.bean.ReturnEntrance

class LogisticsEntranceHolder(
    val view: View,
    private val onCheckRefundClick: (String) -> Unit,
    private val onFillInfoClick: (String, Int) -> Unit
) : RecyclerView.ViewHolder(view) {
    constructor(
        parent: ViewGroup,
        onCheckRefundClick: (String) -> Unit,
        onFillInfoClick: (String, Int) -> Unit
    ) : this(
        LayoutInflater.from(parent.context).inflate(R.layout.item_return_info_entrance, parent, false),
        onCheckRefundClick,
        onFillInfoClick
    )

    fun onBind(entrance: ReturnEntrance?) {
        // A null entrance or response returns early and leaves the views exactly as the previous
        // bind left them.
        if (entrance == null) return
        val response: LogisticsEntrance = entrance.response ?: return
        val status = response.status
        val fillText = view.findViewById<TextView>(R.id.tvBtn)
        val tvSubTitle = view.findViewById<TextView>(com.ador.android.R.id.tvSubTitle)
        // Any status other than 1 or 2 sets nothing, so a recycled row keeps its earlier texts,
        // styling and listener.
        when (status) {
            1 -> {
                fillText.text = itemView.context.getString(R.string.ticket_fill_in_return_info)
                tvSubTitle.text = itemView.context.getString(R.string.ticket_return_info_notes)
                fillText.setTextColor(view.context.resources.getColor(R.color.colorPrimary))
                fillText.background =
                    view.context.resources.getDrawable(R.drawable.shape_stroke_radius_4_e33124)
                fillText.setOnClickListener {
                    // A null returnOrderId is passed as 0, so the callback always receives an Int.
                    onFillInfoClick(entrance.orderId, entrance.response.returnOrderId ?: 0)
                }
            }
            2 -> {
                fillText.text = itemView.context.getString(R.string.ticket_check_refund_progress)
                tvSubTitle.text =
                    itemView.context.getString(R.string.ticket_check_progress_of_return_request)
                fillText.setTextColor(view.context.resources.getColor(R.color.color_333333))
                fillText.background =
                    view.context.resources.getDrawable(R.drawable.shape_stroke_radius_4_dedede)
                // Only the order id is needed to check refund progress.
                fillText.setOnClickListener { onCheckRefundClick(entrance.orderId) }
            }
        }
    }
}
