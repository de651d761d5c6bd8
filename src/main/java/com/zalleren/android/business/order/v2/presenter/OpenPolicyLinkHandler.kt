/*
 * Handles a link tapped in a dialog: a URL starting with http closes the dialog, logs a click
 * event carrying the presenter's mp and the area, then opens in a web page; anything else, null
 * included, is ignored.
 */
package com.zalleren.android.business.order.v2.presenter

import android.text.style.URLSpan
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction

internal class OpenPolicyLinkHandler(
    private val dialog: CommonDialog,
    private val presenter: OrderPresenter,
    private val area: String,
) : (URLSpan?) -> Unit {
    override fun invoke(urlSpan: URLSpan?) {
        val url = urlSpan?.url ?: ""
        if (url.startsWith("http")) {
            // The event is "policy" when the URL contains that word in any case.
            val eventName = if (!url.contains("policy", ignoreCase = true)) {
                "made_to_order_products"
            } else {
                "policy"
            }
            dialog.dismiss()
            ReportUtils.sendReportEvent(
                ReportUtils.createCancelOrderEvent(presenter.mp, area, eventName),
                ECtrLogAction.CLICK
            )
            presenter.startWebActivity(url)
        }
    }
}
