package com.zalleren.android.business.checkout

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.uikit.LoadingButton
import com.telnedor.litbcore.utils.getScreenHeight
import com.zalleren.android.R
import com.zalleren.android.analytics.Track
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.address.v2.AddressListActivity
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.business.checkout.coupon.CouponsActivity
import com.zalleren.android.business.checkout.layouts.CheckoutSwitchLayout
import com.zalleren.android.business.pay.PayResultActivity
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.business.pay.PaymentWebActivity
import com.zalleren.android.business.pay.isContainsSpecialForm
import com.zalleren.android.business.pay.widget.GeneralMethodLayout
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.business.web.WebViewCookiesParam
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.entity.pay.PayPalStandStartEntity
import com.zalleren.android.entity.pay.PayResponseEntity
import com.zalleren.android.entity.pay.PaymentResultType
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.common.PayChannelEnum
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.common.PayTypeEnum
import com.velsatia.protoapi.common.PaymentStatusEnum
import com.velsatia.protoapi.order.CouponReward

class CheckoutActivity : BaseActivityV2() {

    private var orderId: Long = 0L
    private lateinit var payTypeEnum: PayTypeEnum
    private lateinit var currencyTips: String
    private var loopCount = 0
    private val isReadyToPayByGooglePay: Boolean by lazy {
        false
    }

    private lateinit var webViewLauncher: ActivityResultLauncher<Intent>
    private var paypalDirectPaymentSerialNo: String? = null
    private val randomTrack = 0

    private var needQueryEvent = false

    private fun initViews() {
        findViewById<RelativeLayout>(R.id.rlRoot).visibility = View.VISIBLE
        findViewById<CheckoutSwitchLayout>(R.id.switchCoupon).initCoupon()
        initListeners()
        initCheckoutBottom()
        if (currencyTips.isNotEmpty()) {
            findViewById<AppCompatTextView>(R.id.tvCurrencyTips).text = currencyTips
            findViewById<AppCompatTextView>(R.id.tvCurrencyTips).visibility = View.VISIBLE
        }
        showPaypalExpressAgreement()
    }

    private fun invalidShippingAddress(shippingAddressErrorsList: MutableList<String>?): Boolean {
        var resultFlag = false
        // 不可用地址
        if (!shippingAddressErrorsList.isNullOrEmpty() && checkoutPresenter.checkUnavailableAddress(
                shippingAddressErrorsList
            )
        ) {
            resultFlag = true
            dialog.dismiss()
            showEditMsgDialog(shippingAddressErrorsList)
        }
        return resultFlag
    }

    private fun loadPayResult(
        common: Pair<Int, String>?,
        response: PayResponseEntity?
    ) {
        val reponse = response?.reponse
        val errorCode = common?.first
        val errorMsg = common?.second
        // A currency-not-supported error only switches to the currency tips when the response
        // lists at least one currency; with an empty list it falls through to the generic error
        // dialog path.
        if (errorCode != null && errorCode == PaymentResultType.CURRENCY_NOT_SUPPORT.code && (reponse?.currencyListCount
                ?: 0) > 0
        ) {
            paymentLayout.showCurrencyErrorTips(reponse?.currencyListList)
        } else {
            var apiFailText =
                if (TextUtils.isEmpty(errorMsg)) getString(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay)
                else errorMsg
            // A repeated payment is reported as an error even if a serial number came back, so
            // this check must stay ahead of the serial-number branch.
            if (errorCode == PaymentResultType.PAY_REPEAT.code) {
                apiFailText = apiFailText ?: ""
                hideLoadingDialog()
                findViewById<LoadingButton>(R.id.btnAction).hindProgress()
                showPayErrorDialog(apiFailText, null)
            } else if (reponse != null && !TextUtils.isEmpty(reponse.paymentSerialNo)) {
                reportGooglePaySuccessOrFail(true)
                when (reponse.paymentStatus) {
                    PaymentStatusEnum.PAYMENT_STATUS_PROCESSING -> {
                        // Processing is not final: the serial number and order id are posted for a
                        // status query, and the loading dialog and button progress stay on
                        // meanwhile.
                        queryOrderStatus(reponse.paymentSerialNo ?: "")
                    }
                    // Every final status, refund and cancel included, goes to the result screen,
                    // which then owns showing the outcome.
                    PaymentStatusEnum.PAYMENT_STATUS_SUCCESS, PaymentStatusEnum.PAYMENT_STATUS_FAILURE, PaymentStatusEnum.PAYMENT_STATUS_REFUND, PaymentStatusEnum.PAYMENT_STATUS_CANCEL -> {
                        hideLoadingDialog()
                        findViewById<LoadingButton>(R.id.btnAction).hindProgress()
                        openPayResult(reponse.paymentSerialNo ?: "")

                    }
                    PaymentStatusEnum.PAYMENT_STATUS_REDIRECT -> {
                        hideLoadingDialog()
                        findViewById<LoadingButton>(R.id.btnAction).hindProgress()
                        redirectPay(response)
                    }
                    else -> {
                        hideLoadingDialog()
                        findViewById<LoadingButton>(R.id.btnAction).hindProgress()
                        apiFailText = apiFailText ?: ""
                        showPayErrorDialog(apiFailText, null)

                    }
                }

            } else {
                // No serial number means the submission failed, so Google Pay is reported as
                // failed and the error dialog shows.
                reportGooglePaySuccessOrFail(false)
                hideLoadingDialog()
                findViewById<LoadingButton>(R.id.btnAction).hindProgress()
                showPayErrorDialog(apiFailText ?: "", null)
            }
        }
    }

    private fun makeCheckout() {
        PaymentTrackHelper.trackPlacePurchaseLoad()
        showLoadingDialog()
        findViewById<LoadingButton>(R.id.btnAction).showProgress()
        checkoutPresenter.makeCheckoutInfo(
            { hideLoadingDialog() },
            { makeCheckoutError(it) }
        )
    }

    private fun makeCheckoutError(message: String?) {
        // The loading dialog is hidden before the toast and shown again for the follow-up request,
        // so the toast is not covered.
        hideLoadingDialog()
        // The code "OM21000" is passed through silently; any other message, including null, is
        // toasted.
        if (message != "OM21000") ToastUtil.showLongToast(message)
        showLoadingDialog()
        // After a failed checkout the checkout info is refreshed; only if that refresh also fails
        // is the order cancelled, and the refresh's failure message is toasted once the cancel
        // succeeds.
        checkoutPresenter.modifyCheckoutInfo({ bindCheckoutData(it) }) { failMessage ->
            showLoadingDialog()
            presenter.cancelOrder(
                orderId,
                {
                    hideLoadingDialog()
                    ToastUtil.showLongToast(failMessage)
                },
                { hideLoadingDialog() }
            )
        }
        // Runs right after the requests are started, not when they finish, so the button is usable
        // while the dialog is still up.
        findViewById<LoadingButton>(R.id.btnAction).hindProgress()
    }

    private fun modifyAddress(address: Address?) {
        showLoadingDialog()
        checkoutPresenter.modifyAddressChange(
            address,
            { bindCheckoutData(it) },
            { hideLoadingDialog() }
        )
        // Called synchronously after starting the address change, so it sees the presenter state
        // from before the response arrives.
        initAddress()
    }

    private fun modifyCheckoutInfo() {
        showLoadingDialog()
        checkoutPresenter.modifyCheckoutInfo(
            { bindCheckoutData(it) },
            { hideLoadingDialog() }
        )
    }

    private fun modifyCoupon(coupon: CouponReward) {
        showLoadingDialog()
        checkoutPresenter.modifyCoupon(
            coupon,
            { bindCheckoutData(it) },
            { hideLoadingDialog() }
        )
    }

    private fun onWebActivity(link: String) {
        val intent = Intent(this@CheckoutActivity, WebViewCookiesActivity::class.java)
        intent.putExtra("url", link)
        intent.putExtra("extra_status_dark", true)
        intent.putExtra("extra_title_bg_color", R.color.white)
        startActivity(intent)
    }

    private fun openAddressListActivity() {
        errorProductDialog.dismiss()
        AddressListActivity.openActivity(
            this,
            checkoutPresenter.addressId.toInt(),
            checkoutPresenter.addressList,
            23214,
            AddressSource.CHECKOUT
        )
    }

    private fun openBrowser(url: String) {
        LitbRouter.openWebBrowser(url)
        // Set so that returning from the external browser can trigger a payment status query,
        // since no result callback comes back from the browser.
        this.needQueryEvent = true
    }

    private fun openCouponsActivity() {
        CouponsActivity.openActivity(
            this,
            checkoutPresenter.req,
            checkoutPresenter.availableCouponList,
            checkoutPresenter.unAvailableCouponList,
            checkoutPresenter.selectedCoupon,
            23215
        )
    }

    private fun openPayResult(serialNo: String) {
        PayResultActivity.openActivity(
            this,
            orderId,
            serialNo,
            randomTrack
        )
        finish()
    }

    private fun openPayWebView(url: String,paypalEcToken: String) {
        val intent = Intent(this, PaymentWebActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "")
        intent.putExtra("pay_pal_ec_token", paypalEcToken)
        intent.putExtra("extra_status_dark", true)
        intent.putExtra("extra_title_bg_color", R.color.white)
        val list = ArrayList<WebViewCookiesParam>()
        // The current app currency is passed as a cookie so the payment page uses the same
        // currency as the checkout.
        list.add(
            WebViewCookiesParam(
                "ci-currency=",
                AppInfoManager.getInstance().currency
            )
        )
        intent.putExtra("web_cookies_param", list)
        webViewLauncher.launch(intent)
    }

    private fun payProgressCancelable(isCancelable:Boolean){
        getLoadProgress().setCancelable(isCancelable)

    }

    private fun queryOrderStatus(serialNo: String) {
        // Counts status polls for this payment; the place-order handler resets it to 1 before a
        // new checkout.
        loopCount++
        viewModel.queryPayStatusEvent.postValue(Pair(serialNo, orderId))
    }

    private fun redirectPay(response: PayResponseEntity?) {
        val reponse = response?.reponse
        val reDirectUrl = reponse?.payNameResult?.reDirectUrl ?: ""
        val payChannel = response?.payChannel ?: PayChannelEnum.NA.name
        // The redirect URL falls back to an empty string, so each branch may open an empty URL
        // when the response has none.
        when (payTypeEnum) {
            PayTypeEnum.PAY_TYPE_WEB_VIEW, PayTypeEnum.PAY_TYPE_CC -> {
                // The iframe card channel opens in the external browser instead of the in-app
                // payment web view.
                if (payChannel.equals(PayChannelEnum.IGN_CC_IFRAME_CHANNEL.name, true)) {
                    openBrowser(reDirectUrl)
                } else {
                    openPayWebView(reDirectUrl, "")
                }
            }
            PayTypeEnum.PAY_TYPE_BROWSER -> {
                openBrowser(reDirectUrl)
            }
            PayTypeEnum.PAY_TYPE_PAYPAL_SPECIAL -> {
                // Kept so the PayPal direct payment can be matched to its serial number when the
                // web view returns.
                paypalDirectPaymentSerialNo = reponse?.paymentSerialNo
                openPayWebView(reDirectUrl, "")
            }
            PayTypeEnum.PAY_TYPE_SDK->{
                // Only the Google Pay channel is handled for SDK payments; other SDK channels do
                // nothing here.
                if (payChannel.equals(PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name, true)) {
                    openBrowser(reDirectUrl)
                }
            }
            else -> {

            }
        }
    }

    private fun reportGooglePaySuccessOrFail(isSuccess: Boolean) {
        // Tracking only applies when Google Pay is the selected pay-front method.
        if (checkoutPresenter.selectedPayFrontMethodName != PayNameEnum.GOOGLE_PAY) {
            return
        }
        if (isSuccess) {
            Track.getSingleton().GAEventTrack(
                40,
                screenName(),
                PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name,
                "PaymentResult",
                "succ",
                null
            )
        } else {
            Track.getSingleton().GAEventTrack(
                40,
                screenName(),
                PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name,
                "PaymentResult",
                "fail",
                null
            )
        }
    }

    companion object {
        /** Opens the PayPal web page once the PayPal start request succeeds, or shows the error. */
        private fun observePaypalStartResource(activity: CheckoutActivity, resource: Resource<PayPalStandStartEntity>) {
            when (resource.status) {
                Status.SUCCESS -> {
                    activity.findViewById<LoadingButton>(R.id.btnAction).hindProgress()
                    activity.hideLoadingDialog()
                    resource.data?.let {
                        // Missing PayPal details give an empty URL and token, yet the web view
                        // still opens.
                        var paypalUrl = it.paypalDetail?.paypalUrl ?: ""
                        val payPalEcToken = it.paypalDetail?.ecToken ?: ""
                        activity.openPayWebView(paypalUrl,payPalEcToken)
                    }
                }
                Status.ERROR -> {
                    // An error without a message shows no dialog, but progress is still cleared.
                    resource.throwable?.message?.let {
                        activity.showPayErrorDialog(it, null)
                    }
                    activity.findViewById<LoadingButton>(R.id.btnAction).hindProgress()
                    activity.hideLoadingDialog()
                }
                else -> {

                }
            }
        }

        /** Handles the place-order button, checking the pay-front method selection first when it is shown. */
        private fun onActionButtonClick(activity: CheckoutActivity, view: View) {
            if (FeatureABValueManager.isShowPayFront()) {
                // When the pay-front section is hidden, checkout proceeds without any method
                // validation.
                if (activity.findViewById<LinearLayout>(R.id.llPayFront)?.visibility == View.VISIBLE) {
                    activity.findViewById<AppCompatTextView>(R.id.tvSelectPayFrontMethod)
                        ?.visibility =
                        if (activity.checkoutPresenter.selectedPayFrontMethodInfo == null) View.VISIBLE else View.GONE
                    if (activity.checkoutPresenter.selectedPayFrontMethodInfo == null) {
                        // Scrolls so the method list sits at the vertical middle of the screen:
                        // for a 2000 px screen with the list at y=1600, it scrolls by 1600 - 1000
                        // = 600.
                        val screenHeight: Int = activity.getScreenHeight() / 2
                        val location = IntArray(2)
                        activity.findViewById<AppCompatTextView>(R.id.tvPayFrontMethods)
                            .getLocationOnScreen(location)
                        activity.findViewById<ScrollView>(R.id.scrollView)
                            .scrollBy(0, location[1] - screenHeight)
                    }
                    // Methods with a special form skip layout validation and check out directly
                    // with the method's pay-name code.
                    if (activity.checkoutPresenter.selectedPayFrontMethodInfo != null && activity.checkoutPresenter.selectedPayFrontMethodInfo?.isContainsSpecialForm() == true) {
                        activity.checkoutPresenter.req.setPayNameCode(
                            activity.checkoutPresenter.selectedPayFrontMethodInfo?.payNameCode?.name
                                ?: PayNameEnum.PAY_NAME_UNKNOWN.name)
                        activity.makeCheckout()
                        return
                    } else if (activity.checkoutPresenter.selectedPayFrontMethodInfo != null) {
                        val selectPayLayout = activity.paymentLayout.selectPayLayout
                        val checkResult =
                            if (selectPayLayout == null || selectPayLayout is GeneralMethodLayout) {
                                selectPayLayout?.checkPayValidate() ?: false
                            } else {
                                selectPayLayout.checkCurrencyValidate()
                            }
                        // A false result from the check is what lets checkout go ahead; a true
                        // result returns without checking out.
                        if (!checkResult) {
                            activity.loopCount = 1
                            activity.checkoutPresenter.req.setPayNameCode(
                                activity.checkoutPresenter.selectedPayFrontMethodInfo?.payNameCode?.name
                                    ?: PayNameEnum.PAY_NAME_UNKNOWN.name)
                            activity.makeCheckout()
                            return
                        } else {
                            return
                        }
                    } else {
                        return
                    }
                } else {
                    activity.makeCheckout()
                    return
                }
            } else {
                activity.makeCheckout()
            }
        }

    }

}
