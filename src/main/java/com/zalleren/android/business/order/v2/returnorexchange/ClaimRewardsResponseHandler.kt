/*
 * Turns the result of a reward claim into UI: a non-null response opens a centered dialog filled
 * from its fields, and null becomes a network-error toast. The handler is a function object, so it
 * can be passed wherever a (TicketPopResponse?) -> Unit is expected. The dialog's two buttons, its
 * inline links and its close icon all call back into the given activity. The builder sets texts
 * and listeners first, and the created dialog is then adjusted and shown.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.toast
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.TicketPopResponse
import com.zalleren.android.extensions.formatAsHtml
import com.ador.android.R as AdorR

class ClaimRewardsResponseHandler(private val activity: ApologizeActivity) :
    (TicketPopResponse?) -> Unit {

    override fun invoke(response: TicketPopResponse?) {
        if (response != null) {
            with(response) {
                CommonDialog.Builder(activity)
                    .setContentView(R.layout.dialog_create_ticket_success)
                    .setText(AdorR.id.tvTitle, title ?: "")
                    .setGravity(Gravity.CENTER)
                    .setWidthAndHeight((getScreenWidth(activity) * 0.84).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setText(R.id.tvCheckTicket, activity.getString(R.string.ticket_reward_account))
                    .setText(AdorR.id.tvOrderDetail, activity.getString(R.string.ticket_use_reward))
                    .setOnClickListener(R.id.tvCheckTicket, View.OnClickListener {
                        // A null reward-account link is passed on as an empty string. The FAQ
                        // button below handles a null link the same way.
                        activity.startWebActivity(rewardAccountUrl ?: "")
                    })
                    .setOnClickListener(AdorR.id.tvOrderDetail, View.OnClickListener {
                        activity.startWebActivity(faqUrl ?: "")
                    })
                    .create().apply {
                        val tvContent = getView<TextView>(AdorR.id.tvContent)
                        val tvTitle = getView<TextView>(AdorR.id.tvTitle)
                        val ivIcon = getView<ImageView>(AdorR.id.ivIcon)
                        // A status of 1 shows the title and 0 shows the icon. Any other status
                        // hides both.
                        tvTitle.visibility = if (status == 1) View.VISIBLE else View.GONE
                        // This runs after create(), so this fixed string replaces the response
                        // title set in the builder.
                        tvTitle.text = activity.getString(R.string.ticket_claim_reward)
                        ivIcon.visibility = if (status == 0) View.VISIBLE else View.GONE
                        // Newlines are turned into <br/> because the text is rendered as HTML.
                        // Links are tinted blue, and the lambda receives the clicked link.
                        tvContent.formatAsHtml(
                            text?.replace("\n", "<br/>"), ContextCompat.getColor(
                                activity, R.color.color_2D6FFF
                            )
                        ) {
                            val url = it?.url ?: ""
                            // Only URLs that begin with "http", which includes "https", open a web
                            // page. Empty or other URLs do nothing.
                            if (url.startsWith("http"))
                                activity.startWebActivity(url)
                        }
                        setOnClickListener(AdorR.id.ivClose, View.OnClickListener { dismiss() })
                        // 确保对话框在屏幕中央显示
                        window?.setGravity(Gravity.CENTER)
                        show()
                    }
            }
        } else {
            // A null response covers every case where no reward data came back.
            activity.toast(activity.getString(R.string.common_network_error))
        }
    }
}
