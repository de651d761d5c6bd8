/*
 * Shows a card payment form with an installment picker for several installment pay methods, and
 * turns its input into a PayResultInfo. bindData sets up the method code, default installments and
 * card types. Card number edits, a new card type from the bottom sheet and currency changes all go
 * through showInstalmentAdapter(Boolean), which, per method code, clears the picker, shows
 * defaultInstallments or calls fetchInstalments. fetchInstalments calls
 * CashDeskGrpc.calculateInstallment on an IO coroutine and passes the result on the main thread to
 * showInstalmentAdapter(list), which fills the nested PayInstalmentAdapter. The adapter keeps the
 * chosen row, reports it through methodCallback, and is read again by checkPayValidate and
 * payResultInfo.
 */
package com.zalleren.android.business.pay.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.BankCardTextWatcher
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.asyncIO
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.getScreenHeight
import com.telnedor.litbcore.utils.width
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalleren.android.R
import com.zalleren.android.business.pay.PayMethodCreditInstallmentsModel
import com.zalleren.android.business.pay.PayMethodMultiModel
import com.zalleren.android.business.pay.config.PayCreditRegex
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.zalleren.android.config.grpcClient
import com.zalleren.android.config.rpcSuccess
import com.velsatia.protoapi.cashdesk.CalculateInstallmentDTO
import com.velsatia.protoapi.cashdesk.CalculateInstallmentReq
import com.velsatia.protoapi.cashdesk.CardTypeDTO
import com.velsatia.protoapi.cashdesk.CashDeskGrpc
import com.velsatia.protoapi.common.CurrencyDTO
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.common.TaxCodeOrIdCardTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 类似于 墨西哥/巴西的 布局
 */

class PayInstalmentCardLayout(context: Context, attributeSet: AttributeSet?) :
    AbsCreditCardLayout(context, attributeSet) {

    //卡类型输入框
    private var inputCreditCard: PaymentFormLayout? = null

    //卡号
    private var inputCardNumber: PaymentFormLayout? = null

    //卡有效期
    private var inputCreditDate: PaymentFormLayout? = null

    //CURP TAX code
    private var inputPerson: PaymentFormLayout? = null


    private var llCreditInput: LinearLayout? = null
    private var tvCreditTips: AppCompatTextView? = null

    //gateway 返回的卡类型信息
    private var cardInfos: MutableList<CardTypeDTO>? = null

    //支付分期 code
    var payMethodCode: PayNameEnum = PayNameEnum.PAY_NAME_UNKNOWN

    /**
     * 默认的支付分期详情
     */
    var defaultInstallments: MutableList<CalculateInstallmentDTO>? = null

    /**
     * Card type codes treated as debit. showInstalmentAdapter compares the selected card type code
     * to these ignoring case, so "visa_debit" also matches.
     */
    private val debitArray = arrayListOf("MASTERCARD_DEBIT", "VISA_DEBIT")

    /**
     * 键盘输入 卡片满足一定长度才请求
     */
    private val instalmentCardLength = 6

    /**
     * Card number length from the previous showInstalmentAdapter(Boolean) call. It lets that
     * method spot a jump past six digits in one edit, such as a paste from 3 to 16 digits, which
     * should still fetch.
     */
    private var lastCardLength = 0


    /**
     * Card number without spaces, since the input accepts and inserts them: "4111 1111" gives
     * "41111111". Empty when the field is missing.
     */
    private fun cardNumber() = inputCardNumber?.getText()?.replace(" ", "") ?: ""
    private var tvPracelasLabel: AppCompatTextView? = null
    private var rvPracelas: RecyclerView? = null
    private var parcelsErrorTips: AppCompatTextView? = null
    /**
     * Progress row shown while fetchInstalments waits, and hidden again on both success and
     * failure.
     */
    private var instalmentProgress: LinearLayout? = null

    /**
     * Each finished edit of the card number pulls focus back to the field and re-runs
     * showInstalmentAdapter(false), so the installment picker follows the typed digits.
     */
    private fun cardInputTextChange(inputCardNumber: AppCompatEditText) {
        inputCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val editText = inputCardNumber
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                editText.requestFocus()
                if(s!=null){
                    showInstalmentAdapter(false)
                }

            }
        })
    }

    /**
     * 检查持卡人库名
     */
    private fun checkCardName(): Boolean {
        // The error tip is shown when the first value of regexCardName is true, and that same
        // value is the result, which checkPayValidate ORs with the other checks.
        val cardNameText = inputCreditName?.getText() ?: ""
        val regexCardName = PayCreditRegex.regexCardName(context, cardNameText)
        if (regexCardName.first) {
            inputCreditName?.showNormalStatus()
            inputCreditName?.showErrorTips(regexCardName.second)
        }
        return regexCardName.first
    }

    /**
     * 检查墨西哥或者巴西人 cpf文本
     */
    private fun checkInputPersonValidate(): Boolean {
        // Always clears the previous error first, then shows regexCURP's message when its first
        // value is false. The result is true for a passing value, and checkPayValidate negates it.
        val cpfText = inputPerson?.getText() ?: ""
        val regexCardName = PayCreditRegex.regexCURP(context, payMethodCode, cpfText)
        inputPerson?.showNormalStatus()
        if (!regexCardName.first) {
            inputPerson?.showErrorTips(regexCardName.second)
        }
        return regexCardName.first
    }

    /***
     * 检查分期状态有效期
     *
     */
    private fun checkInstallmentValidate(): Boolean {
        // Returns true when an installment error is left showing. With rows present, that happens
        // when none is selected; the "please select" text is then set and reported. With no rows,
        // an error already on screen (for example from a failed fetch) is kept, reported and
        // returned as true; otherwise label and tips are hidden and false is returned.
        var isVisibility = true
        if (instalmentAdapter.data.isNotEmpty()) {
            //适配器不为空 且没有选择
            if (instalmentAdapter.selectData() != null) {
                isVisibility = false
            }
        } else {
            //适配器为空时 按错误提示当前是否显示处理
            if (parcelsErrorTips?.isVisible == true) {
                parcelsErrorTips?.isVisible = true
                tvPracelasLabel?.isVisible = true
                sendErrorMsgGA(tvPracelasLabel?.text.toString(), parcelsErrorTips?.text.toString())
                return true
            } else {
                parcelsErrorTips?.isGone = true
                tvPracelasLabel?.isGone = true
            }
            isVisibility = false
        }
        parcelsErrorTips?.isVisible = (isVisibility == true)
        if (isVisibility) {
            parcelsErrorTips?.text = context.getString(R.string.please_select_the_number_of_installments)
            sendErrorMsgGAWithKey(tvPracelasLabel?.text.toString(), R.string.please_select_the_number_of_installments)
        }
        return isVisibility
    }

    private fun checkSecurityCode(): Boolean {
        // Clears the CVN error, then checks the CVN against the card type text and the selected
        // card code. The tip is shown when regexCVN's first value is true, and that value is
        // returned.
        this.inputCreditCvn?.showNormalStatus()
        return PayCreditRegex.regexCVN(context, (inputCreditCard?.getText() ?: ""), (inputCreditCvn?.getText() ?: ""), selectCardInfo?.code).let {
            if (it.first) {
                inputCreditCvn?.showErrorTips(it.second)
            }
            it.first
        }
    }

    /**
     * 获取支付分期信息
     *
     * @param cardNumber
     */
    private fun fetchInstalments(cardNumber: String, change: Boolean, isDebit: Boolean) {
        // The progress row is shown before the request and hidden again on the main thread in both
        // the success and the failure path.
        instalmentProgress?.isVisible = true
        GlobalScope.launch(Dispatchers.IO) {
            // The request carries the pay method, order id, the selected card type (0 and an empty
            // code when none is chosen) and the space-free card number passed in.
            val req = CalculateInstallmentReq.newBuilder()
                .setPayNameCode(payMethodInfo?.payNameCode ?: PayNameEnum.PAY_NAME_UNKNOWN)
                .setPayNameCodeStr(payMethodInfo?.payNameCodeStr ?: "")
                .setOrderId(orderId)
                .setCardTypeId(selectCardInfo?.id ?: 0L)
                .setCardTypeCode(selectCardInfo?.code ?: "")
                .setCardNo(cardNumber)
                .build()
            val instalmentsDeferred = asyncIO {
                CashDeskGrpc.newBlockingStub(grpcClient).calculateInstallment(req)
            }
            val instalmentResp = instalmentsDeferred.await()
            // Only a response with a result whose code rpcSuccess accepts counts as success. A
            // null response, a missing result or any other code falls through to the error block
            // below.
            if (instalmentResp != null && instalmentResp.hasResult()) {
                val code = instalmentResp.result?.code
                if (code != null && rpcSuccess(code)) {
                    val dataList = instalmentResp.dataList
                    // With change true, the fresh list becomes defaultInstallments, which the
                    // PARCELAMENTO branch below and later non-change calls show.
                    if (change) defaultInstallments = dataList
                    withContext(Dispatchers.Main) {
                        instalmentProgress?.isGone = true
                        when (payMethodCode) {
                            //墨西哥/巴西
                            PayNameEnum.BRAZIL_INSTALLMENTS,
                            PayNameEnum.MEXICO_INSTALLMENTS -> {
                                // The card number is read again because the user may have deleted
                                // digits while the request ran. Under six digits, the picker is
                                // cleared instead of showing a list for a number no longer
                                // present.
                                if (cardNumber().length <= instalmentCardLength - 1) {
                                    resetInstalment()
                                } else {
                                    showInstalmentAdapter(dataList)
                                }
                            }

                            PayNameEnum.PARCELAMENTO -> {
                                // PARCELAMENTO only fetches when change is true, so
                                // defaultInstallments was just set to dataList above.
                                showInstalmentAdapter(defaultInstallments ?: arrayListOf())
                            }

                            PayNameEnum.PAGO_A_PLAZOS -> {
                                //非借记卡才显示分期
                                if (!isDebit)
                                    // isDebit is true when no card type is chosen or its code is
                                    // in debitArray, and in those cases nothing is shown.
                                    showInstalmentAdapter(dataList)
                            }

                            else -> {
                            }
                        }
                    }
                    // Skips the error block below after a successful response.
                    return@launch
                }
            }
            withContext(Dispatchers.Main) {
                instalmentProgress?.isGone = true
                tvPracelasLabel?.isVisible = true
                parcelsErrorTips?.isVisible = true
                // Failure path: keeps the label visible, shows the "delete and re-enter" message,
                // reports it and hides the list, leaving any rows already in the adapter
                // untouched.
                parcelsErrorTips?.text = context.getString(R.string.sorry_something_is_wrong_so_please_delete_your_card_numbers_and_re_enter_it)
                sendErrorMsgGAWithKey(tvPracelasLabel?.text.toString(), R.string.sorry_something_is_wrong_so_please_delete_your_card_numbers_and_re_enter_it)
                rvPracelas?.isGone = true
            }
        }
    }

    private fun resetInstalment() {
        // Empties the adapter, hides the installment section and tells methodCallback that no
        // installment is chosen.
        instalmentAdapter.setNewInstance(null)
        showVisibleInstament(false)
        methodCallback?.updateInstallmentInfo(null)
    }

    //适配器
    private val instalmentAdapter: PayInstalmentAdapter by lazy {
        // A row click passes the chosen installment to methodCallback, so the caller's installment
        // info follows the selection.
        PayInstalmentAdapter().apply {
            instalmentClick = {
                LogUtils.d("点击了分期", it.toString())
                methodCallback?.updateInstallmentInfo(it)
            }
        }
    }

    /**
     * 弹窗选择卡类型
     */
    private fun showBottomDialog(cardTypes: MutableList<CardTypeDTO>?, selectCardInfo: CardTypeDTO?) {
        // Opens the card type list in a bottom sheet. After a pick, the chosen type replaces
        // selectCardInfo, its name fills the card type field, and installments are re-evaluated
        // with change false, so PAGO_A_PLAZOS can hide or show them by debit type. A dismissal
        // with no pick leaves everything as it was.
        val dialog = BottomSheetDialog(context, R.style.BottomSheetEdit)
        val cardTypeLayout = ChooseCreditTypeLayout(context)
        cardTypeLayout.setData(cardTypes, selectCardInfo, dismissCallback = {
            dialog.dismiss()
            if (it == null) return@setData
            inputCreditCard?.showNormalStatus()
            this.selectCardInfo = it
            inputCreditCard?.setText(this.selectCardInfo?.name
                ?: "")
            //卡类型改变 可能要切换分期结果
            showInstalmentAdapter(false)
        })
        dialog.setContentView(cardTypeLayout)
        dialog.window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val bottomSheet = dialog.delegate.findViewById<View>(R.id.design_bottom_sheet)
        // Sheet height is four fifths of the screen, with the integer division done first: 2000 px
        // gives 2000 / 5 * 4 = 1600 px. The sheet then opens fully expanded.
        bottomSheet?.layoutParams?.height = getScreenHeight(this) / 5 * 4
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.show()
    }


    private fun showInstalmentAdapter(installmentsList: MutableList<CalculateInstallmentDTO>) {
        showVisibleInstament(true)
        parcelsErrorTips?.isGone = true
        // Up to three options lay out in one horizontal row. More options use two rows that grow
        // sideways, so six options form three columns of two.
        rvPracelas?.layoutManager = if (installmentsList.size <= 3) {
            GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
        } else GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)

        rvPracelas?.let {
            instalmentAdapter.apply {
                bindList(installmentsList)
                // The label hides for an empty list, even though showVisibleInstament just showed
                // it.
                tvPracelasLabel?.isGone = installmentsList.isEmpty()
                it.adapter = this
            }
        }
    }

    /**
     * Shows or hides the label, error tips and list together. On show, the current label and tip
     * text are reported through sendErrorMsgGA.
     */
    private fun showVisibleInstament(show: Boolean) {
        tvPracelasLabel?.isVisible = show
        parcelsErrorTips?.isVisible = show
        rvPracelas?.isGone = !show
        if (show) {
            sendErrorMsgGA(tvPracelasLabel?.text.toString(), parcelsErrorTips?.text.toString())
        }

    }

    override fun bindData(model: PayMethodMultiModel) {
        super.bindData(model)
        // Resets the method label and hides the installment section before applying the new model.
        methodLabelDefault()
        showVisibleInstament(false)
        if (model is PayMethodCreditInstallmentsModel) {
            // Installments delivered with the model become the defaults that PARCELAMENTO and
            // PAGO_A_PLAZOS show without a request.
            defaultInstallments = model.installments.toMutableList()
            payMethodCode = this.payMethodInfo?.payNameCode ?: PayNameEnum.PAY_NAME_UNKNOWN
            if (payMethodCode == PayNameEnum.MEXICO_INSTALLMENTS) {
                inputPerson?.isVisible = true
                val personText = inputPerson?.getText() ?: ""
                // For Mexico, an empty CURP field is prefilled from payMethodInfo only when its id
                // type is CURP; text already typed is kept.
                val curp = if (TextUtils.isEmpty(personText)) payMethodInfo?.run {
                    return@run if (taxCodeOrIdCardTypeEnum == TaxCodeOrIdCardTypeEnum.CURP) taxCodeOrIdCard
                    else ""

                } ?: "" else personText
                inputPerson?.setText(curp)
            }
            // If the adapter still holds rows from an earlier bind, the section is shown again and
            // the method returns here. On that pass, cardInfos and the field method names below
            // are not set.
            if (instalmentAdapter.data.isNotEmpty()) {
                showVisibleInstament(true)
                return
            } else {
                // Otherwise the card number watcher is attached and installments are evaluated for
                // the current number.
                inputCardNumber?.getInputTextView()?.apply(::cardInputTextChange)
                showInstalmentAdapter(false)
            }
        }
        // Card types from the gateway, offered in the bottom sheet opened from the card type
        // field.
        cardInfos = payMethodInfo?.cardListList
        inputCreditCard?.mPayMethodName = payMethodName
        inputCreditDate?.mPayMethodName = payMethodName
        inputCreditCvn?.mPayMethodName = payMethodName
        inputCreditName?.mPayMethodName = payMethodName
        inputCurrency?.mPayMethodName = payMethodName
        inputPerson?.mPayMethodName = payMethodName
        inputCardNumber?.mPayMethodName = payMethodName

    }

    /**
     * change true forces a new request for each supported method, though Brazil and Mexico still
     * need at least six digits.
     */
    override fun changeSelectedCurrency(currCurrencyDTO: CurrencyDTO) {
        super.changeSelectedCurrency(currCurrencyDTO)
        //币种切换后 重新调用请求分期
        showInstalmentAdapter(true)
    }

    /**
     * Runs every check without stopping at the first, so each field shows its own tip. The result
     * is true if any term is true. checkInstallmentValidate and the negated CURP check give true
     * when their field shows an error, and a visible installment error alone also makes the result
     * true.
     */
    override fun checkPayValidate(): Boolean {
        val cardTxtNumber: String = inputCreditCard?.getText() ?: ""
        val cardNumber: String = inputCardNumber?.getText() ?: ""
        inputCreditCard?.showNormalStatus()
        //校验卡类型
        var creditTpyeEmpthy = TextUtils.isEmpty(cardTxtNumber)
        // A missing card type shows a tip, and the same flag is passed to checkBankNumber.
        if (creditTpyeEmpthy) {
            inputCreditCard?.showErrorTips(R.string.please_select_a_card_type)
        }

        //校验卡号
        val bankCardValid = inputCardNumber?.checkBankNumber(cardNumber, creditTpyeEmpthy) == true

        //校验有效期
        val dateCardValid = inputCreditDate?.checkPayValidate() == true

        //校验CVN
        val cvnCardValid = checkSecurityCode()

        //持卡人姓名
        val checkCardNameCodeValida = checkCardName()

        //校验支付分期(如果存在支付分期，没选择)
        val checkInstallmentValidate = checkInstallmentValidate()

        //校验币种
        val currencyValida = checkCurrencyValidate()

        //校验 CURP
        val cpfValida = !checkInputPersonValidate()

        //判断分期是否是显示的  是显示的话 需要上报一下
        val isTvError=parcelsErrorTips?.isVisible==true
        // The installment error is reported again here whenever it is visible, even if
        // checkInstallmentValidate has just reported it.
        if(isTvError){
            sendErrorMsgGA(tvPracelasLabel?.text.toString(), parcelsErrorTips?.text.toString())
        }

        return bankCardValid || dateCardValid || cvnCardValid || checkCardNameCodeValida
                || checkInstallmentValidate || currencyValida || cpfValida || isTvError
    }


    override fun initEvent(context: Context, attributeSet: AttributeSet?) {
        // Removes the container padding and gives the method row 12 dp side margins.
        payContainer?.setPadding(0, 0, 0, 0)
        payMethod?.apply {
            layoutParams = (layoutParams as? LinearLayout.LayoutParams)?.apply {
                setMargins(12.dp, 0, 12.dp, 0)
            }
        }
        tvPracelasLabel = findViewById(R.id.tvPracelasLabel)
        rvPracelas = findViewById(R.id.rvPracelas)
        tvCreditTips = findViewById(R.id.tvCreditTips)
        inputCreditCard = findViewById(R.id.inputCreditCard)
        inputCardNumber = findViewById(R.id.inputCardNumber)
        inputCurrency = findViewById(R.id.currencySelect)
        llCreditInput = findViewById(R.id.llCreditInput)
        inputCreditDate = findViewById(R.id.inputCreditDate)
        inputCreditCvn = findViewById(R.id.inputCreditCvn)
        inputCreditName = findViewById(R.id.inputCreditName)
        inputPerson = findViewById(R.id.inputPersonInstalment)
        parcelsErrorTips = findViewById(R.id.parcelsErrorTips)
        instalmentProgress = findViewById(R.id.instalmentProgress)

        inputCreditCard?.setItemClick {
            LogUtils.d("我被点击了")
            showBottomDialog(cardInfos, selectCardInfo)
        }

        inputCardNumber?.getInputTextView()?.apply {
            // The card number field takes digits and spaces only, at most 24 characters, and
            // BankCardTextWatcher formats the text as it is typed.
            keyListener = DigitsKeyListener.getInstance("0123456789 ")
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(24))
            addTextChangedListener(BankCardTextWatcher(this, 24))
        }

        // CURP is checked on focus loss only while the field is visible, which bindData arranges
        // for Mexico.
        inputPerson?.setOnFocusListener { _, hasFocus ->
            if (!hasFocus && (inputPerson?.isVisible == true)) {
                checkInputPersonValidate()
            }
        }

        //卡号
        inputCardNumber?.setOnFocusListener { _, hasFocus ->
            val bankNum = inputCardNumber?.getText() ?: ""
            // Checks the number on focus loss, passing false where checkPayValidate passes whether
            // the card type is empty.
            if (!hasFocus) {
                //失去焦点检查输入的位数是否合法
                inputCardNumber?.checkBankNumber(bankNum, false)
            }
        }

        // CVN, holder name and expiry each validate on focus loss with the same checks that
        // checkPayValidate uses.
        inputCreditCvn?.setOnFocusListener { _, hasFocus ->
            if (!hasFocus) {
                checkSecurityCode()
            }
        }

        inputCreditName?.setOnFocusListener { _, hasFocus ->
            if (!hasFocus) {
                checkCardName()
            }
        }

        //卡有效期
        inputCreditDate?.setOnFocusListener { _, hasFocus ->
            if (!hasFocus) {
                inputCreditDate?.checkPayValidate()
            }
        }

        inputCreditCard?.apply {
            val creditTypeString = this@PayInstalmentCardLayout.resources.getString(R.string.card_type)
            setLeftLabel(creditTypeString)
        }
        inputCardNumber?.setLabelTitle(showColonText(R.string.card_number))
        inputCreditCvn?.setLabelTitle(showColonText(R.string.security_code))
        inputCreditName?.setLabelTitle(showColonText(R.string.card_holder))
        //支付分期
        tvPracelasLabel?.text = showColonText(R.string.installments)
        // CVN accepts up to 4 characters, and the holder name up to 51.
        inputCreditCvn?.setMaxLength(4)
        inputCreditName?.setMaxLength(51)
        tvCreditTips?.isVisible = false
        setSecurityCode()

    }

    /**
     * Collects the form for payment: the space-free card number, the selected card type (0 and an
     * empty code when none) and the selected installment or null. Mexico always sends the CURP
     * type; other methods send the type from payMethodInfo, or CODE_TYPE_UNKNOWN.
     */
    override fun payResultInfo(): PayResultInfo {
        return PayResultInfo(
            cardTypeId = selectCardInfo?.id ?: 0L,
            cardNo = cardNumber(),
            cardTypeCode = (selectCardInfo?.code ?: ""),
            expiredDate = (inputCreditDate?.getExpiredDate() ?: ""),
            securityCode = (inputCreditCvn?.getText() ?: ""),
            name = (inputCreditName?.getText() ?: ""),
            installmentInfo = (instalmentAdapter.selectData()),
            taxCodeOrIdCard = (inputPerson?.getText() ?: ""),
            taxCodeOrIdCardTypeEnum = if (payMethodCode == PayNameEnum.MEXICO_INSTALLMENTS) TaxCodeOrIdCardTypeEnum.CURP
            else payMethodInfo?.taxCodeOrIdCardTypeEnum ?: TaxCodeOrIdCardTypeEnum.CODE_TYPE_UNKNOWN
        )

    }


    override fun setCheck(shouldCallBack: Boolean, disabled: Boolean, isDefaultCheck: Boolean) {
        super.setCheck(shouldCallBack, disabled, isDefaultCheck)
        // A disabled method changes nothing here beyond the base class.
        if (disabled) return
        if (!shouldCallBack) {
            // Without a callback, the method label shows the current card number. With one, it
            // returns to the default label and checks the currency.
            changeMethodLabel(cardNumber())
        } else {
            methodLabelDefault()
            //币种 校验
            val currencyInvaliad: CurrencyDTO? = this.inputCurrency?.isCurrencyValidate(this.currencyDTO, this.payMethodInfo?.currencyListList)
            val isVisibility = this.inputCurrency?.visibility == View.VISIBLE
            // For Brazil and Mexico, when the currency selector is visible and isCurrencyValidate
            // returns null, the method's first currency is selected, provided the list is not
            // empty and showFormLayout is true. That goes through changeSelectedCurrency and so
            // fetches installments again.
            if (payMethodCode == PayNameEnum.BRAZIL_INSTALLMENTS || payMethodCode == PayNameEnum.MEXICO_INSTALLMENTS) {
                //币种不一致
                if (isVisibility && currencyInvaliad == null) {
                    //校验 currency list 是否有值
                    if (payMethodInfo?.currencyListList.isNullOrEmpty() || !showFormLayout) {
                    } else {
                        payMethodInfo?.currencyListList?.get(0)?.let { it1 ->
                            changeSelectedCurrency(it1)
                        }
                    }
                }
            }
        }
    }


    /**
     * Picks what the installment section shows for the current card number. lastCardLength is
     * updated first, so the next call sees this length as the previous one.
     */
    private fun showInstalmentAdapter(change: Boolean) {
        val cardNum = cardNumber()
        val previousLength = lastCardLength
        lastCardLength = cardNum.length
        LogUtils.d("tempCardNum", "length=${cardNum.length}")
        val code: String = this.selectCardInfo?.code ?: ""
        //判断是借记还是DEbit
        var isDebit = true
        // No chosen card type counts as debit; otherwise a card is debit when its code is in
        // debitArray.
        if (code.isNotEmpty()) {
            val index = debitArray.indexOfFirst {
                it.equals(code, true)
            }
            isDebit = index != -1
        }
        when (payMethodCode) {
            //墨西哥/巴西
            PayNameEnum.BRAZIL_INSTALLMENTS,
            PayNameEnum.MEXICO_INSTALLMENTS -> {
                // Brazil and Mexico need six digits, and fewer clears the section. With six or
                // more, a fetch happens when the length is exactly six, when change is true, or
                // when the previous length was under six. Typing a 7th digit after 6 does not
                // fetch; pasting 16 digits into a 3-digit field does.
                if (cardNum.length <= instalmentCardLength - 1) {
                    resetInstalment()
                } else if (cardNum.length == instalmentCardLength || change || previousLength < instalmentCardLength) {
                    fetchInstalments(cardNum, change, isDebit)
                }
            }

            // PARCELAMENTO requests only when change is true, as changeSelectedCurrency passes.
            // Other calls show defaultInstallments, or an empty list.
            PayNameEnum.PARCELAMENTO -> {
                //1.切换币种 切换卡类型 处理
                if (change) fetchInstalments(cardNum, change, isDebit) else showInstalmentAdapter(defaultInstallments
                    ?: arrayListOf()
                )
            }

            PayNameEnum.PAGO_A_PLAZOS -> {
                // PAGO_A_PLAZOS always clears first. Without change, a debit card shows nothing, a
                // credit card shows defaultInstallments, and only an empty default list leads to a
                // request.
                resetInstalment()
                if (change) {
                    fetchInstalments(cardNum, change, isDebit)
                } else {
                    if (!isDebit) {
                        if (!defaultInstallments.isNullOrEmpty()) {
                            showInstalmentAdapter(defaultInstallments ?: arrayListOf())
                        } else {
                            fetchInstalments(cardNum, change, isDebit)
                        }
                    }
                }

            }


            else -> {
            }
        }
    }


    override fun getLayoutId(): Int =
        R.layout.item_payment_instalment_credit_card

    /**
     * Adapter for the installment option buttons. selectPosition holds the chosen row, or -1 for
     * none. tempWidth holds the widest item width seen, so all buttons get the same width.
     */
    class PayInstalmentAdapter : BaseQuickAdapter<CalculateInstallmentDTO, BaseViewHolder>(R.layout.item_payment_instalment_button) {
        var tempWidth: Int = 0
        private var selectPosition = -1

        var instalmentClick: (CalculateInstallmentDTO?) -> Unit = {}

        fun bindList(list: MutableList<CalculateInstallmentDTO>?) {
            // A new list drops the old width and selection. A single option is selected at once,
            // though instalmentClick is not called for it.
            tempWidth = 0
            selectPosition = -1
            //一个的话 默认选中
            if ((list?.size ?: 0) == 1) selectPosition = 0
            setNewInstance(list)
        }
        /**
         * 点击事件&点击回调
         */
        override fun convert(holder: BaseViewHolder, item: CalculateInstallmentDTO) {
            holder.getView<AppCompatCheckBox>(R.id.cbInstalment).apply {
                text = item.installmentText
                // Each row is checked only when its position equals selectPosition, so redrawing
                // after a click moves the check.
                isChecked = holder.layoutPosition == this@PayInstalmentAdapter.selectPosition
            }
            // Once a width is known, it is applied after layout so that narrower items take the
            // same width.
            if (tempWidth > 0) {
                //按已记录的最大宽度设置条目宽度
                holder.itemView.post {
                    val layoutParams = holder.itemView.layoutParams
                    layoutParams.width = tempWidth
                    holder.itemView.layoutParams = layoutParams
                    LogUtils.d("itemView-width", "tempWidth2===>$tempWidth")
                }
            }
            holder.itemView.setOnClickListener {
                // Clicks act only with more than one option and on a row not already chosen. The
                // item is then passed to instalmentClick and all rows redraw.
                if (data.size > 1 && holder.layoutPosition != selectPosition) {
                    selectPosition = holder.layoutPosition
                    instalmentClick.invoke(if (selectPosition == -1) null else item)
                    notifyDataSetChanged()
                }
            }
            // When the width callback gives a value above the stored maximum, that value is kept
            // and all rows redraw so convert applies it. No value exceeds a stored maximum a
            // second time, so the redraws stop.
            holder.itemView.width {
                com.telnedor.litbcore.utils.LogUtils.d("itemView-width", "===>$it")
                if (it > tempWidth && it > 0) {
                    this@PayInstalmentAdapter.tempWidth = it
                    notifyDataSetChanged()
                    com.telnedor.litbcore.utils.LogUtils.d("itemView-width", "tempWidth===>$tempWidth")
                }
            }
        }

        fun selectData(): CalculateInstallmentDTO? {
            // getOrNull covers -1 and a position beyond a shorter list, returning null in both
            // cases.
            return if (data.getOrNull(selectPosition) == null) null else data[selectPosition]
        }
    }

    companion object {
        /** DispatchingClickListener's case 7: the card input opens the card type choice. */
        @JvmStatic
        fun onCardTypeClick(layout: PayInstalmentCardLayout, view: View) {
            // Does the same as the card type field's item click set in initEvent, using the card
            // types stored by bindData.
            LogUtils.d("我被点击了")
            layout.showBottomDialog(layout.cardInfos, layout.selectCardInfo)
        }
    }
}
