/*
 * Asks the server for new-user coupons and, when the answer holds any, shows a dialog over the
 * current top activity with one DialogCouponView per coupon. Both public methods start the same
 * request and differ only in the request type. The invite type changes the dialog title and text
 * and sends show and click reports. Before showing, the dialog checks that the top activity is
 * still alive and otherwise tries again every 300 ms through the given Handler. Showing also posts
 * a sticky bus event carrying true.
 */
package com.zalleren.android.business.login.dialog

import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.LitbError
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.base.LITBDialog
import com.zalleren.android.entity.coupon.Coupon
import com.zalleren.android.entity.coupon.CouponListInfo
import com.zalleren.android.model.BusEvent
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.user.QueryNewUserCouponRequest
import com.zalleren.android.ui.view.detailcouponview.CouponBean
import com.zalleren.android.util.CurrencyUtil

import org.greenrobot.eventbus.EventBus

class NewUserCouponUtil {

    /**
     * Converts a server Coupon into a CouponBean and appends its card to the list layout. The off
     * field is 100 minus coupon_discount, so a discount of 85 becomes 15 (percent off) and a
     * missing discount becomes 100.
     */
    private fun addCouponView(coupon: Coupon, llCoupon: LinearLayout) {
        val discount = coupon.coupon_discount ?: 0
        val currency = if (coupon.currencyCode.isNullOrEmpty()) CurrencyUtil.currency else CurrencyUtil.getCurrency(coupon.currencyCode)
        val couponBean = CouponBean(
            currency, coupon.coupon_amount, coupon.coupon_minimum_order, CouponBean.converType(coupon.coupon_kind), 100 - discount,
            coupon.coupon_expire_date, false, coupon.coupon_start_date,coupon.currencyCode
        )
        // The card is created with the top activity as its context, the same activity the dialog
        // is built on.
        val couponView = DialogCouponView(BoxApplication.getInstance().topActivity).apply {
            setData(couponBean)
        }
        llCoupon.addView(couponView)
    }

    /**
     * The type defaults to the home query, so only the invite flow needs to pass it; the dialog
     * and its cards are rebuilt on every retry.
     */
    private fun showCouponDialog(result: CouponListInfo, handler: Handler, type: RequestType = RequestType.TYPE_QUERY_NEW_USER_COUPON_HOME){
        // The dialog@ label lets the click listener dismiss the dialog rather than act on the
        // button view.
        val dialog = LITBDialog(BoxApplication.getInstance().topActivity).apply dialog@{
            setContentView(R.layout.dailog_register_newuser_coupon)
            val couponView = findViewById<LinearLayout>(com.ador.android.R.id.llCoupon)
            findViewById<View>(R.id.okbut).apply {
                setOnClickListener {
                    this@dialog.dismiss()
                    if (type == RequestType.TYPE_INVITE) {
                        ReportUtils.sendReportEvent(ReportUtils.createInviteCouponPopup(), ECtrLogAction.CLICK)
                    }
                }
            }
            if (type == RequestType.TYPE_INVITE) {
                findViewById<TextView>(com.ador.android.R.id.tvTitle).apply {
                    text = resources.getString(R.string.Congratulation)
                    this@dialog.findViewById<TextView>(com.ador.android.R.id.tvDesc).text = resources.getString(R.string.You_have_registered_and_got_the_new_user_coupons_through_the_sharing_of_your_friends_enjoy_shopping_now)
                }
            }
            // Callers only get here after checking that couponList is non-null and non-empty.
            result.couponList!!.forEach {
                addCouponView(it, couponView)
            }
        }
        // Both checks read the current top activity again, which may not be the one the dialog was
        // built on.
        if (!BoxApplication.getInstance().topActivity.isFinishing && !BoxApplication.getInstance().topActivity.isDestroyed) {
            // Posted sticky, so subscribers that register after this point still receive it.
            val event = BusEvent("bus_event_home_new_coupon").apply {
                setData(true)
            }
            EventBus.getDefault().postSticky(event)
            dialog.show()

            if (type == RequestType.TYPE_INVITE) {
                ReportUtils.sendReportEvent(ReportUtils.createInviteCouponPopup(), ECtrLogAction.SHOW)
            }

        } else {
            // Retry once the top activity is usable again
            handler.postDelayed({ showCouponDialog(result, handler, type) }, 300)
            LogUtils.d("showCouponDialog  topActivity.isFinishing")
        }
    }

    /**
     * Invite flow: only onSuccess is overridden, so failures do nothing here.
     */
    fun showCouponPopup() {
        QueryNewUserCouponRequest(RequestType.TYPE_INVITE, object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                val result = result as CouponListInfo?
                if (result != null && result.hasCoupon && result.couponList != null && result.couponList!!.size > 0) {
                    // Handler() binds to the Looper of the callback's thread, so this callback
                    // must run on a thread that has one.
                    val handler = Handler()
                    showCouponDialog(result, handler, RequestType.TYPE_INVITE)
                }
            }
        }).queryHomeNewUserCoupon()
    }

    /**
     * Home flow: same success path with the default request type; both failure callbacks are left
     * empty, so nothing is shown or retried on error.
     */
    fun showPopupTips() {
        QueryNewUserCouponRequest(RequestType.TYPE_QUERY_NEW_USER_COUPON_HOME, object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                val result = result as CouponListInfo?
                if (result != null && result.hasCoupon && result.couponList != null && result.couponList!!.size > 0) {
                    val handler = Handler()
                    showCouponDialog(result, handler)
                }
            }

            override fun onFailure(requestType: RequestType?, result: Any?) {
            }

            override fun onFailure(litbError: LitbError?) {
            }
        }).queryHomeNewUserCoupon()
    }
}
