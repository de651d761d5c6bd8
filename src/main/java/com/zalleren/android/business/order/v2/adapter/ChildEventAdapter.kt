/*
 * Binds each logistics event to a timeline row. Events with no link get a visible row whose
 * connector lines, dot, title colour and time are set from the event's position and status. Events
 * that carry a link have their row collapsed to zero height. The constructor flags decide whether
 * this list's last row closes the whole timeline and whether every row is forced visible. The
 * companion's openEventLink opens an event's link in a web view screen.
 */
package com.zalleren.android.business.order.v2.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.formatTime
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.LogisticsItem.LogisticsEvent
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity

/**
 * isLastItem marks this list as the final group of the enclosing timeline, so its last row drops
 * the trailing line and gains bottom padding. showExpand overrides each event's own show flag.
 */
class ChildEventAdapter(
    data: MutableList<LogisticsEvent>,
    private val isLastItem: Boolean,
    private val showExpand: Boolean
) : BaseQuickAdapter<LogisticsEvent, BaseViewHolder>(R.layout.item_logistic_child_event, data) {

    override fun convert(holder: BaseViewHolder, item: LogisticsEvent) {
        if (TextUtils.isEmpty(item.link)) {
            holder.getView<LinearLayout>(R.id.llItem).visibility = View.VISIBLE

            // A row is shown if the event's own flag is set or showExpand is true; e.g. show=false
            // with showExpand=true still displays it.
            var show = item.show
            if (showExpand) {
                show = true
            }

            var params: ViewGroup.LayoutParams

            val timeTv = holder.getView<TextView>(R.id.timeTv)
            // Padding is reset first because holders are recycled; otherwise a row reused from the
            // last position would keep its 16dp bottom padding.
            timeTv!!.setPadding(0, 0, 0, 0)
            if (isLastItem) {
                LogUtils.d("test_last", "${getItemPosition(item)},${data.lastIndex}")
                // Only in the final group does the row at data.lastIndex hide its end line and get
                // 16dp under the time; e.g. with 3 events, only position 2 does.
                holder.setGone(R.id.endLineView, getItemPosition(item) == data.lastIndex)
                timeTv.setPadding(
                    0, 0, 0, if (getItemPosition(item) == data.lastIndex) 16.dp else 0
                )
            }

            // Position 0 has no incoming line or dot, so the timeline visually starts at the first
            // row.
            holder.setGone(R.id.topLineView, getItemPosition(item) == 0)
            holder.setGone(R.id.tvDot, getItemPosition(item) == 0)
            val itemView = holder.itemView
            itemView.visibility = if (show) View.VISIBLE else View.GONE
            // Hidden rows get a 0x0 size as well as GONE, so they take no space in the
            // RecyclerView.
            params = if (show) RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ) else RecyclerView.LayoutParams(
                0, 0
            )
            itemView.layoutParams = params
            // Statuses 1 and 3 both draw solid connector lines in the same colour and differ only
            // in title colour, while status 2 uses dashed lines. Any other value leaves the
            // recycled holder's previous styling in place.
            if (item.eventStatus == 1L)
            {
                holder.setTextColorRes(R.id.titleTv, R.color.color_666666)
                holder.setBackgroundColor(
                    R.id.topLineView,
                    ContextCompat.getColor(holder.itemView.context, R.color.color_ffd87f)
                )
                holder.setBackgroundColor(
                    R.id.endLineView,
                    ContextCompat.getColor(holder.itemView.context, R.color.color_ffd87f)
                )
            } else if (item.eventStatus == 2L)
            {
                holder.setTextColorRes(R.id.titleTv, R.color.color_999999)
                holder.setBackgroundResource(R.id.topLineView, R.drawable.vertical_dash_line)
                holder.setBackgroundResource(R.id.endLineView, R.drawable.vertical_dash_line)
            } else if (item.eventStatus == 3L)
            {
                holder.setTextColorRes(R.id.titleTv, R.color.color_222222)
                holder.setBackgroundColor(
                    R.id.topLineView,
                    ContextCompat.getColor(holder.itemView.context, R.color.color_ffd87f)
                )
                holder.setBackgroundColor(
                    R.id.endLineView,
                    ContextCompat.getColor(holder.itemView.context, R.color.color_ffd87f)
                )
            }

            var content: String? = item.title
            if (!TextUtils.isEmpty(item.link)) {
                content = content + "\n<font color='#2D6FFF'>" + item.link + "</font>"
            }

            holder.getView<TextView>(R.id.titleTv).text = content!!.formatAsHtml()
            holder.getView<TextView>(R.id.titleTv).apply {
                setOnClickListener { view -> openEventLink(item, this, view) }
            }
            holder.setText(R.id.timeTv, item.eventTime.formatTime("MM-dd HH:mm"))
            // A zero eventTime hides the time view instead of showing a formatted time.
            holder.setGone(R.id.timeTv, item.eventTime == 0L)
        } else {
            // Rows for events with a link are hidden and given zero height, so they occupy no
            // space.
            holder.getView<LinearLayout>(R.id.llItem).visibility = View.GONE
            holder.getView<View>(R.id.llItem).apply {
                val layoutParams: ViewGroup.LayoutParams = layoutParams
                layoutParams.height = 0
                this.layoutParams = layoutParams
            }
        }
    }

    companion object {
        @JvmStatic
        fun openEventLink(
            logisticsEvent: LogisticsEvent, tvTitleEvent: TextView, ivIcon: View
        ) {
            if (TextUtils.isEmpty(logisticsEvent.link)) {
                return
            }

            val intent = Intent(
                tvTitleEvent.context, WebViewCookiesBaseActivity::class.java
            )
            intent.putExtra("url", logisticsEvent.link)
            intent.putExtra("extra_status_dark", true)
            intent.putExtra("extra_title_bg_color", R.color.white)
            tvTitleEvent.context.startActivity(intent)
        }
    }
}
