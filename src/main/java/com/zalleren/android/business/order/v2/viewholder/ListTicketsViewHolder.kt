/*
 * Shows a text row that logs a tracking click when tapped and then opens TicketsWebViewActivity on
 * a ticket-list URL. onBind sets the text and the click listener. The companion's
 * handleTicketsClick runs the same navigation for a given holder.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalleren.android.R
import com.zalleren.android.business.order.OrderTrackHelper
import com.zalleren.android.business.webview.TicketsWebViewActivity
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.FileUtil

class ListTicketsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(R.layout.viewholder_tickets, parent, false)
    )

    fun onBind(txt: String) {
        // The cast assumes viewholder_tickets has a TextView as its root; any other root throws
        // ClassCastException.
        val rootView = itemView as TextView
        rootView.text = txt
        // Each bind replaces the listener, so a recycled holder keeps only one.
        rootView.setOnClickListener { toTicketsList() }
    }

    private fun toTicketsList() {
        OrderTrackHelper.orderList.clickCsTips()//埋点
        val intent = Intent(itemView.context, TicketsWebViewActivity::class.java)
        // The URL is host + "/" + language + "/ticket/list"; a stored language of "en" gives
        // host/en/ticket/list.
        val language = FileUtil.loadString("pref_language")
        intent.putExtra(
            "url",
            MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" + language + "/ticket/list"
        )
        intent.putExtra("title", itemView.context.getString(R.string.MyTickets))
        itemView.context.startActivity(intent)
    }

    companion object {
        /** The tickets tip's click opens the ticket list. */
        @JvmStatic
        fun handleTicketsClick(holder: ListTicketsViewHolder, view: View) {
            holder.toTicketsList()
        }
    }
}
