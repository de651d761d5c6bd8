/*
 * Provides the shared base for one payment-method row: a header that shows whether the method is
 * checked, an expandable content area filled from the subclass layout, and an optional currency
 * picker. Construction inflates the shell, adds the subclass view, runs the subclass's initEvent
 * and then wires clicks, so subclasses must assign inputCurrency inside initEvent. bindData stores
 * the model, fills the header and settles the currency. setCheck then shows or hides the content
 * and reports its height. Choosing a currency in the bottom sheet goes through
 * changeSelectedCurrency, which changes the app currency only while the row is checked.
 */
package com.zalleren.android.business.pay.widget.paymethod

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import com.telnedor.litbcore.utils.getScreenHeight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.pay.PayMethodMultiModel
import com.zalleren.android.business.pay.showSubLabelText
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.business.pay.widget.BillAddressInterface
import com.zalleren.android.business.pay.widget.PayCurrencyLayout
import com.zalleren.android.business.pay.widget.PaymentFormLayout
import com.zalleren.android.business.pay.widget.PaymentMethodLayout
import com.zalleren.android.extensions.height
import com.zalleren.android.ui.view.ProcessDialog
import com.zalleren.android.util.LanguageUtil
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp
import com.velsatia.protoapi.cashdesk.BankInfo
import com.velsatia.protoapi.cashdesk.GetPayAmountResp
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.common.CurrencyDTO
import com.velsatia.protoapi.common.PayNameEnum

abstract class AbsPayMethodLayout : LinearLayout, BillAddressInterface {
    var payMethod: PaymentMethodLayout? = null
    private var paymentContainer: FrameLayout? = null
    var payContainer: LinearLayout? = null

    var payMethodInfo: PayNameDTO? = null
    var mData: PayMethodMultiModel? = null
    var showFormLayout = true
    var methodCallback: PayMethodCallback? = null
    var orderId = 0L
    var selectExpandViewHeight: ((Int) -> Unit) = {}
    /**
     * Created lazily on first use, so calling dismissProgress before any showProgress still builds
     * the dialog.
     */
    private val progress: ProcessDialog by lazy { ProcessDialog(context) }
    var changeCurrency: () -> Unit = {}
    /**
     * Becomes true once the user has picked a currency, and from then on changeCurrencyCallback
     * stops re-showing the currency input when validation finds no match.
     */
    var firstSupportCurrency = false

    //方法区
    abstract fun checkPayValidate(): Boolean
    abstract fun payResultInfo(): PayResultInfo
    abstract fun initEvent(context: Context, attributeSet: AttributeSet?)

    @LayoutRes
    abstract fun getLayoutId(): Int

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.item_abs_payment, this)

        payMethod = findViewById(R.id.payMethod)

        // Inflated without a parent and then added to paymentContainer, so getLayoutId is called
        // here, during construction, before any subclass state exists.
        val paymentView = LayoutInflater.from(context).inflate(getLayoutId(), null)

        paymentContainer = findViewById(R.id.paymentContainer)
        paymentContainer?.addView(paymentView)
        payContainer = findViewById(R.id.payContainer)

        // Runs before the click wiring below, which relies on inputCurrency being set by this
        // call.
        initEvent(context, attrs)

        inputCurrency?.setItemClick {
            showCurrencyBottomDialog(payMethodInfo?.currencyListList, currencyDTO)
        }
        inputCurrency?.setLeftLabel(context.resources.getString(R.string.Currency))
        payMethod?.setOnClickListener {
            // A safe cast hands null to the callback when the subclass root view is not a
            // ViewGroup.
            payMethodClick(paymentView as? ViewGroup?)
        }
    }

    val data: PayMethodMultiModel?
        get() = mData

    fun getPaymentContainer(): ViewGroup? = paymentContainer

    var payMethodClick: ((ViewGroup?) -> Unit) = {}

    var onBankInfoSelect: ((BankInfo?) -> Unit) = {}

    var onCurpFormComplete: (String?) -> Unit = {}

    fun showProgress() {
        if (!progress.isShowing) progress.show()
    }

    fun dismissProgress() {
        progress.dismiss()
    }

    fun getPaymentName() = payMethodInfo?.promptText ?: ""

    val payMethodName: String get() = payMethodInfo?.promptText ?: ""

    fun getPayNameCodeStr() = payMethodInfo?.payNameCodeStr ?: ""

    var inputCurrency: PaymentFormLayout? = null

    var currencyDTO: CurrencyDTO? = null

    open fun getCurrentCurrencyDTO() = currencyDTO

    /**
     * A null or empty list keeps the current currencies, and a null payMethodInfo stays null;
     * otherwise the proto is rebuilt with the new list replacing the old one.
     */
    open fun notifyCurrencyList(currencyList: List<CurrencyDTO>?) {
        if (currencyList?.isNotEmpty() == true) {
            payMethodInfo = payMethodInfo?.let {
                it.toBuilder()
                        .clearCurrencyList()
                        .addAllCurrencyList(currencyList)
                        .build()
            }
        }
    }

    /**
     * The text and choice are always stored, but the app-wide currency and the changeCurrency
     * callback change only when this row is checked.
     */
    open fun changeSelectedCurrency(it: CurrencyDTO) {
        showCurrencyText("${it.symbolLeft} ${it.code}")
        firstSupportCurrency = true
        currencyDTO = it
        inputCurrency?.showNormalStatus()
        if (!this.isChecked()) {
            return
        }

        AppInfoManager.getInstance().initCurrency(it.code)
        this.changeCurrency()
    }

    fun payMethodType() = payMethodInfo?.payNameCode

    //是否是Oxxo支付方式
    fun hasCurpForm() = payMethodInfo?.payNameCode == PayNameEnum.OXXO

    open fun notifyPayAmount(data: GetPayAmountResp)  {}

    /**
     * Tracking fires whenever isCheck is true, even if the row is disabled. A disabled row always
     * hides its content; an enabled one shows it only when checked and then reports the measured
     * height through selectExpandViewHeight.
     */
    open fun setCheck(isCheck: Boolean, disabled: Boolean, isDefaultCheck: Boolean = false) {
        payMethod?.setCheck(isCheck, disabled)
        if (isCheck) {
            PaymentTrackHelper.trackPayMethodSelect(
                false,
                orderId,
                payMethodInfo,
                showFormLayout
            )
        }
        paymentContainer?.run {
            if (disabled) {
                visibility = View.GONE
            } else {
                visibility = if (isCheck) View.VISIBLE else View.GONE
                if (isCheck) {
                    paymentContainer?.run {
                        height {
                            selectExpandViewHeight(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the input first. When the method lists currencies, it asks inputCurrency for a valid
     * one. A match is adopted and displayed; with no match, and no earlier user pick, the input is
     * shown so the user must choose. A missing inputCurrency yields null and falls into that
     * second branch.
     */
    private fun changeCurrencyCallback() {
        inputCurrency?.visibility = View.GONE
        if ((payMethodInfo?.currencyListCount ?: 0) > 0) {
            val currencyDTO = inputCurrency?.isCurrencyValidate(
                currencyDTO,
                payMethodInfo?.currencyListList
            )
            if (currencyDTO != null) {
                this.currencyDTO = currencyDTO
                inputCurrency?.visibility = View.GONE
                showCurrencyText("${currencyDTO.symbolLeft} ${currencyDTO.code}")
            } else if (!firstSupportCurrency) {
                inputCurrency?.visibility = View.VISIBLE
            }
        }
    }

    fun hasBankInfo(): Boolean = (payMethodInfo?.bankListCount ?: 0) > 0

    fun payMethodInfo() = payMethodInfo

    fun isDisabled() = payMethod?.isDisabled() ?: false
    fun isChecked() = payMethod?.getCheck() ?: false

    open fun showCurrencyText(currency: String) {
        inputCurrency?.setText(currency)
    }

    /**
     * Order matters: payMethodInfo must be set before the header is bound, and the currency check
     * runs last because it needs both the order currency and the method's currency list. A missing
     * order gives orderId 0 and a null currency.
     */
    open fun bindData(model: PayMethodMultiModel) {
        mData = model
        orderId = model.orderInfo?.orderId ?: 0L
        currencyDTO = model.orderInfo?.currency
        payMethodInfo = model.payMethodInfo
        payMethod?.run {
            this.bindData(
                payMethodInfo?.logoUrl,
                payMethodInfo?.promptText,
                payMethodInfo?.showSubLabelText(),
                payMethodInfo?.cardListList,
                payMethodInfo?.payNameCodeValue ?: 0,
                showFormLayout,
                payMethodInfo?.payChannel
            )
        }
        inputCurrency?.mPayMethodName = payMethodName
        changeCurrencyCallback()
    }

    fun setPayMethodCallback(callback: PayMethodCallback) {
        this.methodCallback = callback
    }

    fun getPayMethodHeight(): Int {
        return payMethod?.height ?: 0
    }

    /**
     * A missing inputCurrency counts as valid. The "select a currency" tip appears only when the
     * check passes but the visible input is still empty, and the result is returned either way.
     */
    open fun showCurrencyErrorTips(): Boolean {
        val isValidate =
            inputCurrency?.checkCurrencyValidate(currencyDTO, payMethodInfo?.currencyListList)
                ?: true
        if (isValidate) {
            val emptyValidate = inputCurrency?.getText()?.isEmpty() == true
            if (emptyValidate && inputCurrency?.visibility == View.VISIBLE) {
                inputCurrency?.showErrorTips(
                    context.getString(R.string.please_select_a_currency)
                )
            }
        }
        return isValidate
    }

    open fun showErrorTips() { }

    open fun showColonText(@StringRes res: Int) = "${context.getString(res)}:"

    /**
     * The chosen currency is applied only when the sheet returns a non-null value, and the sheet
     * is dismissed in both cases.
     */
    fun showCurrencyBottomDialog(
            currencyList: List<CurrencyDTO>?,
            currency: CurrencyDTO?
    ) {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetEdit)
        val currencyLayout = PayCurrencyLayout(context)
        currencyLayout.setData(currencyList, currency) {
            dialog.dismiss()
            if (it != null) {
                //选择成功
                changeSelectedCurrency(it)
            }
        }
        dialog.setContentView(currencyLayout)
        val parent = dialog.window?.findViewById<View>(R.id.design_bottom_sheet)
        // Clears the default sheet background so the currency layout's own background shows.
        parent?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val bottomSheet = dialog.delegate?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            bottomSheet.layoutParams?.height =
                getScreenHeight(this@AbsPayMethodLayout) / 5 * 4
            // Opens fully expanded instead of the peek height, so the whole list fits in the sized
            // sheet.
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.show()
    }

    open fun setDefaultCurrency() {}

    /**
     * Unlike showCurrencyErrorTips, a passing check also makes the currency input visible.
     */
    open fun checkCurrencyValidate(): Boolean {
        val isValidate = showCurrencyErrorTips()
        if (isValidate) {
            inputCurrency?.visibility = View.VISIBLE
        }
        return isValidate
    }

    //上报给google analytics的错误类型
    fun sendErrorMsgGA(formTitleText: String?, error: String) {
        // Nothing is sent while payMethodName is empty. The category joins name and title with a
        // comma, so "Visa" with a null title becomes "Visa,null".
        if (!TextUtils.isEmpty(payMethodName)) {
            val ga = GAEvent()
            ga.eventAction = "pay_error"
            ga.eventCategory = payMethodName + "," + formTitleText
            ga.eventLabel = error
            Track.getSingleton().GAEventTrack(ga)
        }
    }

    fun sendErrorMsgGAWithKey(formTitleText: String?, @StringRes error: Int) {
        // The resource is resolved in English rather than the device language, so the reported
        // error labels do not depend on locale.
        sendErrorMsgGA(
            formTitleText,
            LanguageUtil.getStringToEnglish(context, error)
        )
    }

    override fun refreshBillingAddress(address: Address) {
    }

    override fun loadBillingAddress(response: GetBillingAddressDetailFakeResp?) {
    }

    companion object {
        /** ItemClickDispatcher's case 11: the method row hands its content to payMethodClick. */
        @JvmStatic
        fun handlePayMethodClick(layout: AbsPayMethodLayout, paymentView: View, view: View) {
            layout.payMethodClick(paymentView as? ViewGroup?)
        }

        /** DispatchingClickListener's case 12: the currency input opens the currency choice. */
        @JvmStatic
        fun handleCurrencyClick(layout: AbsPayMethodLayout, view: View) {
            layout.showCurrencyBottomDialog(layout.payMethodInfo?.currencyListList, layout.currencyDTO)
        }
    }
}
