/*
 * Handles taps on links inside the apology screen's HTML text and chooses an action from the URL.
 * A URL containing show_refund_method logs a click event, fetches refund info through the
 * activity's viewModel behind a loading wrapper, and shows it in a dialog. A URL containing
 * roe_claim_rewards claims rewards for the order and shows a result dialog. Any other http URL
 * opens in a web page. Links inside either dialog are followed only when they start with http.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import android.text.style.URLSpan
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.toast
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.extensions.formatAsHtml
import com.zalleren.android.extensions.launchWithLoadingAndCollectCustom

internal class ApologizeLinkClickHandler(
    private val activity: ApologizeActivity
) : (URLSpan?) -> Unit {
    override fun invoke(span: URLSpan?) {
        // A null span gives an empty URL, which matches no branch, so the tap does nothing.
        val url = span?.url ?: ""
        // These checks use contains rather than equality, so the keyword can sit anywhere in the
        // URL. The branches are tested in order, so a URL holding both keywords takes the refund
        // path.
        if (url.contains("show_refund_method")) {
            val mp = activity.params?.mp ?: ""
            val roeSceneKey = activity.params?.popupInfo?.roeSceneKey ?: ""
            // A missing mp or scene key is reported as an empty string; the event is still sent.
            val customEvent = ReportUtils.createRoeEvent(mp, roeSceneKey, "Refund.Method.Statement")
            ReportUtils.sendReportEvent(customEvent, ECtrLogAction.CLICK)
            // The first lambda makes the request and the second receives its result, so the dialog
            // is built only after the data arrives.
            activity.launchWithLoadingAndCollectCustom({
                val ticketId = activity.params?.ticketId ?: ""
                activity.viewModel.getRefundInfo(ticketId)
            }, { data ->
                val title = data?.title ?: ""
                val text = data?.text ?: ""
                // An empty or missing text shows no dialog at all, even when a title is present.
                if (text.isNotEmpty()) {
                    CommonDialog.Builder(activity)
                        .setContentView(R.layout.dialog_view_arrival_time)
                        .setGravity(Gravity.CENTER)
                        .setWidthAndHeight((activity.getScreenWidth() * 0.84).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setText(R.id.btnSubmit, activity.getString(R.string.OK))
                        .setText(R.id.tvTitle, title)
                        .create()
                        .apply {
                            setOnClickListener(R.id.btnSubmit) { dismiss() }
                            // This applies the same markup rules as the popup text: [[...]]
                            // becomes bold, {{...}} bold red, and newlines become <br/>.
                            getView<TextView>(R.id.tvMessage).formatAsHtml(
                                text.replace("[[", "<strong>").replace("]]", "</strong>")
                                    .replace("{{", "<strong><font color='#E33224'>")
                                    .replace("}}", "</font></strong>")
                                    .replace("\n", "<br/>"),
                                ContextCompat.getColor(activity, R.color.color_2D6FFF)
                            ) { span ->
                                val url = span?.url ?: ""
                                // Links inside the dialog that do not start with http are ignored.
                                if (url.startsWith("http")) {
                                    activity.startWebActivity(url)
                                }
                            }
                            show()
                        }
                }
            })
        } else if (url.contains("roe_claim_rewards")) {
            activity.launchWithLoadingAndCollectCustom({
                val orderId = activity.params?.orderId ?: ""
                activity.viewModel.claimRewards(orderId)
            }, { data ->
                if (null != data) {
                    val title = data.title ?: ""
                    // This reuses the ticket-success layout, with its two buttons relabelled for
                    // the reward account and for using the reward.
                    val dialog = CommonDialog.Builder(activity)
                        .setContentView(R.layout.dialog_create_ticket_success)
                        .setText(R.id.tvTitle, title)
                        .setGravity(Gravity.CENTER)
                        .setWidthAndHeight(
                            (activity.getScreenWidth() * 0.84).toInt(),
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        .setText(R.id.tvCheckTicket, activity.getString(R.string.ticket_reward_account))
                        .setText(R.id.tvOrderDetail, activity.getString(R.string.ticket_use_reward))
                        .create()
                    val tvContent = dialog.getView<TextView>(R.id.tvContent)
                    val tvTitle = dialog.getView<TextView>(R.id.tvTitle)
                    val ivIcon = dialog.getView<ImageView>(R.id.ivIcon)
                    // A status of 1 shows the title and 0 shows the icon; any other value hides
                    // both.
                    val type = data.status
                    tvTitle.isVisible = type == 1
                    tvTitle.text = activity.getString(R.string.ticket_claim_reward)
                    ivIcon.isVisible = type == 0
                    // Only newlines are converted here; [[ ]] and {{ }} markup is passed through
                    // unchanged.
                    tvContent.formatAsHtml(
                        data.text?.replace("\n", "<br/>"),
                        ContextCompat.getColor(activity, R.color.color_2D6FFF)
                    ) { span ->
                        val url = span?.url ?: ""
                        if (url.startsWith("http")) {
                            activity.startWebActivity(url)
                        }
                    }
                    // Both action buttons open their URL, with an empty string when it is absent,
                    // and then close the dialog.
                    dialog.setOnClickListener(R.id.tvCheckTicket) {
                        activity.startWebActivity(data.rewardAccountUrl ?: "")
                        dialog.dismiss()
                    }
                    dialog.setOnClickListener(R.id.tvOrderDetail) {
                        activity.startWebActivity(data.faqUrl ?: "")
                        dialog.dismiss()
                    }
                    dialog.setOnClickListener(R.id.ivClose) { dialog.dismiss() }
                    dialog.window?.setGravity(Gravity.CENTER)
                    dialog.show()
                } else {
                    activity.toast(activity.getString(R.string.common_network_error))
                }
            })
        } else if (url.startsWith("http")) {
            // Plain http links that match neither keyword open directly, with no report event.
            activity.startWebActivity(url)
        }
    }
}
