/*
 * Binds a delivery recipient's name, phone and address into a RecyclerView row, passing the
 * address from formatAddress through formatAsHtml before display.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telnedor.litbcore.utils.formatAsHtml
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.DeliveryInfo

class DetailDeliveryInfoViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Inflates with attachToRoot false, so RecyclerView adds the row to the parent, not this
     * constructor.
     */
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(R.layout.viewholder_delivery_info, parent, false)
    )
    fun onBind(info: DeliveryInfo?) {
        // A null info leaves every view as it was, so a recycled holder keeps its earlier text.
        if (info == null) return
        itemView.findViewById<TextView>(R.id.tv_name).text = info.name
        itemView.findViewById<TextView>(R.id.tv_phone).text = info.phone
        itemView.findViewById<TextView>(R.id.tv_address).text = info.formatAddress().formatAsHtml()
    }
}
