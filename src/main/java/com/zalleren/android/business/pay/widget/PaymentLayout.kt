/*
 * Builds a vertical list of payment-method views from a list of PayMethodMultiModel and keeps one
 * of them selected. bindData picks an AbsPayMethodLayout subclass for each model, adds dividers
 * and an optional "more methods" bar, and stores the views in paymentViews in the same order as
 * the models. As a result, selectPosition indexes the views and the models alike. Child events
 * such as taps, currency changes, bank and CURP input, installments and messages go out through
 * the host's callback fields. Billing addresses come from a PaymentViewModel shared with the
 * context: bindData fetches them, and each result is passed to every child view.
 */
package com.zalleren.android.business.pay.widget

import android.app.PendingIntent
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.view.iterator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.dp
import com.google.firebase.auth.PhoneAuthCredential
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.pay.GooglePayResp
import com.zalleren.android.business.pay.PayMethodCreditIframeModel
import com.zalleren.android.business.pay.PayMethodCreditInstallmentsModel
import com.zalleren.android.business.pay.PayMethodCreditModel
import com.zalleren.android.business.pay.PayMethodGooglePayModel
import com.zalleren.android.business.pay.PayMethodKlarnaModel
import com.zalleren.android.business.pay.PayMethodMultiModel
import com.zalleren.android.business.pay.PayMethodNormalModel
import com.zalleren.android.business.pay.PaymentViewModel
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.business.pay.isContainsSpecialForm
import com.zalleren.android.business.pay.common.CashierType
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout
import com.zalleren.android.business.pay.widget.paymethod.PayMethodCallback
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.zalleren.android.config.rpcSuccess
import com.zalleren.android.business.listing.view.VerticalImageSpan
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp
import com.velsatia.protoapi.cashdesk.BankInfo
import com.velsatia.protoapi.cashdesk.CalculateInstallmentDTO
import com.velsatia.protoapi.cashdesk.GetPayAmountResp
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.common.CurrencyDTO
import com.velsatia.protoapi.common.PayChannelEnum
import com.velsatia.protoapi.common.PayNameEnum

/**
 * orderId is used here only for tracking. The two BillAddressInterface methods pass each address
 * on to all current child views.
 */
class PaymentLayout constructor(context: Context, val orderId: Long,  attrs: AttributeSet?) : LinearLayout(context, attrs), BillAddressInterface {
    /**
     * This is the pair last given to bindData. notifyCodInfo reads the selected model from it by
     * selectPosition.
     */
    private var mData: Pair<Int, List<PayMethodMultiModel>>? = null
    /**
     * The views are kept in the same order as the models. selectPosition is an index into this
     * list, and -1 or any index out of range resolves to no selection through getOrNull.
     */
    private val paymentViews = mutableListOf<AbsPayMethodLayout>()

    var selectPosition = -1
    private var methods: List<PayMethodMultiModel>? = null
    var onPayMethodClick: ((PayNameEnum?, PayNameDTO?) -> Unit)? = null
    var onBankInfoSelect: ((BankInfo?) -> Unit)? = null
    var bankInfo: BankInfo? = null
    /**
     * This is read on every load. A replacement set later still takes effect.
     */
    var finishBillingLoad: () -> Unit = {}
    /**
     * This is captured when bindData builds a Klarna view, so it must be set before bindData.
     */
    var finishKlarnaLoad: () -> Unit = {}
    /**
     * This is handed to each GeneralMethodLayout at creation, so chaneAutoComplete must be called
     * before bindData to reach those views.
     */
    private var codeAutoComplete: ((String, PhoneAuthCredential) -> Unit)? = null
    private var currencyCallback: ((String) -> Unit)? = null
    var curpFormContent: String? = ""
    var onCurpFormContentChanged: ((String?) -> Unit)? = null
    /**
     * The outer key is countryCode and the inner key is the pay name code string. A missing entry
     * leaves the currency selector as it was.
     */
    var showCurrencySelectBoxMap: MutableMap<String, MutableMap<String, Boolean>> = mutableMapOf() //给不同地区，不同支付方式显示不同的bool值，如 有的国家信用卡可以选择出货币 有的不行
    var countryCode: String = ""
    var billAddress: Address? = null
    /**
     * This is called with the previously reported expand height whenever the selection moves to
     * another enabled method.
     */
    private var expandOffset: (Int) -> Unit = {}
    private var selectPayMethodClick: (Int) -> Unit = {}
    /**
     * This holds the last height reported by any child through selectExpandViewHeight, whichever
     * child reported it.
     */
    private var selectExpandHeight = 0
    private var viewModel: PaymentViewModel? = null
    private var methodCallback: PayMethodCallback? = null

    init {
        this.orientation = VERTICAL
        // The view model is obtained only when the context is a ViewModelStoreOwner, and it is
        // observed only when the context is also a LifecycleOwner. Otherwise billing addresses are
        // never fetched or delivered.
        if (viewModel == null && context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context).get(PaymentViewModel::class.java)
            if (context is LifecycleOwner && viewModel != null) {
                viewModel?.billingAddressResource?.observe(context) { onBillingAddressLoad(it) }
            }
        }
    }


    private fun onBillingAddressLoad(resp: GetBillingAddressDetailFakeResp?) {
        // For a VIP cashier the response is dropped, so neither billAddress, the children nor
        // finishBillingLoad see it.
        if (viewModel?.cashierType ==  CashierType.VIP) {
           return
        }
        loadBillingAddress(resp)
    }

    /**
     * The tips bar is itself a child of this layout, so the loop makes it visible too. It must be
     * hidden after the loop, not before.
     */
    private fun hideTipsView(tips: View) {
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                view.visibility = View.VISIBLE
            }
        }
        tips.visibility = View.GONE
    }

    /**
     * Every call rebuilds all child views from scratch. The previous selection, expand state and
     * per-view input are lost, and selectPosition is reset to data.first.
     */
    fun bindData(data: Pair<Int, List<PayMethodMultiModel>>, showFormLayout: Boolean = true, showMorePaymentMethodsTips: Boolean = false) {
        mData = data
        selectPosition = data.first
        methods = data.second
        removeAllViews()
        paymentViews.clear()
        // The layout class is chosen by model type. Any model type not listed falls back to
        // GeneralMethodLayout without the COD auto-complete hook.
        methods?.forEachIndexed { index, model ->
            val methodLayout = when (model) {
                is PayMethodKlarnaModel -> KlarnaMethodLayout(context, finishKlarnaLoad)
                is PayMethodCreditModel -> {
                    PayCreditCardLayout(context)
                }
                is PayMethodCreditInstallmentsModel -> {
                    PayInstalmentCardLayout(context, null)
                }
                is PayMethodCreditIframeModel -> {
                    val creditCardIframeLayout = CreditCardIframeLayout(context)
                    creditCardIframeLayout
                }
                is PayMethodNormalModel -> GeneralMethodLayout(context).apply {
                    setCodAutoComplete(codeAutoComplete)
                }

                is PayMethodGooglePayModel -> {
                    val googlePayMethodLayout = GooglePayMethodLayout(context)
                    googlePayMethodLayout
                }
                else -> GeneralMethodLayout(context)
            }

            // This compares against the enum's string form. A missing pay method info or channel
            // counts as false.
            val isIngenicoChannel = model.payMethodInfo?.payChannel?.equals(PayChannelEnum.IGN_CC_IFRAME_CHANNEL.toString())
                ?: false

            methodLayout.showFormLayout = showFormLayout
            methodLayout.bindData(model)

            // Only a GeneralMethodLayout receives the current bankInfo. Other layout types that
            // report hasBankInfo get nothing.
            if (methodLayout.hasBankInfo()) {
                (methodLayout as? GeneralMethodLayout)?.bankInfo = bankInfo
            }
            if (methodLayout.hasCurpForm()) {
                (methodLayout as? GeneralMethodLayout)?.curpFormContent = curpFormContent
            }

            val isSelected = index == selectPosition
            // The default flag comes from the model here. Later re-checks in notifyDataSetChanged
            // always pass false.
            methodLayout.setCheck(isSelected, model.payMethodInfo?.disabled ?: false, model.payMethodInfo?.defaultPayName ?: false)
            // When forms are hidden, the selected method still shows its container but filters the
            // first child group. A special form hides the whole group. Otherwise inputPerson,
            // inputBank and, on the Ingenico channel, billAddressLayout keep their visibility,
            // currencySelect is made visible only when the map says true, and every other child is
            // hidden. For example, with countryCode "MX" and a map holding {"MX": {code: true}},
            // the selector shows, while an absent code yields null and leaves it untouched.
            if (isSelected && !showFormLayout) {
                methodLayout.getPaymentContainer()?.let {
                    it.visibility = View.VISIBLE

                    if (it.childCount > 0) {
                        var parent = it.get(0) as? ViewGroup
                        if (parent != null) {
                            //special pay
                            val isSpecial = model.payMethodInfo?.let { payNameDTO -> payNameDTO.isContainsSpecialForm() } ?: false
                            if (isSpecial) {
                                parent.visibility = View.GONE
                            } else {
                                parent.iterator().forEach {
                                    if (it.id == R.id.currencySelect
                                        //billing address
                                        || it.id == R.id.inputPerson || it.id == R.id.inputBank || (isIngenicoChannel && it.id == R.id.billAddressLayout)) {
                                        var isDisplay: Boolean? = false
                                        showCurrencySelectBoxMap[countryCode]?.let { payCountry ->
                                            val payNameCodeStr = model.payMethodInfo?.getPayNameCodeStr()?:""
                                            val get = payCountry[payNameCodeStr]
                                            isDisplay = get
                                        }

                                        if (it.id == R.id.currencySelect) {
                                            if (isDisplay == true) {
                                                it.visibility = View.VISIBLE
                                            }
                                        }
                                    } else {
                                        it.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Selection changes first. The filtering then acts on the tapped view itself, not on
            // its first child, and its parent is shown. onPayMethodClick fires even when the
            // method is disabled or already selected.
            methodLayout.payMethodClick = {
                notifyDataSetChanged(index)
                if (!showFormLayout) {
                    val parent = it?.parent as? View
                    parent?.visibility = View.VISIBLE

                    if (it != null) {
                        var parent = it
                        //special pay
                        val isSpecial = model.payMethodInfo?.let { payNameDTO -> payNameDTO.isContainsSpecialForm() } ?: false
                        if (isSpecial) { //不显示
                            parent.visibility = View.GONE
                        } else {
                            parent.iterator().forEach {
                                if (it.id == R.id.currencySelect
                                    //billing address
                                    || it.id == R.id.inputPerson || it.id == R.id.inputBank || (isIngenicoChannel && it.id == R.id.billAddressLayout)) {
                                    var isDisplay: Boolean? = false
                                    showCurrencySelectBoxMap[countryCode]?.let { payCountry ->
                                        val payNameCodeStr = model.payMethodInfo?.getPayNameCodeStr()?:""
                                        val get = payCountry[payNameCodeStr]
                                        isDisplay = get
                                    }
                                    if (it.id == R.id.currencySelect) {
                                        if (isDisplay == true) {
                                            it.visibility = View.VISIBLE
                                        }
                                    }
                                } else {
                                    it.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
                onPayMethodClick?.invoke(methodLayout.payMethodType(), methodLayout.payMethodInfo())
            }

            // When the view has no current currency, an empty code is passed.
            methodLayout.changeCurrency = {
                currencyCallback?.invoke(methodLayout.getCurrentCurrencyDTO()?.code ?: "")
            }

            methodLayout.onBankInfoSelect = {
                onBankInfoSelect?.invoke(it)
            }

            methodLayout.onCurpFormComplete = { content ->
                onCurpFormContentChanged?.invoke(content)
            }
            methodLayout.setDefaultCurrency()
            methodLayout.selectExpandViewHeight = {
                selectExpandHeight = it
            }
            // This reads methodCallback at call time, so setPayMethodCallback may come before or
            // after bindData.
            methodLayout.setPayMethodCallback(object : PayMethodCallback{
                override fun updateInstallmentInfo(data: CalculateInstallmentDTO?) {
                    methodCallback?.updateInstallmentInfo(data)
                }

                override fun message(message: CharSequence?) {
                    methodCallback?.message(message)
                }

            })
            paymentViews.add(methodLayout)
        }

        // With the tips bar enabled, only the first method and no dividers show until the bar is
        // tapped and hideTipsView reveals everything.
        paymentViews.forEachIndexed { index, absLayout ->

           absLayout.visibility =  if (showMorePaymentMethodsTips) {
                 if (index == 0) View.VISIBLE else View.GONE
           } else View.VISIBLE

            addView(absLayout)

            // A divider goes between two views only, never after the last one. It is 1dp high with
            // a 12dp inset on each side.
            if (index != paymentViews.size - 1) {
                val line = View(context).apply {
                    background = ContextCompat.getDrawable(context, R.color.color_EEEEEE)
                    val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                        height = 1.dp
                        marginStart = 12.dp
                        marginEnd = 12.dp
                    }
                    layoutParams = lp
                }

                line.visibility = if (showMorePaymentMethodsTips) View.GONE else View.VISIBLE
                addView(line)
            }
        }


        if (showMorePaymentMethodsTips) {
            val tips = TextView(context).apply {
                background = ContextCompat.getDrawable(context, R.color.color_f2f2f2)
                val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    // LayoutParams has no setPadding, so this call resolves to the TextView.
                    setPadding(0, 12.dp, 0, 0)
                }
                this.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                val text = context.resources.getString(R.string.more_payment_methods)
                // Two spaces are appended, and the icon span covers only the second one. For
                // example, text of length 20 gives a 22-character string with the span at [21,
                // 22).
                val ssb = SpannableString(text + "  ")
                ContextCompat.getDrawable(context, R.drawable.icon_below)!!.let { drawable ->
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    val imageSpan = VerticalImageSpan(drawable)
                    ssb.setSpan(imageSpan, text.count() + 1, ssb.count(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                this.text = ssb
                this.textSize = 14.0f
                this.gravity = Gravity.CENTER
                layoutParams = lp
                setOnClickListener { hideTipsView(it) }
            }
            addView(tips)
        }
        // The fetch comes after the new children exist, so loadBillingAddress reaches them.
        viewModel?.fetchBillingAddress()
    }

    fun chaneAutoComplete(callback: (String, PhoneAuthCredential) -> Unit) {
        codeAutoComplete = callback
    }

    fun chaneCurrency(callback: (String) -> Unit) {
        this.currencyCallback = callback
    }

    /**
     * With no selected view the check passes. Positions 0 to 2 scroll to 0, and later ones scroll
     * to (selectPosition − 1) × item height. For example, position 4 with items 100 high scrolls
     * 300.
     */
    fun checkPayValidate(scrollTop: ((Int) -> Unit)? = null): Boolean {
        val item = selectPayLayout
        val isValidate = item?.checkPayValidate() ?: true
        if (isValidate) {
            var scrollValue = 0
            val itemHeight = item?.getPayMethodHeight() ?: 0
            val cornerValue = if (selectPosition <= 2) {
                0
            } else {
                (selectPosition * itemHeight - itemHeight)
            }
            if (cornerValue > 0) {
                scrollValue = cornerValue
            }
            scrollTop?.invoke(scrollValue)
        }
        return isValidate
    }

    /**
     * Klarna and Google Pay first obtain a token asynchronously and report through the callback
     * when it arrives. A Google Pay failure goes to googlePayRequestTokenError with its
     * PendingIntent. Any other method reports at once. With no selection, both arguments are null.
     */
    fun getSelectPaymentData(callback: (PayMethodMultiModel?, PayResultInfo?) -> Unit, googlePayRequestTokenError: (PayMethodMultiModel?, PendingIntent?,PayResultInfo?) -> Unit = { _,_,_->}) {
        val selectLayout = selectPayLayout
        val payResultInfo = selectLayout?.payResultInfo()
        val payMethodMultiModel = selectLayout?.data

        if (selectLayout is KlarnaMethodLayout) {
            selectLayout.klarnaAuthorize {
                payResultInfo?.kalrnaToken = it
                callback.invoke(payMethodMultiModel, payResultInfo)
            }
        }else if (selectLayout is GooglePayMethodLayout) {
            selectLayout.fetchPaymentToken({
                payResultInfo?.googlePayResp = GooglePayResp(it)
                callback.invoke(payMethodMultiModel, payResultInfo)
            }) {
                googlePayRequestTokenError.invoke(payMethodMultiModel,it,payResultInfo)
            }
        } else {
            callback.invoke(payMethodMultiModel, payResultInfo)
        }
    }

    val selectPayLayout: AbsPayMethodLayout?
        get() = paymentViews.getOrNull(selectPosition)

    /**
     * A disabled target or the current position returns before expandOffset or any re-check. The
     * view is looked up by the new index before selectPosition changes.
     */
    private fun notifyDataSetChanged(position: Int) {
        val item = paymentViews.getOrNull(position)
        if (item?.isDisabled() == true) {
            return
        }
        if (selectPosition == position) return //不更换支付方式不往下执行了

        expandOffset.invoke(selectExpandHeight)

        selectPosition = position
        paymentViews.forEachIndexed { index, absLayout ->
            val isCheck = index == selectPosition
            if (isCheck) {
                val currentCurrencyDTO = absLayout.getCurrentCurrencyDTO()
                val currency = currentCurrencyDTO?.code ?: ""
                // The app currency is switched only for views that show their form and hold a
                // non-empty code.
                if (currency.isNotEmpty() && absLayout.showFormLayout) { //这里只有表单的情况下要初始化货币
                    AppInfoManager.getInstance().initCurrency(currency)
                    currencyCallback?.invoke(currency)
                }
            }
            absLayout.setCheck(isCheck, absLayout.isDisabled(), false)
        }
    }

    /**
     * billAddress changes only on a response whose result code passes rpcSuccess. Every child
     * still receives the response, even a null or failed one, and finishBillingLoad always runs.
     */
    override fun loadBillingAddress(response: GetBillingAddressDetailFakeResp?) {
        if (response != null && response.hasResult()) {
            val code = response.getResult()?.code
            if (code != null) {
                if (rpcSuccess(code)) {
                    billAddress = response.getData()
                }
            }
        }
        paymentViews.forEach {
            it.loadBillingAddress(response)
        }
        finishBillingLoad.invoke()
    }

    /**
     * An empty or null phone does nothing. Otherwise the phone is appended to the selected model's
     * validated list, even if it is already there. It also becomes the COD phone and the info is
     * marked validated. The DTO is rebuilt through its builder and stored back on the model, then
     * only a GeneralMethodLayout is told.
     */
    fun notifyCodInfo(phone: String?) {
        if (!TextUtils.isEmpty(phone)) {
            mData?.let {
                val selectPayMethodMultiModel = it.second.getOrNull(selectPosition)
                if (selectPayMethodMultiModel != null) {
                    // Add the phone to the validated list and mark the COD info as validated
                    val payNameResult = selectPayMethodMultiModel.payMethodInfo?.let { payNameDTO ->
                        val codInfo = payNameDTO.getCodInfo()
                        val phoneList = arrayListOf<String>()
                        val validatedPhoneListList = codInfo.getValidatedPhoneListList()
                        if (validatedPhoneListList != null) {
                            if (validatedPhoneListList.count() > 0) {
                                phoneList.addAll(validatedPhoneListList)
                            }
                        }
                        phoneList.add(phone ?: "")
                        payNameDTO.toBuilder().setCodInfo(
                                codInfo.toBuilder().clearValidatedPhoneList()
                                    .addAllValidatedPhoneList(phoneList).setPhone(phone ?: "")
                                    .setValidated(true).build()
                            )
                            .build()
                    }

                    selectPayMethodMultiModel.payMethodInfo = payNameResult
                    (selectPayLayout as? GeneralMethodLayout)?.apply {
                        notifyCod(selectPayMethodMultiModel)
                    }
                }
            }
        }

    }

    /**
     * Only the selected view receives the amount. A null response or no selection is ignored.
     */
    fun notifyPayAmount(data: GetPayAmountResp?) {
        if (data == null) {
            return
        }
        selectPayLayout?.notifyPayAmount(data)
    }

    /**
     * This updates the held address and every child view, without the VIP check that
     * onBillingAddressLoad applies.
     */
    override fun refreshBillingAddress(address: Address) {
       this.billAddress = address
        paymentViews.forEach {
            it.refreshBillingAddress(address)
        }
    }

    /**
     * The callback receives the earlier expand height on each real selection change.
     */
    fun setExpandViewCallback(callback: (Int) -> Unit) {
        expandOffset = callback
    }

    fun setPayMethodCallback(callback: PayMethodCallback) {
        methodCallback = callback
    }

    /**
     * The list is set before validating, so the check runs against the new currencies. Without a
     * selection, only the log runs.
     */
    fun showCurrencyErrorTips(currencyList: MutableList<CurrencyDTO>?) {
        val selectPayMethodLayout = selectPayLayout
        if (selectPayMethodLayout != null) {
            selectPayMethodLayout.notifyCurrencyList(currencyList)
            selectPayMethodLayout.checkCurrencyValidate()
        }
        LogUtils.d("刷新当前布局的货币")
    }

    /**
     * With no selection this yields PAY_NAME_UNKNOWN.
     */
    fun getSelectPayMethodType() = selectPayLayout?.payMethodType() ?: PayNameEnum.PAY_NAME_UNKNOWN

    /** Tracks the selected method as picked again (e.g. on a currency change). */
    fun payMethodTracker() {
        // With no selection, null info and a false form flag are tracked.
        PaymentTrackHelper.trackPayMethodSelect(true, orderId, selectPayLayout?.payMethodInfo(), selectPayLayout?.showFormLayout ?: false)
    }

    /** The selected method pays in the currency of this code, if it lists it. */
    fun setPayCurrencyCode(code: String) {
        // When no currency matches the code, the view keeps its current one.
        selectPayLayout?.run { payMethodInfo()?.currencyListList?.firstOrNull { it.code == code }?.let { currencyDTO = it } }
    }

    /** A chosen bank stands only while the selected method lists banks. */
    fun setBankInfoStatus() {
        // Having no selection counts as not listing banks, so the chosen bank is cleared and null
        // is reported.
        if (selectPayLayout?.hasBankInfo() != true && bankInfo != null) {
            bankInfo = null
            onBankInfoSelect?.invoke(null)
        }
    }

    /** Shows the pay currency whose rate is known on the selected method. */
    fun returnCurrenceRate(code: String) {
        // Nothing shows unless the current currency's code equals the given one. The text takes
        // the form "symbolLeft code".
        selectPayLayout?.getCurrentCurrencyDTO()?.takeIf { it.code == code }?.let { selectPayLayout?.showCurrencyText("${it.symbolLeft} ${it.code}") }
    }

    /** A bank choice handed on as the bank's code, after what onBankInfoSelect already does with it. */
    @JvmName("setOnBankCodeSelect")
    fun setOnBankInfoSelect(callback: (String) -> Unit) {
        // This wraps whatever handler is set at call time, so repeated calls chain every callback.
        // A null bank passes an empty code.
        val onBank = onBankInfoSelect
        onBankInfoSelect = { onBank?.invoke(it); callback(it?.bankCode ?: "") }
    }

    @JvmName("setOnCurpFormChanged")
    fun setOnCurpFormContentChanged(callback: (String?) -> Unit) {
        onCurpFormContentChanged = callback
    }

    /** A tap on a method handed on as a PayMethod: its pay name code, and its banks as the quick payments under it. */
    fun setOnPayMethodClick(callback: (PayMethod) -> Unit) {
        // The code is taken from the info's pay name code, then the enum name, then an empty
        // string. Each bank becomes a SubPayment carrying its name and the method's disabled flag
        // negated.
        onPayMethodClick = { type, info ->
            callback(PayMethod(info?.payNameCodeStr ?: type?.name ?: "", info?.bankListList?.map { SubPayment(it.bankName, info.disabled.not()) } ?: listOf()))
        }
    }

    companion object {
        /** DispatchingClickListener's case 10: the tips bar's click, as the layout's own hideTipsView. */
        @JvmStatic
        fun hideTipsView(layout: PaymentLayout, view: View) {
            layout.hideTipsView(view)
        }
    }
}
