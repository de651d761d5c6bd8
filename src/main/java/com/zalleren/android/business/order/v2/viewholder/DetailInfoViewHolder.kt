/*
 * Binds an order's number, creation date and shipping method into a RecyclerView row, and wires a
 * copy icon that puts the order number on the system clipboard. onBind fills the labels and
 * values, then hands the clipboard manager and the bound info to the companion's
 * onCopyOrderNoClick, which copies and shows a toast.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.zalleren.android.R
import com.zalleren.android.business.order.bean.OrderInfo
import com.zalleren.android.util.ToastUtil

class DetailInfoViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(R.layout.viewholder_order_info, parent, false)
    )
    fun onBind(info: OrderInfo?) {
        if (info == null) return
        itemView.findViewById<TextView>(R.id.tvOrderNo).text = view.context.getString(R.string.Order) + " #"
        // Removes every colon from the localized label, e.g. "Order Date:" becomes "Order Date".
        itemView.findViewById<TextView>(R.id.tvOrderDate).text = view.context.getString(R.string.Order_Date).replace(":", "")
        itemView.findViewById<TextView>(R.id.tv_no).text = info.orderNo
        itemView.findViewById<TextView>(R.id.tv_date).text = info.createDate
        // TextUtils.isEmpty treats null and "" alike, so either shows a dash.
        itemView.findViewById<AppCompatTextView>(R.id.tv_shipping).text =
            if (TextUtils.isEmpty(info.shippingMethod)) "-" else info.shippingMethod
        // Fetched on each bind; the nullable cast lets a missing service reach the click handler
        // as null.
        val cbm = itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        itemView.findViewById<AppCompatImageView>(R.id.iv_copy).setOnClickListener {
            onCopyOrderNoClick(cbm, info, it) }
    }

    companion object {
        @JvmStatic
        fun onCopyOrderNoClick(cbm: ClipboardManager?, info: OrderInfo, it: View) {
            // With no clipboard manager the click does nothing, not even the toast.
            cbm?.let { manager ->
                manager.setPrimaryClip(ClipData.newPlainText("Order No", info.orderNo))
                ToastUtil.showToast(it.context.getString(R.string.copy_successfully))
            }
        }
    }
}
