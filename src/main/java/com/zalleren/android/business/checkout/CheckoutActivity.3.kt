package com.zalleren.android.business.checkout

import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.telnedor.litbcore.utils.toSafeLong
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.track.PurchaseParams
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.address.v2.AddressActivity
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.business.checkout.product.CheckoutProductItemsDialog
import com.zalleren.android.business.pay.PayPalViewModel
import com.zalleren.android.business.pay.PayResultActivity
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.business.pay.PaymentViewModel
import com.zalleren.android.business.pay.isContainsSpecialForm
import com.zalleren.android.business.pay.dialog.CkoIframeDialogActivity
import com.zalleren.android.business.pay.dialog.CkoPayMediator
import com.zalleren.android.business.pay.widget.GooglePayMethodLayout
import com.zalleren.android.business.pay.widget.KlarnaMethodLayout
import com.zalleren.android.business.pay.widget.PaymentLayout
import com.zalleren.android.business.web.PaypalDirectWebViewActivity
import com.zalleren.android.business.web.WebViewCookiesParam
import com.zalleren.android.config.CyberSourceHelper
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.entity.pay.PaymentParams
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.common.PayChannelEnum
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.common.PayTypeEnum
import com.velsatia.protoapi.order.Cashback
import com.velsatia.protoapi.order.DisplayText
import com.velsatia.protoapi.order.MakeCheckoutFakeResp
import java.util.Random
import kotlinx.android.synthetic.main.activity_checkout.*

class CheckoutActivity : BaseActivityV2() {

    private val viewModel by viewModels<PaymentViewModel>()
    private val payPalViewModel by viewModels<PayPalViewModel>()
    private val checkoutViewModel by viewModels<CheckoutViewModel>()
    private val paypalExpressLogin by lazy {
        intent.getBooleanExtra("paypal_express_login", false)
    }
    private val type by lazy {
        intent.getIntExtra("type", 0)
    }
    // A random bucket from 0 to 3 is picked once per activity instance and sent with the payment
    // button click tracking.
    private val randomTrack = Random().nextInt(4)
    // This uses LazyThreadSafetyMode.NONE because the presenter is only expected to be created
    // from the main thread.
    val checkoutPresenter by lazy(LazyThreadSafetyMode.NONE) {
        CheckoutPresenter(compositeDisposable, this)
    }
    var payParams: PaymentParams? = null
    var orderId = 0L

    fun checkoutSuccess(checkoutResp: MakeCheckoutFakeResp) {
        if (checkoutResp.result.result) {
            // A response with shipping address errors stops here, before orderId and payParams are
            // set.
            if (invalidShippingAddress(checkoutResp.data?.shippingAddressErrorsList)) return
            // orderId falls back to 0 when the response has no data.
            orderId = checkoutResp.data?.orderId ?: 0L
            payParams = PaymentParams(
                orderId,
                location = CheckoutActivity::class.java.simpleName,
                screenName = screenName()
            )
            FeatureAbHelper.reportFeatureAB("A1180249")
            val purchaseParams = PurchaseParams()
            purchaseParams.run {
                this.orderId = this@CheckoutActivity.orderId.toString()
                this.revenue = checkoutResp.data.payAmount.amount.toString()
            }
            PaymentTrackHelper.trackCheckoutSuccess(purchaseParams)
            val req = checkoutPresenter.req
            // When the server says no payment step is needed, the activity goes straight to the
            // result page and finishes, so none of the payment branches below run.
            if (checkoutResp.data?.skipCheckoutCounter == true) {
                // 去支付结果页
                btnAction.hindProgress()
                hideLoadingDialog()
                PayResultActivity.openActivity(this@CheckoutActivity, orderId)
                finish()
                return
            } else if (checkoutPresenter.isPayPalMethod()) {
                // paypal express
                viewModel.payConfirmEvent.value = PayWebResultEntity().apply {
                    this.orderId = this@CheckoutActivity.orderId
                    thirdTranscationId = req.thirdTranscationId
                    payNameCode = req.payNameCode
                    requestType = 5
                }
                val paymentType = PayNameEnum.PAYPAL_EXPRESS
                PaymentTrackHelper.paymentAnalysis(
                    this@CheckoutActivity.orderId,
                    paymentType,
                    "payment_submitted"
                )
                PaymentTrackHelper.trackPaymentButtonClick(
                    screenName(),
                    this@CheckoutActivity.orderId,
                    paymentType,
                    randomTrack
                )
            } else {
                //第三方or 自建支付方式
                val isSpecialForm =
                    checkoutPresenter.getSelectedPayFrontMethodInfo()?.isContainsSpecialForm()
                // A null result (no selected front method) is treated the same as a method that
                // needs its own form: the user is sent to the payment page instead of paying here.
                if (isSpecialForm == null || isSpecialForm) {
                    // No method selected or the method needs its own form: open the payment page
                    btnAction.hindProgress()
                    hideLoadingDialog()
                    val type =
                        checkoutPresenter.getSelectedPayFrontMethodInfo()?.payNameCode?.ordinal
                            ?: -1
                    PaymentActivity.openPaymentActivity(
                        this@CheckoutActivity,
                        this@CheckoutActivity.orderId,
                        type
                    )
                } else {
                    val selectPay = paymentLayout.selectPayLayout
                    val info = selectPay?.payResultInfo()
                    val selectPayDate = selectPay?.data
                    when (selectPay) {
                        is KlarnaMethodLayout -> {
                            selectPay.klarnaAuthorize(object : PayMethodCallBack {
                                override fun success(paymentMethodCategory: String?) {
                                    // requestPay runs only when payResultInfo was available before
                                    // authorization started. Otherwise a successful authorization
                                    // leaves the button in its progress state.
                                    info?.let {
                                        requestPay(
                                            info,
                                            paymentMethodCategory
                                        )
                                    }
                                }

                                override fun cancel() {
                                    btnAction.hindProgress()
                                    hideLoadingDialog()
                                }

                                override fun error(error: String?) {
                                    btnAction.hindProgress()
                                    hideLoadingDialog()
                                    // A tracking event is sent only for a non-null error message
                                    // and when the selected layout carries data.
                                    error?.let { _ ->
                                        selectPayDate?.let {
                                            CheckoutTrackHelper.trackKlarnaEvent(
                                                screenName(),
                                                "authorize",
                                                it.payMethodInfo.payChannel,
                                                orderId.toString(),
                                                false,
                                                error
                                            )
                                        }
                                    }
                                }
                            })
                        }
                        is GooglePayMethodLayout -> {
                            selectPay.fetchPaymentToken(object : PayMethodCallBack {
                                override fun success(paymentMethodCategory: String?) {
                                    info?.let {
                                        requestPay(
                                            info,
                                            paymentMethodCategory
                                        )
                                    }
                                }

                                override fun cancel() {
                                    btnAction.hindProgress()
                                    hideLoadingDialog()
                                }

                                override fun error(error: String?) {
                                    btnAction.hindProgress()
                                    hideLoadingDialog()
                                    error?.let { _ ->
                                        selectPayDate?.let {
                                            CheckoutTrackHelper.trackGooglePay(
                                                screenName(),
                                                it.payMethodInfo.payChannel,
                                                orderId.toString(),
                                                false,
                                                errorReason = error
                                            )
                                        }
                                    }

                                }
                            }, object : GooglePayCallBack {
                                override fun success() {
                                    selectPayDate?.let {
                                        CheckoutTrackHelper.trackGooglePay(
                                            screenName(),
                                            it.payMethodInfo.payChannel,
                                            orderId.toString(),
                                            true
                                        )
                                    }
                                }

                                override fun error() {
                                    selectPayDate?.let {
                                        CheckoutTrackHelper.trackGooglePay(
                                            screenName(),
                                            it.payMethodInfo.payChannel,
                                            orderId.toString(),
                                            false,
                                            errorReason = "error"
                                        )
                                    }
                                }

                                override fun networkFail() {
                                    selectPayDate?.let {
                                        CheckoutTrackHelper.trackGooglePay(
                                            screenName(),
                                            it.payMethodInfo.payChannel,
                                            orderId.toString(),
                                            false,
                                            errorReason = "networkFail"
                                        )
                                    }
                                }
                            })
                        }
                        else -> {
                            val pay = selectPayDate?.payMethodInfo
                            // Both the method info and the result info are required. If either is
                            // missing, the spinner is cleared and the user is asked to pick a
                            // payment method.
                            if (pay != null && info != null) {
                                // The profile collection starts alongside the payment request. Its
                                // callbacks are empty, so its outcome never blocks or changes the
                                // payment flow.
                                CyberSourceHelper.collectProfile(
                                    orderId,
                                    object : CyberSourceHelper.CollectProfileCallback {
                                        override fun success() {

                                        }

                                        override fun error() {

                                        }

                                        override fun networkFail() {

                                        }

                                    })
                                // Only the combination of the iframe card name and the CKO iframe
                                // channel goes through the dialog activity. Any other card channel
                                // falls through to requestPay directly.
                                if (pay.payNameCode == PayNameEnum.CREDIT_OR_DEBIT_CARD_IFRAME
                                    && pay.payChannel == PayChannelEnum.CKO_CC_IFRAME_CHANNEL.name
                                ) {
                                    // These values are handed over through the static mediator
                                    // fields rather than the Intent. They must be set before the
                                    // activity starts so it can read them on launch.
                                    CkoPayMediator.ckoParams = pay.clientParam.cko
                                    CkoPayMediator.payMethodInfo = pay
                                    CkoPayMediator.payResultInfo = info
                                    startActivityForResult(
                                        Intent(this, CkoIframeDialogActivity::class.java),
                                        10012
                                    )
                                } else {
                                    requestPay(pay, info, null)
                                }
                            } else {
                                hideLoadingDialog()
                                btnAction.hindProgress()
                                ToastUtil.showToast(getString(R.string.select_a_payment_method))
                            }
                        }
                    }
                }
            }
        } else {
            // Responses with this one code are not shown as a toast. Every other failure shows the
            // server message before checkout info is refreshed.
            if (checkoutResp.result.code != "OM21000") {
                ToastUtil.showLongToast(checkoutResp.result.msg)
            }
            btnAction.hindProgress()
            showLoadingDialog()
            // After a failed checkout, the page is rebuilt and the address list is opened once the
            // info is modified. A failure there shows the error dialog, using a fallback message
            // when it is null.
            checkoutPresenter.modifyCheckoutInfo(
                {
                    hideLoadingDialog()
                    initViews()
                    openAddressListActivity()
                },
                {
                    showNetWorkErrorDialog(it ?: getString(R.string.duplicate_order_retry))
                })
        }
    }

    private var paypalDirectPaymentSerialNo: String? = null
    private var needQueryEvent = false

    private fun directPaypal(reDirectUrl: String, paypalToken: String) {
        // This cookie carries the current app currency into the PayPal page.
        val headers = arrayListOf(WebViewCookiesParam("ci-currency=", AppInfoManager.instance.currency))
        webViewLauncher.launch(
            Intent(
                this@CheckoutActivity,
                PaypalDirectWebViewActivity::class.java
            ).apply {
                putExtra("url", reDirectUrl)
                putExtra("title", "")
                putExtra("pay_pal_ec_token", paypalToken)
                putExtra("extra_status_dark", true)
                putExtra("extra_title_bg_color", R.color.white)
                putExtra("web_cookies_param", headers)
            })
    }

    // The launcher is registered as a property initializer, which happens during construction, as
    // the Activity Result API requires before the activity starts.
    private val webViewLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Completing the web view only counts as a PayPal direct payment when a serial number was
        // stored beforehand. Otherwise the result is ignored.
        if (it.resultCode == RESULT_OK && !TextUtils.isEmpty(paypalDirectPaymentSerialNo)) {
            PaymentTrackHelper.trackPaymentDirectPaySuccess(screenName(), orderId)
            val params = PurchaseParams().apply {
                this.orderId = this@CheckoutActivity.orderId.toString()
                // When cartInfo or its amount is null, toString() on the null gives the text
                // "null" as revenue.
                this.revenue = checkoutPresenter.cartInfo?.payAmount?.amount.toString()
            }
            PaymentTrackHelper.trackPayPalPurchase(params)
            // needQueryEvent is cleared before the query so that the status is not queried a
            // second time elsewhere.
            needQueryEvent = false
            //完成直接支付，查询是否付款成功
            queryOrderStatus(paypalDirectPaymentSerialNo ?: "")
        }
    }

    private val errorProductDialog by lazy {
        CheckoutDialog(this)
    }

    private val dialog by lazy {
        EzDialog(this)
    }

    private val editMsgDialog by lazy {
        EzDialog(this)
    }

    private val paymentLayout by lazy {
        PaymentLayout(this)
    }

    private val productsDialog by lazy {
        CheckoutProductItemsDialog(this)
    }

    // A null earnNum still yields the label, icon and earn text, with an empty amount.
    private fun formatRewardContent(earnNum: String?): CharSequence {
        val builder = SpannableStringBuilder()
        val rewards = getString(R.string.rewards)
        val earn = getString(R.string.earn)
        builder.append(rewards)
        builder.append(" :")
        builder.append(earn)
        builder.append(earnNum ?: "")

        // The icon replaces the space right after the "rewards" label
        val spanIndex = rewards.length
        val drawable =
            ImageSpan(
                this, R.drawable.placeorder_ic_question,
                DynamicDrawableSpan.ALIGN_BOTTOM
            )

        // The span covers the single character at rewards.length, which is the space from the " :"
        // appended right after the label. The label length therefore has to match what was
        // appended first. For example, a 7-character label puts the icon at index 7, and the text
        // then reads as label, icon, ":", earn text, amount.
        builder.setSpan(
            drawable,
            spanIndex,
            spanIndex + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Copying into a SpannedString makes the returned text immutable, so later appends to the
        // builder cannot reach it.
        return SpannedString(builder)
    }

    // The error dialog is shown first, and then the loading dialog is hidden.
    fun getCheckoutError(msg: String) {
        showNetWorkErrorDialog(msg)
        hideLoadingDialog()
    }

    private fun getCheckoutInfo() {
        checkoutPresenter.getAddressInfoList(
            {
                // The views are built from the address data before the checkout info request, and
                // they do not wait for it.
                initViews()
                checkoutPresenter.getCheckoutInfo(
                    {
                        if (paypalExpressLogin) {
                            PaymentTrackHelper.paypalPaymentSuccess()
                        }
                    },
                    {
                        showNetWorkErrorDialog(it ?: getString(R.string.duplicate_order_retry))
                    }
                )
            },
            {
                // If loading the address list fails, the flow depends on whether any addresses
                // were loaded. With none, the user goes to address creation with request code
                // 23213. Otherwise the page is shown and the list is opened.
                hideLoadingDialog()
                if (checkoutPresenter.addressList.isNullOrEmpty()) {
                    AddressActivity.openActivityForCheckout(
                        this@CheckoutActivity,
                        23213,
                        AddressSource.CHECKOUT
                    )
                } else {
                    initViews()
                    openAddressListActivity()
                }
            }
        )
    }

    private fun getNewIntent() {
        val params = intent.getSerializableExtra("params") as? CheckoutParams
        val resultEntity = params?.resultEntity
        // A missing or non-CheckoutParams extra is converted by toSafeLong, so orderId does not
        // end up null.
        orderId = (intent.getSerializableExtra("params") as? CheckoutParams)?.orderId.toSafeLong()
        // For the IGN iframe channel, the order status is always queried, even if a result entity
        // was delivered.
        if (checkoutPresenter.getSelectedPayFrontMethodInfo()?.payChannel ==
            PayChannelEnum.IGN_CC_IFRAME_CHANNEL.toString()
        ) {
            queryOrderStatus("")
        } else if (resultEntity != null) {
            handlePayResult(resultEntity)
            needQueryEvent = false
        }
    }

    private fun handlePayResult(resultEntity: PayWebResultEntity?) {
        showLoadingDialog()
        if (resultEntity != null && resultEntity.success) {
            // A successful web result is given this activity's orderId and location before
            // confirmation. The pay name comes from the selected method first, then the launch
            // params, and finally the unknown type.
            resultEntity.orderId = orderId
            resultEntity.requestType = 5
            resultEntity.paymentLocation = CheckoutActivity::class.java.simpleName
            val params = intent.getSerializableExtra("params") as? CheckoutParams
            resultEntity.payNameCode = checkoutPresenter.getSelectedPayFrontMethodName()?.name
                ?: params?.payNameCode?.name
                ?: PayTypeEnum.PAY_TYPE_UNKNOWN.name
            resultEntity.paymentSerialNo = paypalDirectPaymentSerialNo
            viewModel.payConfirmEvent.postValue(resultEntity)
        } else {
            // An unsuccessful or missing result is checked against the server by serial number,
            // with an empty string when there is none.
            queryOrderStatus(resultEntity?.paymentSerialNo ?: "")
        }
    }

    private fun initAddress() {
        // Nothing is bound when there is no address info or the layout is not in the view.
        checkoutPresenter.addressInfo?.let { info ->
            if (layoutAddress != null) {
                layoutAddress.bindAddressLayout(info, checkoutPresenter.invalidAddressList)
                layoutAddress.setOnClickListener { openAddressListActivity() }
                layoutAddress.setShowEditDialog { address, errorList ->
                    showEditMsgDialog(errorList)
                }
            }
        }
    }

    private fun initBottomData(
        payAmount: DisplayText?,
        cashBack: Cashback,
        showReward: Boolean,
    ) {
        rlBottom.visibility = View.VISIBLE
        tvTotal.text = payAmount?.value
        // The rewards line is hidden when showReward is false, and its text and click handler are
        // then left as they were.
        tvRewardsTotal.isVisible = showReward
        if (showReward) {
            val rewards = cashBack.displayAmount
            tvRewardsTotal.text = formatRewardContent(rewards)
            tvRewardsTotal.setOnClickListener {
                // Tapping the rewards line shows the raw display amount as a toast.
                ToastUtil.showLongToast(cashBack.displayAmount)
            }
        }
    }

}
