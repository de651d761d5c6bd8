/*
 * Lists ticket reasons for one order and, on a tap, opens a web page that creates a ticket for
 * that reason. onItemClick picks the path by reason id: a message alert, a refund-tip popup for
 * 2106, or crteatTicket directly. The alert and the popup can both lead on to crteatTicket, which
 * builds the URL from the preorder id or the order id. The popup is kept in a field and reused
 * across taps.
 */
package com.zalleren.android.business.order.v2.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.PopupWindow
import android.widget.TextView

import com.zalleren.android.R
import com.zalleren.android.business.webview.TicketsWebViewActivity
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.ticket.TicketReasonItem
import com.zalleren.android.ui.view.AlertDialog
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

class TicketEnterListAdapter : BaseAdapter,
        AdapterView.OnItemClickListener {

    var mContext: Context
    /**
     * May be null; getCount then reports 0, so the list shows no rows.
     */
    private var mGroupList: ArrayList<TicketReasonItem>? = null // 父条目的数据
    /**
     * The value -1 marks a preorder and switches crteatTicket to the preorder URL.
     */
    val orderStatusId // 订单状态
            : Int
    var unique_preorder_id: Int
    var order_id = 0 // 订单号

    constructor(mContext: Context, mGroupList: ArrayList<TicketReasonItem>?, orderStatusId: Int, unique_preorder_id: Int, order_id: Int) {
        this.mContext = mContext
        this.mGroupList = mGroupList
        this.orderStatusId = orderStatusId
        this.unique_preorder_id = unique_preorder_id
        this.order_id = order_id
    }


    override fun getCount(): Int {
        return if (mGroupList == null) 0 else mGroupList!!.size
    }

    override fun getItem(position: Int): Any {
        // A null list makes this throw instead of returning null; with a null list getCount is 0,
        // so the adapter reports no positions.
        return (if (mGroupList == null) null else mGroupList!![position])!!
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        var holder: ViewHolder? = null
        val item = getItem(position) as TicketReasonItem
        // A new row is inflated and its title view is cached in the tag; a recycled row reads the
        // cached holder back.
        if (convertView == null) {
            holder = ViewHolder()
            convertView = LayoutInflater.from(parent.context).inflate(R.layout.top_popup_menu_item, null)
            holder.mTitleView = convertView.findViewById(R.id.top_popup_menu_item_title)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        holder.mTitleView!!.text = item.displayName
        return convertView!!
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        val item = getItem(position) as TicketReasonItem? ?: return
        // Reasons 1 to 6, 8 and 30 show the alert first when msg is non-empty; every other id
        // except 2106 ignores msg. Example: id 5 with an empty msg and id 12 with any msg both go
        // straight to crteatTicket.
        when (item.id) {
            8, 30 -> if (!AppUtil.isEmptyString(item.msg)) {
                showTickAlert(item)
            } else {
                crteatTicket(item)
            }
            2106 -> {
                // The tapped row becomes the popup anchor; it must be set before
                // showRefundTipPopuWindow, which shows nothing while the anchor is null.
                mRefundTipAnchor = view
                showRefundTipPopuWindow(item)
            }
            1, 2, 3, 4, 5, 6 -> if (!AppUtil.isEmptyString(item.msg)) {
                showTickAlert(item)
            } else {
                crteatTicket(item)
            }
            else -> crteatTicket(item)
        }
    }

    @SuppressLint("InflateParams")
    private fun showRefundTipPopuWindow(ticketReasonItem: TicketReasonItem) {
        // The popup is built only on the first call, so its title and the customer-service tag
        // keep the first item's values on later calls.
        if (mPopuWindowRefundTip == null) {
            val inflater = LayoutInflater.from(mContext)
            val view = inflater.inflate(R.layout.layout_popup_order_refund_tip, null)

            val titleView = view.findViewById<TextView>(R.id.tv_popup_order_refund_tip_title)

            titleView.text = ticketReasonItem.displayName


            val tipInitTextView = view.findViewById<TextView>(R.id.tv_popup_order_refund_tip_credit)
            try {
                val tipInitText = mContext
                        .getString(R.string.refund_tip_credit)
                val tipFormatText = String.format(
                        tipInitText, "ExampleStore")
                tipInitTextView.text = tipFormatText
            } catch (e: Exception) {
                e.printStackTrace()
            }


            val customerservice = view.findViewById<TextView>(R.id.tv_popup_order_refund_tip_customerservice)
            customerservice.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            customerservice.paint.isAntiAlias = true
            // The item is stored in the tag so that the shared click listener can get it back.
            customerservice.tag = ticketReasonItem
            customerservice.setOnClickListener(mOnRefundTipListener)

            val ivCancel = view.findViewById<View>(R.id.iv_popup_order_refund_tip_close)
            ivCancel.setOnClickListener(mOnRefundTipListener)

            val tvOk = view.findViewById<View>(R.id.tv_popup_order_refund_tip_ok)
            tvOk.setOnClickListener(mOnRefundTipListener)

            // The last argument makes the popup focusable, so it receives touches and the back
            // key.
            mPopuWindowRefundTip = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        }
        val dw = ColorDrawable(0x00000000)

        mPopuWindowRefundTip?.run {
            mPopuWindowRefundTip?.setBackgroundDrawable(dw)
            mPopuWindowRefundTip?.animationStyle = R.style.Animation
            mPopuWindowRefundTip?.isOutsideTouchable = true
            mPopuWindowRefundTip?.isFocusable = true
        }

        mRefundTipAnchor?.let { mPopuWindowRefundTip?.showAtLocation(it, Gravity.CENTER, 0, 0) }
        // dimBehind runs right after showAtLocation, while the popup is showing.
        AppUtil.dimBehind(mPopuWindowRefundTip)


    }


    /**
     * One listener serves all three popup buttons and tells them apart by view id. The
     * customer-service link goes on to the alert or the ticket path and then dismisses, while
     * close and OK only dismiss.
     */
    private val mOnRefundTipListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.tv_popup_order_refund_tip_customerservice -> {
                val ticketReasonItem = v.tag as TicketReasonItem
                if (!AppUtil.isEmptyString(ticketReasonItem.msg)) {
                    showTickAlert(ticketReasonItem)
                } else {
                    crteatTicket(ticketReasonItem)
                }
                if (mPopuWindowRefundTip != null) mPopuWindowRefundTip!!.dismiss()
            }
            R.id.iv_popup_order_refund_tip_close, R.id.tv_popup_order_refund_tip_ok -> {
                if (mPopuWindowRefundTip != null) mPopuWindowRefundTip!!.dismiss()
            }
            else -> {
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun showTickAlert(b: TicketReasonItem) {
        val builder = AlertDialog.Builder(mContext)

        builder.setDialogMessage(b.msg)
        // With isContinue, the alert offers Contact, which creates the ticket, and Cancel;
        // otherwise it shows only an acknowledgement button with no action.
        if (b.isContinue) {
            builder.setPositiveBut(mContext.getString(R.string.Contact)
            ) { crteatTicket(b) }
            builder.setNegativeBut(mContext.getString(R.string.Cancel), null)
        } else {
            builder.setPositiveBut(mContext.getString(R.string.OK_I_know), null)
        }
        builder.create().show()

    }

    fun crteatTicket(item: TicketReasonItem?) {
        if (item == null) {
            return
        }
        var url: String?
        val language = FileUtil.loadString("pref_language")
        // 预下单
        if (orderStatusId == -1) {
            url = MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language + "/ticket/create/" + unique_preorder_id + "/" + item.id + "/preorder"
        } else {
            url = MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language + "/ticket/create/" + order_id + "/" + item.id
        }

        val intent = Intent(mContext, TicketsWebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", item.displayName)
        intent.putExtra("extra_key_setresult_finish", true)
        mContext.startActivity(intent)
    }

    /**
     * Kept across taps, so the popup layout is inflated at most once per adapter.
     */
    private var mPopuWindowRefundTip: PopupWindow? = null
    /**
     * Set by onItemClick before the popup is shown; while it is null, the popup is never
     * displayed.
     */
    private var mRefundTipAnchor: View? = null

    inner class ViewHolder {
        var mTitleView: TextView? = null;
    }

    /**
     * Replaces the list reference; null is accepted and gives an empty list.
     */
    fun setDataList(mGroupList: ArrayList<TicketReasonItem>?) {
        this.mGroupList = mGroupList
    }
}
