/*
 * A payment-method row that, once checked, reveals a bank picker, a CURP field for OXXO and a
 * phone verification block for cash on delivery, then checks them and packs them into a
 * PayResultInfo. initEvent binds the child views and listeners, and setCheck reveals fields based
 * on payMethodInfo. setDefaultCurrency and notifyCod push COD data into phoneLayout, and
 * setDefaultCurrency may also switch the selected currency. The bank dialog writes bankInfo, and
 * setCheck writes payMethodCode. checkPayValidate, payResultInfo and the CURP check read this
 * shared state, so they reflect the last checked model.
 */
package com.zalleren.android.business.pay.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import com.telnedor.litbcore.utils.getScreenHeight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.PhoneAuthCredential
import com.zalleren.android.R
import com.zalleren.android.business.pay.PayMethodMultiModel
import com.zalleren.android.business.pay.PayMethodNormalModel
import com.zalleren.android.business.pay.showCod
import com.zalleren.android.business.pay.showSubLabelText
import com.zalleren.android.business.pay.config.PayCreditRegex
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.velsatia.protoapi.cashdesk.BankInfo
import com.velsatia.protoapi.cashdesk.CodInfo
import com.velsatia.protoapi.cashdesk.GetPayAmountResp
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.common.ChargeTypeEnum
import com.velsatia.protoapi.common.InterfaceModeEnum
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.common.TaxCodeOrIdCardTypeEnum

class GeneralMethodLayout(context: Context, attrs: AttributeSet? = null) :
    AbsPayMethodLayout(context, attrs) {

    override fun getLayoutId(): Int = R.layout.item_payment_general_method

    private var inputBank: PaymentFormLayout? = null
    private var inputPerson: PaymentFormLayout? = null
    private var phoneLayout: PayValidatePhoneMethodLayout? = null

    /**
     * The lambda is handed to phoneLayout by value in addData, so setCodAutoComplete must run
     * before setDefaultCurrency or notifyCod for the callback to reach the phone layout.
     */
    private var codeAutoComplete: ((String, PhoneAuthCredential) -> Unit)? = null

    /**
     * Mirrors the chosen bank's name into the bank input, and null clears it to an empty string.
     * The bank dialog assigns through this setter, so a selection always updates the visible text.
     */
    var bankInfo: BankInfo? = null
        set(value) {
            field = value
            inputBank?.setText(value?.bankName ?: "")
        }

    /**
     * Stays PAY_NAME_UNKNOWN until setCheck runs with checked true on a PayMethodNormalModel. It
     * decides both the CURP regex and the reported id type.
     */
    private var payMethodCode: PayNameEnum = PayNameEnum.PAY_NAME_UNKNOWN

    /**
     * Pushes the value into the CURP input, with null shown as empty text.
     */
    var curpFormContent: String? = ""
        set(value) {
            field = value
            inputPerson?.setText(value ?: "")
        }
    val interfaceMode: InterfaceModeEnum
        get() = InterfaceModeEnum.INTERFACE_MODE_NORMAL

    fun setCodAutoComplete(complete: ((String, PhoneAuthCredential) -> Unit)?) {
        codeAutoComplete = complete
    }

    /**
     * The companion handlers take the widget explicitly, so these lambdas just forward this.
     */
    override fun initEvent(context: Context, attrs: AttributeSet?) {
        inputBank = findViewById(R.id.inputBank)
        inputCurrency = findViewById(R.id.currencySelect)
        inputPerson = findViewById(R.id.inputPerson)
        phoneLayout = findViewById(R.id.phoneLayout)
        inputBank?.setItemClick { view -> handleInputBankClick(this, view) }
        inputPerson?.setLabelTitle(showColonText(R.string.curp))
        inputPerson?.setOnFocusListener { view, hasFocus -> handleInputPersonFocus(this, view, hasFocus) }
        inputPerson?.addTextChangedListener {
            onCurpFormComplete(it)
        }
        inputBank?.setLeftLabel(context.resources.getString(R.string.SelectBank))
        inputPerson?.setLeftLabel("CURP")
    }

    override fun setCheck(checked: Boolean, disabled: Boolean, isDefaultCheck: Boolean) {
        super.setCheck(checked, disabled, isDefaultCheck)
        // A disabled row gets the base check state but reveals no extra fields. Nothing here hides
        // fields again when unchecked.
        if (disabled) return
        if (checked) {
            // The bank input appears only when the server sent at least one bank.
            if ((payMethodInfo?.bankListCount ?: 0) > 0) {
                inputBank?.visibility = View.VISIBLE
            }
            val curData = data
            if (curData is PayMethodNormalModel) {
                payMethodCode = payMethodInfo?.payNameCode ?: PayNameEnum.PAY_NAME_UNKNOWN
                if (payMethodCode == PayNameEnum.OXXO) {
                    inputPerson?.visibility = View.VISIBLE
                    var value = this.inputPerson?.getText() ?: ""
                    // Typed text wins. Only an empty field is prefilled, and only when the
                    // server's id is of type CURP; otherwise the field stays empty.
                    if (value.isEmpty() && payMethodInfo?.taxCodeOrIdCardTypeEnum == TaxCodeOrIdCardTypeEnum.CURP) {
                        value = payMethodInfo?.taxCodeOrIdCard ?: ""
                    }
                    inputPerson?.setText(value)
                }
                curData.payMethodInfo?.let {
                    // The phone block needs both a codInfo and showCod() to be true.
                    if (it.codInfo != null && it.showCod()) {
                        phoneLayout?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun setDefaultCurrency() {
        super.setDefaultCurrency()
        val payData = mData ?: return
        // return@let leaves only this block, so a null codInfo skips COD setup without aborting
        // the function.
        payData.payMethodInfo?.codInfo.let { codInfo ->
            if (codInfo == null) {
                return@let
            }
            phoneLayout?.addData(codInfo, codeAutoComplete, payData.payMethodInfo?.promptText ?: "")
            // Without a phone country, the phone data is still loaded but the currency
            // reconciliation below is skipped.
            if (codInfo.phoneCountry.isNullOrEmpty()) {
                return@let
            }
            val isValidateCurrency =
                inputCurrency?.isCurrencyValidate(
                    currencyDTO,
                    payMethodInfo?.currencyListList
                )
            // A null result from isCurrencyValidate on a visible selector makes the first listed
            // currency the selection, but only if the list is non-empty and showFormLayout is
            // true.
            if (inputCurrency?.isVisible == true && isValidateCurrency == null) {
                payMethodInfo?.currencyListList?.let {
                    if (it.isNotEmpty() && showFormLayout) {
                        it[0]?.apply {
                            changeSelectedCurrency(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Refreshes the phone block for a multi-method model and does nothing when it has no codInfo.
     */
    fun notifyCod(model: PayMethodMultiModel) {
        model.payMethodInfo?.codInfo?.let {
            phoneLayout?.addData(
                it,
                codeAutoComplete,
                model.payMethodInfo?.promptText ?: ""
            )
        }
    }

    override fun notifyPayAmount(data: GetPayAmountResp) {
        super.notifyPayAmount(data)
        // Unknown or unrecognized charge types keep whatever subtitle super set.
        if (data.charges.chargeType == ChargeTypeEnum.CHARGE_TYPE_UNKNOWN || data.charges.chargeType == ChargeTypeEnum.UNRECOGNIZED) {
            return
        }
        // A throwaway PayNameDTO carrying only the charge amount lets showSubLabelText render the
        // COD charge as the subtitle.
        payMethod?.showSubTitle(
            PayNameDTO.newBuilder().apply {
                disabled = false
                codInfo =
                    CodInfo.newBuilder().apply { this.codCharge = data.charges.chargeDisplayAmount }
                        .build()
            }.build()
                .showSubLabelText()
        )
    }

    override fun payResultInfo(): PayResultInfo {
        // Phone code params are sent only while the phone block is visible; otherwise null.
        val phoneCodeParams = run {
            if ((phoneLayout != null) && (phoneLayout?.visibility == VISIBLE)) {
                phoneLayout?.getPhoneCodeParams()
            } else {
                null
            }
        }
        return PayResultInfo(
            bankCode = this.bankInfo?.bankCode ?: "",
            taxCodeOrIdCard = inputPerson?.getText() ?: "",
            taxCodeOrIdCardTypeEnum = if (payMethodCode == PayNameEnum.OXXO) TaxCodeOrIdCardTypeEnum.CURP else payMethodInfo?.taxCodeOrIdCardTypeEnum
                ?: TaxCodeOrIdCardTypeEnum.CODE_TYPE_UNKNOWN,
            phoneCode = phoneCodeParams,
            codInfo = payMethodInfo?.codInfo,
            interfaceMode = interfaceMode
        )
    }

    override fun checkPayValidate(): Boolean {
        var checkResult = true
        // Errors from an earlier check are cleared before re-evaluating.
        inputBank?.showNormalStatus()
        // A bank counts as missing only when a list exists. For example, with bankListCount 0, a
        // null bankInfo passes.
        val bankMissing = bankInfo == null && (payMethodInfo?.bankListCount
                ?: 0) > 0
        if (bankMissing) {
            inputBank?.mPayMethodName = payMethodName
            inputBank?.showErrorTips(R.string.please_select_your_issuing_bank)
        }
        if (!bankMissing && !checkCurrencyValidate() && checkInputPersonValidate()) {
            checkResult = false
        }
        // The phone block's own validation is consulted only while it is visible.
        if (phoneLayout?.visibility == View.VISIBLE) {
            return checkResult || !(phoneLayout?.isValidate() ?: false)
        }
        return checkResult
    }

    override fun showErrorTips() {
        super.showErrorTips()
        // Adds the SMS error state on top of the base error display.
        phoneLayout?.let {
            it.showSmsErrorTips()
        }
    }

    /**
     * regexCURP returns a pair: first is the pass flag and second is the message shown on failure.
     * It receives payMethodCode, so the rule depends on the method set in setCheck.
     */
    private fun checkInputPersonValidate(): Boolean {
        val params = inputPerson?.getText() ?: ""
        val verifyResult = PayCreditRegex.regexCURP(context, payMethodCode, params)
        inputPerson?.showNormalStatus()
        if (!verifyResult.first) {
            inputPerson?.mPayMethodName = payMethodName
            this.inputPerson?.showErrorTips(verifyResult.second)
        }
        return verifyResult.first
    }

    private fun showBankBottomDialog(
        bankList: List<BankInfo?>?,
        defaultBankInfo: BankInfo?
    ) {
        val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetEdit)
        val bankLayout = ChooseBankLayout(context)
        // Null entries are dropped before display. The callback closes the sheet first and then
        // applies only a non-null selection.
        bankLayout.setData(
            bankList?.filterNotNull()?.toMutableList(),
            defaultBankInfo
        ) { selectedBankInfo ->
            bottomSheetDialog.dismiss()
            selectedBankInfo?.let {
                // Assigning through the property setter updates the input text before
                // onBankInfoSelect runs.
                this@GeneralMethodLayout.bankInfo = it
                onBankInfoSelect(it)
            }
        }
        bottomSheetDialog.setContentView(bankLayout)
        // Color 0 is fully transparent ARGB, so the sheet's default background does not show
        // behind the bank layout.
        bottomSheetDialog.window?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundDrawable(ColorDrawable(0))
        val bottomSheetInternal = bottomSheetDialog.delegate?.findViewById<View>(R.id.design_bottom_sheet)
        // Integer division runs first. A 2001 px screen gives 2001 / 5 = 400, then 400 * 4 = 1600
        // px.
        bottomSheetInternal?.layoutParams?.height = this.getScreenHeight() / 5 * 4
        // Forcing STATE_EXPANDED shows the full height at once instead of a peek.
        bottomSheetInternal?.let {
            BottomSheetBehavior.from(it)
                .state = BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetDialog.show()
    }

    companion object {
        /**
         * The field is validated when it loses focus, and only while it is visible, so a hidden
         * CURP field never shows errors.
         */
        private val handleInputPersonFocus: (GeneralMethodLayout, View, Boolean) -> Unit = { widget, _, hasFocus ->
            if (!hasFocus && widget.inputPerson?.isVisible == true) {
                widget.checkInputPersonValidate()
            }
        }
        @JvmStatic
        fun handleInputBankClick(widget: GeneralMethodLayout, view: View) {
            val list = widget.payMethodInfo?.bankListList
            widget.showBankBottomDialog(list, widget.bankInfo)
        }
    }
}
