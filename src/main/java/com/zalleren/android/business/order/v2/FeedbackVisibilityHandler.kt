/*
 * Shows or hides the feedback icon inside the order detail list and sets its click action. The
 * icon is visible only when a feedback link exists and the per-device "feedback_mark" flag is not
 * set, and a show event is tracked only in that case. A click tracks the event and, when a link
 * exists, opens it in the web activity.
 */
package com.zalleren.android.business.order.v2

import android.content.Intent
import android.view.View
import com.zalleren.android.R
import com.zalleren.android.business.order.v2.view.OrderDetailRecycleView
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

class FeedbackVisibilityHandler(private val activity: OrderDetailActivityV2) : (String?) -> Unit {
    override fun invoke(feedback: String?) {
        activity.findViewById<OrderDetailRecycleView>(R.id.back_up_rv)
            .findViewById<View>(com.ador.android.R.id.ivFeedback).also {
                // Any running animation on the icon is cleared first, whether the icon ends up
                // shown or hidden.
                it.clearAnimation()
                when {
                    feedback.isNullOrEmpty().not()
                            && FileUtil.loadBoolean(
                        AppUtil.getUniqueId(activity) + "feedback_mark",
                        false
                    ).not() -> it.visibility = View.VISIBLE

                    else -> it.visibility = View.GONE
                }
            }
            .also {
                // This runs after visibility is set, so the show event matches the final
                // visibility.
                if (it.visibility == View.VISIBLE) {
                    "order detail".let(activity.presenter::trackQuestionnaireShow)
                }
            }
            .setOnClickListener { v -> activity.onFeedbackClick(feedback, v) }
    }

    companion object {
        fun OrderDetailActivityV2.onFeedbackClick(feedback: String?, v: View) {
            "order detail".let(presenter::trackQuestionnaireClick)

            if (feedback.isNullOrEmpty().not()) {
                Intent(this, WebViewCookiesActivity::class.java).apply {
                    putExtra("url", feedback)
                    putExtra("extra_status_dark", true)
                    putExtra("extra_title_bg_color", R.color.white)
                    putExtra("force_finish", true)
                }.let(this::startActivity)
            }
        }
    }
}
