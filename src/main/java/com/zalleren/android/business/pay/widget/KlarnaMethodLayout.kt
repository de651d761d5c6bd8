/*
 * Shows Klarna as a checkout payment method by embedding a KlarnaPaymentView and driving it
 * through token fetch, initialize, load and authorize. A blocking prePay gRPC call fetches a
 * client token for the order, then loadKlarna initializes the view. The SDK callbacks
 * onInitialized, then onLoaded, carry the load through to the end. The client token, the auth
 * token and payResp are cleared together, and a billing address change rebuilds the view and
 * reloads it when this method is checked. The class observes the host activity's lifecycle, so SDK
 * callbacks are registered on resume and unregistered on pause.
 */
package com.zalleren.android.business.pay.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toSafeInt
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentView
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentViewCallback
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentsSDKError
import com.zalleren.android.R
import com.zalleren.android.business.pay.PAYMENT_SCHEME
import com.zalleren.android.business.pay.PayMethodMultiModel
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.zalleren.android.config.grpcClient
import com.zalleren.android.config.rpcSuccess
import com.zalleren.android.entity.pay.PaymentResultType
import com.zalleren.android.extensions.getAttachedActivity
import com.zalleren.grpc.GrpcRequest
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp
import com.velsatia.protoapi.cashdesk.CashDeskGrpc
import com.velsatia.protoapi.cashdesk.PayResp
import com.velsatia.protoapi.cashdesk.PrePayFakeResp
import com.velsatia.protoapi.cashdesk.PrePayReq
import com.velsatia.protoapi.common.CurrencyDTO
import com.velsatia.protoapi.common.PayNameEnum
import com.zalleren.android.business.checkout.PayMethodCallBack

/**
 * finishBillingLoad is the caller's signal that loading has ended: it runs after every prePay
 * response, after onLoaded, and when loadKlarna finds nothing to initialize.
 */
class KlarnaMethodLayout(
    context: Context,
    val finishBillingLoad: () -> Unit,
    attrs: AttributeSet? = null
) :
    AbsPayMethodLayout(
        context, attrs
    ), KlarnaPaymentViewCallback, LifecycleObserver {

    /**
     * Construction throws IllegalStateException unless the view is attached to an
     * AppCompatActivity. Registering as an observer here is what makes onResume and onPause run.
     */
    init {
        val attachedActivity = getAttachedActivity()
        if (attachedActivity == null || attachedActivity !is AppCompatActivity) {
            throw IllegalStateException()
        }
        attachedActivity.lifecycle.addObserver(this)
    }

    /**
     * This repeats the constructor's check, but only when the property is first read.
     */
    val activity: AppCompatActivity by lazy {
        val attachedActivity = getAttachedActivity()
        if (attachedActivity == null || attachedActivity !is AppCompatActivity) {
            throw IllegalStateException()
        }
        attachedActivity
    }
    /**
     * This is a one-shot holder. Its default is a non-null empty lambda, so an authorization
     * before klarnaAuthorize is called still passes the check in onAuthorized, and that lambda is
     * consumed.
     */
    var authTokenCallback: ((token: String) -> Unit)? = {}
    private lateinit var llKlarna: LinearLayout
    private var paymentView: KlarnaPaymentView? = null
    private var mAuthToken: String = ""
    var clientToken: String = ""
    private var isRequestLoading: Boolean = false //是否申请token中
    var checked = false
    /**
     * payNameCode must be set before resetKlarnaView, because the view's category is derived from
     * it.
     */
    override fun bindData(model: PayMethodMultiModel) {
        super.bindData(model)
        payNameCode = payMethodInfo?.payNameCode ?: PayNameEnum.KLARNA_PAY_LATER
        inputCurrency?.mPayMethodName = payMethodName
        resetKlarnaView()
    }

    /**
     * showError is true here, so a currency-not-supported reply also shows the server message
     * under the currency selector.
     */
    override fun changeSelectedCurrency(it: CurrencyDTO) {
        super.changeSelectedCurrency(it)
        initKlarna(true)
    }

    /**
     * The address dialog check runs first on every call. The result is true when the currency
     * check is true or the address check is false.
     */
    override fun checkPayValidate(): Boolean {
        val checkAddressValidate = billAddressLayout.checkBillingAddressDialog()
        return checkCurrencyValidate() || !checkAddressValidate
    }

    override fun getLayoutId(): Int =
        R.layout.item_payment_method_klarna

    override fun initEvent(context: Context, attrs: AttributeSet?) {
        inputCurrency = findViewById(R.id.currencySelect)
        llKlarna = findViewById(R.id.llKlarna)
        billAddressLayout = findViewById(R.id.billAddressLayout)
        billAddressLayout.enableAddress(true)
    }

    /**
     * Both sections stay hidden until a response or a load makes them visible again. A cached
     * client token skips the network call.
     */
    private fun initKlarna(showError: Boolean = false) {
        llKlarna.isVisible = false
        inputCurrency?.isVisible = false
        if (!TextUtils.isEmpty(clientToken)) {
            loadKlarna()
        } else {
            loadClientToken(orderId, showError)
        }
    }

    /**
     * resetToken runs before the null-id and in-flight guards, so the tokens are cleared even when
     * no request is sent.
     */
    private fun loadClientToken(id: Long?, showError: Boolean = false) {
        resetToken()
        id?.run {
            // A second call while prePay is pending is dropped rather than queued.
            if (isRequestLoading) return
            val req = PrePayReq.newBuilder().setOrderId(id)
                .setPayNameCode(payNameCode).build()
            isRequestLoading = true
            showProgress()
            GrpcRequest.executeProtocol(object :
                GrpcRequest.RequestListener<PrePayFakeResp> {
                override fun request(): PrePayFakeResp {
                    return CashDeskGrpc.newBlockingStub(grpcClient).prePay(req)
                }

                override fun onResponse(response: PrePayFakeResp?) {
                    isRequestLoading = false
                    dismissProgress()
                    // A response counts as successful only when it has a result whose code passes
                    // rpcSuccess. A null response falls to the failure branch.
                    val result = response?.takeIf {
                        it.hasResult() && it.result?.code?.let { code -> rpcSuccess(code) } == true
                    }
                    if (result != null) {
                        clientToken = result.data.clientToken ?: ""
                        // A successful reply with an empty token shows the generic retry message,
                        // and the view is never initialized.
                        if (TextUtils.isEmpty(clientToken)) {
                            methodCallback?.message(
                                context.getString(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay)
                            )
                        } else loadKlarna()
                    } else {
                        // A missing code becomes "-1", which toSafeInt turns into -1, so it is
                        // reported through methodCallback, the same as any other non-currency
                        // failure.
                        val code = response?.result?.code ?: "-1"
                        if (code.toSafeInt() == PaymentResultType.CURRENCY_NOT_SUPPORT.code) {
                            inputCurrency?.isVisible = true
                            inputCurrency?.showNormalStatus()
                            if (showError) {
                                inputCurrency?.showErrorTips(response?.result?.msg ?: "")
                            }
                        } else {
                            methodCallback?.message(response?.result?.msg ?: "")
                        }
                    }
                    // This runs on every branch of the response, including failures, so the
                    // caller's loading state always ends.
                    finishBillingLoad.invoke()
                }
            })
        }
    }

    private var payNameCode = PayNameEnum.KLARNA_PAY_LATER
    var payResp: PayResp? = null

    /**
     * The view is initialized only when it exists and isLoaded is false. A null view gives a null
     * isLoaded, which takes the else branch and just signals the end of loading.
     */
    internal fun loadKlarna() {
        LogUtils.i("LITB_PAY", "加载 loadKlarna:")
        llKlarna.isVisible = true
        LogUtils.d("paymentView", "" + paymentView?.isLoaded)
        if (paymentView?.isLoaded == false) {
            paymentView?.initialize(clientToken, PAYMENT_SCHEME)
        } else {
            finishBillingLoad.invoke()
        }
    }

    /**
     * For example, KLARNA_SLICE_IT maps to "pay_over_time", and KLARNA_PAY_LATER or any other code
     * maps to "pay_later". The replacement view is not loaded, so the next loadKlarna initializes
     * it.
     */
    private fun resetKlarnaView() {
        val category = when (payNameCode) {
            PayNameEnum.KLARNA_PAY_IN_3_INSTALLMENTS,
            PayNameEnum.KLARNA_SLICE_IT -> {
                "pay_over_time"
            }
            else -> {
                "pay_later"
            }
        }
        llKlarna.removeAllViews()
        paymentView = KlarnaPaymentView(context, category, this)
        llKlarna.addView(paymentView)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        registerPaymentView(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        registerPaymentView(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // A pending prePay request may still have its progress shown, so the progress is dismissed
        // here.
        dismissProgress()
    }

    /**
     * authTokenCallback is not touched here, unlike in refreshBillingAddress.
     */
    private fun resetToken() {
        clientToken = ""
        mAuthToken = ""
        payResp = null
    }


    ///------------------start klarna sdk callback-----------------

    override fun onAuthorized(
        view: KlarnaPaymentView,
        approved: Boolean,
        authToken: String?,
        finalizedRequired: Boolean?
    ) {
        LogUtils.d("onAuthorized")
        // Only the first non-empty token reaches a callback. Later authorizations are ignored
        // until klarnaAuthorize installs a new one, though mAuthToken is set only on that
        // delivered call.
        if (!TextUtils.isEmpty(authToken) && authTokenCallback != null) {
            mAuthToken = authToken ?: ""
            authTokenCallback?.invoke(authToken ?: "")
            authTokenCallback = null
        }
    }

    override fun onErrorOccurred(view: KlarnaPaymentView, error: KlarnaPaymentsSDKError) {
        LogUtils.d("onErrorOccurred")
        LogUtils.d("An error occurred: ${error.name} - ${error.message}")
        // SDK errors are shown to the user through the method callback; nothing is retried.
        methodCallback?.message(error.message)
    }

    override fun onFinalized(
        view: KlarnaPaymentView,
        approved: Boolean,
        authToken: String?
    ) {
        LogUtils.d("onFinalized")
    }

    override fun onInitialized(view: KlarnaPaymentView) {
        LogUtils.d("onInitialized")
        // After initialization the view is loaded right away, which leads to onLoaded.
        view.load(null)
    }

    override fun onLoadPaymentReview(view: KlarnaPaymentView, showForm: Boolean) {
        LogUtils.d("onLoadPaymentReview")
    }

    override fun onLoaded(view: KlarnaPaymentView) {
        LogUtils.d("onLoaded")
        // The load is tracked under "iframe_load" before the caller is told loading is done.
        PaymentTrackHelper.paymentAnalysis(orderId, payNameCode, "iframe_load")
        finishBillingLoad.invoke()
    }

    override fun onReauthorized(
        view: KlarnaPaymentView,
        approved: Boolean,
        authToken: String?
    ) {
        LogUtils.d("onReauthorized")
    }

    ///------------------end klarna sdk callback-----------------

    fun klarnaAuthorize(callback: (tokenStr: String) -> Unit) {
        // The callback must be set before authorize so that onAuthorized can deliver the token. If
        // paymentView is null, the callback stays pending.
        authTokenCallback = callback
        paymentView?.authorize(true, null)
    }

    /** Checkout's form of the authorization: success gets the authorization token. */
    fun klarnaAuthorize(callBack: PayMethodCallBack) {
        // This overload forwards the token to success and never reports a failure itself.
        klarnaAuthorize { callBack.success(it) }
    }

    fun klarnaFinalize() {
        // onFinalized only logs, so any token from finalization is not kept.
        paymentView?.finalize(null)
    }

    fun registerPaymentView(isRegister: Boolean) {
        if (isRegister) {
            paymentView?.registerPaymentViewCallback(this)
        } else {
            paymentView?.unregisterPaymentViewCallback(this)
        }
    }

    /**
     * mAuthToken stays empty until an authorization delivers a token to a callback.
     */
    override fun payResultInfo(): PayResultInfo = PayResultInfo(kalrnaToken = mAuthToken, payResp = payResp)


    // region addressNew

    private lateinit var billAddressLayout: BillAddressLayout

    /**
     * A successful reply first rebuilds the Klarna view with the new address. setData then runs
     * whatever the reply was, even when it is null.
     */
    override fun loadBillingAddress(response: GetBillingAddressDetailFakeResp?) {
        super.loadBillingAddress(response)
        response?.run {
            if (hasResult() && result?.code?.let { code -> rpcSuccess(code) } == true) {
                refreshBillingAddress(data)
            }
        }
        billAddressLayout.setData(orderId, checked, response, payMethodInfo?.promptText ?: "")
    }

    /**
     * The address change clears the client token, so a checked method fetches a fresh one.
     * Dropping the pending callback stops an older authorization from reaching the caller.
     */
    override fun refreshBillingAddress(address: Address) {
        super.refreshBillingAddress(address)
        clientToken = ""
        mAuthToken = ""
        authTokenCallback = null

        // The old view is unregistered before it is replaced, and the new one is registered at
        // once rather than at the next resume.
        registerPaymentView(false)
        resetKlarnaView()
        registerPaymentView(true)
        if (checked) {
            initKlarna()
        }
        billAddressLayout.refreshBillingAddress(address)
    }

    /**
     * A disabled call records the checked state but leaves visibility, loading and the address
     * section unchanged.
     */
    override fun setCheck(isChecked: Boolean, disabled: Boolean, isDefaultCheck: Boolean) {
        checked = isChecked
        super.setCheck(isChecked, disabled, isDefaultCheck)
        if (disabled) return
        llKlarna.isVisible = isChecked
        // Checking starts loading. Unchecking only hides the Klarna section and keeps any cached
        // client token for reuse.
        if (isChecked) {
            initKlarna()
        }
        billAddressLayout.setCheck(isChecked)
    }

    // endregion

}
