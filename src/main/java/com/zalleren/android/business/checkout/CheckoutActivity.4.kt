package com.zalleren.android.business.checkout

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.checkout.layouts.CheckoutAddressInfoLayout
import com.zalleren.android.business.checkout.layouts.CheckoutSwitchLayout
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.util.AppUtil
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.order.Cashback
import com.velsatia.protoapi.order.CheckoutData
import com.velsatia.protoapi.order.CodTips
import com.velsatia.protoapi.payment.PayNameBaseDTO

class CheckoutActivity : BaseActivityV2() {
    private var isLoaded: Boolean = false

    /**
     * 返现说明弹窗
     */
    private fun onCashbackInfoClick(activity: CheckoutActivity, cashBack: Cashback, view: View?) {
        val string = resources
            .getString(R.string.earn_s_back_on_every_purchase_the_more_you_shop__the_more_you_earnrewards_can_be_applied_for_your_future_purchases)
        // The rule string carries a format slot filled with the coupon's reward ratio.
        dialog.message(text = String.format(string, cashBack.rewardEffectRatio))
        showMessageDialog()
    }

    private fun initCheckoutBottom() {
        // The VAT label takes priority over GST when both checks are true.
        findViewById<AppCompatTextView>(R.id.tvGrandTotal).text = when {
            AppUtil.isShowVatIncluded() -> resources.getString(R.string.Grand_Total_Incl_VAT)
            AppUtil.isShowGstIncluded() -> resources.getString(R.string.Grand_Total_Incl_GST)
            else -> resources.getString(R.string.Grand_Total)
        }
    }

    /**
     * 显示货到付款提示
     */
    private fun initCodTips(codTips: CodTips?) {
        val tvCodTips = findViewById<AppCompatTextView>(R.id.tvCodTips) ?: return
        // Reset before checking, so a null CodTips or empty text hides the tip, and the COD
        // tracking event fires only when a tip is actually shown.
        tvCodTips.visibility = View.GONE
        val showTips = codTips?.showCodTips()
        if (!TextUtils.isEmpty(showTips)) {
            tvCodTips.visibility = View.VISIBLE
            tvCodTips.text = showTips
            PaymentTrackHelper.trackShowCheckCod(screenName())
        }
    }

    private fun initCoupon(data: CheckoutData) {
        val showCoupon = data.elementInfo.showCoupon
        val showReward = data.elementInfo.showReward
        // The rewards row needs both flags; the coupon switch and divider follow showCoupon alone.
        findViewById<LinearLayout>(R.id.llRewards).visibility = if (showReward && showCoupon) {
            View.VISIBLE
        } else View.GONE
        val switchCoupon = findViewById<CheckoutSwitchLayout>(R.id.switchCoupon)
        switchCoupon?.visibility = if (showCoupon) View.VISIBLE else View.GONE
        findViewById<View>(R.id.v_coupon_divider)?.visibility = if (showCoupon) View.VISIBLE else View.GONE
        if (showCoupon) {
            switchCoupon.initCoupon()
            // The switch shows its disabled state when the presenter refuses coupons, and then no
            // click listener is attached.
            switchCoupon.showEnableStatus(!checkoutPresenter.canUseCoupon())
            if (checkoutPresenter.canUseCoupon()) {
                val listener = View.OnClickListener { onCouponClick(this, it) }
                switchCoupon.setOnClickListener(listener)
                // The right-side price text gets the same listener so tapping it also opens
                // coupons.
                switchCoupon.findViewById<AppCompatTextView>(R.id.tvRightPrice).setOnClickListener(listener)
                val coupon = checkoutPresenter.selectedCoupon
                if (coupon != null) {
                    // A selected coupon wins over the count; with none selected and no available
                    // coupons the text is cleared. For example, three available coupons show "3 "
                    // followed by the "available" string.
                    switchCoupon.setRightText("-${coupon.showAmount}")
                } else {
                    val availableCouponList = checkoutPresenter.availableCouponList
                    if (availableCouponList.size > 0) {
                        switchCoupon.setRightText("${availableCouponList.size} ${getString(R.string.available)}")
                    } else switchCoupon.setRightText("")
                }
            }
        }
    }

    private fun onCouponClick(activity: CheckoutActivity, it: View?) {
        openCouponsActivity()
    }

    private fun initListeners() {
        findViewById<CheckoutAddressInfoLayout>(R.id.layoutAddress)
            .setOnCheckChangeListener { switch, isChecked -> onSwitchToggled(this, switch, isChecked) }
    }

    private fun onSwitchToggled(
        activity: CheckoutActivity,
        switch: CompoundButton?,
        isChecked: Boolean
    ) {
        LogUtils.d("  modifySMS  $isChecked ")
        // Passes the toggle state straight through to the presenter.
        checkoutPresenter.modifySMS(isChecked)
    }

    private fun initPayMethod(paymentMethod: PayNameBaseDTO?) {
        // paypal合规信息
        val viewPayMethod = findViewById<View>(R.id.viewPayMethod)
        // Hidden first so a call that shows nothing leaves no stale pay-method block on screen.
        viewPayMethod?.visibility = View.GONE
        // Null or blank code, PAY_NAME_UNKNOWN and UNRECOGNIZED leave the pay-method views hidden;
        // only a recognised code can reach the branch that shows them.
        if (paymentMethod == null || TextUtils.isEmpty(paymentMethod.payNameCode)) {

        } else if (paymentMethod.payNameCode == PayNameEnum.PAY_NAME_UNKNOWN.name) {

        } else if (paymentMethod.payNameCode == PayNameEnum.UNRECOGNIZED.name) {

        } else if (!isLoaded) {
            // 选择具体的支付方式
            findViewById<ConstraintLayout>(R.id.clPaypalChecked)?.apply {
                visibility = View.VISIBLE
            }?.let {
                // 支付方式图标
                it.findViewById<ImageView>(R.id.ivPaypalLogo)
                    .loadBitmap(paymentMethod.logoUrl, EImagePlaceholder.COLOR_PH)
                // 支付方式名称
                it.findViewById<TextView>(R.id.tvPaypalDesc).text = paymentMethod.payNameDesc

                // viewPayMethod is only made visible once clPaypalChecked exists and has been
                // filled with the logo and name.
                viewPayMethod.visibility = View.VISIBLE
                // 此处调用协议
                showPaypalExpressAgreement()
            }
        }
        // Set on every call, including when nothing is shown, so only the first call can show the
        // pay-method block and run showPaypalExpressAgreement(); later calls only hide
        // viewPayMethod again.
        isLoaded = true
    }
}
