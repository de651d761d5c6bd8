/*
 * Runs the checkout cashier for one order or for a VIP membership purchase. It reads the order id
 * and options from the launching intent, asks PaymentViewModel for the method list and amount, and
 * renders them in one reused PaymentLayout. A pay click validates the selected method, builds a
 * copy of the shared PaymentParams and posts it to the view model, after an optional phone check
 * through Firebase or the server. Every view-model reply arrives in an observer registered in
 * initEvent. A reply either opens a redirect flow (web page, external browser, Stripe
 * PaymentSheet, CKO iframe dialog, Google Pay sheet) or polls the payment status. Returning flows
 * feed handlePayResult or queryOrderStatus, and a settled status opens the result page or, for
 * VIP, posts an event bus message and finishes.
 */
package com.zalleren.android.business.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.uikit.LoadingButton
import com.telnedor.litbcore.utils.KeyboardUtils
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.getScreenHeight
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.initTitleBar
import com.telnedor.litbcore.utils.toast
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.google.android.gms.wallet.PaymentData
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.order.v2.presenter.OrderPresenter
import com.zalleren.android.business.pay.common.CashierType
import com.zalleren.android.business.pay.dialog.CkoIframeDialogActivity
import com.zalleren.android.business.pay.dialog.CkoPayMediator
import com.zalleren.android.business.pay.widget.BillAddressLayout
import com.zalleren.android.business.pay.widget.GooglePayMethodLayout
import com.zalleren.android.business.pay.widget.KlarnaMethodLayout
import com.zalleren.android.business.pay.widget.PaymentLayout
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.business.web.WebViewCookiesParam
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.config.CyberSourceHelper
import com.zalleren.android.config.rpcSuccess
import com.zalleren.android.entity.address.getFullName
import com.zalleren.android.entity.pay.PayPalStandStartEntity
import com.zalleren.android.entity.pay.PayResponseEntity
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.entity.pay.PaymentParams
import com.zalleren.android.entity.pay.PaymentResultType
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.model.BusEvent
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.DebouncedOnClickListener
import com.zalleren.android.util.ToastUtil
import com.zalleren.util.GsonUtils
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp
import com.velsatia.protoapi.cashdesk.CardInfo
import com.velsatia.protoapi.cashdesk.CkoTokenDTO
import com.velsatia.protoapi.cashdesk.GetPayAmountResp
import com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp
import com.velsatia.protoapi.cashdesk.GooglePayDTO
import com.velsatia.protoapi.cashdesk.PayConfirmResp
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.cashdesk.PayNameReqData
import com.velsatia.protoapi.cashdesk.QueryPayStatusResp
import com.velsatia.protoapi.common.PayChannelEnum
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.common.PayTypeEnum
import com.velsatia.protoapi.common.PaymentStatusEnum
import com.velsatia.protoapi.common.RequestTypeEnum
import com.velsatia.protoapi.user.SaveVerifiedPhoneResultDTO
import com.velsatia.protoapi.vip.VipOuterClass
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import kotlin.random.Random

/**
 * 收银台
 */
class PaymentActivity : BaseActivityV2() {

    /**
     * This class only reads and updates it: onResolvePaymentResult proceeds only when both this
     * and googlePayMethodModel are non-null, and it writes the decoded Google Pay token into this
     * object before calling requestPay.
     */
    var googlePayResultInfo: PayResultInfo? = null
    var googlePayMethodModel: PayMethodGooglePayModel? = null

    /**
     * Holds the payFrontMethodNameValue extra, or -1 when the extras or the key are absent. Any
     * value of 0 or more has three effects: the list is mapped by setPayFrontMethodMapper,
     * bindData may show the front method, and setPayRequestType chooses between 5 and 6.
     */
    private val payFrontMethodNameValue: Int by lazy {
        intent.extras?.getInt("payFrontMethodNameValue", -1) ?: -1
    }

    lateinit var titleBar: LinearLayout
    /**
     * Set only by openBrowser. onResume turns it into a single status query with an empty serial
     * number. getNewIntent and every status reply clear it, so a payment that was already checked
     * is not queried again.
     */
    private var needQueryEvent = false // 跳转浏览器支付的页面，等待支付完成回到app查询支付结果
    /**
     * Read from the order_id extra in getNewIntent before initEvent runs and before paymentLayout
     * is first built, and both capture the value at that moment. Stays 0 when the extra is
     * missing, and then the click handler skips trackUpdateOrder.
     */
    private var orderId: Long = 0L
    private val payPalViewModel: PayPalViewModel by viewModels(factoryProducer = PayPalViewModelFactoryProvider)
    /**
     * Template request created in initEvent. CyberSource later writes riskSessionId into it and
     * setPayRequestType writes requestType. requestPay works on copy(), so the fields of each
     * attempt do not leak into the template.
     */
    private var payParams: PaymentParams? = null

    /**
     * Serial number of the last pay reply, captured only on the VIP cashier in loadPayResult. For
     * VIP, queryOrderStatus sends this value instead of its argument.
     */
    private var paymentSerialNo: String? = null
    /**
     * Cashier kind from the type extra. Null means the normal order cashier, which is the only
     * case in which showOrderPrice accepts calls that do not pass fromType VIP.
     */
    val cashierType: CashierType? by lazy {
        intent?.getSerializableExtra("type") as? CashierType
    }
    /**
     * Random id from 1000 to 9998 (the upper bound is exclusive), fixed for this page instance.
     * The same value goes to load tracking, click tracking and PayResultActivity.
     */
    private val randomTrack: Int = Random.nextInt(1000, 9999)

    val sHeight: Int by lazy {
        getScreenHeight()
    }
    /**
     * Overwritten in requestPay with the chosen method's payType. redirectPay branches on it, so
     * it describes the method of the most recent request.
     */
    private var payTypeEnum = PayTypeEnum.PAY_TYPE_OTHER //支付方式 用于用户支付之后，返回页面调用
    val viewModel: PaymentViewModel by viewModels(factoryProducer = PaymentViewModelFactoryProvider)
    private lateinit var tvPolicy: AppCompatTextView
    private var viewBillingAddress: BillAddressLayout? = null
    private var vipBillingAddressContainer: View? = null
    /**
     * Poll counter, reset to 1 on each pay click and raised by every queryOrderStatus call before
     * the query is posted. A PROCESSING reply queries again while it is at most 3. Trace from a
     * click: the first query makes it 2, PROCESSING queries again (3), PROCESSING queries again
     * (4), and the third PROCESSING reply opens the result page.
     */
    private var loopCount = 1

    private val isReadyToPayByGooglePay: Boolean by lazy {
        false
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires. The Google Pay sheet result lands in
     * onResolvePaymentResult.
     */
    val resolvePaymentForResult =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            onResolvePaymentResult(result)
        }
    /**
     * Built on first access with the orderId of that moment, so nothing may touch it before
     * getNewIntent has run. One instance serves every list reload. Its callbacks reload the amount
     * after a currency change and the whole method list after address autocomplete, each passing
     * the selected method's number (null when nothing is selected). After billing or Klarna
     * content loads, the bottom icon padding is recomputed.
     */
    private val paymentLayout: PaymentLayout by lazy {
        PaymentLayout(this, orderId, null).apply {
            isFocusable = false
            isFocusableInTouchMode = false
            chaneCurrency {
                showLoadingDialog()
                viewModel.getPayAmount(
                    orderId,
                    selectPayLayout?.payMethodType()?.number
                )
            }
            chaneAutoComplete { _, _ ->
                this@PaymentActivity.showLoadingDialog()
                viewModel.getPaymentMethods(
                    orderId,
                    selectPayLayout?.payMethodType()?.number
                )
            }
            setExpandViewCallback { scrollUpByDp() }
            setPayMethodCallback(InstallmentPayMethodCallback(this@PaymentActivity))
            finishBillingLoad = {
                showBottomIdentificationLabelSize()

            }
            finishKlarnaLoad = {
                showBottomIdentificationLabelSize()
            }
        }
    }

    /**
     * Fallback text for showOrderPrice when the display amount is empty. It is replaced by
     * orderInfo.realAmount after each list load and by displayAmount after each amount query.
     */
    private var defaultAmount: String? = ""
    /**
     * Last payment amount given to showOrderPrice, with null stored as an empty string.
     */
    private var paymentAmount: String = ""

    private val auth: FirebaseAuth = FirebaseAuth.getInstance()
    private var paymentSheet: PaymentSheet? = null

    /**
     * Shows the VIP billing section only once the address reply arrives, makes it clickable, and
     * recomputes the bottom icon padding because the content height has changed.
     */
    private fun onBillingAddressResult(resp: GetBillingAddressDetailFakeResp?) {
        vipBillingAddressContainer?.isVisible = true
        viewBillingAddress?.loadBillingAddressWithJumpDialogPrompt(resp)
        viewBillingAddress?.enableLayoutClick()
        showBottomIdentificationLabelSize()
    }

    /**
     * Starts CyberSource profile collection for this order. The callback writes the session id
     * into the shared payParams, so only requests copied after the callback has fired carry it.
     */
    private fun initCyberSource() {
        CyberSourceHelper.collectProfile(orderId) {
            //获取session_id后写入支付参数
            payParams?.riskSessionId = it
        }
    }

    /**
     * VIP only: requests the membership price rule and observes it together with the billing
     * address. The normal cashier takes its amount from the method list instead.
     */
    private fun initData() {
        if (cashierType == CashierType.VIP) {
            viewModel.fetchVipRuleInfo()
            viewModel.billingAddressResource.observe(this) {
                onBillingAddressResult(it)
            }
            viewModel.vipRuleResource.observe(this) {
                onVipAmountResult(it)
            }
        }
    }

    /**
     * Passes CashierType.VIP as fromType, which is the only way showOrderPrice updates the button
     * on the VIP cashier.
     */
    private fun onVipAmountResult(res: VipOuterClass.GetManageVipAmountInfoResp?) {
        showOrderPrice(res?.amountStr, res?.amount, CashierType.VIP)
    }

    /**
     * Must run after getNewIntent so that PaymentParams gets the real orderId. The PaymentSheet is
     * created here, during onCreate, because it registers for activity results. The final write to
     * methodsEvent starts the list request: VIP sends no order id and REQUEST_TYPE_VIP, any other
     * cashier sends the order id and no request type.
     */
    private fun initEvent() {
        paymentSheet = PaymentSheet(this, ::onStripePaymentSheetResult)
        //初始化请求支付参数
        payParams = PaymentParams(
            orderId = orderId, screenName = screenName()
        )
        payPalViewModel.paypalStantStartResource.observe(this) {
            onPayPalStartResult(it)
        }
        //收银台支付方式列表数据结果监听
        viewModel.methodsResource.observe(this) {
            onPaymentListResult(it)
        }
        //查询订单金额结果监听
        viewModel.orderTotalAmountResource.observe(this) {
            onPayAmountResult(it)
        }
        //支付结果监听
        viewModel.payResource.observe(this) {
            onPayResult(it)
        }
        //手机号校验结果监听
        viewModel.phoneCheckResource.observe(this) {
            onPhoneCheckResult(it)
        }
        // 监控预下单结果
        viewModel.payConfirmResource.observe(this) {
            onPayConfirmResult(it)
        }
        viewModel.queryPayStatusResource.observe(this) {
            onQueryPayStatusResult(it)
        }
        //触发获取当前订单的支付方式
        viewModel.methodsEvent.value =
            if (cashierType == CashierType.VIP) {
                null to RequestTypeEnum.REQUEST_TYPE_VIP
            } else {
                orderId to null
            }
    }

    /**
     * On success, opens PaymentWebActivity with the PayPal URL and ec token, each falling back to
     * an empty string. The page's result comes back under request code 10086. An error shows its
     * message in the payment error dialog only when a message exists.
     */
    private fun onPayPalStartResult(res: Resource<PayPalStandStartEntity>) {
        when (res.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                res.data?.let {
                    openPayWebView(
                        it.paypalDetail?.paypalUrl ?: "",
                        it.paypalDetail?.ecToken ?: ""
                    )
                }
            }
            Status.ERROR -> {

                res.throwable?.message?.let {
                    showPayErrorDialog(it)
                }
                hideLoadingDialog()
            }
            Status.LOADING -> showCancelableDialog(false)
            else -> {
            }
        }
    }

    /**
     * A successful reply hides the dialog and renders the list through loadPaymentList. An error
     * toasts its message when it has one, and loading shows the loading dialog.
     */
    private fun onPaymentListResult(res: Resource<GetPayMethodFakeResp>) {
        when (res.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                loadPaymentList(res.data)
            }
            Status.ERROR -> {
                res.throwable?.message?.let {
                    toast(it)
                }
                hideLoadingDialog()
            }
            Status.LOADING -> showLoadingDialog()
            else -> {
            }
        }
    }

    /**
     * A successful reply makes displayAmount the new fallback amount, lets the layout show the
     * amount details and refreshes the button text. On a VIP cashier the text stays as it was,
     * because fromType keeps its default here.
     */
    private fun onPayAmountResult(res: Resource<GetPayAmountResp?>) {
        when (res.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                defaultAmount = res.data?.displayAmount
                paymentLayout.notifyPayAmount(res.data)
                showOrderPrice(defaultAmount, res.data?.paymentAmount)
            }
            Status.ERROR -> {
                res.throwable?.message?.let {
                    toast(it)
                }
                hideLoadingDialog()
            }
            Status.LOADING -> showLoadingDialog()
            else -> {
            }
        }
    }

    /**
     * The data pairs an error code and message with the pay reply, and both go to loadPayResult.
     * While loading, the progress dialog is shown as not cancelable; success and error make it
     * cancelable again before hiding it.
     */
    private fun onPayResult(res: Resource<Pair<Pair<Int, String>, PayResponseEntity?>?>) {
        when (res.status) {
            Status.SUCCESS -> {
                payProgressCancelable(true)
                hideLoadingDialog()
                loadPayResult(res.data?.first, res.data?.second)
            }
            Status.ERROR -> {
                res.throwable?.message?.let {
                    showPayErrorDialog(it)
                }
                payProgressCancelable(true)
                hideLoadingDialog()
            }
            Status.LOADING -> showCancelableDialog(false)

            else -> {
            }
        }
    }

    /**
     * The first inner pair holds the flag posted with phoneCheckEvent and the request, and the
     * second element is the server's phone check result. The flag matters only when the phone is
     * checked: true only refreshes the COD info in the layout, false sends the carried request as
     * the payment. An unchecked phone or an error hides the dialog and shows the selected method's
     * error tips.
     */
    private fun onPhoneCheckResult(res: Resource<Pair<Pair<Boolean, PaymentParams?>, SaveVerifiedPhoneResultDTO?>>?) {
        val selectLayout = paymentLayout.selectPayLayout
        when (res?.status) {
            Status.SUCCESS -> {
                if (res.data?.second?.checked == true) {
                    if (res.data?.first?.first == true) {
                        //cod 验证
                        paymentLayout.notifyCodInfo(res.data?.first?.second?.phoneCode?.phone)
                    } else {
                        //上传验证手机结果 触发支付
                        viewModel.payEvent.value = res.data?.first?.second
                    }
                } else {
                    hideLoadingDialog()
                    selectLayout?.showErrorTips()
                }
            }
            Status.ERROR -> {
                hideLoadingDialog()
                res.throwable?.message?.let {
                    ToastUtil.showToast(it)
                }
                selectLayout?.showErrorTips()
            }
            Status.LOADING -> showCancelableDialog(false)
            else -> {
            }
        }

    }

    /**
     * Handles the confirmation posted by handlePayResult. Success starts status polling with the
     * serial number from the confirm reply, and an error shows the payment error dialog.
     */
    private fun onPayConfirmResult(res: Resource<Pair<Long, PayConfirmResp>>?) {
        when (res?.status) {
            Status.SUCCESS -> {
                payProgressCancelable(true)
                hideLoadingDialog()
                queryOrderStatus(res.data?.second?.paymentSerialNo)
            }
            Status.ERROR -> {
                res.throwable?.message?.let {
                    showPayErrorDialog(it)
                }
                payProgressCancelable(true)
                hideLoadingDialog()
            }
            Status.LOADING -> showCancelableDialog(false)
            else -> {
            }
        }
    }

    /**
     * Clears needQueryEvent first, so onResume does not query again for a browser payment that has
     * just been checked.
     */
    private fun onQueryPayStatusResult(res: Resource<QueryPayStatusResp?>) {
        needQueryEvent = false
        when (res.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                // Channel name used only for tracking, and an empty string when the reply or its
                // channel is missing.
                val payChannel = res.data?.payChannel?.name ?: ""
                when (res.data?.paymentStatus) {
                    PaymentStatusEnum.PROCESSING -> {
                        // Keeps polling while loopCount is 3 or less. Past that limit the result
                        // page opens even though the status is still PROCESSING.
                        if (loopCount <= 3) {
                            //更新支付轮询方法
                            queryOrderStatus(res.data?.paymentSerialNo ?: "")
                        } else {
                            openPayResult(res.data?.paymentSerialNo ?: "")
                        }
                    }
                    // INIT counts as a completed payment here, just like SUCCESSED: success is
                    // tracked and the result page opens.
                    PaymentStatusEnum.INIT, PaymentStatusEnum.SUCCESSED -> {
                        PaymentTrackHelper.trackPayComplete(
                            screenName(), payChannel = payChannel, failed = false
                        )
                        openPayResult(res.data?.paymentSerialNo ?: "")
                    }
                    else -> {
                        // Example: an rtnMsg of "Card declined" is shown as it is, while a null or
                        // empty rtnMsg falls back to the retry string. Either text is also the
                        // tracked failure reason.
                        val msg = if (res.data?.rtnMsg.isNullOrEmpty().not())
                            res.data?.rtnMsg ?: ""
                        else
                            getString(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay)
                        showPayErrorDialog(msg)
                        PaymentTrackHelper.trackPayComplete(
                            screenName(), payChannel = payChannel, failed = true, failedReason = msg
                        )
                    }
                }

            }
            // Failure is tracked only when the error carries a message. The loading dialog is
            // hidden in both cases.
            Status.ERROR -> {
                res.throwable?.message?.let {
                    showPayErrorDialog(it)
                    PaymentTrackHelper.trackPayComplete(
                        screenName(), payChannel = res.data?.payChannel?.name ?: "", failed = true, failedReason = it
                    )
                }
                hideLoadingDialog()
            }
            Status.LOADING -> showCancelableDialog(false)
            else -> {
            }
        }
    }

    /**
     * Turns the first occurrence of the underline string inside the HTML-formatted policy into a
     * dark grey link that opens the terms page in WebViewCookiesActivity. The underline string is
     * expected to occur in that text. Example: an underline of length 10 found at index 25 spans
     * 25 to 35. LinkMovementMethod is what lets the ClickableSpan receive taps. Runs before any
     * list reply, because handlePolicyTips uses tvPolicy.
     */
    private fun initPolicy() {
        //初始化协议文本点击接口
        tvPolicy = findViewById(com.ador.android.R.id.tvPolicy)
        val htmlPolicy = getString(R.string.ebanx_policy).formatAsHtml()
        val underLine = getString(R.string.ebanx_policy_underline)
        val ssb = SpannableStringBuilder(htmlPolicy)
        val start = ssb.indexOf(underLine)
        val end = start + underLine.length
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@PaymentActivity, WebViewCookiesActivity::class.java)
                val termOfCondEbanx = "https://www.ebanx.com/br/termos/"
                intent.putExtra("url", termOfCondEbanx)
                intent.putExtra("extra_status_dark", true)
                intent.putExtra("extra_title_bg_color", R.color.white)
                startActivity(intent)
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_333333)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        tvPolicy.text = ssb
        //End 初始化协议文本点击接口
    }

    /**
     * Sets the title bar text and back icon and looks up the VIP billing views. Those views are
     * only used on VIP paths, and every use goes through a safe call.
     */
    private fun initView() {
        //初始化标题栏
        titleBar = findViewById(R.id.titleBar)
        titleBar.initTitleBar(
            getString(R.string.select_a_payment_method), R.drawable.ic_search_back, false, false,
            "", null, null, false, "", null, null, -1, false
        )
        //VIP 相关布局
        viewBillingAddress = findViewById(R.id.view_vip_billing_address)
        vipBillingAddressContainer = findViewById(R.id.ll_vip_billing_address)
        //End VIP 相关布局
    }

    /**
     * Interprets a pay reply. For VIP it first stores the channel and serial number, which are
     * used for success reporting and for polling. An unsupported currency with at least one
     * allowed currency shows the currency tips. Otherwise PAY_REPEAT shows the message, a reply
     * with a serial number is dispatched by its status, and a reply without one shows the message.
     */
    private fun loadPayResult(errorMsg: Pair<Int, String>?, payRes: PayResponseEntity?) {
        if (cashierType == CashierType.VIP) {
            lastPayChannel = payRes?.payChannel
            paymentSerialNo = payRes?.reponse?.paymentSerialNo
        }
        if ((errorMsg?.first == PaymentResultType.CURRENCY_NOT_SUPPORT.code) && (payRes?.reponse?.currencyListCount
                ?: 0) > 0
        ) {
            //币种不匹配错误提示
            paymentLayout.showCurrencyErrorTips(payRes?.reponse?.currencyListList)
        } else {
            // A missing or empty error text falls back to the generic retry string.
            val msg = if (errorMsg?.second.isNullOrEmpty())
                getString(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay)
            else errorMsg?.second ?: ""
            if (errorMsg?.first == PaymentResultType.PAY_REPEAT.code) {
                //警告提示|后台标识为类型PAY_REPEAT也是提示重试。
                showPayErrorDialog(msg)
            } else if (payRes != null && !TextUtils.isEmpty(payRes.reponse?.paymentSerialNo)) {
                // A Google Pay success is reported as soon as a serial number is present, before
                // the status is examined.
                if (payRes.payChannel == PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name) {
                    reportGooglePaySuccessOrFail(true)
                }
                //支付结果 支付结果PROCESSING/INIT/SUCCESSED/COD_INIT/COD_PROCESSING/REDIRECT 表示支付已经提交
                when (payRes.reponse?.paymentStatus) {
                    // PROCESSING starts polling. INIT, SUCCESSED and both COD states count as
                    // submitted and open the result page. REDIRECT goes to redirectPay, and any
                    // other status shows the message.
                    PaymentStatusEnum.PROCESSING -> {
                        queryOrderStatus(payRes.reponse?.paymentSerialNo ?: "")
                    }
                    PaymentStatusEnum.INIT, PaymentStatusEnum.SUCCESSED, PaymentStatusEnum.COD_INIT, PaymentStatusEnum.COD_PROCESSING -> {
                        openPayResult(payRes.reponse?.paymentSerialNo ?: "")
                    }
                    PaymentStatusEnum.REDIRECT -> {
                        redirectPay(payRes)
                    }
                    else -> {
                        showPayErrorDialog(msg)
                    }
                }
            } else {
                //支付结果其它提示
                if (payRes?.payChannel == PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name) {
                    // A Google Pay failure is reported only when the reply exists and names that
                    // channel.
                    reportGooglePaySuccessOrFail(false)
                }
                showPayErrorDialog(msg)
            }

        }
    }

    /**
     * Acts only when the reply's result code passes rpcSuccess; any other reply changes nothing
     * and shows nothing. On success it starts CyberSource and shares the order info through the
     * view model. It then filters and maps the list, reattaches paymentLayout, and refreshes the
     * amount, the tracking, the pay button and the policy text.
     */
    private fun loadPaymentList(data: GetPayMethodFakeResp?) {
        data?.run {
            if (this.result?.code?.rpcSuccess() == true) {
                initCyberSource()
                //获取支付方式列表数据成功
                val methodDetail = data.data
                viewModel.orderInfo.postValue(methodDetail.orderInfo)
                val payNameList = methodDetail.payNameListList.toMutableList()//支付方式列表
                //过滤支付方式 灰度控制
                val payInfoList = payNameList.mapNotNull { it.payChannel }
                // AfterPay is filtered only for UK users while the UK A/B switch is off. Only the
                // first AFTERPAY entry is removed.
                if (payInfoList.contains(PayChannelEnum.AFTERPAY_CHANNEL.name)) {
                    //过滤UK 地区过滤
                    if (AppInfoManager.getInstance()
                            .isUK(AppInfoManager.getInstance().countryISOCode) && FeatureABValueManager.isAfterPayUK().not()
                    ) {
                        val removeIndex = payNameList.indexOfFirst {
                            (it.payChannel == PayChannelEnum.AFTERPAY_CHANNEL.name)
                        }
                        if (removeIndex >= 0) {
                            payNameList.removeAt(removeIndex)
                        }
                    }
                }

                //过滤Google Pay
                val index = payNameList.indexOfFirst {
                    it.payNameCode == PayNameEnum.GOOGLE_PAY
                }
                // Removes the first GOOGLE_PAY entry whenever isReadyToPayByGooglePay is false.
                if (index != -1) {
                    if (isReadyToPayByGooglePay.not()) {
                        payNameList.removeAt(index)
                    }
                }

                // Sets the app currency from the order's currency code (an empty code when the
                // order has none) before the list is mapped.
                AppInfoManager.getInstance().initCurrency(data.data.orderInfo?.currency?.code ?: "")
                // A front method value of 0 or more maps the list around that method, and
                // otherwise the plain mapper is used. Both return the pair given to bindData,
                // whose second element decides whether the pay button shows.
                val mutablePair = if (payFrontMethodNameValue >= 0) {
                    payNameList.setPayFrontMethodMapper(
                        data.data.orderInfo,
                        data.data.cardListList,
                        payFrontMethodNameValue
                    )
                } else {
                    payNameList.mapper(
                        data.data.orderInfo, data.data.cardListList
                    )
                }

                // The third argument is true only when the A/B flag allows the front method view
                // and a front method value was passed in.
                paymentLayout.bindData(
                    mutablePair,
                    true,
                    FeatureABValueManager.isShowPayFront() && payFrontMethodNameValue >= 0
                )

                val llPaymentLayout = findViewById<LinearLayout>(R.id.llPaymentLayout)
                // paymentLayout is the same instance on every reload. Clearing the container first
                // detaches it, because adding a view that still has a parent throws
                // IllegalStateException.
                llPaymentLayout?.removeAllViews()
                findViewById<LinearLayout>(R.id.llPaymentLayout)?.addView(paymentLayout)
                showBottomIdentificationLabelSize()
                // The order's realAmount becomes the fallback for later showOrderPrice calls with
                // an empty display amount.
                defaultAmount = data.data?.orderInfo?.realAmount
                showOrderPrice(defaultAmount, data.data?.orderInfo?.paymentAmount)
                PaymentTrackHelper.trackPaymentLoad(screenName(), orderId, randomTrack)

                findViewById<LoadingButton>(R.id.btnPay)?.run {
                    // Elvis binds tighter than the comparison, so this reads (size ?: 0) > 0. The
                    // button hides when the mapped list is empty or null.
                    this.isVisible = mutablePair.second?.size ?: 0 > 0
                }
                handlePolicyTips(paymentLayout.getSelectPayMethodType().name)
            }
        }
    }

    /**
     * Called from onCreate and again from onNewIntent. A PayWebResultEntity extra, which
     * openPaymentActivity can pass in, is handled at once and clears needQueryEvent. Any other
     * type under that key is ignored.
     */
    private fun getNewIntent() {
        // Read before handlePayResult, which writes it into the entity and queries by it.
        orderId = intent.extras?.getLong("order_id") ?: 0L
        intent?.getSerializableExtra("PayWebResultEntity")
            ?.let {
                if (it is PayWebResultEntity) {
                    handlePayResult(it)
                    needQueryEvent = false
                }
            }
    }

    /**
     * Shows the policy text only for PARCELAMENTO, compared case-insensitively with the given
     * name. Every other code hides it.
     */
    internal fun handlePolicyTips(code: String) {
        tvPolicy.isVisible = false
        if (PayNameEnum.PARCELAMENTO.name.equals(code, true)) {
            tvPolicy.isVisible = true
        }
    }

    /**
     * The order of the init calls matters. initPolicy assigns tvPolicy before any list reply can
     * use it. getNewIntent sets orderId before initEvent builds PaymentParams and before
     * paymentLayout is created. initEvent registers the observers and then triggers the list
     * request. cashierType is copied into the view model before any request starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)
        viewModel.cashierType = cashierType
        if (cashierType == CashierType.VIP) {
            // Only the VIP cashier reports a show event for the membership payment.
            ReportUtils.sendReportEvent(
                ReportUtils.createGoldMemberPay(), ECtrLogAction.SHOW
            )
        }

        findViewById<LoadingButton>(R.id.btnPay).run {
            this.setLeftImageView(R.drawable.ic_secure)
        }

        initPolicy()
        getNewIntent()
        initView()
        initEvent()
        initData()

        // Debounced to 500 ms, so a quick double tap starts one payment. On the VIP cashier
        // nothing happens until the billing address check passes.
        findViewById<LoadingButton>(R.id.btnPay)?.setOnClickListener(object :
            DebouncedOnClickListener(500L) {
            override fun onDebouncedClick(v: View?) {
                if (cashierType == CashierType.VIP && (viewBillingAddress?.checkBillingAddressDialog() != true)) {
                    return
                }
                loopCount = 1
                var payMethod = PayNameEnum.PAY_NAME_UNKNOWN
                // Runs only when a method is selected; without one, the elvis branch toasts a
                // prompt. The validation outcome is sent as a pay_click GA event labelled fail or
                // success before a failed check returns.
                paymentLayout.selectPayLayout?.run {
                    payMethod = this.payMethodType() ?: PayNameEnum.PAY_NAME_UNKNOWN
                    if (orderId > 0) PaymentTrackHelper.trackUpdateOrder(orderId, payMethod)
                    //检测以下支付方式的有效性
                    val failed = paymentLayout.checkPayValidate { scrollToOffsetBelowTitleBar() }
                    // 上报支付点击
                    val paymentCategoryClick = GAEvent()
                    paymentCategoryClick.eventAction = "pay_click"
                    paymentCategoryClick.eventCategory = this.payMethodName
                    paymentCategoryClick.eventLabel = if (failed) "fail" else "success"
                    Track.getSingleton().GAEventTrack(paymentCategoryClick)
                    // A failed validation ends the click here, so the submit tracking below and
                    // the final button tracking are skipped.
                    if (failed) {
                        return
                    }
                    PaymentTrackHelper.paymentAnalysis(orderId, payMethod, "payment_submitted")
                    PaymentTrackHelper.trackPaymentButtonClick(screenName(), orderId, payMethod, randomTrack)
                    // 获取当前选中的支付方式数据
                    val selectLayout = paymentLayout.selectPayLayout
                    val payInfoResult = selectLayout?.payResultInfo()
                    val payData = selectLayout?.data
                    // Klarna and Google Pay layouts obtain their own token and continue through
                    // the callback objects. Every other method needs both the method info and the
                    // entered data, or the user is asked to select a method.
                    when (selectLayout) {
                        is KlarnaMethodLayout -> {
                            //发起Klarna支付流程
                            // the callbacks' bodies stand in KalrnaTokenPayCallback and the two GooglePay callbacks
                            selectLayout.klarnaAuthorize(KalrnaTokenPayCallback(payInfoResult, payData, this@PaymentActivity))
                        }
                        is GooglePayMethodLayout -> {
                            selectLayout.fetchPaymentToken(GooglePayTokenPayCallback(payInfoResult, payData, this@PaymentActivity),
                                GooglePayIntentCallback(payData, payInfoResult, this@PaymentActivity))
                        }
                        else -> {
                            val payInfo = payData?.payMethodInfo
                            if (payInfo == null || payInfoResult == null) {
                                ToastUtil.showToast(getString(R.string.select_a_payment_method))
                            } else {
                                // The request type is written into the shared payParams before
                                // requestPay copies it, so the copy carries it.
                                setPayRequestType(payData!!)
                                // Only the CKO iframe card method on the CKO iframe channel goes
                                // through CkoIframeDialogActivity. Its inputs travel through the
                                // static CkoPayMediator, and the tokens are read back in
                                // onActivityResult under request code 10012.
                                if (payInfo.payNameCode == PayNameEnum.CREDIT_OR_DEBIT_CARD_IFRAME && payInfo.payChannel == PayChannelEnum.CKO_CC_IFRAME_CHANNEL.name) {
                                    // 通过 CkoPayMediator 向 Cko Iframe 页面传递支付参数
                                    CkoPayMediator.payMethodInfo = payInfo
                                    CkoPayMediator.payResultInfo = payInfoResult
                                    CkoPayMediator.ckoParams = payInfo.clientParam.cko
                                    val intent = Intent(this@PaymentActivity, CkoIframeDialogActivity::class.java)
                                    // inside run the pay layout (a View) is the receiver: the page's own result is meant
                                    this@PaymentActivity.startActivityForResult(intent, 10012)
                                } else {
                                    requestPay(payInfo, payInfoResult)
                                }
                            }
                        }
                    }
                } ?: ToastUtil.showToast(getString(R.string.select_a_payment_method))
                // Runs after every click that did not return early, including the case where no
                // method is selected.
                PaymentTrackHelper.trackPaymentButtonClick(screenName())
            }
        })
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            onKeyboardShownChanged(height)
        }
    }

    /**
     * Heights below 10 px count as a hidden keyboard and scroll by 0, while a shown keyboard adds
     * 200 px to the current scroll. The scroll is posted so it runs on a later pass of the main
     * loop rather than inside the keyboard callback. A height of 0 or less also recomputes the
     * bottom icon padding.
     */
    private fun onKeyboardShownChanged(height: Int) {
        val offset = if (height < 10) 0 else 200
        //监听键盘显示或者隐藏
        findViewById<NestedScrollView>(R.id.paymentScrollView)?.post(Runnable {
            scrollToKeyboardShown(offset)
        })
        if (height <= 0) {
            showBottomIdentificationLabelSize()
        }
    }

    /**
     * Example: scrollY 350 with offset 200 smooth-scrolls towards 550, and an offset of 0 keeps
     * the current position.
     */
    private fun scrollToKeyboardShown(offset: Int) {
        val scrollY = findViewById<NestedScrollView>(R.id.paymentScrollView)?.scrollY ?: 0
        findViewById<NestedScrollView>(R.id.paymentScrollView)?.smoothScrollTo(0, scrollY + offset)
    }

    /**
     * Completed builds a result entity for this order and hands it to handlePayResult, which
     * confirms or polls depending on the entity's success flag. Canceled only tracks an iframe
     * fail with failed set to false. Failed toasts the retry text and tracks the error message, or
     * an empty reason when there is none.
     */
    private fun onStripePaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        if (paymentSheetResult is PaymentSheetResult.Completed) {
            LogUtils.d("Payment complete!")
            handlePayResult(
                PayWebResultEntity(
                    orderId = orderId,
                    payNameCode = PayNameEnum.CREDIT_OR_DEBIT_CARD_IFRAME.name,
                    payNameCodeStr = PayNameEnum.CREDIT_OR_DEBIT_CARD_IFRAME.name
                )
            )
        } else if (paymentSheetResult is PaymentSheetResult.Canceled) {
            LogUtils.d("Payment canceled!")
            PaymentTrackHelper.trackPayIframeFail(
                screenName(),
                payChannel = PayNameEnum.CREDIT_OR_DEBIT_CARD_IFRAME.name,
                failed = false
            )
        } else if (paymentSheetResult is PaymentSheetResult.Failed) {
            LogUtils.d("Payment failed==>${paymentSheetResult.error.localizedMessage}")
            ToastUtil.showToast(getString(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay))
            PaymentTrackHelper.trackPayIframeFail(
                screenName(),
                payChannel = PayNameEnum.CREDIT_OR_DEBIT_CARD_IFRAME.name,
                failed = true,
                failedReason = paymentSheetResult.error.localizedMessage ?: ""
            )
        }
    }

    /**
     * Shows the loading dialog and asks the order presenter to cancel this order, routing its two
     * callbacks to the success and failure handlers.
     */
    private fun onCancelOrderClick(v: View) {
        showLoadingDialog()
        presenter.cancelOrder(orderId, {
            onCancelSucceeded()
        }, {
            onCancelFailed()
        })
    }

    /**
     * 取消成功
     */
    private fun onCancelSucceeded() {
    }

    /**
     * 取消失败
     */
    private fun onCancelFailed() {
    }

    /**
     * Channel of the last VIP payment, set in loadPayResult and handlePayResult. It is reported
     * with the membership payment when the VIP flow succeeds.
     */
    private var lastPayChannel: String? = ""

    /**
     * Created together with the activity. In this class it is used only to cancel the order from
     * the back dialog.
     */
    val presenter = OrderPresenter(this)

    /**
     * VIP completion: reports the membership payment with the last channel, posts
     * VIP_PAY_ALONE_SUCCESS on the default EventBus and closes this page.
     */
    private fun onVipAloneSucceed() {
        // 上报会员支付事件
        ReportUtils.sendReportEvent(
            ReportUtils.createGoldMemberPay(lastPayChannel), ECtrLogAction.CLICK
        )
        EventBus.getDefault().post(BusEvent("VIP_PAY_ALONE_SUCCESS"))
        finish()
    }


    /**
     * 重写后退按钮，弹出取消订单确认框
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Calculate the desired width
        val desiredWidth = getScreenWidth() - (30.dp * 2) // 30dp from each side

        // Inflate the new layout
        val dialogView = LayoutInflater.from(this).inflate(R.layout.item_payment_back, null)
        // Back never reaches super, so this page does not close here. It opens a confirm dialog in
        // which submit only dismisses the dialog and cancel starts the order cancellation.
        val builder = AlertDialog.Builder(this).setView(dialogView)
        val dialog = builder.create()
        dialog.show()

        val btnSubmit = dialogView.findViewById<AppCompatTextView>(com.ador.android.R.id.btnSubmit)
        val btnCancel = dialogView.findViewById<AppCompatTextView>(com.ador.android.R.id.btnCancel)
        btnSubmit.setOnClickListener { dialog.dismiss() }
        btnCancel.setOnClickListener { onCancelOrderClick(it) }

        // Set the fixed width on the dialog window
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Writes requestType into the shared payParams. Without a front method the value is 2. With a
     * front method it is 5 when the chosen method's payNameCodeValue equals the front value, and 6
     * otherwise. Example: front value 3 with a selected value of 3 gives 5, and a selected value
     * of 7 gives 6. For VIP, requestPay later sets 4 on its copy.
     */
    fun setPayRequestType(payLayout: PayMethodMultiModel) {
        if (payFrontMethodNameValue >= 0) {
            val payMethodInfo = payLayout.payMethodInfo
            if (payMethodInfo != null && payFrontMethodNameValue == payMethodInfo.payNameCodeValue) {
                payParams?.requestType = 5
            } else {
                payParams?.requestType = 6
            }
        } else {
            payParams?.requestType = 2
        }
    }

    // 调整底部图标区域的上边距，使其贴近页面底部
    fun showBottomIdentificationLabelSize() {
        // Delayed by 50 ms on paymentLayout, so the measurement reads view bounds after pending
        // layout work has run.
        paymentLayout.postDelayed({
            adjustBottomIconPaddingNow()
        }, 50L)
    }

    /**
     * Sets the icon row's top padding to the space left below the payment list. Example:
     * llBottom.bottom 2000, llPaymentLayout.bottom 1500 and llBottom.height 100 give
     * remainingHeight 300. An icon row 200 high with top padding 40 has 160 of content, so
     * rawOverClipping is 140 and the padding becomes 140. A negative result uses 16 dp instead.
     * Padding changes only when the value differs, and the row is made visible every time.
     */
    private fun adjustBottomIconPaddingNow() {
        val llBottom =
            findViewById<LinearLayout>(R.id.llBottom)
        val llPaymentLayout =
            findViewById<LinearLayout>(R.id.llPaymentLayout)
        val remainingHeight = llBottom.bottom - llPaymentLayout.bottom - llBottom.height - llBottom.height
        val llBottomIcon = findViewById<View>(R.id.llBottomIcon)
        val rawOverClipping = remainingHeight - (llBottomIcon.height - llBottomIcon.paddingTop)
        if (rawOverClipping != llBottomIcon.paddingTop) {
            llBottomIcon.setPadding(
                0, if (rawOverClipping < 0) {
                    16.dp
                } else {
                    rawOverClipping
                }, 0, llBottomIcon.paddingBottom
            )
        }
        llBottomIcon.isVisible = true
    }

    private fun scrollUpByDp() {
    }

    private fun scrollToOffsetBelowTitleBar() {

    }

    /**
     * 显示订单金额和按钮
     *
     * @param displayAmount 订单(多币种)金额
     */
    internal fun showOrderPrice(
        displayAmount: String?, paymentAmount: String? = "", fromType: CashierType = CashierType.DEFAULT
    ) {
        // Updates the button only when cashierType is null or the call passes fromType VIP; other
        // calls on a typed cashier are ignored. Example: an empty displayAmount with defaultAmount
        // "US$12.00" sets the PURCHASE string, a space and US$12.00. The bottom bar is shown the
        // first time this branch runs.
        if (cashierType == null || (fromType == CashierType.VIP)) {
            this.paymentAmount = paymentAmount ?: ""
            findViewById<LinearLayout>(R.id.llBottom)?.run {
                if (this.isVisible.not()) {
                    this.isVisible = true
                }
            }
            val amount = if (TextUtils.isEmpty(displayAmount)) defaultAmount else displayAmount
            findViewById<LoadingButton>(R.id.btnPay)?.setText(
                getString(R.string.PURCHASE) + " " + amount)
        }
    }

    /**
     * Each call creates and shows a new EzDialog with the payment-failed title, the given text and
     * an OK button.
     */
    fun showPayErrorDialog(content: String) {
        val dialog = EzDialog(this@PaymentActivity)
        dialog.title(R.string.sorry_payment_fail)
        dialog.message(text = content)
        dialog.positiveButton(R.string.OK)
        dialog.show()
    }

    /**
     * Removes the keyboard listener registered in onCreate and calls onDispose on the tracking
     * helper.
     */
    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.unregisterKeyboard(this)
        PaymentTrackHelper.onDispose()
    }

    /**
     * Request codes: 10086 is the payment web page, 10010 returns a billing address only when
     * resultCode is 31231, and 10012 is the CKO iframe dialog. Any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            10086 -> {
                when (resultCode) {
                    // OK hands the page's result entity to handlePayResult, and a missing or
                    // mistyped extra arrives there as null. Cancel polls with an empty serial
                    // number.
                    Activity.RESULT_OK -> {
                        val payWebResult = data?.getSerializableExtra("PayWebResultEntity")//支付结果信息实体
                        handlePayResult(payWebResult as? PayWebResultEntity)
                    }
                    Activity.RESULT_CANCELED -> {
                        queryOrderStatus("")
                    }
                }
            }
            10010 -> {
                if (resultCode == 31231) {
                    val addressInfo = data?.getByteArrayExtra("ADDRESSINFO")
                    addressInfo?.let {
                        // The extra holds Address protobuf bytes, and parseFrom throws
                        // InvalidProtocolBufferException on malformed data. VIP refreshes its own
                        // billing view, and any other cashier refreshes the payment layout.
                        val checkoutUiAddressDTO = Address.parseFrom(it)
                        if (cashierType == CashierType.VIP) {
                            viewBillingAddress?.refreshBillingAddress(checkoutUiAddressDTO)
                        } else {
                            paymentLayout.refreshBillingAddress(checkoutUiAddressDTO)

                        }
                    }
                }
            }
            10012 -> {
                val ckoTokenLists = CkoPayMediator.ckoTokenList
                val payInfo = CkoPayMediator.payMethodInfo
                val payResultInfo = CkoPayMediator.payResultInfo
                // Pays only when exactly two tokens came back, and any other count starts no
                // payment. The mediator is cleared in every case, so the next iframe payment
                // starts without old values.
                if (ckoTokenLists.size == 2) {
                    payInfo?.run {
                        payResultInfo?.run {
                            requestPay(payInfo, this, ckoTokenLists)
                        }
                    }
                }
                CkoPayMediator.removeParams()
            }
        }
    }

    /**
     * Replaces the stored intent so that getNewIntent reads the new extras, for example a payment
     * result delivered to the running instance.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        getNewIntent()
    }

    /**
     * After a browser payment, returning to this page sends one status query with an empty serial
     * number.
     */
    override fun onResume() {
        super.onResume()
        if (needQueryEvent) {
            queryOrderStatus("")
            needQueryEvent = false
        }
    }

    /**
     * A successful result is confirmed: it receives this page's orderId, and on VIP the channel is
     * stored and request type 4 is set. It then goes to payConfirmEvent, whose reply starts
     * polling. Anything else, including null, polls with the entity's serial number or an empty
     * one.
     */
    private fun handlePayResult(resultEntity: PayWebResultEntity?) {
        if (resultEntity?.success == true) {
            //支付成功
            resultEntity.orderId = orderId
            if (cashierType == CashierType.VIP) {
                lastPayChannel = resultEntity.payChannel
                //触发VIP 2次确认流程
                resultEntity.requestType = 4
            }
            viewModel.payConfirmEvent.postValue(resultEntity)

        } else {
            //查询支付状态
            queryOrderStatus(resultEntity?.paymentSerialNo ?: "")
        }
    }

    /** 发起支付 */
    fun requestPay(
        payInfo: PayNameDTO, payResultInfo: PayResultInfo, ckoList: List<CkoTokenDTO>? = null
    ) {
        //支付参数
        val copyRequestPara = payParams?.copy()
        // Card fields are copied from the entered data. The request is a copy of payParams, so
        // what follows changes only this attempt. payNameCode is set only for methods without the
        // newer interface, and VIP forces request type 4.
        val cardInfo = CardInfo.newBuilder().setCardNo(payResultInfo.cardNo)
            .setCardTypeId(payResultInfo.cardTypeId)
            .setCardTypeCode(payResultInfo.cardTypeCode)
            .setExpiredDate(payResultInfo.expiredDate)
            .setSecurityCode(payResultInfo.securityCode).setName(payResultInfo.name).build()
        copyRequestPara?.apply {
            //不支持新版本接口时设置payNameCode
            if (!payInfo.isUpVersionSupped()) {
                this.payNameCode = payInfo.payNameCode
            }
            this.payNameCodeStr = payInfo.payNameCodeStr
            this.cardInfo = cardInfo
            this.taxCodeOrIdCardTypeEnum = payResultInfo.taxCodeOrIdCardTypeEnum
            this.taxCodeOrIdCard = payResultInfo.taxCodeOrIdCard
            this.installmentInfo = payResultInfo.installmentInfo
            this.bankCode = payResultInfo.bankCode
            this.authToken = payResultInfo.kalrnaToken
            this.phoneCode = payResultInfo.phoneCode
            this.interfaceMode = payResultInfo.interfaceMode
            //添加支付渠道
            this.payChannel = payInfo.payChannel
            if (cashierType == CashierType.VIP) {
                this.requestType = 4
            }
            // A Google Pay response becomes the request's payNameReqData with signature, protocol
            // version and signed message. When it is present, CKO tokens are not added.
            payResultInfo.googlePayResp?.run {
                this@apply.payNameReqData =
                    PayNameReqData.newBuilder().setGooglePay(
                        GooglePayDTO.newBuilder()
                            .setSignature(this.token?.signature)
                            .setProtocolVersion(this.token?.protocolVersion)
                            .setSignedMessage(this.token?.signedMessage).build()
                    ).build()
            }
            if (payResultInfo.googlePayResp == null) {
                //CKO 添加Token
                ckoList?.run {
                    this@apply.payNameReqData = PayNameReqData.newBuilder().addAllCko(this).build()
                }
            }
        }
        // Stored for redirectPay, which chooses the redirect flow by this type when a REDIRECT
        // reply comes back.
        payTypeEnum = payInfo.payType
        // PayPal skips the phone check. With an SMS code the phone is verified, by the server when
        // Firebase verification is off and through Firebase sign-in otherwise. Without an SMS code
        // a check is posted only when the phone is already in codInfo's validated list. Without
        // phoneCode the payment is posted directly.
        if (payInfo.payNameCode == PayNameEnum.PAYPAL) {
            //此处不验证手机号,执行paypal特殊流程
            viewModel.payEvent.value = copyRequestPara
        } else {
            //校验手机号
            if (payResultInfo.phoneCode != null && !TextUtils.isEmpty(payResultInfo.phoneCode?.smsCode)) {
                //cod 验证成功手机号
                try {
                    showLoadingDialog()
                    if (AppUtil.isFirebaseVerificationCode().not()) {
                        copyRequestPara?.phoneCode = payResultInfo.phoneCode
                        // The false flag makes onPhoneCheckResult send this request as the payment
                        // once the server confirms the phone. The return skips Firebase.
                        viewModel.phoneCheckEvent.value = false to copyRequestPara!!
                        return
                    }
                    val credential = PhoneAuthProvider.getCredential(
                        payResultInfo.phoneCode?.firebaseToken ?: "",
                        payResultInfo.phoneCode?.smsCode ?: ""
                    )
                    verifyCode(payResultInfo.phoneCode, copyRequestPara, credential, false)
                } catch (e: Exception) {
                    // Any exception while building the credential or starting verification shows
                    // the selected method's error tips.
                    paymentLayout.selectPayLayout?.showErrorTips()
                }
            } else if (payResultInfo.phoneCode != null) {
                //True 查询已经通过
                //false 代表服务器未验证过改手机号调用查询接口
                if (payResultInfo.codInfo?.validatedPhoneListList?.contains(payResultInfo.phoneCode?.phone.toString()) == true) {
                    viewModel.phoneCheckEvent.value = false to copyRequestPara!!
                }
            } else {
                viewModel.payEvent.value = copyRequestPara
            }
        }
    }

    /**
     * OK parses paymentMethodData.tokenizationData.token from the PaymentData JSON; getJSONObject
     * throws JSONException when a key is missing. The token is itself JSON, decoded into
     * GooglePayToken and stored on googlePayResultInfo, and then requestPay runs with the stored
     * method. This runs only when PaymentData, method info and result info are all present. Cancel
     * tracks the event and shows the retry dialog, and other codes do nothing.
     */
    private fun onResolvePaymentResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // Process the payment data
                result.data?.let { intent ->
                    // Extract payment data
                    PaymentData.getFromIntent(intent)?.let { paymentData ->
                        googlePayMethodModel?.payMethodInfo?.run {
                            googlePayResultInfo?.run {
                                val jsonString = paymentData.toJson()
                                val paymentMethodData = JSONObject(jsonString)
                                val token = paymentMethodData.getJSONObject("paymentMethodData")
                                    .getJSONObject("tokenizationData").getString("token")
                                Track.getSingleton().GAEventTrack(
                                    40,
                                    screenName(),
                                    PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name,
                                    "CreateGoogleToken_Succ",
                                    "",
                                    null
                                )
                                googlePayResultInfo?.googlePayResp =
                                    GooglePayResp(GsonUtils.getGsonInstance().fromJson(token, GooglePayToken::class.java))
                                showLoadingDialog()
                                requestPay(googlePayMethodModel?.payMethodInfo!!, googlePayResultInfo!!, null)
                            }
                        }
                    }
                }
            }

            Activity.RESULT_CANCELED -> {
                Track.getSingleton().GAEventTrack(
                    40,
                    screenName(),
                    PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name,
                    "LoadGooglePay_Cancel",
                    "",
                    null
                )
                showPayErrorDialog(getString(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay))
            }
        }
    }

    /**
     * refreshCode travels unchanged into phoneCheckEvent: true later only refreshes the COD info,
     * and false continues to the payment. Exceptions thrown synchronously are printed and shown as
     * a message.
     */
    internal fun verifyCode(
        phoneCodeParams: PaymentParams.PhoneCodeParams?,
        creditReq: PaymentParams?,
        credential: PhoneAuthCredential,
        refreshCode: Boolean
    ) {
        try {
            signInWithPhoneAuthCredential(credential, phoneCodeParams, creditReq, refreshCode)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showMessage(this@PaymentActivity, e.message)
        }
    }

    /**
     * Signs in with the SMS credential, then forces a fresh ID token. That token is stored as
     * firebaseToken on the phone params, which are attached to the request before phoneCheckEvent
     * is posted. creditReq must be non-null at that point. Invalid credentials show the
     * incorrect-code message, other token errors show their own message, and every token outcome
     * is tracked. A failed sign-in shows the exception message, and the dialog is hidden on both
     * completion and failure.
     */
    private fun signInWithPhoneAuthCredential(
        credential: PhoneAuthCredential,
        phoneCodeParams: PaymentParams.PhoneCodeParams?,
        creditReq: PaymentParams?,
        refreshCode: Boolean
    ) {
        showLoadingDialog()
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                hideLoadingDialog()
                if (task.isSuccessful) {
                    auth.getAccessToken(true).addOnCompleteListener { getIdTokenTask ->
                        var errorMsg = ""
                        if (getIdTokenTask.isSuccessful) {
                            phoneCodeParams?.firebaseToken = getIdTokenTask.result?.token ?: ""
                            creditReq?.phoneCode = phoneCodeParams
                            viewModel.phoneCheckEvent.value = refreshCode to creditReq!!
                        } else if (getIdTokenTask.exception is FirebaseAuthInvalidCredentialsException) {
                            // The verification code entered was invalid
                            ToastUtil.showMessage(this@PaymentActivity, R.string.the_code_is_incorrect)
                            errorMsg = "The code is incorrect."
                        } else {
                            getIdTokenTask.exception?.message?.let {
                                ToastUtil.showMessage(this@PaymentActivity, it)
                                errorMsg = it
                            }
                        }

                        PaymentTrackHelper.trackClickPaymentVerifyCod(getIdTokenTask.isSuccessful, errorMsg)
                    }
                } else {
                    LogUtils.d("signInWithCredential:failure" + task.exception?.message)
                    ToastUtil.showMessage(this@PaymentActivity, task.exception?.message)
                }
            }.addOnFailureListener {
                hideLoadingDialog()
                ToastUtil.showMessage(this@PaymentActivity, it.message)
            }
    }

    /**
     *  查询订单状态
     *@param paymentSerialNo 支付流水号
     */
    private fun queryOrderStatus(paymentSerialNo: String?) {
        // Every query counts towards the polling limit checked in onQueryPayStatusResult. A
        // non-VIP cashier sends the given serial number (null becomes empty) with the order id.
        // VIP sends the serial number stored by loadPayResult and ignores the argument.
        loopCount++
        if (cashierType != CashierType.VIP) {
            viewModel.queryPayStatusEvent.postValue(Pair(paymentSerialNo ?: "", orderId))
        } else {
            viewModel.queryPayStatusEvent.postValue(Pair(this.paymentSerialNo ?: "", orderId))
        }
    }

    /**
     *  查询支付状态成功，跳转支付结果页
     */
    private fun openPayResult(paymentSerialNo: String?) {
        // VIP ends through onVipAloneSucceed. Any other cashier opens PayResultActivity with the
        // order, the serial number and this page's random tracking id, then closes itself.
        if (cashierType == CashierType.VIP) {
            onVipAloneSucceed()
        } else {
            PayResultActivity.openActivity(
                this@PaymentActivity, orderId, paymentSerialNo ?: "", randomTrack
            )
            finish()
        }
    }

    /**
     * 跳转支付地址
     * @param reDirectUrl 支付地址
     * @param paypalToken paypalToken
     */
    private fun openPayWebView(reDirectUrl: String, paypalToken: String) {
        // The result returns under 10086 to onActivityResult. The current app currency is passed
        // as a cookie named ci-currency=.
        val intent = Intent(this@PaymentActivity, PaymentWebActivity::class.java)
        intent.putExtra("url", reDirectUrl)
        intent.putExtra("title", "")
        intent.putExtra("pay_pal_ec_token", paypalToken)
        intent.putExtra("extra_status_dark", true)
        intent.putExtra("extra_title_bg_color", R.color.white)
        val cookies: ArrayList<WebViewCookiesParam> = ArrayList()
        cookies.add(WebViewCookiesParam("ci-currency=", AppInfoManager.getInstance().currency))
        intent.putExtra("web_cookies_param", cookies)
        startActivityForResult(intent, 10086)
    }

    /**
     * 跳转浏览器支付
     *  @param reDirectUrl 支付地址
     */
    private fun openBrowser(reDirectUrl: String) {
        // Opening the external browser returns no activity result, so the flag makes onResume
        // query the status when the user comes back.
        LitbRouter.openWebBrowser(reDirectUrl)
        needQueryEvent = true
    }

    /**
     * 重定向支付
     *  @param payRes 支付结果
     */
    private fun redirectPay(payRes: PayResponseEntity?) {
        // The URL falls back to empty and the channel to NA. For web view, PayPal special and card
        // types: STR_CC_IFRAME_CHANNEL presents the Stripe PaymentSheet, IGN_CC_IFRAME_CHANNEL
        // opens the browser, and any other channel opens the web page. The browser type always
        // opens the browser, and the SDK type does so only for the CKO Google Pay channel. Other
        // types do nothing.
        val reDirectUrl = payRes?.reponse?.payNameResult?.reDirectUrl ?: ""
        val payChennel = payRes?.payChannel ?: PayChannelEnum.NA.name
        when (payTypeEnum) {
            PayTypeEnum.PAY_TYPE_WEB_VIEW, PayTypeEnum.PAY_TYPE_PAYPAL_SPECIAL, PayTypeEnum.PAY_TYPE_CC -> {
                if (PayChannelEnum.STR_CC_IFRAME_CHANNEL.name.equals(other = payChennel, ignoreCase = true)) {
                    //STRIPE 相关逻辑
                    val stripe = payRes?.reponse?.payNameResult?.stripeResp
                    val paymentClientSecret = stripe?.clientSecret ?: ""
                    val paymentPublishableKey = stripe?.publishableKey ?: ""
                    // The publishable key is set before the sheet is presented. Billing details
                    // come from the VIP billing view or the payment layout, with empty strings for
                    // missing parts. The sheet's outcome arrives in onStripePaymentSheetResult.
                    PaymentConfiguration.init(
                        this, paymentPublishableKey
                    )
                    val billingAddress = if (cashierType == CashierType.VIP) {
                        viewBillingAddress?.billingAddress
                    } else {
                        paymentLayout.billAddress
                    }
                    val address = PaymentSheet.Address(
                        city = billingAddress?.city?.cityName ?: "",
                        country = billingAddress?.country?.isoCode2 ?: "",
                        line1 = billingAddress?.addressLine1 ?: "",
                        line2 = billingAddress?.addressLine2 ?: "",
                        postalCode = billingAddress?.postCode ?: "",
                        state = billingAddress?.stateProvinceRegion?.stateName ?: ""
                    )
                    val billingDetails = PaymentSheet.BillingDetails(
                        address = address,
                        email = billingAddress?.addressExt?.email ?: "",
                        name = billingAddress?.getFullName().toString(),
                        phone = billingAddress?.phoneNumber ?: ""
                    )
                    val configuration = PaymentSheet.Configuration(
                        merchantDisplayName = getString(R.string.ador_app_name),
                        // StripeResp of this cash desk carries no customer or ephemeral key: no saved customer.
                        customer = null,
                        primaryButtonColor = ContextCompat.getColorStateList(this, R.color.colorPrimary),
                        defaultBillingDetails = billingDetails,
                    )
                    // Errors while presenting are only printed. The iframe load is tracked only
                    // when presenting did not throw.
                    try {
                        paymentSheet?.presentWithPaymentIntent(paymentClientSecret, configuration)
                        PaymentTrackHelper.trackPayIframeLoad(screenName(), payChennel)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                } else {
                    //IgnitGate Iframe
                    if (PayChannelEnum.IGN_CC_IFRAME_CHANNEL.name.equals(other = payChennel, ignoreCase = true)) {
                        openBrowser(reDirectUrl)
                    } else {
                        openPayWebView(reDirectUrl, "")
                    }
                }
            }
            PayTypeEnum.PAY_TYPE_BROWSER -> {
                openBrowser(reDirectUrl)
            }
            PayTypeEnum.PAY_TYPE_SDK -> {
                if (PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name.equals(other = payChennel, ignoreCase = true)) {
                    openBrowser(reDirectUrl)
                }
            }
            else -> Unit
        }
    }

    /**
     * Sends the Google Pay PaymentResult event labelled succ or fail.
     */
    private fun reportGooglePaySuccessOrFail(success: Boolean) {
        if (success) {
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


    /**
     * Sets whether the base activity's loading progress can be cancelled. The pay and confirm
     * handlers call this with true before hiding it.
     */
    private fun payProgressCancelable(cancelable: Boolean) {

        getLoadProgress().setCancelable(cancelable)
    }

    companion object {

        /**
         * 打开页面
         *
         * @param context Context
         * @param orderId 订单ID
         */
        @JvmOverloads
        fun openPaymentActivity(
            context: Context, orderId: Long, payResult: PayWebResultEntity? = null
        ) {
            // The keys match those read by getNewIntent, and the result entity may be null.
            val bundle = bundleOf(
                "order_id" to orderId,
                "PayWebResultEntity" to payResult
            )
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        fun openPaymentActivity(
            context: Context, orderId: Long, frontPayMethodNameValue: Int
        ) {
            // Same keys plus payFrontMethodNameValue, which the lazy field of that name reads. A
            // value below 0 behaves as if none had been passed.
            val bundle = bundleOf(
                "order_id" to orderId,
                "PayWebResultEntity" to null,
                "payFrontMethodNameValue" to frontPayMethodNameValue
            )
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /** The posted tasks' forms (PaymentLayoutRunnable, PaymentValidateRunnable) of the activity's own steps. */
        @JvmStatic
        fun adjustBottomIconPadding(activity: PaymentActivity) = activity.adjustBottomIconPaddingNow()

        @JvmStatic
        fun scrollToKeyboardShown(activity: PaymentActivity, offset: Int) = activity.scrollToKeyboardShown(offset)
    }

    /**
     * Fixed screen name used in every tracking call and in the PaymentParams built in initEvent.
     */
    override fun screenName(): String {
        return "payment.home"
    }
}
