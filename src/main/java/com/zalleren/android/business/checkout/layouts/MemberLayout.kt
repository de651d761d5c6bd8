/*
 * Fills a checkout membership card from a MemberData bean and reports how the user toggles it.
 * bindData sets the tip texts, prices and expiry date, and wires the question icon and the switch.
 * Tapping the question icon asks checkoutPresenter for rule descriptions and shows them in one
 * shared dialog. The switch state feeds both the caller's callback and isOpenMember.
 * setQuestionDirection adjusts the icon margin once the layout direction is known.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.checkout.CheckoutPresenter
import com.zalleren.android.business.checkout.bean.MemberData
import com.zalleren.android.ui.view.HorizontalLineTextView

class MemberLayout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attr, defStyleAttr) {
    /**
     * Created on first use and reused for every message, so each show replaces the previous
     * message text.
     */
    val dialog: EzDialog by lazy { EzDialog(context).positiveButton(R.string.OK) }
    /**
     * When this is null, tapping the question icon does nothing.
     */
    var checkoutPresenter: CheckoutPresenter? = null
    var isFirstLoadCheckout = true

    init {
        inflate(context, R.layout.layout_member, this)
    }

    fun bindData(data: MemberData, isFirstLoadCheckout: Boolean, selectedMemberCallback: (Boolean) -> Unit) {
        findViewById<TextView>(R.id.tv_member_info).text = data.shippingDiscountTip?.formatAsHtml()

        findViewById<TextView>(R.id.tv_member_desc).text = data.perOrderDiscountTip?.formatAsHtml()
        // The layout direction may be unresolved before the first layout pass, so the margin fix
        // is posted to run after it.
        if (ViewCompat.isLayoutDirectionResolved(this)){
            setQuestionDirection()
        } else {
            post {
                setQuestionDirection()
            }
        }
        findViewById<ImageView>(R.id.iv_question).setOnClickListener {
            checkoutPresenter?.getDescInfo(data.ruleId, {
                // Both callbacks return early once the view is detached, so a late response never
                // shows a dialog on a closed screen.
                if (!isAttachedToWindow){
                    return@getDescInfo
                }
                // Only the first entry with type 0 is used; a missing or empty content falls back
                // to the built-in shipping-discount text. A list with no type 0 entry shows
                // nothing.
                if (it.any{ it.type == 0 }){
                    val findAny = it.firstOrNull { it.type == 0 }
                    val desc = findAny?.content
                    if (TextUtils.isEmpty(desc)) {
                        dialog.message(R.string.Join_Gold_Member_to_enjoy_shipping_discount).show()
                    } else {
                        dialog.message(null, desc).show()
                    }
                }
            }, {
                if (!isAttachedToWindow){
                    return@getDescInfo
                }
                // Failure callback: any error from getDescInfo shows the slow-network tip.
                dialog.message(R.string.internet_slow_tip).show()
            })
        }
        findViewById<TextView>(R.id.tv_price).text = data.openPrice
        // With equal prices, such as "9.99" and "9.99", the struck-through original price is
        // hidden; otherwise it shows openOriginPrice.
        if (data.openPrice == data.openOriginPrice) {
            findViewById<HorizontalLineTextView>(R.id.tv_origin_price).visibility = View.GONE
            findViewById<TextView>(R.id.tv_price_desc).text = "${data.vipServiceTimeUnitDesc}"
        } else {
            findViewById<HorizontalLineTextView>(R.id.tv_origin_price).visibility = View.VISIBLE
            findViewById<HorizontalLineTextView>(R.id.tv_origin_price).text = data.openOriginPrice
            findViewById<TextView>(R.id.tv_price_desc).text = "${data.vipServiceTimeUnitDesc}"
        }
        // For memberType 2 the whole original-price row is hidden, even when the two prices
        // differ.
        if (data.memberType == 2) findViewById<LinearLayout>(R.id.ll_origin_price).visibility = View.GONE

        findViewById<Switch>(R.id.switch1).apply {
            // The listener is cleared before isChecked is set, so restoring data.isSelected fires
            // neither the callback nor the report events.
            setOnCheckedChangeListener(null)
            isChecked = data.isSelected
            // The callback runs before reporting. A memberType 2 item that also has an expiry date
            // sends both a trial event and a renewal event.
            setOnCheckedChangeListener { _, b ->
                selectedMemberCallback(b)
                if (b){
                    if (data.memberType == 2){
                        ReportUtils.sendReportEvent(ReportUtils.createMember("Trail_member_get", "open"), ECtrLogAction.CLICK)
                    }
                    if (!TextUtils.isEmpty(data.expiredDate)){
                        ReportUtils.sendReportEvent(ReportUtils.createMember("Trail_member_renewal", "open"), ECtrLogAction.CLICK)
                    }
                } else{
                    if (data.memberType == 2){
                        ReportUtils.sendReportEvent(ReportUtils.createMember("Trail_member_get", "close"), ECtrLogAction.CLICK)
                    }
                    if (!TextUtils.isEmpty(data.expiredDate)){
                        ReportUtils.sendReportEvent(ReportUtils.createMember("Trail_member_renewal", "close"), ECtrLogAction.CLICK)
                    }
                }
            }
        }
        this.isFirstLoadCheckout = isFirstLoadCheckout
        // The expiry date is shown only when it is non-empty.
        if (!TextUtils.isEmpty(data.expiredDate)){
            findViewById<TextView>(R.id.tv_expired_date).apply {
                visibility = View.VISIBLE
                text = data.expiredDate
            }
        }
    }

    fun isOpenMember(): Boolean {
        // This reads isChecked, so it follows the switch toggle state.
        return findViewById<Switch>(R.id.switch1).isChecked
    }

    fun setQuestionDirection(){
        findViewById<ImageView>(R.id.iv_question).also {
            (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                if (ViewCompat.getLayoutDirection(this@MemberLayout)
                    == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    // In RTL layouts the start margin is zero; in LTR it is -10 dp, converted to
                    // pixels by getDp. Reassigning layoutParams applies the change.
                    marginStart = 0
                } else {
                    marginStart = getDp(-10)
                }
            }.also { lp ->
                it.layoutParams = lp
            }
        }
    }
}
