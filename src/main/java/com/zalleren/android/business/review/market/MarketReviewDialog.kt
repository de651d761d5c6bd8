/*
 * Shows a prompt asking the user to review the app on Google Play, with its texts chosen by an
 * EReviewType. Assigning type rebinds the texts, the button click handlers and the rating bar's
 * visibility. Assigning score moves the rating bar. Showing logs a SHOW event for both buttons. OK
 * resets MarketReviewManager's popup timer, copies text for AFTER_REVIEW, opens Google Play and
 * logs a click, while cancel only dismisses and logs a click.
 */
package com.zalleren.android.business.review.market

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.ClipboardUtils

class MarketReviewDialog(context:Context):AppCompatDialog(context) {

    init {
        // The layout has to be in place before any property setter runs findViewById, or those
        // lookups find nothing and skip their updates.
        setContentView(R.layout.dialog_market_review_layout)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The default AFTER_PAYMENT is stored without running the setter, so the texts and click
     * listeners are bound only once type is assigned, which has to happen before show.
     */
    var type: EReviewType = EReviewType.AFTER_PAYMENT
        set(value) {
            field = value
            refreshView()
        }

    /**
     * The value is only pushed into the bar; the shown code never reads the bar's rating back into
     * this field.
     */
    var score: Int = 5
        set(value) {
            field = value
            refreshScoreView()
        }
    /**
     * Copied to the clipboard on OK, but only when type is AFTER_REVIEW.
     */
    var copyReviewContent:String = ""

    private fun refreshScoreView() {
        findViewById<RatingBar>(R.id.rb_review)?.also {
            it.rating = score.toFloat()
        }
    }

    private fun refreshView() {
        findViewById<TextView>(com.ador.android.R.id.tv_title)?.also {
            it.text = context.getString(type.titleResId)
        }

        findViewById<TextView>(R.id.tv_content)?.also {
            it.text = context.getString(type.contentResId)
        }

        findViewById<TextView>(com.ador.android.R.id.btn_ok)?.also {
            it.text = it.context.getString(type.okBtnResId)
            // setOnClickListener replaces the earlier listener, so assigning type again does not
            // stack handlers; the call goes to the private two-argument onOkClicked.
            it.setOnClickListener { view -> onOkClicked(this, view) }
        }

        findViewById<View>(R.id.btn_cancel)?.also {
            it.setOnClickListener { view -> onCancelClicked(this, view) }
        }

        findViewById<RatingBar>(R.id.rb_review)?.also {
            // 评价之后的弹窗才显示星级
            it.visibility = if(type == EReviewType.AFTER_REVIEW){
                View.VISIBLE
            }else{
                View.GONE
            }
        }
    }

    override fun show() {
        super.show()
        // Both events fire after super.show() and carry the current type's ctrMp, one per button
        // label, matching the labels used by the click events.
        ReportUtils.createGooglePlayReviewEvent(type.ctrMp, "write_review").apply {
            ReportUtils.sendReportEvent(this, ECtrLogAction.SHOW)
        }
        ReportUtils.createGooglePlayReviewEvent(type.ctrMp, "later").apply {
            ReportUtils.sendReportEvent(this, ECtrLogAction.SHOW)
        }
    }

    companion object {
        /**
         * The reset here is the only place in these files that advances lastPopupTs, and it runs
         * before leaving the app for Google Play.
         */
        private fun onOkClicked(dialog: MarketReviewDialog, view: View) {
            // 重置弹窗状态
            MarketReviewManager.restorePopupStatus()
            // 针对评论后的弹框，"复制"消息后再去应用市场
            if(dialog.type == EReviewType.AFTER_REVIEW){
                ClipboardUtils.copy(view.context, dialog.copyReviewContent)
            }
            AppUtil.launchAppDetailInGooglePlay()
            dialog.dismiss()
            ReportUtils.createGooglePlayReviewEvent(dialog.type.ctrMp, "write_review").apply {
                ReportUtils.sendReportEvent(this, ECtrLogAction.CLICK)
            }
        }

        /** ItemClickDispatcher's case 25: the OK button's click, as onOkClicked(dialog, view). */
        @JvmStatic
        fun onOkClicked(dialog: MarketReviewDialog, okView: TextView, view: View) {
            onOkClicked(dialog, view)
        }

        @JvmStatic
        fun onCancelClicked(dialog: MarketReviewDialog, view: View) {
            // Cancel does not call restorePopupStatus, so the 30-day window checked by
            // checkPopShow keeps counting from the last OK click.
            dialog.dismiss()
            ReportUtils.createGooglePlayReviewEvent(dialog.type.ctrMp, "later").apply {
                ReportUtils.sendReportEvent(this, ECtrLogAction.CLICK)
            }
        }
    }
}
